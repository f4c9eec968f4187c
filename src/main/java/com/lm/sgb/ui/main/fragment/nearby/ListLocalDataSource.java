/*
 * Package-private local data source for the list screen that only stores the preferences helper
 * passed to its constructor.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

class ListLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public ListLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
