/*
 * Defines the MVP contract for activities, user dynamics, registrations, identity authentication
 * and related account queries. Each Model method takes the request arguments plus a StringObserver
 * that receives the raw response. The matching Presenter method takes the same parameters without
 * the observer, apart from one nullability difference. View exposes one onSuccess callback keyed
 * by an integer type, plus loading and error hooks inherited from BaseView.
 */
package com.lm.sgb.mvp.contract

import com.framework.http.StringObserver

import java.util.HashMap

import org.json.JSONException

import sgb.lm.com.commonlib.mvp.BaseView

interface LifeCircleContract {
    /**
     * Page numbers are passed as strings and many ids are nullable, so neither format nor presence
     * is checked by these signatures.
     */
    interface Model {
        fun tbActivityget(activityId: String?, observer: StringObserver)
        fun registerAdd(map: HashMap<String, String>, observer: StringObserver)
        fun registerGetList(activityId: String, pageNo: String, observer: StringObserver)
        fun registerGetDetail(activityRegisterId: String, activityId: String, observer: StringObserver)
        fun updateStatus(activityRegisterId: String, status: String, observer: StringObserver)
        fun cancelRegister(activityRegisterId: String, observer: StringObserver)
        fun findUserCollectDynamicAndActivity(pageNo: String, observer: StringObserver)
        fun authenticationadd(idcardFaceImg: String, idcardBackImg: String, idcardHandFaceImg: String, observer: StringObserver)
        fun addUserDynamic(dynamicContent: String?, dynamicPicture: String?, observer: StringObserver)
        /**
         * type is a nullable Int passed alongside the dynamic id; the praise call below uses the
         * same pair of parameters.
         */
        fun addUserCollectDynamic(type: Int?, userDynamicId: String, observer: StringObserver)
        fun addUserDynamicPraise(type: Int?, userDynamicId: String, observer: StringObserver)
        fun addCommentDynamic(userDynamicId: String, fid: String, replyContent: String, passiveUserId: String, observer: StringObserver)
        fun findUserDynamicAndActivityMessage(pageNo: String, observer: StringObserver)
        fun findUserDynamicAndActivity(userId:String, pageNo: String, observer: StringObserver)
        fun addUserDynamicBrowseNumber(id: String, observer: StringObserver)
        fun findUserDynamicDetails(id: String, observer: StringObserver)
        fun activityDelete(activityId: String?, observer: StringObserver)
        fun refundAmount(activityRegisterId: String, observer: StringObserver)
        fun getMyActivity(pageNo: String?, observer: StringObserver)
        fun getParticipateActivity(pageNo: String?, observer: StringObserver)
        fun getUserInfo(observer: StringObserver)
        fun del(id: String?, observer: StringObserver)
        /**
         * Unlike most calls here, this one sends a free-form map together with a nullable integer
         * type, so the field names are not fixed by the contract.
         */
        fun Postevent(type: Int?,map: HashMap<String, String>, observer: StringObserver)
        fun getQuantity(observer: StringObserver)
        fun getFailReason(observer: StringObserver)
        /**
         * All four parameters are nullable, so a call may omit any of them; isMeOrAll and userId
         * are separate strings rather than one combined option.
         */
        fun LatestNews(type: String?, isMeOrAll: String?, userId: String?, pageNo: String?, observer: StringObserver)
        fun PopularNews(pageNo: String?, observer: StringObserver)
        fun activityUpdate(activityId: String?, observer: StringObserver)
        fun activityCollect(activityId:String?, observer: StringObserver)
        fun updateRefreshStatus(activityId:String?, observer: StringObserver)
        fun updateEndStatus(activityId:String?, observer: StringObserver)
        fun updateCutoffStatus(activityId:String?, observer: StringObserver)
        fun activityCancel(activityId:String, observer: StringObserver)
        fun getReleaseDetail(activityId:String?, observer: StringObserver)
        /**
         * Takes a non-null order number, unlike most activity calls here, whose ids are nullable.
         */
        fun orderPayCancelPay(orderNo: String, observer: StringObserver)
    }

    interface View : BaseView {
        @Throws(JSONException::class)
        fun onSuccess(type: Int?, bean: String?)
        /**
         * These re-declare BaseView members so the contract lists them explicitly; onError accepts
         * a null throwable.
         */
        override fun showLoading()
        override fun hideLoading()
        override fun onError(throwable: Throwable?)
    }

    /**
     * Nullability differs in one place: Presenter.activityDelete requires a non-null id while
     * Model.activityDelete accepts null, so a presenter can pass its argument straight through.
     */
    interface Presenter {
        fun tbActivityget(activityId: String?)
        fun registerAdd(map: HashMap<String, String>)
        fun registerGetList(activityId: String, pageNo: String)
        fun registerGetDetail(activityRegisterId: String, activityId: String)
        fun updateStatus(activityRegisterId: String, status: String)
        fun cancelRegister(activityRegisterId: String)
        fun findUserCollectDynamicAndActivity(pageNo: String)
        fun authenticationadd(idcardFaceImg: String, idcardBackImg: String, idcardHandFaceImg: String)
        fun addUserDynamic(dynamicContent: String?, dynamicPicture: String?)
        fun addUserCollectDynamic(type: Int?, userDynamicId: String)
        fun addUserDynamicPraise(type: Int?, userDynamicId: String)
        fun addCommentDynamic(userDynamicId: String, fid: String, replyContent: String, passiveUserId: String)
        fun findUserDynamicAndActivityMessage(pageNo: String)
        fun findUserDynamicAndActivity(userId:String,pageNo:String)
        fun addUserDynamicBrowseNumber(id: String)
        fun findUserDynamicDetails(id: String)
        fun activityDelete(activityId: String)
        fun refundAmount(activityRegisterId: String)
        fun getMyActivity(pageNo: String?)
        fun getParticipateActivity(pageNo: String?)
        fun getUserInfo()
        fun del(id: String?)
        fun Postevent(type: Int?,map: HashMap<String, String>)
        fun getQuantity()
        fun getFailReason()
        fun LatestNews(type: String?, isMeOrAll: String?, userId: String?, pageNo: String?)
        fun PopularNews(pageNo: String?)
        fun activityUpdate(activityId: String?)
        fun activityCollect(activityId:String?)
        fun updateRefreshStatus(activityId:String?)
        fun updateEndStatus(activityId:String?)
        fun updateCutoffStatus(activityId:String?)
        fun activityCancel(activityId:String)
        fun getReleaseDetail(activityId:String?)
        fun orderPayCancelPay(orderNo: String)
    }

}
