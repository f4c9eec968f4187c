/*
 * Local data source that only stores the PrefsHelper passed to its constructor.
 */
package com.lm.sgb.ui.main.mine.bill.Fragment;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class MyBillLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public MyBillLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
