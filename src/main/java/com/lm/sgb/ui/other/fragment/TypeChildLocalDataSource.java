/*
 * Implements ILocalDataSource by storing the PrefsHelper given to its constructor; it adds no
 * methods of its own.
 */
package com.lm.sgb.ui.other.fragment;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class TypeChildLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public TypeChildLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
