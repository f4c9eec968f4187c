/*
 * Order local data source; it only holds the preferences helper passed in and adds no queries.
 */
package com.lm.sgb.ui.main.fragment.order;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class OrderLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public OrderLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
