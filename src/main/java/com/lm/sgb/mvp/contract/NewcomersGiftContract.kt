/*
 * Declares the MVP contract for loading new-user coupons and claiming them: Model calls take a
 * StringObserver, Presenter calls omit it, and View receives a typed raw-string result.
 */
package com.lm.sgb.mvp.contract

import com.framework.http.StringObserver

import sgb.lm.com.commonlib.mvp.BaseView

interface NewcomersGiftContract {
    interface Model {
        fun getNewUserCoupon(observer: StringObserver)
        fun receiveCoupon(list: String?, observer: StringObserver)
    }

    interface View : BaseView {
        fun onSuccess(type: Int, bean: String)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(throwable: Throwable?)
    }

    interface Presenter {
        fun getNewUserCoupon()
        fun receiveCoupon(list: String?)

    }
}
