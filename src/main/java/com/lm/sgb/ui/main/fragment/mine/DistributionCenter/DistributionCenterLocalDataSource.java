/*
 * Local data source for the distribution-center repository; it only stores the PrefsHelper it is
 * given and offers no methods.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class DistributionCenterLocalDataSource implements ILocalDataSource {
    private PrefsHelper prefsHelper;

    public DistributionCenterLocalDataSource(PrefsHelper prefsHelper){
        this.prefsHelper = prefsHelper;
    }
}
