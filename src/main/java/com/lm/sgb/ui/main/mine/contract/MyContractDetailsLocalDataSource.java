/*
 * Local data source for the contract-details repository; it only keeps the PrefsHelper it is given
 * and declares no methods of its own.
 */
package com.lm.sgb.ui.main.mine.contract;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class MyContractDetailsLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public MyContractDetailsLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

}
