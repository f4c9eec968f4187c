/*
 * Drives the contract and signing screens: each public method checks that a view is attached,
 * shows loading, asks ContractModel for one request and routes the string reply back to the view.
 * Replies take one of two paths. Most are parsed by GsonTool.getResult, and only resultCode 1
 * reaches the view, carrying its data field. Four methods instead pass the raw reply string
 * whenever it is non-empty. The view tells replies apart by the integer given to onSuccess, from 1
 * to 11, one per method.
 */
package com.lm.sgb.mvp.presenter

import android.text.TextUtils
import com.framework.base.BaseKTApplication
import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.lm.sgb.mvp.contract.ContractContract
import com.lm.sgb.mvp.model.ContractModel
import com.lm.sgb.ui.toast.ToastBlack
import sgb.lm.com.commonlib.mvp.BasePresenter

class ContractPresenter : BasePresenter<ContractContract.View>(), ContractContract.Presenter {
    /**
     * Created with the presenter and shared by every call; each request hands it a StringObserver
     * whose callbacks come back into this class.
     */
    private var model: ContractContract.Model? = ContractModel()
    override fun getSigninganOrder(condition: String, dto: Any) {
        // Without an attached view nothing is shown and no request is sent, so a call made before
        // attach is dropped, not queued.
        if (!isViewAttached) return
        mView?.showLoading()
        // The reply is handled in the anonymous observer; every view call there uses mView?., so
        // nothing happens on the view if it is null when the reply arrives.
        model?.getSigninganOrder(condition, dto, object : StringObserver() {
            override fun onSuccess(result: String?) {
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                when (baseEntity.resultCode) {
                    // Tag 3 marks the getSigninganOrder reply; the parsed data field is cast to
                    // String before it reaches the view.
                    1 -> mView?.onSuccess(3, baseEntity.data as String)
                    else -> ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                // The Throwable is not passed on; after loading is hidden the view only learns
                // that the request failed, through onError(null).
                mView?.onError(null)
            }
        })
    }

    override fun updateUserSign(orderCode: String, type: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.updateUserSign(orderCode, type, object : StringObserver() {
            override fun onSuccess(result: String?) {
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                when (baseEntity.resultCode) {
                    // Tag 10 marks the updateUserSign reply, carrying the parsed data string.
                    1 -> mView?.onSuccess(10, baseEntity.data as String)
                    else -> ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    override fun addHouseSigning(releaseId: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.addHouseSigning(releaseId, object : StringObserver() {
            override fun onSuccess(result: String?) {
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                when (baseEntity.resultCode) {
                    // Tag 8 marks the addHouseSigning reply, carrying the parsed data string.
                    1 -> mView?.onSuccess(8, baseEntity.data as String)
                    else -> ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }


    /**
     * 扫码签署租约第一步
     */
    override fun queryhouseequip(condition: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.queryhouseequip(condition, object : StringObserver() {
            override fun onSuccess(result: String?) {
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                // As with the other parsed calls, a non-1 code shows the server message as an
                // error toast, and the view gets no callback.
                when (baseEntity.resultCode) {
                    // Tag 4 marks the queryhouseequip reply.
                    1 -> mView?.onSuccess(4, baseEntity.data as String)
                    else -> ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     *  扫码协议签署的第一步
     */
    override fun cacheHouseGoods(dto: Any) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.cacheHouseGoods(dto, object : StringObserver() {
            override fun onSuccess(result: String?) {
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                when (baseEntity.resultCode) {
                    // Tag 5 marks the cacheHouseGoods reply; dto is handed to the model as given.
                    1 -> mView?.onSuccess(5, baseEntity.data as String)
                    else -> ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * 新增签约合同（免费域名扫码）（细化到单个商品）
     */
    override fun queryContractNew(orderCode: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.queryContractNew(orderCode, object : StringObserver() {
            override fun onSuccess(result: String?) {
                mView?.hideLoading()
                // This reply is not parsed: any non-empty body, whatever its resultCode, goes to
                // the view whole under tag 6, while a null or empty body ends with loading hidden
                // and no callback at all.
                if (!TextUtils.isEmpty(result)){
                    mView?.onSuccess(6, result!!)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * 确认合同（免费域名扫码）（细化到单个商品）
     */
    override fun addSigningContractNew(orderCode: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.addSigningContractNew(orderCode, object : StringObserver() {
            override fun onSuccess(result: String?) {
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                when (baseEntity.resultCode) {
                    // Tag 7 marks the addSigningContractNew reply.
                    1 -> mView?.onSuccess(7, baseEntity.data as String)
                    else -> ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    override fun queryContractTwo(releaseId: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.queryContractTwo(releaseId, object : StringObserver() {
            override fun onSuccess(result: String?) {
                mView?.hideLoading()
                // Same raw path as queryContractNew, under tag 9: no parsing, and an empty body
                // produces no callback.
                if (!TextUtils.isEmpty(result)){
                    mView?.onSuccess(9, result as String)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }
    override fun addSigningContract(condition: String, map: HashMap<String, String>) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.addSigningContract(condition, map, object : StringObserver() {
            override fun onSuccess(result: String?) {
                val baseEntity = GsonTool.getResult(result)
                mView?.hideLoading()
                when (baseEntity.resultCode) {
                    // Only this call also toasts the server message on success, using the true
                    // flag, before tag 2 is sent. The user therefore sees the message even if the
                    // view does nothing with the data.
                    1 -> {
                        ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, true)
                        mView?.onSuccess(2, baseEntity.data as String)
                    }
                    else -> ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    override fun getContractData(condition: String, map: HashMap<String, String>) {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.getContractData(condition, map, object : StringObserver() {
            override fun onSuccess(result: String?) {
                mView?.hideLoading()
                // Raw reply under tag 1; condition and map are passed straight to the model, and
                // nothing is checked here.
                if (!TextUtils.isEmpty(result)){
                    mView?.onSuccess(1, result as String)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })!!
    }

    /**
     * 查询合同模板
     */
    override fun queryContractTemplate() {
        if (!isViewAttached) return
        mView?.showLoading()
        model?.queryContractTemplate(object : StringObserver() {
            override fun onSuccess(result: String?) {
                mView?.hideLoading()
                // The template query takes no arguments; a non-empty reply reaches the view as tag
                // 11, unparsed.
                if (!TextUtils.isEmpty(result)){
                    mView?.onSuccess(11, result as String)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }
}
