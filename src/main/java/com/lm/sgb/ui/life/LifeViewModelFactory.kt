/*
 * Supplies LifeViewModel instances to ViewModelProvider, each built on the LifeRepository this
 * factory holds; the companion creates the factory from a repository through
 * SingletonHolderSingleArg.
 */
package com.lm.sgb.ui.life

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class LifeViewModelFactory(private val repo: LifeRepository) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LifeViewModel(repo) as T
    }

    companion object : SingletonHolderSingleArg<LifeViewModelFactory, LifeRepository>(
        ::LifeViewModelFactory)
}
