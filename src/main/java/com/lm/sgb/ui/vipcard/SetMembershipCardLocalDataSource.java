/*
 * Stores the PrefsHelper passed to its constructor and defines no operations; it fills the local
 * slot of its repository.
 */
package com.lm.sgb.ui.vipcard;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class SetMembershipCardLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public SetMembershipCardLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
