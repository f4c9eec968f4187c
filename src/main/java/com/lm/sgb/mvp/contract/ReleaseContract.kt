/*
 * Declares a login-only MVP contract: Model sends credentials with a StringObserver, Presenter
 * takes just the credentials, and View gets the raw response string.
 */
package com.lm.sgb.mvp.contract

import com.framework.http.StringObserver

import sgb.lm.com.commonlib.mvp.BaseView

interface ReleaseContract {
    interface Model {
        fun login(username: String, password: String, observer: StringObserver)
    }

    interface View : BaseView {
        fun onSuccess(bean: String)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(throwable: Throwable)
    }

    interface Presenter {
        fun login(username: String, password: String)
    }
}
