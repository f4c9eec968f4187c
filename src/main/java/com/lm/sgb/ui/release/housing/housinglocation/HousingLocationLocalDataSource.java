/*
 * Local side of the housing location repository; it keeps the preferences helper passed in at
 * construction and offers no operations.
 */
package com.lm.sgb.ui.release.housing.housinglocation;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class HousingLocationLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public HousingLocationLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
