/*
 * Local data source for the bill-sending repository; it only keeps the preferences helper it is
 * given.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

class SendBillLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public SendBillLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
