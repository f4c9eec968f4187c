/*
 * Builds DetailViewModel instances for ViewModelProvider from the repository held by this factory.
 * The companion provides the shared instance through getInstance.
 */
package com.lm.sgb.ui.life.deatil

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class DetailViewModelFactory(private val repo : DetailRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked, so every request yields a DetailViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DetailViewModel(repo) as T
    }

    companion object : SingletonHolderSingleArg<DetailViewModelFactory, DetailRepository>(::DetailViewModelFactory)
}
