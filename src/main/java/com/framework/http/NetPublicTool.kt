/*
 * Wraps the app's server endpoints as one-call helpers. Each method builds a string-keyed
 * parameter map, or none, picks a relative path or a Config constant, and passes both with the
 * caller's observer to the RetrofitClient singleton. Nothing is returned, and every reply reaches
 * the caller only through that observer. Many methods pick a path by an int, boolean or string
 * flag, and add or drop keys by null or empty checks. Location-aware calls read
 * BaseApp.locationInfo at call time, and goodsDelete and goodsOffline read the stored firstTypeId
 * from MyApplication's prefs helper. The object holds no fields, though several methods write
 * extra keys into the map the caller passed in.
 */
package com.framework.http

import android.text.TextUtils
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.app.Config
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.AddressEntity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.tools.KLog

object NetPublicTool {


    /***
     *  意见反馈标题
     */
    fun getFeedBackTitle(observer: StringObserver) {
        // Uses postNoParams, so no parameter map is built or sent.
        RetrofitClient.getInstance().postNoParams(
            Config.FEEDBACK_TITLE,
            observer
        )
    }

    /***
     *  添加意见
     */
    fun setSuggestFeedback(map: HashMap<String, String>, observer: StringObserver) {
        // The caller's map goes out exactly as given; no key is added, removed or checked here, so
        // validation is the caller's job.
        RetrofitClient.getInstance().post(
            Config.AddFeedBack,
            map,
            observer
        )
    }

    fun getOrderMsg(page: Int, callback: StringObserver) {
        // The page is sent as its decimal string, so page 3 becomes pageNo "3". Nothing bounds it,
        // so 0 or a negative page is passed through unchanged.
        val map = HashMap<String, String>()
        map["pageNo"] = page.toString()
        RetrofitClient.getInstance().post(
            Config.AppusermessageGetOrderMessageList,
            map,
            callback
        )
    }
    //收藏商品
    fun collectGoods(
            goodsId: String?,
            goodsFirsttype: String,
            isCancel: Boolean,
            callback: StringObserver
    ) {
        // Delegates with an empty goodsItemIdList. The five-argument overload's TextUtils.isEmpty
        // check drops it, so this short form never sends that key.
        collectGoods(goodsId, goodsFirsttype, "", isCancel, callback)
    }

    /***
     * 收藏或取消收藏商品
     */
    fun collectGoods(
        goodsId: String?,
        firsttypeId: String?,
        goodsItemIdList: String,
        isCancel: Boolean,
        callback: StringObserver
    ) {
        // The map allows null values, so a null goodsId is still stored under goodsId rather than
        // left out.
        val map = HashMap<String, String?>()
        map["goodsId"] = goodsId
        // firsttypeId!! throws NullPointerException when the argument is null, so callers must
        // supply a value even though the parameter type accepts null. The value is run through
        // CommonTool.titleChange before it is stored.
        map["firsttypeId"] = CommonTool.titleChange(firsttypeId!!)
        // goodsItemIdList is optional. TextUtils.isEmpty treats both null and "" as absent, so the
        // key appears only for a non-empty list string.
        if (!TextUtils.isEmpty(goodsItemIdList)) {
            map["goodsItemIdList"] = goodsItemIdList
        }
        // isCancel picks the endpoint: true posts to deleteOne and false to add. The parameter map
        // is identical in both cases, so removing and adding a collection entry take the same ids.
        RetrofitClient.getInstance().post(
            if (isCancel) "app/collectGoods/deleteOne" else "app/collectGoods/add",
            map,
            callback
        )
    }

    /**
     * 历史浏览
     */
    fun getaddAccessRecord(
        goodsId: String?,
        goodsFirsttype: String?,
        callback: StringObserver
    ) {
        // Both ids may be null and are stored without checks. The server keys differ from the
        // parameter names: goodsFirsttype goes under firstTypeInfoId and goodsId under mainId.
        val map = HashMap<String, String?>()
        map["firstTypeInfoId"] = goodsFirsttype
        map["mainId"] = goodsId
        RetrofitClient.getInstance().post(
            Config.HISTORYRECORD_ADD,
            map,
            callback
        )
    }

    /***
     * 收藏名片
     */
    fun collectCards(
        goodsId: String,
        isCancel: Boolean,
        callback: StringObserver
    ) {
        // The argument named goodsId is sent as cardId. isCancel picks between CARD_COLLECT_CANCEL
        // and CARD_COLLECT_ADD, with the same one-key map for both.
        val map = HashMap<String, String>()
        map["cardId"] = goodsId
        RetrofitClient.getInstance().post(
            if (isCancel) Config.CARD_COLLECT_CANCEL else Config.CARD_COLLECT_ADD,
            map,
            callback
        )
    }

    /***
     * 获取地址列表
     */
    fun getAddress(sellerId: String?, observer: StringObserver) {
        val map = HashMap<String, String?>()
        // sellerId is added only when it is neither null nor "". Either of those posts an empty
        // map, so the request carries no seller filter.
        if (!TextUtils.isEmpty(sellerId)) {
            map["sellerId"] = sellerId
        }
        RetrofitClient.getInstance().post(Config.GetAddress, map, observer)
    }

    /***
     * 首页验证
     */

    fun homeRange(observer: StringObserver) {
        RetrofitClient.getInstance().postNoParams(
            Config.APPUSER_HOMERANGE,
            observer
        )
    }

    fun addTraffic(type: Int, positionId: String?, observer: StringObserver) {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["type"] = type.toString()
        // positionId is dropped only when null. An empty string still passes this check and is
        // sent as "".
        if (positionId != null) {
            map["positionId"] = positionId
        }
        RetrofitClient.getInstance()
            .post("app/indexAdvertisementCount/getCount", map, observer)
    }

    /***
     * 删除地址
     */
    fun deleteAddress(addressId: String?, observer: StringObserver) {
        val map = HashMap<String, String?>()
        // addressId may be null and is stored under receiverAddressId regardless.
        map["receiverAddressId"] = addressId
        RetrofitClient.getInstance()
            .post(Config.DeleteAddress, map, observer)
    }

    /***
     * 更新地址
     */
    fun addUserAddress(
            isUpdate: Boolean,
            name: String?,
            mobile: String,
            receiverProvince: String?,
            city: String?,
            area: String?,
            receiverChooseAddress: String,
            latitude: String?,
            longitude: String,
            receiverAddress: String?,
            addressId: String?,
            isDefault: Int,
            observer: StringObserver
    ) {
        // One builder serves both create and update. Every address field goes into the map first,
        // then isUpdate decides whether the id is added and which Config path is used.
        val map = HashMap<String, String?>()
        map["receiverName"] = name
        map["receiverPhone"] = mobile
        map["receiverProvince"] = receiverProvince
        map["receiverCity"] = city
        // receiverDistrict is the only field dropped when null or empty. Other nullable fields,
        // such as name, city, latitude and receiverAddress, are stored even when null.
        if (!TextUtils.isEmpty(area)) {
            map["receiverDistrict"] = area
        }
        map["receiverChooseAddress"] = receiverChooseAddress
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["receiverAddress"] = receiverAddress
        // isDefault is sent as its integer text, for example 1 becomes "1". No range is enforced
        // here.
        map["setDefaultAddress"] = isDefault.toString()
        // The address id is sent only on update. On create it is ignored even when non-null, so
        // the server cannot mistake a new address for an existing one.
        if (isUpdate) {
            map["receiverAddressId"] = addressId
        }
        RetrofitClient.getInstance().post(
            if (isUpdate) Config.UpdateAddress else Config.AppendAddress,
            map,
            observer
        )
    }

    /***
     * 添加商品到购物车
     */
    fun addToCart(goodsItemId: String?, num: Int, observer: StringObserver) {
        val map = HashMap<String, String?>()
        // num is converted without checks, so 0 or a negative count reaches the server unchanged.
        // This differs from addToOrder and getOrderSettle, which turn 0 into "1".
        map["num"] = num.toString()
        map["goodsItemId"] = goodsItemId
        RetrofitClient.getInstance()
            .post("app/shCarts/addGoodsToCartList", map, observer)
    }

    /***
     * 购物车列表
     */

    fun getCartList(observer: StringObserver) {
        // An empty map is posted, so this side sends no parameters.
        val map = HashMap<String, String>()

        RetrofitClient.getInstance()
            .post("app/shCarts/findCartList", map, observer)

    }

    /***
     * 商品下单
     */
    fun addToOrder(
        addressEntity: AddressEntity, num: Int, postFree: Double, goodsItemId: String,
        buyerMessage: String?, sourceType: String, serviceStartTime: String?,
        serviceEndTime: String?,
        observer: StringObserver
    ) {
        val map = HashMap<String, String?>()
        // Only receiverAddressId is read from the AddressEntity, and its value may be null.
        map["receiverAddressId"] = addressEntity.receiverAddressId
        // A count of 0 is sent as "1", so a zero quantity orders one item. Other values pass
        // through as is, for example num 4 gives "4" and num -2 gives "-2".
        map["num"] = if (num == 0) "1" else num.toString()
        // The Double goes through toString, so 8.0 is sent as "8.0" and 12.5 as "12.5". Here the
        // key is postFree, while getOrderSettle sends the same kind of value under postFee.
        map["postFree"] = postFree.toString()//运费
        map["goodsItemId"] = goodsItemId
        //流量来源
        map["sourceType"] = sourceType
        map["buyerMessage"] = buyerMessage
        // Each service time is added only when non-null. An empty string still gets through and is
        // sent.
        if (serviceStartTime != null) {
            map["serviceStartTime"] = serviceStartTime
        }
        if (serviceEndTime != null) {
            map["serviceEndTime"] = serviceEndTime
        }
        RetrofitClient.getInstance()
            .post(
                "app/goodsOrder/addOneGoodsToOrder",
                map,
                observer
            )
    }

    /***
     * 获取商品评论
     */
    fun getComments(
        enterType: Int,
        currentPage: String,
        goodsId: String,
        observer: StringObserver
    ) {
        var url = ""
        val map = HashMap<String, String>()
        // enterType decides both the path and which key carries the id argument. With 0, goodsId
        // goes under goodsId. With 1, the same argument goes under token. With 2, no id is sent,
        // only the page.
        when (enterType) {
            0 ->//正常
            {
                url = "app/goodComment/getByGoodsId"
                map["goodsId"] = goodsId
            }
            1 ->//是咱的消息
            {
                url = "app/goodComment/getByUserId"
                map["token"] = goodsId
            }
            2 -> url = "app/tbFeedbackReply/getList"
            else -> {
            }
        }

        // pageNo is added after the branch, so every case includes it.
        map["pageNo"] = currentPage
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }

    fun deletegoodComment(commentIds: String, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["commentIds"] = commentIds
        RetrofitClient.getInstance()
            .post("app/goodComment/delete", map, observer)
    }

    /***
     * 获取订单
     */

    fun getOrderInfo(
        type: Int, orderNum: String, couponreceiveId: String?,
        observer: StringObserver
    ) {
        // This getOrderInfo takes an Int type and a nullable coupon id, which separates it from
        // the four-string overload further down. type is sent as its string form, for example 2
        // becomes "2".
        val map: HashMap<String, String> = HashMap<String, String>()
        map["type"] = type.toString()
        map["outTradeNo"] = orderNum
        // The coupon id is optional and left out only when null.
        if (couponreceiveId != null) {
            map["couponreceiveId"] = couponreceiveId
        }
        RetrofitClient.getInstance()
            .post("app/pay/wxPayOrAliPayOrder", map, observer)
    }

    /***
     * 下单商品结算
     */
    fun getOrderSettle(goodsItemId: String?, num: Int, postFree: Double, observer: StringObserver) {
        val map = HashMap<String, String?>()
        map["goodsItemId"] = goodsItemId
        // Same quantity rule as addToOrder: 0 becomes "1". The shipping value goes under postFee
        // here, for example 5.0 is sent as "5.0".
        map["num"] = if (num == 0) "1" else num.toString()
        map["postFee"] = postFree.toString()
        RetrofitClient.getInstance()
            .post("app/shCarts/oneTotal", map, observer)
    }

    /***
     * 一级分类下的二级分类列表
     */
    fun getfirsttypesecondtypelist(firstTypeId: String?, observer: StringObserver) {
        val map = HashMap<String, String?>()
        // A null or empty firstTypeId leaves the map empty, so the list is requested without a
        // category filter.
        if (!TextUtils.isEmpty(firstTypeId)) {
            map["firstTypeId"] = firstTypeId
        }

        RetrofitClient.getInstance()
            .post(Config.GETFIRSTTYPESECONDTYPELIST, map, observer)
    }


    fun getQueryType(
        type: String,
        observer: StringObserver
    ) {
        // The type string is sent as given to GetListFirstTypeInfo, with no check on its content.
        val map: HashMap<String, String> = HashMap<String, String>()
        map["type"] = type
        RetrofitClient.getInstance()
            .post(Config.GetListFirstTypeInfo, map, observer)
    }

    //根据发布时间
    fun LatestNews(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        // The caller's params are posted untouched. This method and the map-taking activity
        // helpers below only choose a path and an HTTP verb.
        RetrofitClient.getInstance()
            .post("app/tbUserDynamic/findUserDynamicList", params, observer)
    }

    //根据热度
    fun PopularNews(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        // This one calls RetrofitClient's get with the map, as do getMyActivity,
        // getParticipateActivity, tbActivityget, getReleaseDetail and the register list and detail
        // calls. The neighbouring methods post instead.
        RetrofitClient.getInstance()
            .get("app/tb-activity/get-list", params, observer)
    }

    //用户发布动态
    fun addUserDynamic(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .post("app/tbUserDynamic/addUserDynamic", params, observer)
    }

    //发布活动
    fun Postevent(
        type: Int?,
        params: HashMap<String, String>,
        observer: StringObserver
    ) {
        // The path starts as update, and only type == 1 switches it to add. So null, 0 or any
        // other value posts an update. For example, type 1 goes to app/tb-activity/add and type
        // null to app/tb-activity/update.
        var url = "app/tb-activity/update"
        when (type) {
            1 -> url = "app/tb-activity/add"
            else -> {
            }
        }
        RetrofitClient.getInstance()
            .post(url, params, observer)
    }

    fun del(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .post("app/tbUserDynamicReply/deleteUserDynamic", params, observer)
    }

    //查询我发起的活动
    fun getMyActivity(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .get("app/tb-activity/get-my-activity", params, observer)
    }

    //取消发布活动
    fun activityDelete(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .post("app/tb-activity/delete", params, observer)
    }

    //刷新活动
    fun updateRefreshStatus(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .post("app/tb-activity/update-refresh-status", params, observer)
    }

    //查询我参与的活动
    fun getParticipateActivity(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .get("app/tb-activity/get-participate-activity", params, observer)
    }

    //查询活动
    fun tbActivityget(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .get("app/tb-activity/get", params, observer)
    }

    //查询活动详情
    fun getReleaseDetail(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .get("app/tb-activity/getReleaseDetail", params, observer)
    }

    //修改活动
    fun activityUpdate(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        // This is the same path that Postevent uses for every type other than 1.
        RetrofitClient.getInstance()
            .post("app/tb-activity/update", params, observer)
    }

    //活动截止状态
    fun updateCutoffStatus(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .post("app/tb-activity/update-cutoff-status", params, observer)
    }

    //活动结束状态
    fun updateEndStatus(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .post("app/tb-activity/update-end-status", params, observer)
    }

    /***
     * 收藏活动
     */
    fun activityCollect(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .post("app/tb-activity/collect", params, observer)
    }

    /***
     * 报名活动
     */
    fun registerAdd(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {

        RetrofitClient.getInstance()
            .post("app/tb-activity-register/add", params, observer)
    }

    /***
     * 报名活动审核列表
     */
    fun registerGetList(
        activityId: String,
        pageNo: String,
        observer: StringObserver
    ) {
        // Besides the activity id and page, every request carries the fixed version string shown.
        // Callers cannot override it because the map is built here.
        val map: HashMap<String, String> = HashMap<String, String>()
        map["activityId"] = activityId
        map["pageNo"] = pageNo
        map["version"] = "V200622"
        RetrofitClient.getInstance()
            .get("app/tb-activity-register/get-list", map, observer)
    }

    /***
     * 报名活动审核详情
     */
    fun registerGetDetail(
        activityRegisterId: String,
        activityId: String,
        observer: StringObserver
    ) {
        val map: HashMap<String, String> = HashMap<String, String>()
        // Both ids are required. They are sent with get rather than post.
        map["activityRegisterId"] = activityRegisterId
        map["activityId"] = activityId
        RetrofitClient.getInstance()
            .get("app/tb-activity-register/get-detail", map, observer)
    }

    /***
     * 取消活动订单支付
     */
    fun orderPayCancelPay(
        orderNo: String,
        observer: StringObserver
    ) {
        val map: HashMap<String, String> = HashMap<String, String>()
        // The order number goes out under orderNo with no other fields.
        map["orderNo"] = orderNo
        RetrofitClient.getInstance()
            .post("app/tb-activity-order-pay/cancel-pay", map, observer)
    }

    /***
     * type: 0：表示点赞        其他：取消点赞
     */
    fun addUserDynamicPraise(
        type: Int?,
        userDynamicId: String,
        observer: StringObserver
    ) {
        // The starting value equals the type-0 branch, so it is always overwritten. Any value
        // other than 0, including null, goes to the cancel path. For example, type 0 posts to
        // addUserDynamicPraise, while type 1 or null posts to cancelUserDynamicPraise.
        var url = "app/tbUserDynamicPraise/addUserDynamicPraise"
        when (type) {
            0 -> url = "app/tbUserDynamicPraise/addUserDynamicPraise"
            else -> {
                url = "app/tbUserDynamicPraise/cancelUserDynamicPraise"
            }
        }
        val map = HashMap<String, String>()
        // The dynamic id is the only parameter for both adding and cancelling.
        map["userDynamicId"] = userDynamicId
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }

    /***
     * type: 0：表示收藏      其他：取消收藏
     */
    fun addUserCollectDynamic(
        type: Int?,
        userDynamicId: String,
        observer: StringObserver
    ) {
        // Same flag rule as addUserDynamicPraise: 0 takes the add path, and every other value,
        // null included, takes the path in the else branch.
        var url = "app/tb-collect-dynamic/addUserCollectDynamic"
        when (type) {
            0 -> url = "app/tb-collect-dynamic/addUserCollectDynamic"
            else -> {
                url = "app/tb-collect-dynamic/cancelUserDynamicPraise"
            }
        }
        val map = HashMap<String, String>()
        map["userDynamicId"] = userDynamicId
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }




    /***
     * 社区动态所需数量和头像
     */
    fun getQuantity(
        observer: StringObserver
    ) {
        // Calls the get overload that takes no map, so no parameters are sent.
        RetrofitClient.getInstance()
            .get("app/tb-activity-message/getQuantityAndLogoImg", observer)
    }

    /***
     * 查询收藏的用户动态和活动
     */
    fun findUserCollectDynamicAndActivity(
        pageNo: String,
        observer: StringObserver
    ) {
        var url = "app/tbCollectDynamicActivity/findUserCollectDynamicAndActivity"
        // The page string is the only parameter and is not checked.
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }

    /***
     *查询动态详情
     */
    fun findUserDynamicDetails(
        id: String,
        observer: StringObserver
    ) {
        var url = "app/tbUserDynamic/findUserDynamicDetails"
        val map = HashMap<String, String>()
        // The dynamic id is sent under the key id.
        map["id"] = id
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }


    /***
     *  评论动态
     */
    fun addCommentDynamic(
        userDynamicId: String, fid: String, replyContent: String, passiveUserId: String,
        observer: StringObserver
    ) {
        var url = "app/tbUserDynamicReply/addCommentDynamic"
        val map = HashMap<String, String>()
        // Each of the four fields is sent only when non-empty. A comment with no parent can pass
        // "" for fid and passiveUserId and those keys are left out. An empty replyContent likewise
        // drops its key instead of sending a blank.
        if (!TextUtils.isEmpty(userDynamicId)) {
            map["userDynamicId"] = userDynamicId
        }
        if (!TextUtils.isEmpty(fid)) {
            map["fid"] = fid
        }
        if (!TextUtils.isEmpty(replyContent)) {
            map["replyContent"] = replyContent
        }
        if (!TextUtils.isEmpty(passiveUserId)) {
            map["passiveUserId"] = passiveUserId
        }

        RetrofitClient.getInstance()
            .post(url, map, observer)
    }


    fun findUserDynamicAndActivity(
        userId: String, pageNo: String,
        observer: StringObserver
    ) {
        val using = "app/tbUserDynamic/findUserDynamicAndActivity"
        val map = HashMap<String, String>()
        // userId is optional by an empty check, while pageNo is always sent. Passing "" for userId
        // sends only the page.
        if (!TextUtils.isEmpty(userId)) {
            map["userId"] = userId
        }
        map["pageNo"] = pageNo
        RetrofitClient.getInstance()
            .post(using, map, observer)
    }


    /***
     *查询动态和活动消息
     */
    fun findUserDynamicAndActivityMessage(
        pageNo: String,
        observer: StringObserver
    ) {
        // The page string is the only parameter.
        var url = "app/tbUserDynamicActivityMessage/findUserDynamicAndActivityMessage"
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }




    /***
     *去认证
     */
    fun authenticationadd(
        idcardFaceImg: String, idcardBackImg: String, idcardHandFaceImg: String,
        observer: StringObserver
    ) {
        var url = "app/tb-aur-realname-authentication/add"
        // The three image values are sent exactly as given, with no empty checks, so blank strings
        // would reach the server.
        val map = HashMap<String, String>()
        map["idcardFaceImg"] = idcardFaceImg
        map["idcardBackImg"] = idcardBackImg
        map["idcardHandFaceImg"] = idcardHandFaceImg
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }

    /***
     *获取认证失败原因
     */
    fun getFailReason(
        observer: StringObserver
    ) {
        // Calls get without a map, so the request has no parameters from this side.
        var url = "app/tb-aur-realname-authentication/get-fail-reason"
        RetrofitClient.getInstance()
            .get(url, observer)
    }

    /***
     *修改报名状态
     */
    fun updateStatus(
        activityRegisterId: String, status: String,
        observer: StringObserver
    ) {
        var url = "app/tb-activity-register/update-status"
        // Both values are required. status is passed as given, so its meaning is left to the
        // caller and the server.
        val map = HashMap<String, String>()
        map["activityRegisterId"] = activityRegisterId
        map["status"] = status
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }


    /***
     * 申请开店商家验证
     */
    fun ApplyToOpenStore(type: Int, params: HashMap<String, String>, observer: StringObserver) {
        // type == 1 selects companyCerAndOpeningStoreNew. Every other value, 0 included, selects
        // personalCerAndOpeningStoreNew. params go out unchanged.
        var url = if (type == 1) "app/appuser/companyCerAndOpeningStoreNew" //企业
        else
            "app/appuser/personalCerAndOpeningStoreNew"//个人
        RetrofitClient.getInstance()
            .post(url, params, observer)
    }

    /***
     * 商圈列表
     */
    fun getlistofbusinesses(
        currentPage: String,
        goodsFirsttype: String,
        observer: StringObserver
    ) {
        // The empty-string concatenation yields the same text as currentPage. Page size is fixed
        // at 20, and the category runs through CommonTool.titleChange before it is stored.
        val map = HashMap<String, String>()
        map["pageNo"] = "" + currentPage
        map["pageSize"] = "20"
        map["firsttypeId"] = CommonTool.titleChange(goodsFirsttype)
        // Handing over a freshly built map means the location keys findSellerAll writes land in a
        // map owned only by this call.
        findSellerAll(map, observer)
    }

    /***
     * 商圈列表
     */
    fun findSellerAll(
        params: HashMap<String, String>,
        observer: StringObserver
    ) {
        // 定位字段可能为空，按可空值写入
        @Suppress("UNCHECKED_CAST")
        val map = params as HashMap<String, String?>
        // The cast above does not copy: map and params are the same object. Every location key
        // written through map is therefore also in the caller's params and in what is posted.
        // Latitude is added only when CommonTool.isLatLong accepts it, so a missing location
        // leaves it out.
        val latitude = BaseApp.locationInfo?.latitude
        if (CommonTool.isLatLong(latitude)) {
            map["latitude"] = latitude
        }
        // Longitude goes through the same isLatLong gate, separately from latitude, so one
        // coordinate can be sent without the other.
        val longitude = BaseApp.locationInfo?.longitude
        if (CommonTool.isLatLong(longitude)) {
            map["longitude"] = longitude
        }

        // Province, city and area are each added only when non-empty. If locationInfo is null, the
        // safe calls give null and none of the three is sent.
        if (!TextUtils.isEmpty(BaseApp.locationInfo?.province)) {
            map["province"] = BaseApp.locationInfo?.province
        }
        if (!TextUtils.isEmpty(BaseApp.locationInfo?.city)) {
            map["city"] = BaseApp.locationInfo?.city
        }
        if (!TextUtils.isEmpty(BaseApp.locationInfo?.userArea)) {
            map["area"] = BaseApp.locationInfo?.userArea
        }
        // The path depends on the firsttypeId already in params. Exactly "4" posts to the member
        // card seller list. Anything else, or a missing key, posts to findSellerBySecondTypeId.
        // Through getlistofbusinesses, that value is whatever CommonTool.titleChange returned.
        val url = if (params["firsttypeId"] != null && "4".equals(params["firsttypeId"])) {
            "app/memberCard/getOtherSellerList"
        }//名片商圈列表
        else
            "app/seller/findSellerBySecondTypeId"
        // params is posted rather than map. That works because both names refer to the same map,
        // which already holds the location keys.
        RetrofitClient.getInstance().post(
            url,
            params,
            observer
        )

    }

    /***
     * 附近商家
     */
    fun getListSecondaryNearbyData(
        type: Int,
        firsType: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        map["firstType"] = firsType
        // Type 1 sends "1" and every other value sends "2", so type 0 and type 3 both become "2".
        // Paging is fixed to the first page of 10.
        map["type"] = if (type == 1) "1" else "2"
        map["pageNo"] = "1"
        map["pageSize"] = "10"
        RetrofitClient.getInstance().post(
            Config.SECONDTYPEINFO_GETLISTBYNEEDFIRST,
            map,
            observer
        )
    }

    /***
     * 生活中的搜索
     */
    fun getLifeSearch(
        currentPage: String,
        type: Int,
        searchKeyword: String,
        goodsFirsttype: String,
        secondTypeId: String,
        observer: StringObserver
    ) {
        // Prints the type, keyword and current coordinates to standard output on every call.
        println("搜索生活参数--->" + type + "--->" + searchKeyword + "--->" + BaseApp.locationInfo?.latitude + "--->" + BaseApp.locationInfo?.longitude)
        val map = HashMap<String, String?>()
        map["pageNo"] = currentPage
        map["title"] = searchKeyword
        // The type key is sent only when it equals 1. Any other value leaves the key out instead
        // of sending it.
        if (type == 1) {
            map["type"] = type.toString()
        }
        // Both category filters are optional and dropped when null or empty.
        if (!TextUtils.isEmpty(goodsFirsttype)) {
            map["goodsFirsttype"] = goodsFirsttype
        }
        if (!TextUtils.isEmpty(secondTypeId)) {
            map["secondTypeId"] = secondTypeId
        }
        // City and area are stored even when null, unlike the optional filters above. The
        // coordinates below still pass through CommonTool.isLatLong and are left out when
        // rejected.
        map["city"] = BaseApp.locationInfo?.city
        map["area"] = BaseApp.locationInfo?.userArea
        val latitude = BaseApp.locationInfo?.latitude
        if (CommonTool.isLatLong(latitude)) {
            map["latitude"] = latitude
        }
        val longitude = BaseApp.locationInfo?.longitude
        if (CommonTool.isLatLong(longitude)) {
            map["longitude"] = longitude
        }
        RetrofitClient.getInstance()
            .post(
                "app/goodss/highlightHomeSearchAll",
                map,
                observer
            )
    }


    /**
     * 店铺商品搜索
     */
    fun searchShopGoodsList(
        currentPage: String,
        sellerId: String,
        searchKeyword: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // All three values are sent as given, so an empty keyword still goes out as title "".
        map["pageNo"] = currentPage
        map["sellerId"] = sellerId
        map["title"] = searchKeyword
        RetrofitClient.getInstance()
            .post(
                "app/seller/findSellerGoods",
                map,
                observer
            )
    }

    /**
     * 获取热榜单
     */
    fun findFindHot(
        observer: StringBodyObserver
    ) {
        // Takes a StringBodyObserver rather than a StringObserver, so it uses the postNoParams
        // variant for that observer type.
        RetrofitClient.getInstance()
            .postNoParams(
                "app/tbFindHot/findFindHot",
                observer
            )
    }

    /**
     * 获取订单列表
     */
    fun getOrderList(
        type: Int,
        currentPage: Int?,
        observer: StringObserver
    ) {
        // The starting path equals the case-2 branch and is always replaced by the when below. Tab
        // numbers map as follows: 2 to the make list, 3 to the comment list, 4 to the fulfil list
        // and 5 to the after-sale list. Any other value, 0 and 1 included, goes to the waiting-pay
        // list.
        var url = "app/goodsOrder/getOrderListByMake"
        when (type) {
            2 -> url = "app/goodsOrder/getOrderListByMake"//待完成
            3 -> url = "app/goodsOrder/getOrderListByComment"//待评价
            4 -> url = "app/goodsOrder/getOrderListByFulfil"//已完成
            5 -> url = "app/goodsBackorder/userGetList"//售后
            else -> url = "app/goodsOrder/getOrderListByWaitingPay"//待付款
        }
        val map = HashMap<String, String>()
        // currentPage is nullable. Kotlin's toString on null gives the text "null", so a null page
        // is sent as that string.
        map["pageNo"] = currentPage.toString()
        RetrofitClient.getInstance()
            .post(
                url,
                map,
                observer
            )
    }

    /**
     * 抢单
     */
    fun getGrabOrder(
        needOrderId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The server key here is the upper-case NEEDORDER_ID, unlike the camelCase keys used
        // elsewhere.
        map["NEEDORDER_ID"] = needOrderId
        RetrofitClient.getInstance()
            .post(
                Config.ReceiveNeedorder,
                map,
                observer
            )
    }

    /***
     * 获取我的商品列表
     */
    fun getMyShopGoods(
        currentPage: Int,
        firsttypeId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The page is converted from Int to text, and firsttypeId is sent as given, without
        // titleChange.
        map["pageNo"] = currentPage.toString()
        map["firsttypeId"] = firsttypeId
        RetrofitClient.getInstance()
            .post(
                "app/sellerGroup/getListBySellerIdGoods",
                map,
                observer
            )
    }
    /***
     * 根据店铺分类获取商品
     */
    fun getIDShopGoods(
            id: String,
            observer: StringObserver
    ) {
        val map = HashMap<String, String>()
         // The argument named id is sent as sellerId.
         map["sellerId"] = id
        RetrofitClient.getInstance()
                .post(
                        Config.SELLERGROUPGETUSERSELLERIDGOODSBYSELLERID,
                        map,
                        observer
                )
    }

    /***
     * 获取我的店铺信息
     */
    fun getMyShopInfo(
        sellerId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // Only the seller id is sent, with no location or paging.
        map["sellerId"] = sellerId
        RetrofitClient.getInstance()
            .post(
                "app/seller/findSellerOneDetailed", map, observer
            )
    }

    /***
     * 获取用户信息
     */
    fun getUserInfo(
        observer: StringObserver
    ) {
        // An empty map is posted, so the request carries no parameters.
        val map = HashMap<String, String>()
        RetrofitClient.getInstance()
            .post(
                Config.GetAppUser, map, observer
            )
    }

    /***
     * 浏览
     */
    fun addUserDynamicBrowseNumber(
        id: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The dynamic id is sent under the key id.
        map["id"] = id
        RetrofitClient.getInstance()
            .post(
                "app/tbUserDynamic/addUserDynamicBrowseNumber",
                map,
                observer
            )
    }


    /***
     * 取消活动
     */
    fun activityCancel(
        activityId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The activity id is the only parameter.
        map["activityId"] = activityId
        RetrofitClient.getInstance()
            .post(
                "app/tb-activity/cancel",
                map,
                observer
            )
    }

    /***
     * 取消报名
     */
    fun cancelRegister(
        activityRegisterId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The registration id goes out under its own name here. refundAmount sends the same kind
        // of id under registerId.
        map["activityRegisterId"] = activityRegisterId
        RetrofitClient.getInstance()
            .post(
                "app/tb-activity-register/cancel-register",
                map,
                observer
            )
    }

    /***
     * 查询活动退款金额
     */
    fun refundAmount(
        activityRegisterId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The argument is renamed to registerId, and the call uses get with the map.
        map["registerId"] = activityRegisterId
        RetrofitClient.getInstance()
            .get(
                "app/tb-activity/get-activity-refund-amount",
                map,
                observer
            )
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(
        updateKey: String,
        updateValue: String?,
        observer: StringObserver
    ) {
        // The key comes from the caller, so one method can update any single field. The value may
        // be null and is stored as given. For example, updateKey "nickName" with "abc" sends just
        // {nickName=abc}.
        val map = HashMap<String, String?>()
        map[updateKey] = updateValue
        RetrofitClient.getInstance()
            .post(
                Config.UpdateInfo, map, observer
            )
    }

    /**
     * 更改手机提交
     */

    fun ChangeYourMobileNumber(
        enterType: Int,
        loginPassword: String,
        code: String,
        mobile: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        var url: String? = null
        // Phone and verification code are sent in every case. enterType picks the path and decides
        // how the loginPassword argument is used.
        map["phone"] = mobile
        map["yzm"] = code
        when (enterType) {
            1 -> url = Config.APPUSER_UPDATEPHONE//更改手机号
            2 -> {
                // Cases 2 and 3 build the same request: both post loginPassword to
                // APPUSER_UPDATELOGINPASSWORD.
                url = Config.APPUSER_UPDATELOGINPASSWORD//忘记密码
                map["loginPassword"] = loginPassword
            }
            3 -> {
                url = Config.APPUSER_UPDATELOGINPASSWORD//更改密码
                map["loginPassword"] = loginPassword
            }
            4 -> {
                url = Config.APPUSER_UPDATEPHONEBYOLDPHONE//更改绑定手机号
                // In case 4 the loginPassword argument carries the old phone number and is sent as
                // oldPhone. Case 1 ignores it entirely.
                map["oldPhone"] = loginPassword
            }
        }
        RetrofitClient.getInstance()
            .post(url, map, observer)

    }

    /**
     * 购物车数量
     */
    fun getCartCount(observer: StringObserver) {
        // An empty map is posted, so the count request carries no parameters.
        val map = HashMap<String, String>()
        RetrofitClient.getInstance()
            .post("app/shCarts/getGoodsCount", map, observer)
    }

    /**
     * 店铺分类
     */
    fun getStoreClassification(observer: StringObserver) {
        // An empty map is posted, so the seller's categories are requested without parameters from
        // this side.
        val map = HashMap<String, String>()
        RetrofitClient.getInstance()
            .post("app/sellerGroup/getListBySellerId", map, observer)
    }

    /**
     * 新增店铺分类
     */

    fun getAddStoreClassification(name: String?, observer: StringObserver) {
        val map = HashMap<String, String?>()
        // The name may be null and is stored as is.
        map["name"] = name
        RetrofitClient.getInstance()
            .post("app/sellerGroup/add", map, observer)
    }

    /**
     * 发布商品
     */
    fun getUploadProduct(goodsJSON: String?, pageType: Int?, observer: StringObserver) {
        var url: String? = null
        var map = HashMap<String, String?>()
        // pageType 0 selects the add path and 1 the update path. The whole product travels as one
        // pre-serialized string under goodsJSON.
        when (pageType) {
            0 -> url = "app/goodss/add"
            1 -> url = "app/goodss/updateGoods"
        }
        map["goodsJSON"] = goodsJSON
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }


    /**
     * 结算金额统计
     */
    fun getCartInfo(type: Int, goodsOrderIdList: String, observer: StringObserver) {
        val map = HashMap<String, String>()
        // type == 2 treats the id string as order ids and uses orderTotal. Any other type sends
        // the same string as goodsItemIdList to total. One argument fills whichever key applies.
        if (type == 2) {//order
            map["goodsOrderIdList"] = goodsOrderIdList
        } else {
            map["goodsItemIdList"] = goodsOrderIdList
        }
        RetrofitClient.getInstance()
            .post(if (type == 2) "app/shCarts/orderTotal" else "app/shCarts/total", map, observer)
    }

    /**
     * 购物车结算
     */
    fun submitCartsOrder(
        goodsItemId: String,
        receiverAddressId: String,
        buyerMessage: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // All three values are required strings. buyerMessage is sent even when empty.
        map["goodsItemIdList"] = goodsItemId
        map["receiverAddressId"] = receiverAddressId
        map["buyerMessage"] = buyerMessage
        KLog.e()
        RetrofitClient.getInstance()
            .post("app/goodsOrder/addCartToOrder", map, observer)
    }


    /***
     * 订单付款
     */
    fun getOrderPay(
        orderIdList: String,
        payType: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // Both values are passed as given. The list string and the pay type are not parsed here.
        map["orderIdList"] = orderIdList
        map["payType"] = payType
        RetrofitClient.getInstance().post(
            "app/goodsOrder/addPayOrder",
            map,
            observer
        )
    }

    /***
     * 商品中获取商品订单信息
     */
    fun getOrderInfo(
        id: String,
        type: String,
        firstTypeId: String,
        observer: StringObserver
    ) {
        // This overload takes four string-typed parameters, which keeps it apart from the
        // Int-typed getOrderInfo above. All three values are required, and they are printed to
        // standard output before posting.
        val map = HashMap<String, String>()
        map["id"] = id
        map["type"] = type
        map["firstTypeId"] = firstTypeId
        println("订单详情参数---->$id--->$type--->$firstTypeId")
        RetrofitClient.getInstance()
            .post("app/goodsOrder/getOrder", map, observer)
    }

    /***
     * 订单取消
     */
    fun cancelOrder(
        type: Int,
        orderId: String,
        applyExplain: String,
        observer: StringObserver
    ) {
        var url = ""
        val map = HashMap<String, String>()
        map["goodsOrderId"] = orderId
        // The explanation is added only when it has at least one character, so "" leaves the key
        // out.
        if (applyExplain.length > 0) {
            map["applyExplain"] = applyExplain
        }

        // The goodsOrderId key is the same for all four cases. 1 cancels an unpaid order, 2 asks
        // to cancel one in progress, 3 deletes and 4 takes the order.
        when (type) {
            1 -> url = "app/goodsOrder/needDelete"//取消待付款订单
            2 -> url = "app/goodsOrder/userNeedCancel"//申请取消待完成订单
            3 -> url = "app/goodsOrder/delete"//删除订单
            4 -> url = "app/goodsOrder/needTakeOrder"//抢单

        }
        RetrofitClient.getInstance().post(
            url,
            map,
            observer
        )
    }

    /***
     *  立即完成
     */
    fun setFinishOrder(
        orderId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The order id goes under goodsOrderId, the same key cancelOrder uses.
        map["goodsOrderId"] = orderId
        RetrofitClient.getInstance().post(
            "app/goodsOrder/getOrderListByFulfil",
            map,
            observer
        )
    }

    /***
     * 商品评论
     */
    fun setCommentToOrder(
        commentList: String,
        orderId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // commentList is one string prepared by the caller. Nothing here serializes or checks it.
        map["commentList"] = commentList
        map["goodsOrderId"] = orderId
        RetrofitClient.getInstance().post(
            "app/goodComment/addList",
            map,
            observer
        )
    }

    /***
     * 金融评论
     */
    fun setFinancialComment(
        commentList: String,
        orderCode: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // Same shape as setCommentToOrder, but keyed by orderCode instead of goodsOrderId.
        map["commentList"] = commentList
        map["orderCode"] = orderCode
        RetrofitClient.getInstance().post(
            "app/finance/addList",
            map,
            observer
        )
    }

    /**
     * 用户申请退款
     */
    fun applySales(
        applyExplain: String,
        applyMode: String,
        applyReason: String,
        applyPhotoList: String?,
        goodsOrderItemId: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String?>()
        map["applyReason"] = applyReason
        map["applyMode"] = applyMode
        map["applyExplain"] = applyExplain
        // applyPhotoList may be null and is stored without a check. The other four values are
        // non-null by type.
        map["applyPhotoList"] = applyPhotoList
        map["goodsOrderItemId"] = goodsOrderItemId

        RetrofitClient.getInstance().post(
            "app/goodsBackorder/add",
            map,
            observer
        )
    }

    /**
     * 房屋标签
     */
    fun getHouseLabeldata(observer: StringObserver) {
        // An empty map is posted, so the tag list is requested without parameters.
        val map = HashMap<String, String>()
        RetrofitClient.getInstance().post(
            "app/houseTag/getIndexList",
            map,
            observer
        )
    }

    /**
     * 房屋配置
     */
    fun getHouseConfiguration(
        observer: StringBodyObserver
    ) {
        RetrofitClient.getInstance().postNoParams(
            Config.SIGNING_HOUSEAPARTMENTGETLIST,
            observer
        )
    }

    /**
     * 房屋发布
     */
    fun getReleaseHouse(
        pageType: Int,
        map: HashMap<String, String>,
        observer: StringBodyObserver
    ) {
        // pageType 1 updates an existing house, and every other value adds a new one. The map is
        // posted unchanged.
        val url = if (pageType == 1) "app/house/updateHouse" else "app/house/addHouse"
        RetrofitClient.getInstance()
            .post(url, map, observer)
    }

    /**
     * 取消、解除绑定
     */
    fun cancelTerminate(
        type: String,
        orderCode: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String>()
        // Both values are sent as given. ModifyBill posts to the same SIGNING_CANCEL path with a
        // caller-built map.
        map["type"] = type
        map["orderCode"] = orderCode
        RetrofitClient.getInstance().post(
            Config.SIGNING_CANCEL,
            map,
            observer
        )
    }

    /***
     *删除购物车
     */
    fun deleteCarts(goodsItemIdList: String, observer: StringObserver) {
        // Sent through postObj rather than post, with the id list as one string.
        val map = HashMap<String, String>()
        map["goodsItemIdList"] = goodsItemIdList
        RetrofitClient.getInstance()
            .postObj(" app/shCarts/deleteGoodsToCartList", map, observer)
    }

    /***
     *更新购物车数量
     */

    fun updateCartNum(goodsItemId: String?, num: Int, observer: StringObserver) {
        val map = HashMap<String, String?>()
        // The item id may be null, and num is not checked, so 0 is sent as "0".
        map["goodsItemId"] = goodsItemId
        map["num"] = num.toString()
        RetrofitClient.getInstance()
            .post("app/shCarts/alterGoodsNumToCartList", map, observer)
    }

    /**
     * 用户收藏
     */
    fun getCollectionListData(
        type: Int,
        currentPage: String,
        stringObserver: StringObserver
    ) {
        // Type 1 lists collected goods, 2 collected sellers and 3 collected cards. All three use
        // the same page key.
        val url = when (type) {
            1 -> "app/collectGoods/getCollect"//商品收藏
            2 -> "app/collectSeller/getCollect"//店铺收藏
            3 -> "app/collectCard/getIndexList"//名片收藏
            else -> ""
        }
        val map = HashMap<String, String>()
        map["pageNo"] = currentPage
        RetrofitClient.getInstance().post(url, map, stringObserver)
    }

    /**
     * 我的优惠券
     */
    fun getCouponsList(type: Int, currentPage: String, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["pageNo"] = currentPage
        // The coupon type is sent as its integer text alongside the page.
        map["type"] = type.toString()
        RetrofitClient.getInstance().post(Config.GetFinishUseList, map, observer)
    }

    /**
     * 取消关注或收藏
     */

    fun getcancelorattention(
        type: Boolean,
        sellerId: String,
        stringObserver: StringObserver
    ) {
        // type true removes the seller through deleteOne, and false adds through
        // SHOP_COLLECTSELLER_ADD. collectSellerAdd does the same with its boolean meaning
        // reversed.
        val map = HashMap<String, String>()
        map["sellerId"] = sellerId
        RetrofitClient.getInstance()
            .post(
                if (type) "app/collectSeller/deleteOne"//取消收藏
                else Config.SHOP_COLLECTSELLER_ADD//收藏
                , map, stringObserver
            )
    }

    /**
     * 附近列表
     */
    fun getListNearbyData(
        currentPage: String,
        latitude: String,
        longitude: String,
        goodsFirsttype: String,
        observer: StringObserver
    ) {
        val map = HashMap<String, String?>()
        // Page size is fixed at 50. latitude and longitude come from the arguments, not from
        // BaseApp.locationInfo, and each is sent only when CommonTool.isLatLong accepts it.
        map["pageNo"] = "" + currentPage
        map["pageSize"] = "50"
        // The category goes through CommonTool.titleChange, just as in getlistofbusinesses.
        map["goodsFirsttype"] = CommonTool.titleChange(goodsFirsttype)
        if (CommonTool.isLatLong(latitude)) {
            map["latitude"] = latitude
        }
        if (CommonTool.isLatLong(longitude)) {
            map["longitude"] = longitude
        }
        // Province is always set, possibly to null.
        map["province"] = BaseApp.locationInfo?.province
        // When city equals userArea only city is sent; otherwise both city and area go out. For
        // example, city "A" with area "A" sends city only, and city "A" with area "B" sends both.
        // Two nulls count as equal, so a missing locationInfo sends city null and no area.
        if (BaseApp.locationInfo?.city == BaseApp.locationInfo?.userArea) {
            map["city"] = BaseApp.locationInfo?.city
        }else{
            map["city"] = BaseApp.locationInfo?.city
            map["area"] = BaseApp.locationInfo?.userArea
        }

        RetrofitClient.getInstance()
            .post(Config.getPublicProvide, map, observer)
    }

    /**
     * 附近 房屋筛选
     */
    fun housescreening(
        params: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        @Suppress("UNCHECKED_CAST")
        val map = params as HashMap<String, String?>
        // Writes longitude, latitude and province into the caller's params through the cast, with
        // no validity or null checks, so nulls are stored as values. The same map, now holding
        // these keys, is logged and then posted.
        map["longitude"] = BaseApp.locationInfo?.longitude
        map["latitude"] = BaseApp.locationInfo?.latitude
        map["province"] = BaseApp.locationInfo?.province
        KLog.e("---params=" + params)
        RetrofitClient.getInstance().post(
            Config.HOUSESCREENING,
            params,
            stringObserver
        )

    }

    /**
     * 首页轮播图
     */
    fun getBannerList(
        houses: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The houses argument is sent as position.
        map["position"] = houses
        RetrofitClient.getInstance().post(
            Config.BannerGetList,
            map,
            stringObserver
        )
    }

    /**
     * 租赁详情
     */
    fun getDistanceRentApartment(
        stringObserver: StringObserver
    ) {
        RetrofitClient.getInstance().postNoParams(
            Config.GETDISTANCERENTAPARTMENT,
            stringObserver
        )
    }

    /***
     * 租赁签约
     */
    fun getSigninganOrder(
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // Forwards to the three-argument overload with the house condition string, so this map
        // becomes the dto that gets serialized.
        getSigninganOrder("房屋", map, stringObserver)
    }

    fun getSigninganOrder(
        condition: String,
        dto: Any,
        stringObserver: StringObserver
    ) {
        val map : HashMap<String,String> = HashMap()
        var url=""
        // Only the house condition is handled: the dto is turned into JSON with GsonTool and sent
        // as jsonStr to cacheContractData.
        when (condition) {
            "房屋" -> {
                url= "app/signing/cacheContractData"
                map["jsonStr"] = GsonTool.toJsonStr(dto)
            }
        }
        RetrofitClient.getInstance().post(url, map, stringObserver)
    }

    /**
     * 房屋查询设备列表
     */
    fun ItemQueryInterface(
        firsttypeId:String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // Sent with get. The house id is not included, only the category id.
        map["firsttypeId"]=firsttypeId
        RetrofitClient.getInstance().get(
            "app/house/query-house-equip",
            map,
            stringObserver
        )
    }

    /**
     * 确认签约
     */
    fun cacheHouseGoods(
        dto: Any,
        observer: StringObserver
    ) {
        val map: HashMap<String, String> = HashMap()
        // The dto is serialized to JSON under jsonStr and sent with postObj. The log line
        // serializes the same object a second time.
        map["jsonStr"] = GsonTool.toJsonStr(dto)
        KLog.e("======jsonStr=" + GsonTool.toJsonStr(dto))
        RetrofitClient.getInstance()
            .postObj(
                "app/signing/cacheHouseGoods",
                map,
                observer
            )
    }


    /**
     * 租赁 商务签约中支付
     */
    fun queryContractNew(
        orderCode: String,
        observer: StringObserver
    ) {
        val map: HashMap<String, String> = HashMap()
        // queryContractNew and addSigningContractNew key their request by orderCode.
        // addHouseSigning and queryContractTwo key theirs by releaseId.
        map["orderCode"] = orderCode
        RetrofitClient.getInstance()
            .post(
                "app/signing/queryContractNew",
                map,
                observer
            )
    }

    /**
     * 租赁 商务签约中支付 住宿
     */
    fun addSigningContractNew(
        orderCode: String,
        observer: StringObserver
    ) {
        val map: HashMap<String, String> = HashMap()
        map["orderCode"] = orderCode
        RetrofitClient.getInstance()
            .post(
                "app/signing/addSigningContractNew",
                map,
                observer
            )
    }

    /**
     * 租赁 商务签约 住多阶段 住宿
     */
    fun addHouseSigning(
        releaseId: String,
        observer: StringObserver
    ) {
        val map: HashMap<String, String> = HashMap()
        // releaseId is the only parameter.
        map["releaseId"] = releaseId
        RetrofitClient.getInstance()
            .post(
                "app/signing/addHouseSigning",
                map,
                observer
            )
    }


    /**
     * 商务签约中支付 多段租赁合同支付
     */
    fun queryContractTwo(
        releaseId: String,
        observer: StringObserver
    ) {
        val map: HashMap<String, String> = HashMap()
        map["releaseId"] = releaseId
        RetrofitClient.getInstance()
            .post(
                "app/signing/queryContractTwo",
                map,
                observer
            )
    }

    /**
     * 更新用户签约
     */
    fun updateUserSign(
        orderCode: String, type: String,
        observer: StringObserver
    ) {
        val map: HashMap<String, String> = HashMap()
        // Both values are required and sent as given.
        map["orderCode"] = orderCode
        map["type"] = type
        RetrofitClient.getInstance()
            .post(
                "app/signing/update-user-sign",
                map,
                observer
            )
    }
    /**
     * 订单 商务签约中支付合同信息
     */
    fun queryContractTemplate(
            observer: StringObserver
    ) {
        // Calls get without a map, so no parameters are sent.
        RetrofitClient.getInstance()
                .get(
                    "app/signing/queryContractTemplate",
                        observer
                )
    }

    /***
     * 开店
     */
    fun userOpeningStore(
        type: Int,
        params: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // type 0 opens a store and any other value alters one. Here the special value is 0, while
        // ApplyToOpenStore tests for 1.
        val url = if (type == 0) Config.SELLER_USEROPENINGSTORE//开店
        else Config.SELLER_ALTERSTORE//修改
        RetrofitClient.getInstance()
            .post(
                url,
                params,
                stringObserver
            )

    }

    /***
     * 扫码开店查询昵称匹配
     */
    fun InquireName(
        nickName: String,
        stringObserver: StringObserver
    ) {
        val map : HashMap<String,String> = HashMap()
        // The nickname is sent as given to SELLER_GETNICKNAME.
        map["nickName"] = nickName
        RetrofitClient.getInstance()
            .post(
                    Config.SELLER_GETNICKNAME,
                    map,
                stringObserver
            )
    }

    /**
     * 商业租赁手续费
     */
    fun getContractData(
        type: String,
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // Only the two condition strings shown send a request. For any other string nothing is
        // posted and the observer is never handed to RetrofitClient.
        when (type) {
            "房屋" -> RetrofitClient.getInstance().post(Config.GET_SIGNING_QUERYCONTRACT, map, stringObserver)
            "金融" -> RetrofitClient.getInstance().post(Config.FINANCE_QUERYFINANCIALCONTRACT, map, stringObserver)
        }
    }

    /**
     * 发送验证码
     */
    fun SendVerificationCode(
        phone: String,
        messageType: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // messageType is passed through unchecked, so its allowed values are set by the server.
        map["phone"] = phone
        map["messageType"] = messageType
        RetrofitClient.getInstance().post(
            Config.GETYZM,
            map,
            stringObserver
        )
    }

    /**
     * 商务签约查询待支付账单
     */
    fun queryPending(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        // The caller's map goes straight to SIGNING_QUERYPAYMENT with a StringBodyObserver.
        RetrofitClient.getInstance()
            .post(Config.SIGNING_QUERYPAYMENT, map, stringBodyObserver)
    }

    /**
     * 用户支付商家认证
     */
    fun shopPay(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        // This method and GenerateShoporders below pass the caller's map unchanged to two payment
        // paths under tbCertifiedPayment.
        RetrofitClient.getInstance()
            .post("app/tbCertifiedPayment/sellerAuthenticationOrderPayment", map, stringBodyObserver)
    }

    /**
     * 创建认证订单
     */
    fun GenerateShoporders(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        RetrofitClient.getInstance()
            .post("app/tbCertifiedPayment/createAuthenticationOrder", map, stringBodyObserver)
    }

    /**
     *绑定邀请码
     * TBINVITEREBATE_BINDREFEREECODE
     */
    fun BindCode(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        // The caller's map carries the code, and nothing is added here.
        RetrofitClient.getInstance()
            .post(Config.TBINVITEREBATE_BINDREFEREECODE, map, stringBodyObserver)
    }

    /**
     *查询邀请佣金统计  TBINVITEREBATE_SELECTSTATISTICS
     */
    fun getSelectStatistics(
        stringBodyObserver: StringBodyObserver
    ) {
        // Calls get without a map, so the statistics request has no parameters.
        RetrofitClient.getInstance()
            .get(Config.TBINVITEREBATE_SELECTSTATISTICS, stringBodyObserver)
    }

    /**
     *保存邀请类型 SAVEINVITETYPE
     */
    fun saveInviteType(
        inviteType: String,
        stringBodyObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        // The invite type is the only parameter.
        map["inviteType"] = inviteType
        RetrofitClient.getInstance()
            .post(Config.SAVEINVITETYPE, map, stringBodyObserver)
    }

    /**
     *查询邀请用户列表
     */
    fun getselectInvitedUserList(
        mType: String,
        pageNo: String,
        stringBodyObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        // The mType argument is sent under the plain key type, together with the page, using get.
        map["type"] = mType
        map["pageNo"] = pageNo
        RetrofitClient.getInstance()
            .get(Config.TBINVITEREBATE_SELECTINVITEDUSERLIST, map, stringBodyObserver)
    }

    /**
     *查询佣金明细 TBINVITEREBATE_SELECTCOMMISSIONDETAILLIST
     */
    fun getCommissionDetailsList(
        pageNo: String,
        stringBodyObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo
        // This and getorderrewardList below both send only a page, with get.
        RetrofitClient.getInstance()
            .get(Config.TBINVITEREBATE_SELECTCOMMISSIONDETAILLIST, map, stringBodyObserver)
    }

    /**
     *查询订单奖励 List tbInviterebate/select-groundpush-orderreward-list
     */
    fun getorderrewardList(
        pageNo: String,
        stringBodyObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo
        RetrofitClient.getInstance()
            .get("app/tbInviterebate/select-groundpush-orderreward-list", map, stringBodyObserver)
    }

    /**
     * 房屋 金融 商务签约处理
     * SIGNING_ADDSIGNINGCONTRACT
     */
    fun addSigningContract(
        condition: String,
        map: HashMap<String, String>,
        stringBodyObserver: StringObserver
    ) {

        // The parameter named stringBodyObserver is a StringObserver. As in getContractData, a
        // condition other than the two shown sends nothing.
        when (condition) {
            "房屋" -> RetrofitClient.getInstance()
                .post(Config.SIGNING_ADDSIGNINGCONTRACT, map, stringBodyObserver)
            "金融" -> RetrofitClient.getInstance()
                .post(Config.FINANCE_MODIFYFINANCIALORDERS, map, stringBodyObserver)
        }

    }

    /**
     * 房屋 金融 删除签约
     */
    fun delSigningContract(
        condition: String,
        map: HashMap<String, String>,
        stringBodyObserver: StringObserver
    ) {

        // Same condition rule: the house branch posts to app/signing/delete and the finance branch
        // to FINANCE_DELETE, and any other string sends nothing.
        when (condition) {
            "房屋"
            -> RetrofitClient.getInstance()
                .post("app/signing/delete", map, stringBodyObserver)
            "金融"
            -> RetrofitClient.getInstance()
                .post(Config.FINANCE_DELETE, map, stringBodyObserver)
        }

    }

    /**
     *房屋合同详情 SIGNING_QUERYCONTRACTDETAILS
     */
    fun queryContractDetails(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {

        // The caller's map goes unchanged to SIGNING_QUERYCONTRACTDETAILS.
        RetrofitClient.getInstance()
            .post(Config.SIGNING_QUERYCONTRACTDETAILS, map, stringBodyObserver)
    }

    /***
     * 房屋缴费类型 缴费账单
     * */
    fun queryCostName(
            stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // firsttypeId is fixed to "1" here. financeQueryRangeName posts to the same QUERYRANGENAME
        // path with "5".
        map["firsttypeId"] = "1"
        RetrofitClient.getInstance().post(Config.QUERYRANGENAME, map, stringObserver)
    }

    /**
     * 房屋缴费展示列表
     * SIGNING_QUERYTENANT
     */
    fun modifyPayment(
        billType: String,
        title: String,
        pageNo: Int,
        stringBodyObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        map["firsttypeId"] = billType
        // The empty-string concatenation turns the Int into text, so 2 becomes "2". The title is
        // added only when non-empty.
        map["pageNo"] = "" + pageNo
        if (!TextUtils.isEmpty(title)) {
            map["title"] = title
        }
        RetrofitClient.getInstance()
            .post(Config.SIGNING_QUERYTENANT, map, stringBodyObserver)
    }


    /**
     * 支付接口
     * SIGNING_TENPAYORALIORSPPAYORDER
     */
    fun PayOrder(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        // Payment parameters come entirely from the caller.
        RetrofitClient.getInstance()
            .post(Config.SIGNING_TENPAYORALIORSPPAYORDER, map, stringBodyObserver)
    }

    /**
     *我的优惠券
     */
    fun getCouponList(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        // This getCouponList takes a map and posts to getPayList. The overload further down takes
        // a page string and posts to COUPONRGETLIST.
        RetrofitClient.getInstance()
            .post("app/couponreceive/getPayList", map, stringBodyObserver)
    }

    /**
     *  房屋缴费账单管理 添加缴费账单
     * ADDPAYMENT
     */
    fun addPayment(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        // The caller's map goes unchanged to SIGNING_ADDPAYMENT.
        RetrofitClient.getInstance()
            .post(Config.SIGNING_ADDPAYMENT, map, stringBodyObserver)
    }

    /**
     * SIGNINGQUERYREASON
     */
    fun queryReason(
            map: HashMap<String, String>,
            stringBodyObserver: StringBodyObserver
    ) {
        // The caller's map goes unchanged to SIGNING_SIGNINGQUERYREASON.
        RetrofitClient.getInstance().post(Config.SIGNING_SIGNINGQUERYREASON, map, stringBodyObserver)
    }

    /**
     *QUERYRENEWCONTRACT
     */
    fun queryRenewContract(
            map: HashMap<String, String>,
            category: String,
            stringBodyObserver: StringBodyObserver
    ) {
        var url = ""
        // The category picks between the house and finance renewal paths, and the map is posted
        // unchanged.
        when (category) {
            "房屋" -> url = Config.SIGNING_QUERYRENEWCONTRACT
            "金融" -> url = Config.FINANCE_QUERYCHANGECONTRACT
        }
        RetrofitClient.getInstance().post(url, map, stringBodyObserver)
    }


    /**
     *融资发布：FINANCE_ADDFINANCE
     */
    fun financeAddFinance(
        fromMap: HashMap<String, Any>,
        pageType: Int,
        o: StringObserver
    ) {
        // pageType 1 updates and every other value adds. fromMap holds Any values, so it goes
        // through postObj rather than post.
        val url = if (pageType == 1) "app/finance/updateFinance" else Config.FINANCE_ADDFINANCE

        RetrofitClient.getInstance()
            .postObj(url, fromMap, o)
    }


    /**
     *融资收益类型：QUERYRANGENAME
     */
    fun financeQueryRangeName(
        o: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The category id is fixed to "5" for the same QUERYRANGENAME path that queryCostName
        // calls with "1".
        map["firsttypeId"] = "5"
        RetrofitClient.getInstance().post(Config.QUERYRANGENAME, map, o)
    }


    /**
     *房屋配置。成本：HOUSEPAYTYPE_GETLISTALL
     */
    fun housePayTypeListAll(
        o: StringObserver
    ) {
        val map = HashMap<String, String>()
        // housePayTypeListAll also fixes firsttypeId to "5", here for HOUSEPAYTYPE_GETLISTALL.
        map["firsttypeId"] = "5"
        RetrofitClient.getInstance().post(Config.HOUSEPAYTYPE_GETLISTALL, map, o)
    }

    /***
     * 租金查询
     */
    fun getSelectList(o: StringObserver) {
        val map = HashMap<String, String>()
        // Calls the get overload without a map, so no parameters reach the request.
        RetrofitClient.getInstance().get(
            "app/tb-house-sign-month/select-list",
            o
        )
    }

    /**
     * 申请修改合同
     * SIGNINGAMENDMENTCONTRACT
     */
    fun amendmentContract(
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // The caller's map goes unchanged to SIGNING_SIGNINGAMENDMENTCONTRACT.
        RetrofitClient.getInstance().post(
            Config.SIGNING_SIGNINGAMENDMENTCONTRACT,
            map, stringObserver
        )
    }

    /***
     * 修改账单
     *
     */
    fun ModifyBill(
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // Posts to SIGNING_CANCEL, the same path cancelTerminate uses, but with a map the caller
        // builds.
        RetrofitClient.getInstance().post(
            Config.SIGNING_CANCEL,
            map,
            stringObserver
        )
    }


    /**
     * 融资列表
     * FINANCE_QUERYFINANCEHOMEPAGE
     */
    fun getAListOffinancial(
        map: HashMap<String, String>,
        stringBodyObserver: StringObserver
    ) {
        @Suppress("UNCHECKED_CAST")
        val params = map as HashMap<String, String?>
        // params and map are one object, so the location keys land in the caller's map, and that
        // map is what gets posted. Each coordinate is sent only when CommonTool.isLatLong accepts
        // it.
        val longitude = BaseApp.locationInfo?.longitude
        if (CommonTool.isLatLong(longitude)) {
            params["longitude"] = longitude
        }
        val latitude = BaseApp.locationInfo?.latitude
        if (CommonTool.isLatLong(latitude)) {
            params["latitude"] = latitude
        }
        // Province is always stored, possibly null.
        params["province"] = BaseApp.locationInfo?.province
        // Same city and area rule as getListNearbyData: equal values send only city, different
        // values send both.
        if (BaseApp.locationInfo?.city == BaseApp.locationInfo?.userArea) {
            params["city"] = BaseApp.locationInfo?.city
        }else{
            params["city"] = BaseApp.locationInfo?.city
            params["area"] = BaseApp.locationInfo?.userArea
        }
        RetrofitClient.getInstance()
            .post(Config.FINANCE_QUERYFINANCEHOMEPAGE, map, stringBodyObserver)
    }

    /**
     * 根据融资id查询融资详情
     * FINANCE_QUERYFINANCEPARTICULARS
     */
    fun getfinancialInfo(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        @Suppress("UNCHECKED_CAST")
        val params = map as HashMap<String, String?>
        // Coordinates are written into the caller's map without isLatLong or null checks, so null
        // values are stored as they are.
        params["longitude"] = BaseApp.locationInfo?.longitude
        params["latitude"] = BaseApp.locationInfo?.latitude

        RetrofitClient.getInstance()
            .post(Config.FINANCE_QUERYFINANCEPARTICULARS, map, stringBodyObserver)
    }

    /**
     * 添加意向融资合同
     * FINANCE_ADDFINANCIALCONTRACTS
     */
    fun addFinancialContracts(
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // The whole caller map becomes a single field: signingFinanceJson holds the string
        // GsonTool.toJsonStr produces for it. A map with two entries therefore still arrives as
        // one parameter, and the original map is not posted.
        var map1 = HashMap<String, String>()
        map1["signingFinanceJson"] = GsonTool.toJsonStr(map)
        KLog.e("---signingFinanceJson" + map1)
        RetrofitClient.getInstance()
            .post(Config.FINANCE_ADDFINANCIALCONTRACTS, map1, stringObserver)
    }

    /**
     * 同意合同流程
     * SIGNING_AGREEFLOW
     */
    fun agreeFlow(
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // The caller's map goes unchanged to SIGNING_AGREEFLOW.
        RetrofitClient.getInstance()
            .post(Config.SIGNING_AGREEFLOW, map, stringObserver)
    }

    /**
     * 金融设备金融退款申请
     * SIGNING_REFUNDREQUEST
     */
    fun refundRequest(
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // The caller's map goes unchanged to SIGNING_REFUNDREQUEST.
        RetrofitClient.getInstance().post(
            Config.SIGNING_REFUNDREQUEST,
            map,
            stringObserver
        )
    }

    /**
     * 积分与金额兑换率
     */
    fun storeExchange(
        store: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The store value is sent as given, with no numeric check.
        map["store"] = store
        RetrofitClient.getInstance().post(
            Config.StoreExchange,
            map,
            stringObserver
        )
    }

    /**
     * 获取积分规则
     * GET_INTEGRAL_RULE
     */
    fun getStoreRule(
        stringObserver: StringObserver
    ) {
        // An empty map is posted, so the rule request carries no parameters.
        val map = HashMap<String, String>()

        RetrofitClient.getInstance().post(
            Config.GET_INTEGRAL_RULE,
            map,
            stringObserver
        )
    }

    /**
     * 金融提现
     * FINANCE_WITHDRAWADD
     */
    fun withdrawAdd(
        mapPay: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // The caller's payment map is forwarded unchanged.
        RetrofitClient.getInstance().post(
            Config.FINANCE_WITHDRAWADD,
            mapPay,
            stringObserver
        )
    }

    /**
     * 商务主页头部二维码
     * CARD_BUSINESS_QUERYFINANCEHOMEPAGE
     */
    fun getQRcode(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        // getQRcode, getRecordList and setVipData take a StringBodyObserver, while serviceOpening
        // and membershipCardPayment take a StringObserver. All of them forward the caller's map
        // unchanged.
        RetrofitClient.getInstance().post(
            Config.CARD_BUSINESS_QUERYFINANCEHOMEPAGE,
            map,
            stringBodyObserver
        )
    }

    /**
     * 名片中心商务签约
     * CARD_MEMBERCARD_SERVICEOPENING
     */
    fun serviceOpening(
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        RetrofitClient.getInstance().post(
            Config.CARD_MEMBERCARD_SERVICEOPENING
            , map, stringObserver
        )
    }

    /**
     * 商务主页 收款记录
     * CARD_BUSINESS_QUERYRECEIPTRECORD
     */
    fun getRecordList(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        RetrofitClient.getInstance().post(Config.CARD_BUSINESS_QUERYRECEIPTRECORD, map, stringBodyObserver)
    }

    /**
     * 会员卡支付
     * CARD_USERMEMBERCARD_MEMBERSHIPCARDPAYMENT
     */
    fun membershipCardPayment(
            map: HashMap<String, String>,
            stringObserver: StringObserver
    ) {
        RetrofitClient.getInstance().post(Config.CARD_USERMEMBERCARD_MEMBERSHIPCARDPAYMENT, map, stringObserver)
    }


    /**
     * 店铺关注
     * SHOP_COLLECTSELLER_ADD
     */
    fun collectSellerAdd(
            map: HashMap<String, String>,
            isCollect: Boolean,
            stringObserver: StringObserver
    ) {
        // isCollect true adds and false removes, the inverse of getcancelorattention's flag. Both
        // use the same pair of paths.
        RetrofitClient.getInstance().post(
                if (isCollect) Config.SHOP_COLLECTSELLER_ADD
                else "app/collectSeller/deleteOne"
                , map, stringObserver
        )
    }

    /**
     * 会员卡查看享有权益
     * CARD_BUSINESS_QUERYMEMBERSHIPCARDINFORMATION
     */
    fun setVipData(
        map: HashMap<String, String>,
        stringBodyObserver: StringBodyObserver
    ) {
        RetrofitClient.getInstance().post(
            Config.CARD_BUSINESS_QUERYMEMBERSHIPCARDINFORMATION
            , map, stringBodyObserver
        )
    }

    /***
     * 修改会员卡
     */
    fun modifyVipCard(
        map: HashMap<String, String>,
        stringObserver: StringObserver
    ) {
        // The caller's map goes unchanged to CARD_BUSINESS_MODIFYMEMBERSHIPCARD.
        RetrofitClient.getInstance().post(
                Config.CARD_BUSINESS_MODIFYMEMBERSHIPCARD
                , map, stringObserver
        )
    }

    /**
     * 设置登入密码
     */
    fun SetLoginInfo(map: HashMap<String, String>, stringObserver: StringObserver) {
        // The caller's map goes unchanged to Config.SetLoginInfo.
        RetrofitClient.getInstance().post(
            Config.SetLoginInfo,
            map, stringObserver
        )
    }

    /***
     * 个人或企业认证
     */
    fun setCompanyCer(type: Int, params: HashMap<String, String?>, stringObserver: StringObserver) {
        // type 1 picks PersonalCer and any other value CompanyCer. ApplyToOpenStore uses 1 for its
        // company path, so the same number selects opposite forms in the two methods.
        val url =
                if (type == 1) Config.PersonalCer else Config.CompanyCer
        RetrofitClient.getInstance().post(url, params, stringObserver)
    }

    /***
     * 接单
     */
    fun receivingOrder(map: HashMap<String, String>, stringObserver: StringObserver) {
        // The caller's map goes unchanged to GOODSORDER_SERVICEGETORDER.
        RetrofitClient.getInstance().post(
            Config.GOODSORDER_SERVICEGETORDER,
            map, stringObserver
        )
    }

    /***
     *开具收据
     */
    fun IssueAreceipt(map: HashMap<String, String>, stringObserver: StringObserver) {
        // Sent with get and the caller's map.
        RetrofitClient.getInstance().get(
            "app/receipt/openReceipt",
            map, stringObserver
        )
    }

    /****
     * service
     * GOODSORDER_SERVICEHANDLE
     */
    fun confirmationService(map: HashMap<String, String>, stringObserver: StringObserver) {
        // The caller's map goes unchanged to GOODSORDER_SERVICEHANDLE.
        RetrofitClient.getInstance().post(
            Config.GOODSORDER_SERVICEHANDLE,
            map, stringObserver
        )
    }
    /***
     *	小程序二维码列表
     */
    fun getGuideMap(stringObserver: StringObserver) {
        // Uses postNoParams, so no parameters are sent.
        RetrofitClient.getInstance()
                .postNoParams(Config.GETLIST, stringObserver)
    }

    /***
     * 平台介绍
     */
    fun PlatformIntroduction(type: Int, stringObserver: StringObserver) {
        // The map stays empty and is sent through postObj, so only the path changes with type.
        val map = HashMap<String, Any>()
        var url: String? = null
        // Types 1 to 6 each choose one help, agreement or rules page path.
        when (type) {
            1 -> url = Config.GetAbout //关于我们
            2 -> url = Config.HelpGetList//常见问题
            3 -> url = Config.GetAgreement//用户协议
            4 -> url = Config.GETPRIVACYPOLICY//隐私政策
            5 -> url = Config.HELP_GETREWARDRULES//推广规则
            6 -> url = "app/help/getDisclaimer"
        }
        RetrofitClient.getInstance().postObj(
                url,
                map, stringObserver
        )
    }

    /***
     * 供给详情
     */
    fun getProvideDetail(goodsId:String,stringObserver: StringObserver) {
        val map = HashMap<String, String>()
        // The goods id is the only parameter.
        map["goodsId"] = goodsId
        RetrofitClient.getInstance().post(
               Config.GOODSS_FINDONE,
                map, stringObserver
        )
    }

    /****
     * 供给删除
     */
    fun goodsDelete(goodsId: String,stringObserver: StringObserver) {
        val map = HashMap<String, Any>()
        var url: String? = null
        // The stored firstTypeId from the prefs helper decides the path. "1" deletes through
        // HOUSE_DELETE, and any other value, null included, through GOODSS_DELETE. The key is id
        // in both cases.
        when (MyApplication.getPrefsHelper().firstTypeId) {
            "1" -> {
                //物业设施(房屋)
                url = Config.HOUSE_DELETE
            }
            else ->{
                //一般商品
                url = Config.GOODSS_DELETE
            }
        }
        map["id"] = goodsId
        RetrofitClient.getInstance().postObj(
                url,
                map, stringObserver
        )
    }
    /***
     * 供给上下架
     */
    fun goodsOffline(goodsId: String, isMarketable: String, stringObserver: StringObserver) {
        val map = HashMap<String, Any>()
        var url: String? = null
        // Reads the same stored firstTypeId. The "5" and "1" branches post right away and return,
        // so only the general-goods branch reaches the postObj at the end.
        when (MyApplication.getPrefsHelper().firstTypeId) {
            "5" -> {
                //金融
                map["id"] = goodsId
                // isMarketable "0" takes the online path. Any other string, "1" or "" included,
                // takes the offline path. The house branch below follows the same rule.
                url = if (isMarketable == "0") Config.FINANCIALCONTRACTS_FINANCEGOONLINE//金融上架
                else Config.FINANCIALCONTRACTS_FINANCEGOOFFLINE
                RetrofitClient.getInstance().postObj(
                    url,
                    map, stringObserver
                )
                return
            }
            "1" -> {
                //物业设施(房屋)
                map["id"] = goodsId
                url = if (isMarketable == "0") Config.HOUSE_HOUSEGOONLINE//房屋上架
                else Config.HOUSE_HOUSEGOOFFLINE
                RetrofitClient.getInstance().postObj(
                    url,
                    map, stringObserver
                )
                return
            }
            else ->{
                //一般商品
                map["goodsId"] = goodsId
                // General goods send the id under goodsId, while the finance and house branches
                // send it under id.
                url = if (isMarketable == "0") Config.GOODSS_ONLINE//上架
                else Config.GOODSS_OFFLINE
            }
        }

        RetrofitClient.getInstance().postObj(
                url,
                map, stringObserver
        )
    }

    /***
     * 浏览记录查询
     */
    fun gethistoryRecordgetList(
        pageNo: String,
        stringObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        // The page string is the only parameter.
        map["pageNo"] = pageNo
        RetrofitClient.getInstance()
            .post(Config.HISTORYRECORD_GETLIST, map, stringObserver)
    }

    /***
     * 删除我的足迹
     */
    fun delhistoryRecordge(
        id: String,
        stringObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        // The record id is the only parameter.
        map["id"] = id
        RetrofitClient.getInstance()
            .post(Config.DEL_HISTORYRECORD, map, stringObserver)
    }

    /***
     * 会员卡列表
     *
     */
    fun netVipList(
            pageNo: String,
            stringObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        // The page string is the only parameter.
        map["pageNo"] = pageNo
        RetrofitClient.getInstance()
                .post(Config.VIP_USERMEMBERCARD, map, stringObserver)
    }

    /**
     * 优惠券领取列表
     *
     */
    fun getCouponList(
        pageNo: String,
        stringObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        // This overload takes only a page string and posts to COUPONRGETLIST. The map form above
        // goes to getPayList.
        map["pageNo"] = pageNo
        RetrofitClient.getInstance()
            .post(Config.COUPONRGETLIST, map, stringObserver)
    }

    /**
     * 优惠券领取
     *
     */
    fun collectCoupons(
        couponId: String,
        stringBodyObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        // The coupon id is the only parameter.
        map["couponId"] = couponId
        RetrofitClient.getInstance()
            .post(Config.COUPONRECEIVE, map, stringBodyObserver)
    }

    /***
     * 售后订单详情
     * @param orderId
     * @param stringObserver
     */
    fun getAfterSaleOrderInfo(
        orderId: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The order id is sent under the key id.
        map["id"] = orderId
        RetrofitClient.getInstance()
            .post(
                "app/goodsBackorder/userGetOne",
                map,
                stringObserver
            )
    }

    /***
     * GET_HOUSEQUERYHOUSE
     * 租赁详情
     */
    fun getHouseseDetail(goodsId: String, sellerId: String, stringObserver: StringObserver) {
        var map: HashMap<String, String?> = HashMap()
        // The goodsId argument is sent as houseId.
        map["houseId"] = goodsId//商品ID
        // sellerId is optional and dropped when empty.
        if (!TextUtils.isEmpty(sellerId)) {
            map["sellerId"] = sellerId//商家ID
        }
        val longitude = BaseApp.locationInfo?.longitude
        // Coordinates here use a length check instead of CommonTool.isLatLong: any string longer
        // than two characters is sent. For example, "0.0" passes while "0" does not.
        if (longitude != null && longitude.length > 2) {
            map["longitude"] = longitude
        }
        val latitude = BaseApp.locationInfo?.latitude
        if (latitude != null && latitude.length > 2) {
            map["latitude"] = latitude
        }

        // Province is always stored, and city and area follow the same equal-or-different rule as
        // getListNearbyData.
        map["province"] = BaseApp.locationInfo?.province
        if (BaseApp.locationInfo?.city == BaseApp.locationInfo?.userArea) {
            map["city"] = BaseApp.locationInfo?.city
        }else{
            map["city"] = BaseApp.locationInfo?.city
            map["area"] = BaseApp.locationInfo?.userArea
        }

        RetrofitClient.getInstance().post(
            Config.GET_HOUSEQUERYHOUSE,
            map,
            stringObserver
        )
    }

    /***
     * SignIn
     * SIGNIN
     */
    fun signIn(stringObserver: StringBodyObserver) {
        // signIn and findSignInStore both use postNoParams with a StringBodyObserver.
        RetrofitClient.getInstance().postNoParams(
            Config.SignIn,
            stringObserver
        )
    }

    /***
     *FINDSIGNINSTORE
     */
    fun findSignInStore(stringObserver: StringBodyObserver) {
        RetrofitClient.getInstance().postNoParams(
            Config.FINDSIGNINSTORE,
            stringObserver
        )
    }

    /***
     *  检查账号是否存在
     */
    fun checkPhone(phone: String, stringObserver: StringObserver) {
        val map = HashMap<String, String>()
        // The phone is the only parameter.
        map["phone"] = phone

        RetrofitClient.getInstance().post(
            Config.APPUSER_CHECKPHONE,
            map,
            stringObserver
        )
    }

    /***
     *  检查手机号与身份证
     */
    fun checkPhoneAndIDCard(phone: String?, idCard: String, stringObserver: StringObserver) {
        val map = HashMap<String, String?>()
        // The phone may be null and is stored as is, while the ID card value goes under IDCard.
        map["phone"] = phone
        map["IDCard"] = idCard

        RetrofitClient.getInstance().post(
            Config.APPUSER_CHECKPHONEANDIDCARD,
            map,
            stringObserver
        )
    }

    /***
     * 查询拒单理由
     */
    fun getRejectionOrders(
        goodsOrderId: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The order id is the only parameter.
        map["goodsOrderId"] = goodsOrderId
        RetrofitClient.getInstance()
            .post(
                Config.GOODSORDER_REJECTIONORDERS,
                map,
                stringObserver
            )
    }

    /***
     * 售后移除
     */
    fun getRemoveAfter(goodsOrderId: String, stringObserver: StringObserver) {
        val map = HashMap<String, String>()
        map["goodsBackorderId"] = goodsOrderId
        // This form fixes type to "2". The three-argument overload below sends the same request
        // with a type chosen by the caller.
        map["type"] = "2"
        RetrofitClient.getInstance()
            .post(
                "app/goodsBackorder/delete",
                map,
                stringObserver
            )
    }

    /**
     * Same path and keys as the two-argument form, but type comes from the argument.
     */
    fun getRemoveAfter(goodsOrderId: String,type: String, stringObserver: StringObserver) {
        val map = HashMap<String, String>()
        map["goodsBackorderId"] = goodsOrderId
        map["type"] = type
        RetrofitClient.getInstance()
            .post(
                "app/goodsBackorder/delete",
                map,
                stringObserver
            )
    }

    /***
     *金融订单删除
     * @param orderCode
     * @param stringObserver
     */
    fun delFinancialOrder(
        type: String,
        orderCode: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // Both values are required and sent as given.
        map["type"] = type
        map["orderCode"] = orderCode
        RetrofitClient.getInstance().post(
            Config.FINANCE_DELE_ORDER,
            map,
            stringObserver
        )
    }

    fun agree(
        billCode: String, sum: String, agreeType: String,
        ob: StringObserver
    ) {
        // All three values are sent as strings. sum is not parsed or checked here.
        val map = HashMap<String, String>()
        map["billCode"] = billCode
        map["sum"] = sum
        map["agreeType"] = agreeType
        RetrofitClient.getInstance().post(
            Config.AGREE_TERMINATION,
            map,
            ob
        )
    }

    /***
     * 商家拒绝售后
     */
    fun getRefuseSell(id: String, stringObserver: StringObserver) {
        val map = HashMap<String, String>()
        map["id"] = id
        // auditOpinion is always the fixed text shown, so the request carries no reason from the
        // caller.
        map["auditOpinion"] = "商家拒绝售后"
        RetrofitClient.getInstance()
            .post(
                "app/goodsBackorder/refuse",
                map,
                stringObserver
            )
    }

    /***
     * 商家同意售后
     */
    fun getAgreeAfterSale(id: String, stringObserver: StringObserver) {
        val map = HashMap<String, String>()
        map["id"] = id
        // Same shape as getRefuseSell, with its own fixed opinion text and the agree path.
        map["auditOpinion"] = "商家同意售后"
        RetrofitClient.getInstance()
            .post(
                "app/goodsBackorder/agree",
                map,
                stringObserver
            )
    }

    /***
     * 融资回款拒绝上传
     */
    fun Refusetosign(map: HashMap<String, String>, stringObserver: StringObserver) {
        // The caller's map goes unchanged to FINANCIALCONTRACTS_REFUSESIGNING.
        RetrofitClient.getInstance().post(
            Config.FINANCIALCONTRACTS_REFUSESIGNING,
            map,
            stringObserver
        )
    }

    /***
     * 获取消息列表
     */
    fun appuserMessageGetMessageList(
        pageNo: Int,
        stringBodyObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The page is sent as its integer text.
        map["pageNo"] = pageNo.toString()
        RetrofitClient.getInstance().post(
            Config.AppusermessageGetMessageList,
            map,
            stringBodyObserver
        )
    }

    /***
     * 删除消息
     */
    fun messageDelete(
        appusermessageId: String,
        stringBodyObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The message id is the only parameter.
        map["appusermessageId"] = appusermessageId
        RetrofitClient.getInstance().post(
            "app/appusermessage/delete",
            map, stringBodyObserver
        )
    }

    /***
     * 设置极光id
     */
    fun setJiGuangId(jiguangId: String, stringObserver: StringObserver) {
        val map = HashMap<String, String>()
        // The registration id is the only parameter.
        map["jiguangId"] = jiguangId
        RetrofitClient.getInstance().post(
            Config.SetJiGuangId,
            map,
            stringObserver
        )
    }

    /**
     * UPDATELOGO
     */
    fun updateHeadImage(logoImg: String?, stringObserver: StringObserver) {
        val map = HashMap<String, String?>()
        // The image value may be null and is stored as is.
        map["logoImg"] = logoImg
        RetrofitClient.getInstance().post(
            Config.UpDateLogo,
            map, stringObserver
        )
    }

    /**
     * 用户积分兑换记录
     */
    fun userstoreflow(params: HashMap<String, String>, stringBodyObserver: StringBodyObserver) {
        // The caller's params go unchanged to GET_INTEGRAL_history.
        RetrofitClient.getInstance().post(
            Config.GET_INTEGRAL_history,
            params, stringBodyObserver
        )
    }

    /**
     * 商家未处理订单
     */
    fun getSellerUntreatedOrder(stringObserver: StringObserver) {
        // Both untreated-order calls use postNoParams.
        RetrofitClient.getInstance().postNoParams(
            "app/seller/getSellerUntreatedOrder",
            stringObserver
        )
    }

    /**
     * 用户未处理订单
     */

    fun getUserUntreatedOrder(stringObserver: StringObserver) {
        RetrofitClient.getInstance().postNoParams(
            "app/appuser/getUserUntreatedOrder",
            stringObserver
        )
    }

    /***
     * 营业时间设置
     */
    fun setOpenTime(
        sellerId: String,
        openStatsTime: String,
        openEndTime: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The time strings are sent as given, with no format or order check.
        map["sellerId"] = sellerId
        map["openStatsTime"] = openStatsTime
        map["openEndTime"] = openEndTime

        RetrofitClient.getInstance()
            .post(
                "app/seller/setOpenTime",
                map,
                stringObserver
            )
    }

    fun queryPayeeInformation(
        receivablesUserId: String?, receivablesMoney: String?,
        codeType: String?,
        stringObserver: StringBodyObserver
    ) {
        val map = HashMap<String, String>()
        // Each of the three values is left out only when null, so empty strings are still sent.
        if (receivablesUserId != null) {
            map["receivablesUserId"] = receivablesUserId//用户id
        }
        if (receivablesMoney != null) {
            map["receivablesMoney"] = receivablesMoney//回款金额
        }
        if (codeType != null) {
            map["codeType"] = codeType
        }
        RetrofitClient.getInstance()
            .post(Config.BUSINESS_QUERYPAYEEINFORMATION, map, stringObserver)
    }

    /***
     * 上报地推轨迹
     */
    fun sendtbGroundPushTrajectory(
        latitude: String,
        longitude: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The coordinates come from the caller and are not passed through CommonTool.isLatLong.
        map["longitude"] = longitude
        map["latitude"] = latitude
        RetrofitClient.getInstance()
            .post("app/tbGroundPushTrajectory/send", map, stringObserver)
    }

    /**
     * 获取评论
     */
    fun getComment(goodsId: String, stringObserver: StringObserver) {
        val map = HashMap<String, String>()
        // Uses the same path as getComments with enterType 0, but sends no page.
        map["goodsId"] = goodsId
        RetrofitClient.getInstance().post(
            "app/goodComment/getByGoodsId",
            map, stringObserver
        )
    }

    /***
     *购物车改变商品规格
     */
    fun setCartSpec(
        oldGoodsItemId: String,
        num: Int,
        newGoodsItemId: String,
        stringObserver: StringObserver
    ) {
        val map = HashMap<String, String>()
        // The old item id, the new item id and the count are all sent. num is converted without
        // checks.
        map["oldGoodsItemId"] = oldGoodsItemId
        map["num"] = num.toString()
        map["newGoodsItemId"] = newGoodsItemId
        RetrofitClient.getInstance().post(
            "app/shCarts/alterGoodsSkuToCartList",
            map, stringObserver
        )
    }

    /***
     * getVersion
     */
    fun getVersion(appType: String, stringobserver: StringObserver) {
        val map = HashMap<String, String>()
        // The app type is the only parameter.
        map["appType"] = appType
        RetrofitClient.getInstance()
            .post(
                "app/version/getVersion",
                map, stringobserver
            )

    }

    /***
     * 添加群成员
     */
    fun addToGroup(groupId: String, memberId: String, stringobserver: StringObserver) {
        val map = HashMap<String, String>()
        map["groupId"] = groupId
        // memberId is sent under the key list, next to groupId.
        map["list"] = memberId
        RetrofitClient.getInstance()
            .post(
                "app/appuser/addCreateMember",
                map, stringobserver
            )
    }

    /**
     * 被邀请领取优惠券
     * GETNEWUSERCOUPON
     */
    fun getNewUserCoupon(
        stringobserver: StringObserver
    ) {
        // Uses postNoParams, so no parameters are sent.
        RetrofitClient.getInstance()
            .postNoParams(
                "app/appuser/getNewUserCoupon", stringobserver
            )
    }
    /**
     * 被邀请领取优惠券
     * RECEIVECOUPON
     */
    fun receiveCoupon(list:String?,stringobserver: StringObserver){
        val map = HashMap<String, String?>()
        // The list may be null and is stored under list as is.
        map["list"] = list
        RetrofitClient.getInstance()
                .post(
                        "app/appuser/receiveCoupon",
                        map, stringobserver
                )
    }
    /***
     * 获取城市列表
     */
    fun getselectcityList(stringobserver: StringObserver){
        val map = HashMap<String, String>()
        // A fixed noNormalCitys value "1" is always sent, with get.
        map["noNormalCitys"] = "1"
        RetrofitClient.getInstance()
                .get(
                        "resource/tb-province-city-area/select-city-list",
                        map, stringobserver
                )
    }
}
