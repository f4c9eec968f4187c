/*
 * Local data source for the nearby screen; it stores the preferences helper given at construction
 * and nothing else.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class NearbyLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public NearbyLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
