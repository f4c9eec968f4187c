/*
 * Local data source for the refund amount page; it stores the preferences helper it is given and
 * defines no methods of its own.
 */
package com.lm.sgb.ui.main.fragment.mine.order;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class SetRefundAmountPageLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public SetRefundAmountPageLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
