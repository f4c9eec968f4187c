package com.lm.sgb.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class LoginViewModelFactory(private val repo: LoginRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this factory is only valid for LoginViewModel requests.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = LoginViewModel(repo) as T

    companion object : SingletonHolderSingleArg<LoginViewModelFactory, LoginRepository>(::LoginViewModelFactory)
}
