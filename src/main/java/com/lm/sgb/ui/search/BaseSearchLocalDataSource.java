/*
 * Local side of the search repository, supplying the current session token from the app-wide
 * BaseApp companion.
 */
package com.lm.sgb.ui.search;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class BaseSearchLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public BaseSearchLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    /**
     * Reads the token from BaseApp on every call rather than caching it here.
     */
    public String getSessionId() {
        return BaseApp.Companion.getToken();
    }
}
