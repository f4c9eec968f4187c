/*
 * Implements the life-circle model contract by turning each call into a request on NetPublicTool,
 * with the given StringObserver receiving the response. Methods that take nullable parameters copy
 * them into a fresh string-keyed HashMap. They use !! there, so a null required argument throws
 * NullPointerException before any request is sent. The other methods hand their arguments over
 * directly. The class keeps no state of its own, and only PopularNews reads shared data, the
 * location held on BaseApp; no method returns a value, so results arrive only through the
 * observer.
 */
package com.lm.sgb.mvp.model

import android.text.TextUtils
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.lm.sgb.mvp.contract.LifeCircleContract
import sgb.lm.com.commonlib.base.app.BaseApp

class LifeCircleModel : LifeCircleContract.Model {

    /**
     * type, isMeOrAll and pageNo are required and throw when null.
     */
    override fun LatestNews(type: String?, isMeOrAll: String?, userId: String?, pageNo: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["type"] = type!!
        map["isMeOrAll"] = isMeOrAll!!
        // A null userId leaves the key out of the map entirely, so only type, isMeOrAll and pageNo
        // are sent.
        userId?.let { map["userId"] = it }
        map["pageNo"] = pageNo!!

        NetPublicTool.LatestNews(map, observer)
    }

    /**
     * Sends pageNo, plus the area code of the location held on BaseApp under the key codeArea when
     * one is known.
     */
    override fun PopularNews(pageNo: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo!!
        val locationInfo = BaseApp.locationInfo
        // TextUtils.isEmpty treats a null location, a null adcode and an empty adcode alike, so in
        // each of those cases the map holds only pageNo.
        if (!TextUtils.isEmpty(locationInfo?.adcode)) {
            // BaseApp.locationInfo is read again here instead of through the local value, and the
            // ?. chain adds codeArea only if locationInfo and adcode are still non-null at this
            // read.
            BaseApp.locationInfo?.adcode?.let { map["codeArea"] = it }
        }
        NetPublicTool.PopularNews(map, observer)

    }

    /**
     * Both values are required, so a post without a picture still needs a non-null dynamicPicture
     * or the call throws before sending.
     */
    override fun addUserDynamic(dynamicContent: String?, dynamicPicture: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["dynamicContent"] = dynamicContent!!
        map["dynamicPicture"] = dynamicPicture!!
        NetPublicTool.addUserDynamic(map, observer)
    }

    /**
     * The caller builds the map and chooses its keys; it is handed to NetPublicTool together with
     * type as given.
     */
    override fun Postevent(type: Int?, map: HashMap<String, String>, observer: StringObserver) {
        NetPublicTool.Postevent(type, map, observer)
    }

    override fun del(id: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["id"] = id!!
        NetPublicTool.del(map, observer)
    }

    /**
     * getMyActivity and getParticipateActivity both send only pageNo, which must be non-null.
     */
    override fun getMyActivity(pageNo: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo!!
        NetPublicTool.getMyActivity(map, observer)
    }

    override fun getParticipateActivity(pageNo: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo!!
        NetPublicTool.getParticipateActivity(map, observer)
    }

    /**
     * The methods from here through activityCollect each send a single activityId key and differ
     * only in the NetPublicTool call they make; a null activityId throws NullPointerException.
     */
    override fun activityDelete(activityId: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId!!
        NetPublicTool.activityDelete(map, observer)
    }

    override fun updateRefreshStatus(activityId: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId!!
        NetPublicTool.updateRefreshStatus(map, observer)
    }

    override fun tbActivityget(activityId: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId!!
        NetPublicTool.tbActivityget(map, observer)
    }

    override fun getReleaseDetail(activityId: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId!!
        NetPublicTool.getReleaseDetail(map, observer)
    }

    override fun activityUpdate(activityId: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId!!
        NetPublicTool.activityUpdate(map, observer)
    }

    override fun updateCutoffStatus(activityId: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId!!
        NetPublicTool.updateCutoffStatus(map, observer)
    }

    override fun updateEndStatus(activityId: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId!!
        NetPublicTool.updateEndStatus(map, observer)
    }

    override fun activityCollect(activityId: String?, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId!!
        NetPublicTool.activityCollect(map, observer)
    }

    /**
     * Like Postevent, the registration map is built by the caller and forwarded as given.
     */
    override fun registerAdd(map: HashMap<String, String>, observer: StringObserver) {
        NetPublicTool.registerAdd(map, observer)
    }

    /**
     * From here on, methods hand their arguments to NetPublicTool as separate values without
     * building a map. The String parameters are non-null types, so Kotlin rejects nulls at the
     * call site.
     */
    override fun registerGetList(activityId: String, pageNo: String, observer: StringObserver) {
        NetPublicTool.registerGetList(activityId, pageNo, observer)
    }

    override fun registerGetDetail(activityRegisterId: String, activityId: String, observer: StringObserver) {
        NetPublicTool.registerGetDetail(activityRegisterId, activityId, observer)
    }

    override fun updateStatus(activityRegisterId: String, status: String, observer: StringObserver) {
        NetPublicTool.updateStatus(activityRegisterId, status, observer)
    }

    override fun orderPayCancelPay(orderNo: String, observer: StringObserver) {
        NetPublicTool.orderPayCancelPay(orderNo, observer)
    }

    /**
     * type is an Int? and is passed on even when null, as in addUserCollectDynamic.
     */
    override fun addUserDynamicPraise(type: Int?, userDynamicId: String, observer: StringObserver) {
        NetPublicTool.addUserDynamicPraise(type, userDynamicId, observer)
    }

    override fun addUserCollectDynamic(type: Int?, userDynamicId: String, observer: StringObserver) {
        NetPublicTool.addUserCollectDynamic(type, userDynamicId, observer)
    }

    /**
     * Sends no request data; only the observer is passed, as with getFailReason and getUserInfo.
     */
    override fun getQuantity(observer: StringObserver) {
        NetPublicTool.getQuantity(observer)
    }

    override fun findUserCollectDynamicAndActivity(pageNo: String, observer: StringObserver) {
        NetPublicTool.findUserCollectDynamicAndActivity(pageNo, observer)
    }

    override fun findUserDynamicDetails(id: String, observer: StringObserver) {
        NetPublicTool.findUserDynamicDetails(id, observer)
    }

    override fun addCommentDynamic(userDynamicId: String, fid: String, replyContent: String, passiveUserId: String, observer: StringObserver) {
        NetPublicTool.addCommentDynamic(userDynamicId, fid, replyContent, passiveUserId, observer)
    }

    override fun findUserDynamicAndActivity(userId: String, pageNo: String, observer: StringObserver) {
        NetPublicTool.findUserDynamicAndActivity(userId, pageNo, observer)
    }

    override fun findUserDynamicAndActivityMessage(pageNo: String, observer: StringObserver) {
        NetPublicTool.findUserDynamicAndActivityMessage(pageNo, observer)
    }


    /**
     * The three image values are passed positionally in face, back and hand-held order, so
     * swapping arguments would send each image in the wrong slot.
     */
    override fun authenticationadd(idcardFaceImg: String, idcardBackImg: String, idcardHandFaceImg: String, observer: StringObserver) {
        NetPublicTool.authenticationadd(idcardFaceImg, idcardBackImg, idcardHandFaceImg,observer)
    }

    override fun getFailReason( observer: StringObserver) {
        NetPublicTool.getFailReason( observer)
    }

    override fun getUserInfo( observer: StringObserver) {
        NetPublicTool.getUserInfo( observer)
    }

    override fun addUserDynamicBrowseNumber(id: String, observer: StringObserver) {
        NetPublicTool.addUserDynamicBrowseNumber(id,observer)
    }

    override fun activityCancel(activityId: String, observer: StringObserver) {
        NetPublicTool.activityCancel(activityId, observer)
    }

    /**
     * cancelRegister and refundAmount identify the registration only by activityRegisterId.
     */
    override fun cancelRegister(activityRegisterId: String, observer: StringObserver) {
        NetPublicTool.cancelRegister(activityRegisterId, observer)
    }

    override fun refundAmount(activityRegisterId: String, observer: StringObserver) {
        NetPublicTool.refundAmount(activityRegisterId, observer)
    }
}
