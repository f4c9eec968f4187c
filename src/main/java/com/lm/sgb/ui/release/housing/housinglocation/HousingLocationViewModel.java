/*
 * View model for the housing location screen; it keeps the repository it is given and adds no
 * LiveData or requests.
 */
package com.lm.sgb.ui.release.housing.housinglocation;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class HousingLocationViewModel extends BaseViewModel {

    private HousingLocationRepository repository;

    public HousingLocationViewModel(HousingLocationRepository repository) {
        this.repository = repository;
    }
}
