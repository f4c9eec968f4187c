/*
 * View model for the repair order screen; it keeps its repository and exposes no data or requests.
 */
package com.lm.sgb.ui.repair;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class RepairSubmitOrderViewModel extends BaseViewModel {

    private RepairSubmitOrderRepository repository;

    public RepairSubmitOrderViewModel(RepairSubmitOrderRepository repository) {
        this.repository = repository;
    }
}
