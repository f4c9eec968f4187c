/*
 * Wraps a SharedPreferences instance as typed Kotlin properties, each delegated to a helper from
 * the tools.prefs package with a storage key and a default value. Two of the string properties
 * hold JSON, and the getters at the bottom turn them into LocationInfo and UserEntity objects with
 * Gson.
 */
package sgb.lm.com.commonlib.entity

import android.content.SharedPreferences

import com.google.gson.Gson

import sgb.lm.com.commonlib.tools.prefs.boolean_
import sgb.lm.com.commonlib.tools.prefs.int_
import sgb.lm.com.commonlib.tools.prefs.string

/**
 * Stored values are found only by their key string, not by the property name. Keys such as
 * "password" for userPassword or "city" for userCity must stay unchanged, or values saved earlier
 * will no longer be found.
 */
class PrefsHelper(prefs: SharedPreferences) {
    var userentity: String by prefs.string("UserEntity","")
    var locationinfo by prefs.string("locationinfo","")
    var isShop by prefs.boolean_("isShop",false)
    var shopInfo by prefs.string("shop_info","")
    var IS_TODAY_SIGN by prefs.string("IS_TODAY_SIGN","")
    var userId by prefs.string("userId","")
    var usersig by prefs.string("usersig","")
    var appUserId by prefs.string("appUserId","")
    var chatPhone by prefs.string("chatPhone","")
    var userPassword by prefs.string("password","")
    var sessionId by prefs.string("sessionId","")
    var sellerId by prefs.string("sellerId","")
    var province by prefs.string("province","")
    var userCity by prefs.string("city","")
    var userArea by prefs.string("area","")
    /**
     * Coordinates are kept as strings with "0" as the default, so callers must parse them before
     * any numeric use.
     */
    var userLongitude by prefs.string("longitude","0")
    var userLatitude by prefs.string("latitude","0")
    var userPoi by prefs.string("poi","")
    var userAddressList by prefs.string("user_address","")
    var searchHistory by prefs.string("search_history","")
    var authenticationState by prefs.string("authenticationState","")
    var companyCerStatus by prefs.string("company_cer_status","")
    var groundPushMinute by prefs.string("ground_push_minute","5")//地推几分钟弹出一次
    var isGroundPush by prefs.string("is_ground_push","0")//地推是否打开 1打开 0关闭
    var location by prefs.string("location","")//定位信息
    var IsWelcome by prefs.boolean_("IsWelcome",false)//引导页
    var openingMember by prefs.string("openingMember","0")//开通会员
    var appPaytype by prefs.int_("appPaytype",0)//支付类型
    var firstTypeId by prefs.string("firstTypeId","0")
    var isFalse by prefs.string("isFalse","")
    var date by prefs.string("date","")
    var ResetregionDate by prefs.string("ResetregionDate","0")//区域选择时间
    var localversionNumber by prefs.int_("localversionNumber",0)//版本号
    var isSelectAddress by prefs.boolean_("isSelectAddress",false)
    var mTvLocalText by prefs.string("mTvLocal","")//地图定位
    var adcode by prefs.string("adcode","")//城市code
    var nearbyLongitude by prefs.string("nearbylongitude","0")//附近定位
    var nearbyLatitude by prefs.string("nearbylatitude","0")//附近定位
    var linkmanMobile by prefs.string("linkmanMobile","")//客服电话
    var RedEnvelopeDate by prefs.string("RedEnvelopeDate","")//红包活动时间
    var whetherToCollectCoupons by prefs.string("whetherToCollectCoupons","0")//是否领取过优惠券(0未领取,1领取)
    var Zerohourlatlong by prefs.string("Zerohourlatlong","")//零元购,用户定位的经纬度
    var isNotice by prefs.boolean_("isNotice",false)//通知未读/已读
    /**
     * Parses the JSON kept in locationinfo. With the default empty string Gson returns null, and
     * malformed text makes Gson throw.
     */
    fun getLocationInfo(): LocationInfo?{
        return Gson().fromJson(locationinfo,LocationInfo::class.java)
    }
    /**
     * Works the same way as getLocationInfo, but reads the userentity value into a UserEntity.
     */
    fun getUeseInfo(): UserEntity?{
        return Gson().fromJson(userentity,UserEntity::class.java)
    }
}
