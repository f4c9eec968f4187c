/*
 * Builds every requested ViewModel as a ForgetViewModel around the stored repository, ignoring
 * modelClass; ForgetViewModel.instance obtains the factory through the companion's getInstance.
 */
package com.lm.sgb.ui.forget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class ForgetViewModelFactory(private val repo: ForgetRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = ForgetViewModel(repo) as T

    companion object : SingletonHolderSingleArg<ForgetViewModelFactory, ForgetRepository>(::ForgetViewModelFactory)
}
