/*
 * Implements ILocalDataSource by keeping the PrefsHelper passed to its constructor; it defines no
 * reads or writes of its own.
 */
package com.lm.sgb.ui.order2;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

class OrderLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public OrderLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
