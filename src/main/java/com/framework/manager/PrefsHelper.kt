/*
 * Exposes values kept in an Android SharedPreferences store as typed Kotlin properties. Each
 * property is delegated to a helper built from the prefs instance with a key string and a starting
 * value, and all reads and writes go through those delegates. The user record is kept as a JSON
 * string in userentity, and getUeseInfo turns it into a UserEntity.
 */
package com.framework.manager

import android.content.SharedPreferences
import com.framework.utils.GsonTool
import com.lm.sgb.entity.UserEntity
import sgb.lm.com.commonlib.tools.prefs.boolean_
import sgb.lm.com.commonlib.tools.prefs.int_
import sgb.lm.com.commonlib.tools.prefs.string

class PrefsHelper(prefs: SharedPreferences) {
    /**
     * Holds a UserEntity serialized as JSON, which getUeseInfo parses, so anything stored here
     * must be JSON that GsonTool can map to UserEntity.
     */
    var userentity: String by prefs.string("UserEntity","")
    var isShop : Boolean by prefs.boolean_("isShop",false)
    var shopInfo: String by prefs.string("shop_info","")
    var IS_TODAY_SIGN: String by prefs.string("IS_TODAY_SIGN","")
    var userId : String by prefs.string("userId","")
    var usersig : String by prefs.string("usersig","")
    var appUserId : String by prefs.string("appUserId","")
    var chatPhone : String by prefs.string("chatPhone","")
    /**
     * Several property names differ from their keys, such as userPassword under "password" and
     * userCity under "city". The key, not the property name, identifies the stored value, so
     * changing a key strands data saved under the old one.
     */
    var userPassword : String by prefs.string("password","")
    var sessionId : String by prefs.string("sessionId","")
    var sellerId : String by prefs.string("sellerId","")
    var province : String by prefs.string("province","")
    var userCity : String by prefs.string("city","")
    var userArea : String by prefs.string("area","")
    /**
     * Coordinates are stored as strings starting at "0", so callers must parse them and will read
     * "0" until a value is written.
     */
    var userLongitude : String by prefs.string("longitude","0")
    var userLatitude : String by prefs.string("latitude","0")
    var userPoi : String  by prefs.string("poi","")
    var userAddressList : String  by prefs.string("user_address","")
    var searchHistory: String  by prefs.string("search_history", "")
    var authenticationState: String  by prefs.string("authenticationState","")
    var companyCerStatus: String  by prefs.string("company_cer_status","")
    var groundPushMinute: String by prefs.string("ground_push_minute","5")
    var isGroundPush: String by prefs.string("is_ground_push","0")
    var location: String by prefs.string("location","")
    var IsWelcome: Boolean by prefs.boolean_("IsWelcome",false)
    var openingMember: String by prefs.string("openingMember","0")
    var appPaytype: Int by prefs.int_("appPaytype",0)
    var firstTypeId: String by prefs.string("firstTypeId","0")
    var mobilePhone: String by prefs.string("mobilePhone","")
    var isFalse: String by prefs.string("isFalse","")
    var date: String by prefs.string("date","")
    var ResetregionDate: String by prefs.string("ResetregionDate","0")
    var localversionNumber: Int by prefs.int_("localversionNumber",0)
    var isSelectAddress: Boolean by prefs.boolean_("isSelectAddress",false)
    var mTvLocalText: String by prefs.string("mTvLocal","")
    var adcode: String by prefs.string("adcode","")
     /**
      * These use keys separate from userLongitude and userLatitude, so the two coordinate pairs
      * are stored and changed independently.
      */
     var nearbyLongitude: String by prefs.string("nearbylongitude","0")
     var nearbyLatitude: String by prefs.string("nearbylatitude","0")
     var linkmanMobile: String by prefs.string("linkmanMobile","")
     var RedEnvelopeDate: String by prefs.string("RedEnvelopeDate","")
     var whetherToCollectCoupons: String by prefs.string("whetherToCollectCoupons","0")
     var Zerohourlatlong: String by prefs.string("Zerohourlatlong","")
     var isNotice: Boolean by prefs.boolean_("isNotice",false)

    /**
     * Parses userentity anew on each call, so the next call sees a newly written JSON string.
     */
    fun getUeseInfo(): UserEntity {
        return GsonTool.getObjectByJson(userentity, UserEntity::class.java)
    }
}
