/*
 * Local source for the withdrawal repository; it holds the prefs helper passed in and exposes no
 * methods.
 */
package com.lm.sgb.ui.main.mine.wallet;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class ReflectLocalDataSource implements ILocalDataSource {
    public ReflectLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    private PrefsHelper prefsHelper;
}
