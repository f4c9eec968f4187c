/*
 * Fetches and claims new-user coupons for the view. getNewUserCoupon requests the offer and
 * receiveCoupon sends a list string, each through NewcomersGiftModel with a loading indicator
 * around the request. Replies are parsed by GsonTool.getResult, and only resultCode 1 reaches the
 * view, tagged 1 for the fetch and 2 for the claim.
 */
package com.lm.sgb.mvp.presenter

import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.lm.sgb.mvp.contract.NewcomersGiftContract
import com.lm.sgb.mvp.model.NewcomersGiftModel
import sgb.lm.com.commonlib.mvp.BasePresenter
import sgb.lm.com.commonlib.tools.KLog

class NewcomersGiftPresenter : BasePresenter<NewcomersGiftContract.View>(), NewcomersGiftContract.Presenter {
    private var model: NewcomersGiftContract.Model? = NewcomersGiftModel()

    override fun getNewUserCoupon() {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.getNewUserCoupon(object : StringObserver() {
            override fun onSuccess(result: String?) {
                // The raw reply is logged before parsing, so the body appears in the log whatever
                // the result code turns out to be.
                KLog.e("----resultJson$result")
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                // There is no else branch: a code other than 1 only hides loading, with no toast
                // and no view callback.
                when (baseEntity.resultCode) {
                    1 -> mView?.onSuccess(1, baseEntity.data as String)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
                // Only a fixed message is logged; the Throwable itself is not recorded.
                KLog.e("----查看新用户优惠券异常")
            }
        })!!
    }

    /**
     * list is nullable and is handed to the model as given, without any check here.
     */
    override fun receiveCoupon(list: String?) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.receiveCoupon(list, object : StringObserver() {
            override fun onSuccess(result: String?) {
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                when (baseEntity.resultCode) {
                    1 -> mView?.onSuccess(2, baseEntity.data as String)
                }
            }
            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })!!
    }
}
