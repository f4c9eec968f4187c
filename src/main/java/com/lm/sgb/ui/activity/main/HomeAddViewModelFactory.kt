/*
 * Factory that supplies the repository when ViewModelProviders constructs HomeAddViewModel.
 */
package com.lm.sgb.ui.activity.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class HomeAddViewModelFactory(private val repo: HomeAddRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a HomeAddViewModel, so the cast holds only when
        // that class is requested.
        @Suppress("UNCHECKED_CAST")
        return HomeAddViewModel(repo) as T
    }

    companion object : SingletonHolderSingleArg<HomeAddViewModelFactory, HomeAddRepository>(::HomeAddViewModelFactory)
}
