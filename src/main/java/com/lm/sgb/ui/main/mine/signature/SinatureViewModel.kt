/*
 * View model for the Sinature screen, holding SinatureRepository and obtained through the
 * activity's ViewModelProvider.
 */
package com.lm.sgb.ui.main.mine.signature

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel

class SinatureViewModel(private val repo: SinatureRepository) : BaseViewModel() {


    companion object {
        fun instance(activity: AppCompatActivity, repo: SinatureRepository): SinatureViewModel {
            // The factory is used only if the activity's ViewModelStore lacks a SinatureViewModel;
            // otherwise the stored one returns and repo goes unused.
            return ViewModelProviders.of(
                activity,
                SinatureViewModelFactory.getInstance(repo)
            )[SinatureViewModel::class.java]
        }
    }
}
