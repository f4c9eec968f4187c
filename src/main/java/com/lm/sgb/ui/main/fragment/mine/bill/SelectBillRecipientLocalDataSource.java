/*
 * Holds the PrefsHelper given at construction as the repository's local side; it defines no
 * operations of its own.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

/**
 * des:本地数据
 */
class SelectBillRecipientLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public SelectBillRecipientLocalDataSource(PrefsHelper helper) {
        this.prefsHelper = helper;
    }
}
