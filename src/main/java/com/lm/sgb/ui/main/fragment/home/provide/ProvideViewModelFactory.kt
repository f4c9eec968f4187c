/*
 * Creates ProvideViewModel for ViewModelProviders with the repository it was built with; the
 * companion hands out the factory through getInstance(repo).
 */
package com.lm.sgb.ui.main.fragment.home.provide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class ProvideViewModelFactory(
        private val repo: ProvideRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored, so only ProvideViewModel requests are supported.
        return ProvideViewModel(repo) as T
    }

    companion object : SingletonHolderSingleArg<ProvideViewModelFactory, ProvideRepository>(::ProvideViewModelFactory)
}
