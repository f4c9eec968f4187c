/*
 * Local data source for the withdrawal repository; it only holds the PrefsHelper passed in and
 * declares no methods.
 */
package com.lm.sgb.ui.main.mine.contract;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class WithdrawalLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public WithdrawalLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

}
