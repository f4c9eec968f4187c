/*
 * Holds the PrefsHelper given by the activity as this screen's local data source, and defines no
 * reads or writes of its own.
 */
package com.lm.sgb.ui.main.fragment.home.House;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class SigninOrderTwoLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public SigninOrderTwoLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
