/*
 * Sends a login request through ReleaseModel and passes the result to the attached view, showing a
 * loading state while the call runs.
 */
package com.lm.sgb.mvp.presenter

import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.lm.sgb.mvp.contract.ReleaseContract
import com.lm.sgb.mvp.model.ReleaseModel

import sgb.lm.com.commonlib.mvp.BasePresenter

class ReleasePresenter : BasePresenter<ReleaseContract.View>(), ReleaseContract.Presenter {
    private var model: ReleaseContract.Model? = ReleaseModel()
    override fun login(username: String, password: String) {
        // With no attached view the request never starts and no loading state is shown.
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        model!!.login(username, password, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val resultEntity = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                mView?.onSuccess(resultEntity.data as String)
            }

            // A failure only clears the loading state; the view gets no error callback.
            override fun onFail(e: Throwable) {
                mView?.hideLoading()
            }
        })
    }
}
