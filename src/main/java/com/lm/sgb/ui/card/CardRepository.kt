/*
 * Turns card-screen arguments into string-keyed HashMaps and passes each map, with the caller's
 * RxJava Observer, to the remote data source. Results reach that observer directly and are never
 * kept here. Each call builds its own map, so calls share no state. The session id is the only
 * value read from the local source. Both sources are dereferenced with !!, so a null source throws
 * NullPointerException at the first call that uses it.
 */
package com.lm.sgb.ui.card

import android.text.TextUtils

import com.framework.utils.CommonTool

import io.reactivex.Observer

import java.util.HashMap

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth

class CardRepository(remoteDataSource: CardRemoteDataSource, localDataSource: CardLocalDataSource) :
    BaseRepositoryBoth<CardRemoteDataSource, CardLocalDataSource>(remoteDataSource, localDataSource) {

    /**
     * Throws NullPointerException if no local data source was supplied.
     */
    fun getSessionId(): String {
        return localDataSource!!.sessionId
    }

    fun getCardList(
        type: Int,
        mCurrentPage: Int,
        showCount: Int,
        order: String,
        secondtypeinfoId: String,
        observer: Observer<*>
    ) {
        val map = HashMap<String, String>()
        // Numbers go over as decimal strings, so page 3 becomes "3". Appending "" does not change
        // the value.
        map["pageNo"] = mCurrentPage.toString() + ""
        map["pageSize"] = showCount.toString() + ""
        // An empty order or secondtypeinfoId leaves its key out of the request.
        if (!TextUtils.isEmpty(order)) {
            map["order"] = order
        }
        if (!TextUtils.isEmpty(secondtypeinfoId)) {
            map["secondtypeinfoId"] = secondtypeinfoId
        }
        // Coordinates are only sent when they are valid
        val myPoint_latitude = BaseApp.locationInfo?.latitude
        // locationInfo may be null, which makes the latitude null. The !! relies on isLatLong
        // rejecting that case.
        if (CommonTool.isLatLong(myPoint_latitude)) {
            map["latitude"] = myPoint_latitude!!
        }

        val myPoint_longitude = BaseApp.locationInfo?.longitude
        if (CommonTool.isLatLong(myPoint_longitude)) {
            map["longitude"] = myPoint_longitude!!
        }
        // type travels as a separate argument to the remote call and is not put into the map.
        remoteDataSource!!.getCardList(type, map, observer)
    }

    fun getCardDetail(type: Int, cardId: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["id"] = cardId
        remoteDataSource!!.getCardDetail(type,map, observer)
    }

    fun getRecordList(type: Int, mCurrentPage: Int, showCount: Int, userCardId: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["userMemberCardId"] = userCardId
        map["pageNo"] = mCurrentPage.toString() + ""
        // The page size goes under "showCount" here, whereas getCardList uses "pageSize".
        map["showCount"] = showCount.toString() + ""

        remoteDataSource!!.getRecordList(type, map, observer)
    }

    /**
     * payType is sent both as the map's "type" and as the remote argument, while type becomes
     * "rechargeType". For example, type 2 with rechargeId 7 sends memberCardRechargeActivityId "7"
     * and no money. Type 1 sends rechargeMoney and ignores rechargeId.
     */
    fun rechargeCard(payType: Int, type: Int, userCardId: String, cardId: String, money: String, rechargeId: Int, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["rechargeType"] = "${type}"
        map["userMemberCardId"] = userCardId
        map["memberCardId"] = cardId
        map["type"] = "${payType}"

        // Type 2 recharges through an activity, otherwise a free amount is sent
        if (type == 2) {
            map["memberCardRechargeActivityId"] = "$rechargeId"
        } else {
            map["rechargeMoney"] = money
        }
        remoteDataSource!!.rechargeCard(payType, map, observer)
    }

    fun getRechargeList(cardId: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["memberCardId"] = cardId
        remoteDataSource!!.getRechargeList( map, observer)
    }

    fun deletePoint(type:Int,recordId: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["id"] = recordId
        remoteDataSource!!.deletePoint(type,map, observer)
    }

    fun getTotalDetail(recordId: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["id"] = recordId
        remoteDataSource!!.getTotalDetail( map, observer)
    }

    fun getIdentifyCode(mobile: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["phone"] = mobile
        // messageType is always "1" for this code request.
        map["messageType"] = "1"
        remoteDataSource!!.getIdentifyCode( map, observer)
    }

    fun handleCardFree(fullName: String, sex: Int, birthDate: String, yzm: String, mobileNumber: String,cardId:String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["fullName"] = fullName
        // sex is sent as its decimal string, so 1 becomes "1".
        map["sex"] = "$sex"
        map["birthDate"] = birthDate
        map["yzm"] = yzm
        map["phone"] = mobileNumber
        map["memberCardId"] = cardId
        remoteDataSource!!.handleCardByFree( map, observer)
    }

    fun handleCardOther(type:Int,cartType: String, fullName: String, sex: Int, birthDate: String, yzm: String, mobileNumber: String, cardId: String, activityId: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["fullName"] = fullName
        map["sex"] = "$sex"
        map["birthDate"] = birthDate
        map["yzm"] = yzm
        map["phone"] = mobileNumber
        map["memberCardId"] = cardId
        // cartType is compared as the string "3". Only then is activityId added; any other value
        // omits it.
        if (cartType == "3") {
            map["memberCardRechargeCtivityId"] = activityId
        }
        remoteDataSource!!.handleCardByOther(type,map, observer)
    }

    fun deleteCardByUser(cardId: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["id"] = cardId
        remoteDataSource!!.deleteCardByUser( map, observer)
    }

    fun getCardQRCode(userCardId: String, observer: Observer<*>) {
        val map = HashMap<String, String>()
        map["id"] = userCardId
        remoteDataSource!!.getCardQRCode( map, observer)
    }

}
