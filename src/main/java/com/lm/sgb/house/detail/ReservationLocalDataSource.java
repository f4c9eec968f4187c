/*
 * Holds the PrefsHelper given at construction as the repository's local side and defines no
 * operations of its own.
 */
package com.lm.sgb.house.detail;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class ReservationLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public ReservationLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
