/*
 * Supplies the repository's session id by reading the application-wide token from BaseApp, and
 * holds the PrefsHelper passed in at construction.
 */
package com.lm.sgb.ui.main.mine.colleague;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class ColleaugeLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public ColleaugeLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }


    public String getSessionId() {
        return BaseApp.Companion.getToken();
    }


}
