/*
 * A ViewModelProvider.Factory that builds RegisterViewModel from one shared RegisterRepository,
 * exposed through a single-argument singleton holder companion.
 */
package com.lm.sgb.ui.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class RegisterViewModelFactory(
    private val repo:RegisterRepository
):ViewModelProvider.Factory{
    companion object : SingletonHolderSingleArg<RegisterViewModelFactory
    ,RegisterRepository>(::RegisterViewModelFactory)

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Builds a RegisterViewModel from repo whatever modelClass asks for, cast unchecked to T.
        return RegisterViewModel(repo) as T
    }


}
