/*
 * Local half of the order repository, holding a PrefsHelper; it adds no methods of its own.
 */
package com.lm.sgb.ui.life.order.submit;

import sgb.lm.com.commonlib.base.repository.ILocalDataSource;
import sgb.lm.com.commonlib.entity.PrefsHelper;

public class SubmitHousesOrderLocalDataSource implements ILocalDataSource {

    private PrefsHelper prefsHelper;

    public SubmitHousesOrderLocalDataSource(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }
}
