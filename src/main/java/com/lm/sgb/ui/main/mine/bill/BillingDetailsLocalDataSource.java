/*
 * Billing-details local data source; it holds the preferences helper it is given and adds no
 * queries.
 */
package com.lm.sgb.ui.main.mine.bill;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class BillingDetailsLocalDataSource  implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public BillingDetailsLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
