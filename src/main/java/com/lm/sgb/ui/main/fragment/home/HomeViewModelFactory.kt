/*
 * Creates HomeViewModel instances around a HomeRepository; the companion object exposes factories
 * through SingletonHolderSingleArg using the constructor reference.
 */
package com.lm.sgb.ui.main.fragment.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class HomeViewModelFactory(private val repo: HomeRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Returns a HomeViewModel built over repo, whatever modelClass asks for.
        return HomeViewModel(repo) as T
    }

    companion object :
        SingletonHolderSingleArg<HomeViewModelFactory, HomeRepository>(::HomeViewModelFactory)

}
