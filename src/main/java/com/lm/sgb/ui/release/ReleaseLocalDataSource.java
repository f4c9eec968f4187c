/*
 * Holds the preferences helper passed to it as the local side of the release repository, exposing
 * no operations.
 */
package com.lm.sgb.ui.release;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class ReleaseLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public ReleaseLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
