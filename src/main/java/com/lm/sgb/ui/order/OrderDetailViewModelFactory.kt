/*
 * Builds OrderDetailViewModel from a repository and is reached through a shared companion holder.
 */
package com.lm.sgb.ui.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sgb.lm.com.commonlib.tools.SingletonHolderSingleArg

class OrderDetailViewModelFactory(private val repo: OrderDetailRepository) : ViewModelProvider.Factory {
    companion object : SingletonHolderSingleArg<OrderDetailViewModelFactory, OrderDetailRepository>(::OrderDetailViewModelFactory)

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        /**
         * Ignores modelClass, so every request yields an OrderDetailViewModel, cast unchecked to
         * T.
         */
        return OrderDetailViewModel(repo) as T
    }
}
