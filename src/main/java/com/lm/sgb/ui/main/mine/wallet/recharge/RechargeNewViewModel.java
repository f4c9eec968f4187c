/*
 * View model for the recharge screen that only stores the repository it is constructed with.
 */
package com.lm.sgb.ui.main.mine.wallet.recharge;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class RechargeNewViewModel extends BaseViewModel {
    private RechargeNewRepository repository;

    public RechargeNewViewModel(RechargeNewRepository repository) {
        this.repository = repository;
    }
}
