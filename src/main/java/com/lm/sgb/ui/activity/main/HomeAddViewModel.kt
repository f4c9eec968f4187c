/*
 * View model holding a HomeAddRepository; callers obtain it through the companion's instance().
 */
package com.lm.sgb.ui.activity.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel

class HomeAddViewModel(private val repo: HomeAddRepository) : BaseViewModel() {
    companion object {
        /**
         * Returns the copy ViewModelProviders keeps for the fragment, so repeated calls on one
         * fragment share a view model.
         */
        fun instance(frament: Fragment, repo: HomeAddRepository): HomeAddViewModel {
            return ViewModelProviders.of(frament, HomeAddViewModelFactory.getInstance(repo))
                .get(HomeAddViewModel::class.java)
        }
    }


}
