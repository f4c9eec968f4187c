/*
 * Runs login for an attached view: it shows loading, asks the model to post the credentials, and
 * hides loading when the request ends. Only on success does the view receive the response string;
 * a failure is not passed to the view.
 */
package com.lm.module_login.ui.login.mvp.login.login

import android.content.Context

import sgb.lm.com.commonlib.mvp.BasePresenter
import sgb.lm.com.commonlib.tools.StringBodyObserver

class LoginPresenter : BasePresenter<LoginContract.View>(), LoginContract.Presenter {

    private var model: LoginContract.Model? = LoginModel()

    override fun Login(context: Context, id: String, password: String) {
        // With no attached view the call returns at once and no request is sent.
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.Login(id, password, object : StringBodyObserver(context) {
            override fun onSuccess(baseEntity: String) {
                mView?.hideLoading()
                mView?.success(baseEntity)
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
            }
        })
    }
}
