/*
 * View model for order details, holding the repository that its factory passes in.
 */
package com.lm.sgb.ui.order

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel

class OrderDetailViewModel(private val repo: OrderDetailRepository) : BaseViewModel() {
    companion object {
        /**
         * The factory runs only when the activity's store has no instance yet, so a later call
         * with another repo returns the existing view model.
         */
        fun instance(activity: AppCompatActivity, repo: OrderDetailRepository): OrderDetailViewModel {
            return ViewModelProviders.of(activity, OrderDetailViewModelFactory.getInstance(repo))
                .get(OrderDetailViewModel::class.java)
        }
    }
}
