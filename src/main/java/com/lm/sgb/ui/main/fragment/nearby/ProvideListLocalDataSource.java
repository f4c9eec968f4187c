/*
 * Package-private local data source for the provider list that only keeps the preferences helper
 * it receives.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

class ProvideListLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public ProvideListLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
