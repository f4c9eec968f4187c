/*
 * Local source for the payment-detail screen; its session id comes from the app-wide token held by
 * BaseApp, not from the prefs helper it stores.
 */
package com.lm.sgb.ui.main.mine.wallet.payment;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class PaymentDetailLocalDataSource implements ILocalDataSource {
    public PaymentDetailLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    private PrefsHelper prefsHelper;

    public String getUserSessionId() {
        return BaseApp.Companion.getToken();
    }
}
