/*
 * Supplies MineViewModel instances to ViewModelProviders, each built with the repository this
 * factory was created with. The companion hands out the shared factory through getInstance(repo).
 */
package com.lm.sgb.ui.main.fragment.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class MineViewModelFactory constructor(private val repo: MineRepository) :
    ViewModelProvider.Factory {
    companion object :
        SingletonHolderSingleArg<MineViewModelFactory, MineRepository>(::MineViewModelFactory)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        /**
         * modelClass is ignored here: every call returns a new MineViewModel, cast to T.
         */
        return MineViewModel(repo) as T
    }
}
