/*
 * Local side of the house release repository; it keeps the preferences helper passed in at
 * construction and offers no operations of its own.
 */
package com.lm.sgb.ui.release.housing;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class HousingReleaseTwoLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public HousingReleaseTwoLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
