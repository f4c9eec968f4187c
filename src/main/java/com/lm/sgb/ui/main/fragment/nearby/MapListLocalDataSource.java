/*
 * Local data source for the map list screen; it keeps only the preferences helper it was
 * constructed with.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class MapListLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public MapListLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
