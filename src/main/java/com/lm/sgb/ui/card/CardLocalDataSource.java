/*
 * Supplies the session id by returning the token held on BaseApp's companion, and keeps the
 * PrefsHelper it is built with.
 */
package com.lm.sgb.ui.card;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class CardLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public CardLocalDataSource(PrefsHelper prefsHelper){
        this.prefsHelper = prefsHelper;
    }

    public String getSessionId() {
        return BaseApp.Companion.getToken();
    }
}
