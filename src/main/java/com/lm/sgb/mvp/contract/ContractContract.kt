/*
 * Groups the three MVP roles for contract and signing requests. Presenter methods mirror Model
 * methods one for one but drop the StringObserver, which Model methods take so the raw response
 * string can be delivered to it. View receives results through a single typed callback, along with
 * loading and error hooks.
 */
package com.lm.sgb.mvp.contract

import com.framework.http.StringObserver

import java.util.HashMap

import sgb.lm.com.commonlib.mvp.BaseView

class ContractContract {
    interface Model {
        fun getContractData(condition: String, map: HashMap<String, String>, observer: StringObserver)
        fun addSigningContract(condition: String, map: HashMap<String, String>, observer: StringObserver)
        /**
         * dto is typed Any, so the compiler checks nothing about its shape at this boundary.
         */
        fun getSigninganOrder(condition: String, dto: Any, observer: StringObserver)
        fun cacheHouseGoods(dto: Any, observer: StringObserver)
        fun queryhouseequip(condition: String, observer: StringObserver)
        fun queryContractNew(orderCode: String, observer: StringObserver)
        fun addSigningContractNew(orderCode: String, observer: StringObserver)
        fun queryContractTwo(releaseId: String, observer: StringObserver)
        fun addHouseSigning(releaseId: String, observer: StringObserver)
        fun updateUserSign(orderCode: String, type: String, observer: StringObserver)
        fun queryContractTemplate(observer: StringObserver)
    }

    interface View : BaseView {
        /**
         * One callback serves every request, so the integer type is what tells results apart; this
         * interface does not fix which value belongs to which call.
         */
        fun onSuccess(type: Int, bean: String)
        override fun showLoading()
        override fun hideLoading()
        override fun onError(throwable: Throwable?)
    }

    interface Presenter {
        fun getContractData(condition: String, map: HashMap<String, String>)
        fun addSigningContract(condition: String, map: HashMap<String, String>)
        fun getSigninganOrder(condition: String, dto: Any)
        fun cacheHouseGoods(dto: Any)
        fun queryhouseequip(condition: String)
        fun queryContractNew(orderCode: String)
        fun addSigningContractNew(orderCode: String)
        fun queryContractTwo(releaseId: String)
        fun addHouseSigning(releaseId: String)
        fun updateUserSign(orderCode: String, type: String)
        fun queryContractTemplate()
    }
}
