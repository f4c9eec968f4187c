/*
 * A local data source for house details that only keeps the PrefsHelper it is given and reads or
 * writes nothing itself.
 */
package com.lm.sgb.house.detail;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class DetailHousesLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public DetailHousesLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

}
