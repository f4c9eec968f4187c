/*
 * Local side of the repair order repository; it keeps the preferences helper passed in at
 * construction and offers no operations.
 */
package com.lm.sgb.ui.repair;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

class RepairSubmitOrderLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public RepairSubmitOrderLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
