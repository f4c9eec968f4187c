/*
 * Local data source for the recharge screen's repository that only holds the preferences helper it
 * is given and adds no methods of its own.
 */
package com.lm.sgb.ui.main.mine.wallet.recharge;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class RechargeNewLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public RechargeNewLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
