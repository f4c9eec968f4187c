/*
 * Local data source for the contract repository; it stores the supplied PrefsHelper and declares
 * no methods of its own.
 */
package com.lm.sgb.ui.main.mine.contract;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class MyContractLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public MyContractLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

}
