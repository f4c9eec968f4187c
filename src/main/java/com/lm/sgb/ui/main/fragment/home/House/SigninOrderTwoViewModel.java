/*
 * View model for the signing screen that keeps the repository it is built with and adds no logic.
 */
package com.lm.sgb.ui.main.fragment.home.House;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class SigninOrderTwoViewModel extends BaseViewModel {

    private SigninOrderTwoRepository repository;

    public SigninOrderTwoViewModel(SigninOrderTwoRepository repository) {
        this.repository = repository;
    }

}
