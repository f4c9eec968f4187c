/*
 * Implements ILocalDataSource by keeping the PrefsHelper handed to its constructor; it exposes no
 * queries of its own.
 */
package com.lm.sgb.ui.other;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class TypeHomeLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public TypeHomeLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
