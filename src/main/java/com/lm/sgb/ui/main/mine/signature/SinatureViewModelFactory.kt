/*
 * Builds SinatureViewModel instances from one SinatureRepository; the companion hands the
 * constructor to SingletonHolderSingleArg.
 */
package com.lm.sgb.ui.main.mine.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class SinatureViewModelFactory(private val repo: SinatureRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: every request returns a SinatureViewModel over the same repo, cast to
     * T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SinatureViewModel(repo) as T
    }

    companion object :SingletonHolderSingleArg<SinatureViewModelFactory,SinatureRepository>(::SinatureViewModelFactory)
}
