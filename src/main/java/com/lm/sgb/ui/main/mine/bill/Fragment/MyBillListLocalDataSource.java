/*
 * Local data source for the bill list that only keeps the PrefsHelper it is given.
 */
package com.lm.sgb.ui.main.mine.bill.Fragment;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

class MyBillListLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public MyBillListLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
