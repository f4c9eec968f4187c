/*
 * Local data source for provided orders; its session lookup returns the token held by the
 * application base class rather than reading the stored preferences helper.
 */
package com.lm.sgb.ui.order.provide;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class OrderProvideLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public OrderProvideLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    public String getUserSessionId() {
        return BaseApp.Companion.getToken();
    }
}
