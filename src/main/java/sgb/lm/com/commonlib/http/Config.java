/*
 * Holds the string addresses of the app's server endpoints, plus two Baidu Map geocoding URLs, as
 * static fields of one class with no methods. Most values are relative paths such as
 * app/goods/getIndexList with no host and no leading slash, so a base address ending in a slash
 * has to be put in front of them before a request. A smaller set is turned into absolute URLs here
 * by prefixing the private BASEURL while the class initializes. Fields marked final are
 * compile-time constants that the compiler copies into callers. The rest, including the shared int
 * position, are public mutable statics that any code can reassign.
 */
package sgb.lm.com.commonlib.http;

/**
 * Has no instance fields and no methods; every member is static and is read through the class
 * name. Loading the class runs the field initializers top to bottom, and that is when the
 * BASEURL-prefixed strings are assembled.
 */
public class Config {
    // 首页搜索查询条件（最新）
    public static final String highlightHomeSearchAll = "app/goodss/highlightHomeSearchAll";
    /**
     * Follows the same constant rules as the field above. The value has no host and no leading
     * slash, so it only becomes requestable once a base address ending in a slash is put in front
     * of it.
     */
    public static final String searchCompletion = "app/goodss/searchCompletion";
    /**
     * Ends with a slash so that a prefixed path such as app/needorder/receive joins into a single
     * URL with one slash between host and path. It is not final, so fields built from it are
     * concatenated once at class initialization rather than inlined. Because it is private and
     * nothing here reassigns it, those fields keep the value they were built with. It must stay
     * above its users, because Java rejects a static initializer that reads a later-declared field
     * by simple name.
     */
    private static String BASEURL = "https://api.example/";
    /**
     * Holds the same text as BASEURL but is a separate field, so changing one leaves the other,
     * and every BASEURL-prefixed value, untouched.
     */
    private static String BASEURL_H5 = "https://api.example/";
    /**
     * Uses plain http with an explicit port and, like the other base strings, ends with a slash so
     * relative paths can be appended directly.
     */
    private static String BASEURL_DEBUG = "http://192.168.3.121:9090/";
    /**
     * Same host as the next field; the two differ only in port, 9090 versus 9099, so the port is
     * the part to check when switching between them.
     */
    private static String BASEURL_DEBUG_1 = "http://192.168.3.253:9090/";
    private static String BASEURL_DEBUG_2 = "http://192.168.3.253:9099/";
    public static String UserStoreFlow = BASEURL + "app/userstoreflow/getList";    //	用户币明细
    public static String NeedorderCancel = BASEURL + "app/needorder/needCancel";                //	需求接口 取消需求
    /**
     * Like its neighbours in this run, this value already carries the host, whereas most later
     * fields do not. Check which kind a field is before passing it to a call that prepends a base.
     */
    public static String GetMyNeedBackList = BASEURL + "app/backorder/getMyNeedBackList";          //	订单接口后台接口，获取用户所有的订单（需求订单/后台订单）
    public static String AddBackorder = BASEURL + "app/backorder/add";
    public static String ReceiveNeedorder = BASEURL + "app/needorder/receive";
    public static String AppBackorderCancel = BASEURL + "app/backorder/cancel";
    public static String Collectneedorder = BASEURL + "app/collectneedorder/addOrCancel";
    /**
     * Unlike the needorder fields around it, this one has no BASEURL prefix. It stays a bare
     * relative path and needs a base address added by whoever sends it.
     */
    public static String NeedorderGetDetail = "app/needorder/getDetail";
    public static String GetServiceEvaluateList = BASEURL + "app/needorder/getServiceEvaluateList";
    public static String GetNeedEvaluateList = BASEURL + "app/needorder/getNeedEvaluateList";
    /**
     * From here on most fields are bare relative paths. They are public and not final, so any code
     * can reassign them at run time, and every later reader sees the new value, since there is one
     * copy per loaded class.
     */
    public static String GETLIST = "app/appguide/getList";                //	获取欢迎页面
    public static String GetGoodsIndex = "app/goods/getIndexList";      //	用户进入首页的数据接口
    public static String GetAreaList = "app/area/getAreaList";          //	获取一级市的列表
    public static String GetGoodsComment = "app/goodcomment/getComment";                //	评论接口 查询用户所有的点评列表
    public static String DeleteAddress = "app/receiveraddress/deleteAddr";           //	删除用户地址
    public static String GetStoreInfoPart = "app/store/findByIdPart";                    //    用户id查询用户信息（需要登录才能获取到用户信息）
    /**
     * Paths under app/shCart, singular, are distinct from the app/shCarts paths further down and
     * from app/cart. The server segments differ, so entries from these groups are not substitutes
     * for each other.
     */
    public static String CommodityAddToShoppingCarNew = "app/shCart/addCart";    //购物车添加商品
    public static String CommoditySelect = "app/shCart/getCart";    //	查询购物车（缓存）（需要登录）
    public static String CommodityDeleteShoppingCar = "app/shCart/deteleCartAll";    //	删除购物车商品（需要登录）
    public static String CommodityAlipay = "app/cart/alipayMultipleOrder";    //	批量支付接口
    public static String CommentAdd = "app/goodcomment/add";
    public static String CommodityNumberChanged = "app/shCart/alterCart";    //	修改购物车
    public static String CommodityToOder = "app/cart/needGoods";    //	点击支付跳转到修改订单界面
    public static String NeedSureFulfill = "app/cart/updateNeedSureFulfil";    //	（有时间）需方确认完成订单
    public static String GetAllProvideOder = "app/cart/getServiceSundryStateList";
    public static String GetAllNeedOder = "app/cart/getSundryStateList";
    public static String GetStoreInfoAll = "app/store/findById";
    public static String ShoppingCarToOder = "app/shCart/createOrder";
    public static String GetGoodsByFineType = "app/goods/getGoodsListByGoodsFineType";
    public static String SIGNINGADDSIGNING = "app/signing/addSigning";
    public static String SELLERGROUPGETUSERSELLERIDGOODSBYSELLERID = "app/sellerGroup/getUserSellerIdGoodsBySellerId";
    public static String SELLER_GETNICKNAME = "app/seller/getNickNameIsRepeat";
    public static String APPUSER_UPDATEPHONE = "app/appuser/updatePhone";
    public static String APPUSER_UPDATELOGINPASSWORD = "app/appuser/updateLoginPassword";
    public static String SIGNING_QUERYCONTRACTDETAILS = "app/signing/queryContractDetails";
    public static String SIGNING_ADDPAYMENT = "app/signing/addPayment";
    public static String SIGNING_SIGNINGAMENDMENTCONTRACT = "app/signing/amendmentContract";
    public static String FINANCE_ADDFINANCIALCONTRACTS = "app/FinancialContracts/addFinancialContracts";
    public static String FINANCE_QUERYCHANGECONTRACT = "app/FinancialContracts/queryChangeContract";
    public static String SHOP_COLLECTSELLER_ADD = "app/collectSeller/add";
    public static String GOODSORDER_SERVICEHANDLE = "app/goodsOrder/serviceHandle";
    public static String CARD_GET_DETAIL = "app/memberCard/getOne";//会员卡详情接口
    public static String CARD_GET_TOTAL_DETAIL_HIMSELF = "app/memberCardConsumeFlow/getById";//我的会员卡消费流水详情
    public static String CARD_GET_TOTAL_LIST_HIMSELF = "app/memberCardConsumeFlow/list";//我的会员卡消费流水
    // 我的会员卡积分流水
    public static String CARD_GET_POINT_LIST_HIMSELF = "app/memberCardPointsFlow/list";
    //    我的会员卡通用规则
    public static String CARD_GET_POINT_RULE_HIMSELF = "app/memberCard/getIntroduction";
    // 会员卡消费流水删除
    public static String CARD_GET_TOTAL_DELETE_HIMSELF = "app/memberCardConsumeFlow/deleteById";
    // 会员卡充值规则
    public static String CARD_GET_RECHARGE_RULE_HIMESELF = "app/memberCardRechargeActivity/list";
    //用户会员卡开通支付宝支付
    public static String CARD_RECHARGE_ALIPAY_APPLY = "app/userMemberCard/userOpeningByAlipay";
    //用户取消会员卡开通
    public static String CARD_DELETE_HIMSELF = "app/userMemberCard/deleteByKey";

    //查询收款记录
    public static String CARD_BUSINESS_QUERYRECEIPTRECORD = "app/business/queryReceiptRecord";
    //根据需求类型拿到最佳服务者
    public static String SECONDTYPEINFO_GETLISTBYNEEDFIRST = "app/secondtypeinfo/getListByNeedFirst";
    /**
     * Another BASEURL-prefixed absolute URL. It is legal here because BASEURL is declared earlier
     * in the class, and its value is fixed once the class finishes initializing.
     */
    public static String UpdateInfo = BASEURL + "app/appuser/updateInfo"; //       修改用户信息
    public static String RechargeSNoendByTenpay = "app/wxpay/recharge"; //      微信充值
    public static String UsercashflowGetList = "app/usercashflow/getList"; //	    用户零钱明细
    /**
     * Requests the same app/userstoreflow/getList path as UserStoreFlow, but as a relative string,
     * so of the two only UserStoreFlow can be used without adding a host.
     */
    public static String GET_INTEGRAL_history = "app/userstoreflow/getList"; //    查找用户的币明细
    public static String GetAbout = "app/help/getAbout"; //                   获取关于内容
    public static String HelpGetList = "app/help/getList"; //                  获取帮助列表
    public static String GetAgreement = "app/help/getAgreement"; //                  获取协议
    public static String GETPRIVACYPOLICY = "app/help/getPrivacyPolicy"; //                  获取隐私协议
    public static String HELP_GETREWARDRULES = "app/help/getRewardRules"; //                  获取分享赚钱规则
    public static String BannerGetList = "app/banner/getList";
    public static String GETDISTANCERENTAPARTMENT = "app/house/getDistanceRentApartment";
    public static String AppendAddress = "app/receiveraddress/add"; //追加用户地址
    public static String GetAddress = "app/receiveraddress/getByUserIdAddr";                //	获取用户所有的地址
    public static String APPUSER_HOMERANGE = "app/appuser/homeRange";//	同步用户城市和经纬度（首页定位）
    public static String UpdateAddress = "app/receiveraddress/alterAddr";                //	修改地址信息
    public static String SELLER_USEROPENINGSTORE = "app/seller/userOpeningStore";//	前台用户开店
    public static String SELLER_ALTERSTORE = "app/seller/alterStore";//	前台程序变更商铺
    public static String GETYZM = "app/mobileMessage/getYzm";                    //    获取验证码

    public static String PersonalCer = "app/appuser/personalCer"; //	个人认证
    /**
     * Concatenated at class load like the other BASEURL fields, giving an absolute upload address.
     * Changing BASEURL's literal changes this value too, whereas the relative fields are
     * unaffected by it.
     */
    public static String UPLOAD = BASEURL + "app/imgUpload/upload"; //	文件上传
    //    查询商家会员卡信息
    public static String CARD_BUSINESS_QUERYMEMBERSHIPCARDINFORMATION = "app/seller/queryMembershipCardInformation";
    //    开通会员卡
    public static String CARD_MEMBERCARD_SERVICEOPENING = "app/memberCard/serviceOpening";
    public static String GETSTART = "app/appstart/getStart"; //    开机页面
    // 修改商家的会员卡信息
    public static String CARD_BUSINESS_MODIFYMEMBERSHIPCARD = "app/memberCard/modifyMembershipCard";
    // 用户的会员卡列表
    public static String CARD_GET_LIST = "app/memberCard/getList";
    // 我的会员卡列表
    public static String CARD_GET_LIST_HIMSELF = "app/userMemberCard/getMemberCardListByUserId";
    //用户会员卡免费开卡申请
    public static String CARD_RECHARGE_FREE_APPLY = "app/userMemberCard/userOpening";
    //我的会员卡详情
    public static String CARD_GET_DETAIL_HIMSELF = "app/userMemberCard/getMemberCard";
    //用户会员卡开通微信支付
    public static String CARD_RECHARGE_WECHAT_APPLY = "app/userMemberCard/userOpeningByTenpay";
    //用户会员卡充值（支付宝/微信）
    public static String CARD_USERMEMBERCARD_RECHARGEBYTENPAYALIPAY = "app/userMemberCard/rechargeByTenpayAlipay";

    /**
     * Final, unlike most fields around it. Only constant fields like this one can serve as case
     * labels in a switch on a String, and their text is inlined into callers; non-final fields are
     * read at run time and may be reassigned.
     */
    public static final String QUERYCONTRACTTEMPLATE = "app/signing/queryContractTemplate";
    public static final String QUERYCONTRACTTWO = "app/signing/queryContractTwo";    //门店进入签约详情接口（分两次查询）
    /**
     * Starts with resource/ rather than app/, so code that assumes the app/ prefix, for example
     * when matching or rewriting paths, will not match this one.
     */
    public static final String SELECT_CITY_LIST = "resource/tb-province-city-area/select-city-list";
    /**
     * Points at getIndexList under app/goodss, while GetGoodsIndex points at getIndexList under
     * app/goods. The final segments match but the paths are different.
     */
    public static String getPublicProvide = "app/goodss/getIndexList";
    public static String GOODSS_FINDONE = "app/goodss/findOne"; //修改前的发布商品详情内容
    public static String GOODSS_DELETE = "app/goodss/delete"; //	发布商品删除（需求+发布）
    public static String HOUSE_DELETE = "app/house/delete"; //	房源删除
    public static String GOODSS_OFFLINE = "app/goodss/goodGoOffline"; //	商品下架
    public static String CARD_GET_POINT_DELETE_HIMSELF = "app/memberCardPointsFlow/deleteById";
    public static String FINANCE_QUERYFINANCEHOMEPAGE = "app/finance/queryFinanceHomePage";
    public static String GETFIRSTTYPESECONDTYPELIST = "app/secondtypeinfo/getFirstTypeSecondTypeList";
    public static String GET_HOUSEQUERYHOUSE = "app/house/queryHouse";
    public static String HOUSESCREENING = "app/house/houseScreening";//房屋筛选查询
    public static String GetListFirstTypeInfo = "app/firsttypeinfo/getList";
    public static String RechargeNoSendByAlipay = "app/alipay/rechargeNoSendByAlipay";
    public static String CARD_QRCODE_HIMSELF = "app/userMemberCard/getQRCode";
    public static String FINANCE_ADDFINANCE = "app/finance/addFinance";
    public static String HISTORYRECORD_ADD = "app/historyRecord/add";
    public static final String SIGNING_QUERYCONTRACTNEW = "app/signing/queryContractNew";
    public static String FINANCE_WITHDRAWADD = "app/withdraw/add";
    public static String GOODSORDER_SERVICEGETORDER = "app/goodsOrder/serviceGetOrder";
    //    取消收藏会员卡
    public static String CARD_COLLECT_CANCEL = "app/collectCard/deleteByKey";
    //    收藏会员卡
    public static String CARD_COLLECT_ADD = "app/collectCard/add";
    /**
     * Holds exactly the same path as FINANCE_DELETE, app/finance/delete. The two are separate
     * fields, so reassigning one at run time or editing one literal leaves the other unchanged.
     */
    public static String FINANCE_DELE_ORDER = "app/finance/delete";
    //历史记录
    public static String HISTORYRECORD_GETLIST = "app/historyRecord/getList";
    public static String DEL_HISTORYRECORD = "/app/historyRecord/cleanMultiple";
    //该商铺的所有公寓列表
    public static String SIGNING_HOUSEAPARTMENTGETLIST = "app/houseApartment/getlistAll";
    public static String SIGNING_ADDSIGNINGCONTRACT = "app/signing/addSigningContract";
    //    查询用户是否有权益卡
    public static String VIP_USERMEMBERCARD = "app/userMemberCard/listHandleMemberCardUserMessage";
    //    查询优惠券列表
    public static String COUPONRGETLIST = "app/coupon/getList";
    //用户领取优惠券
    public static String COUPONRECEIVE = "app/couponreceive/receive";
    /**
     * Final and therefore inlined into callers, while its sibling couponreceive entry
     * GetFinishUseList is a plain static field read at run time.
     */
    public static final String COUPONRECEIVE_GETPAYLIST = "app/couponreceive/getPayList";
    public static String SIGNING_TENPAYORALIORSPPAYORDER = "app/payment/tenpayOrAliOrSPPayOrder";
    public static String SIGNING_QUERYPAYMENT = "app/signing/queryPayment";
    public static String GetFinishUseList = "app/couponreceive/getList";
    public static String StoreExchange = "app/userstoreflow/storeExchange";
    public static String SignIn = "app/usersign/signIn";
    public static String FINDSIGNINSTORE = "app/usersign/findSignInStore";
    public static String SignPageFind = "app/usersign/signPageFind";
    //  校验手机号
    public static String APPUSER_CHECKPHONE = "app/appuser/checkPhone";
    //  平台验证用户信息的后台接口
    public static String APPUSER_CHECKPHONEANDIDCARD = "app/appuser/checkPhoneAndIDCard";
    //  修改手机号码/前端程序
    public static String APPUSER_UPDATEPHONEBYOLDPHONE = "app/appuser/updatePhoneByOldPhone";
    public static String GET_SIGNING_QUERYCONTRACT = "app/signing/queryContract";    //签约信息
    public static String FINANCE_QUERYFINANCEPARTICULARS = "app/finance/queryFinanceParticulars";
    public static String QUERYRANGENAME = "app/tbBillType/findBillTypeList";
    public static String HOUSEPAYTYPE_GETLISTALL = "app/housePayType/getlistAll";
    public static String SIGNING_SIGNINGQUERYREASON = "app/signing/queryReason";
    public static String SIGNING_QUERYRENEWCONTRACT = "app/signing/queryRenewContract";
    public static String GOODSORDER_REJECTIONORDERS = "app/goodsOrder/rejectionOrders";
    /**
     * Uses the app/payment controller, like the refund request entries and
     * SIGNING_TENPAYORALIORSPPAYORDER, even though its name carries the SIGNING prefix; the prefix
     * does not decide the path.
     */
    public static String SIGNING_AGREEFLOW = "app/payment/agreeFlow";
    public static String AppusermessageGetMessageList = "app/appusermessage/getSystemMessageList";//	查询系统消息列表
    public static String AppusermessageGetOrderMessageList = "app/appusermessage/getOrderMessageList";//	查询订单消息列表
    public static String SetJiGuangId = "app/appuser/setJiGuangId";//   极光推送设备ID
    public static String UpDateLogo = "app/appuser/updateLogo";//   更换头像
    public static String FINANCE_MODIFYFINANCIALORDERS = "app/FinancialContracts/modifyFinancialOrders";
    //  	同意解约
    public static String AGREE_TERMINATION = "app/payment/refundRequest";
    public static String SIGNING_QUERYTENANT = "app/signing/queryTenant";
    public static String GetListColleague = "app/colleague/getList";
    public static String SIGNING_REFUNDREQUEST = "app/payment/refundRequest";
    //  删除我的历史记录
    public static String HISTORYRECORD_CLEANMULTIPLE = "app/historyRecord/cleanMultiple";
    public static String SIGNING_CANCEL = "app/signing/cancel";
    public static String SetLoginInfo = "app/appuser/setLoginInfo";
    //积分规则
    public static String GET_INTEGRAL_RULE = "app/systemparam/getStoreRule";
    //    客服
    public static String CUSTOMER_SERVICE_INFORMATION = "app/systemparam/getServiceInfo";
    // 业务员查询二维码
    public static String CARD_BUSINESS_QUERYFINANCEHOMEPAGE = "app/business/createCollectionQRCode";
    //    查询收款人信息
    public static String BUSINESS_QUERYPAYEEINFORMATION = "app/business/queryPayeeInformation";
    //    会员卡出单
    public static String CARD_USERMEMBERCARD_MEMBERSHIPCARDPAYMENT = "app/business/membershipCardPayment";
    //    删除入账消息
    public static String APP_USERCASHFLOW_REMOVE = "app/usercashflow/remove";
    //    删除同事
    public static String APP_COLLEAGUE_DELETE = "app/colleague/delete";
    //    申请消息列表
    public static String APP_ADDCOLLEAGUEMESSAGE_GETLIST = "app/addcolleaguemessage/getList";
    //    搜索同事
    public static String APP_COLLEAGUE_SEARCHLIST = "app/colleague/searchList";
    //    发送申请
    public static String APP_ADDCOLLEAGUEMESSAGE_ADD = "app/addcolleaguemessage/add";
    //    拒绝
    public static String APP_ADDCOLLEAGUEMESSAGE_REFUSE = "app/addcolleaguemessage/refuse";
    //    同意
    public static String APP_ADDCOLLEAGUEMESSAGE_AGREE = "app/addcolleaguemessage/agree";




    public static String AddFeedBack = "app/feedBack/add";
    public static String FEEDBACK_TITLE = "app/feedBack/getOpinionReward";
    // 门店管理下架接口
    public static String HOUSE_HOUSEGOOFFLINE = "app/house/houseGoOffline"; //	房源下架接口（前台）
    public static String HOUSE_HOUSEGOONLINE = "app/house/houseGoOnline"; //	房源上架接口（前台）
    //    金融下架
    public static String FINANCIALCONTRACTS_FINANCEGOOFFLINE = "app/FinancialContracts/financeGoOffline";
    /**
     * Written with a capital F in FinancialContracts, whereas FINANCE_QUERYFINANCIALCONTRACT uses
     * financialContracts in lowercase. The strings differ, so keep each spelling as it stands
     * rather than normalizing case.
     */
    public static String FINANCIALCONTRACTS_FINANCEGOONLINE = "app/FinancialContracts/financeGoOnline";    //	上架接口（前台）
    //    应用前台平台，绑定校验码
    public static String TBINVITEREBATE_BINDREFEREECODE = "app/tbInviterebate/bindRefereeCode";
    //    查询用户分享赚钱信息
    public static String TBINVITEREBATE_SELECTSTATISTICS = "app/tbInviterebate/selectStatistics";

    /**
     * Uses a hyphenated segment, save-invite-type, under the same tbInviterebate controller whose
     * other entries are camel case. Copy the spelling exactly when adding neighbours.
     */
    public static String SAVEINVITETYPE = "app/tbInviterebate/save-invite-type";

    //    查询邀请好友列表
    public static String TBINVITEREBATE_SELECTINVITEDUSERLIST = "app/tbInviterebate/selectInvitedUserList";
    //    查询好友佣金明细
    public static String TBINVITEREBATE_SELECTCOMMISSIONDETAILLIST = "app/tbInviterebate/selectCommissionDetailList";
    //    拒绝签约
    public static String FINANCIALCONTRACTS_REFUSESIGNING = "app/FinancialContracts/refuseSigning";
    //修改商品
    public static final String GOODSS_UPDATAGOODS = "app/goodss/updateGoods";



    public static String FINANCE_DELETE = "app/finance/delete";

    /**
     * 首页地图经纬度地址
     */
    public static final String V2_SUGGESTION = "http://api.map.baidu.com/reverse_geocoding/v3/?ak=YOUR_BAIDU_AK&output=json&coordtype=wgs84ll&location=";
    /**
     * Forward-geocoding counterpart ending in address=. Whatever is appended becomes a URL query
     * value, so text with spaces, non-ASCII characters or an ampersand has to be percent-encoded
     * first or the query splits wrongly.
     */
    public static final String V3_GEOCODING = "http://api.map.baidu.com/geocoding/v3/?ak=YOUR_BAIDU_AK&output=json&address=";

    /**
     * Public, static, mutable and starting at 0, so one value is shared by all code in the
     * process. It is neither volatile nor guarded by a lock, so a write on one thread is not
     * guaranteed to be seen promptly by another.
     */
    public static int position = 0;

    /**
     * 注册与登陆
     */
    public static final String APPUSER_LOGIN = "app/appuser/login";//登录
    /**
     * Sits beside the New variants under the broker heading. The pairs call different app/appuser
     * paths, one ending in OpeningStore and the other in OpeningStoreNew, so pick by path, not by
     * the identical comments.
     */
    public static final String APPUSER_COMPANYCER = "app/appuser/companyCerAndOpeningStore"; //	企业认证
    public static final String APPUSER_PERSONALCER = "app/appuser/personalCerAndOpeningStore"; //	个人认证

    /**
     * 经纪人
     */
    public static final String APPUSER_COMPANYCERNEW = "app/appuser/companyCerAndOpeningStoreNew"; //	企业认证
    public static final String APPUSER_PERSONALCERNEW = "app/appuser/personalCerAndOpeningStoreNew"; //	个人认证
    public static final String APPUSER_CREATEGROUPID = "app/appuser/createGroupId";    //经纪公司创建组id
    public static final String APPUSER_ADDCREATEMEMBER = "app/appuser/addCreateMember";    //组成员添加（邀请新员工）
    public static final String APPUSER_RECEIVECOUPON = "app/appuser/receiveCoupon";    //邀请好友优惠券领取
    public static final String APPUSER_GETNEWUSERCOUPON = "app/appuser/getNewUserCoupon";    //新人注册领取优惠券接口

    /**
     * 首页
     */
    public static final String LIFE_BANNER = "app/banner/getAdvertisement";
    public static final String TBFEEDBACKREPLY_GETLIST = "app/tbFeedbackReply/getList";
    public static final String OTHERADVERT_GETLISTNEW = "app/otheradvert/getListNew";

    public static final String DELETEUSERDYNAMIC = "app/tbUserDynamicReply/deleteUserDynamic";


    /**
     * 已发布的商品列表
     */
    public static final String GET_MY_GOOD_LIST = "app/sellerGroup/getListBySellerIdGoods";
    public static final String GOODSBACKORDER_USERGETONE = "app/goodsBackorder/userGetOne";


    /**
     * 订单
     */
    public static final String GET_GOODSORDER_SEARCHBYUSER = "app/goodsOrder/searchByUser";
    public static final String GET_ORDER_REFUND = "app/goodsOrder/userNeedCancel";
    public static final String GET_ORDER_CANCEL = "app/goodsOrder/needDelete";
    public static final String GET_RECIVER_ORDER = "app/goodsOrder/needTakeOrder";
    public static final String GET_ORDER_FINISH = "app/goodsOrder/getOrderListByFulfil";
    public static final String GET_ORDER_COMMENT = "app/goodsOrder/getOrderListByComment";
    /**
     * Order lists that start with app/goodsBackorder, such as this one and GET_CANCEL_SALES, go to
     * a different controller from the app/goodsOrder lists around them.
     */
    public static final String GET_ORDER_AFTER = "app/goodsBackorder/userGetList";
    public static final String GET_CANCEL_SALES = "app/goodsBackorder/cancel";
    public static final String GET_ORDER_WAIT = "app/goodsOrder/getOrderListByWaitingPay";
    public static final String GET_ORDER_DELETE = "app/goodsOrder/delete";
    public static final String GET_ORDER_INFO = "app/goodsOrder/getOrder";
    public static final String GET_SELLER_WAIT_RECEIVER = "app/goodsOrder/getSellerOrderListByTake";
    public static final String GET_SELLER_REFUND_SALES = "app/goodsBackorder/sellerGetList";


    public static final String SELLER_SETOPENTIME = "app/seller/setOpenTime";
    /**
     * The seller-side agree, refuse and delete actions all live under app/goodsBackorder, the same
     * controller as the user-side after-sales entries.
     */
    public static final String SELLER_GOODSBACKORDER_AGREE = "app/goodsBackorder/agree";
    public static final String SELLER_GOODSBACKORDER_REFUSE = "app/goodsBackorder/refuse";
    public static final String SELLER_GOODSBACKORDER_DELETE = "app/goodsBackorder/delete";

    public static final String SIGNING_CACHEHOUSEGOODS = "app/signing/cacheHouseGoods";

    /**
     * 确认下单
     */
    public static final String GET_SETTLE_ORDER = "app/shCarts/oneTotal"; //点击下单立即购买
    /**
     * GET_CART_SUBMIT and GET_CART_SUBMIT_ORDER share a comment but not a path. This one is
     * shCarts/total and the next is goodsOrder/addCartToOrder, so they are two separate server
     * calls.
     */
    public static final String GET_CART_SUBMIT = "app/shCarts/total"; //购物车下单
    public static final String GET_CART_SUBMIT_ORDER = "app/goodsOrder/addCartToOrder"; //购物车下单
    public static final String GET_ORDER_SUBMIT = "app/shCarts/orderTotal"; //商品列表下单
    public static final String GET_ORDER_SUBMIT_PAY = "app/goodsOrder/addPayOrder"; //下单支付
    public static final String GET_DELETE_CARTS = " app/shCarts/deleteGoodsToCartList"; //删除购物车商品

    /**
     * 我的
     */

    public static String CompanyCer = "app/appuser/companyCer"; //	企业认证

    /**
     * Uses app/store, which is separate from the app/seller paths used elsewhere for opening or
     * changing a shop.
     */
    public static final String OpenStore = "app/store/openingStore";//社群开店
    public static final String GET_ORDER_APPLY_SALES = "app/goodsBackorder/add"; //	申请售后
    public static final String GetMyStoreId = "app/store/findByUserId";//	根据用户Id 获取社群

    public static final String GET_PUBLISH_GOODS_SELLER_GROUP = "app/sellerGroup/getListBySellerId";//	查询商品分组
    public static final String ADD_PUBLISH_GOODS_SELLER_GROUP = "app/sellerGroup/add";//	添加商品分组

    public static final String GetOtherShop = "app/seller/findSellerOneDetailed";//获取店铺信息
    /**
     * Entries from here through GetCartList use the app/shCarts controller, together with
     * GetCartCounts and GetUpdateCartsCount, not the singular app/shCart group declared earlier.
     */
    public static final String AddToCart = "app/shCarts/addGoodsToCartList";//添加到购物车
    public static final String AddToOrder = "app/goodsOrder/addOneGoodsToOrder";//添加到订单界面
    public static final String GetCartCounts = "app/shCarts/getGoodsCount";//获取购物车数量
    public static final String GetUpdateCartsCount = "app/shCarts/alterGoodsNumToCartList";//购物车商品数量变更
    public static final String SHCARTS_ALTERGOODSSKUTOCARTLIST= "app/shCarts/alterGoodsSkuToCartList";//规格型号

    public static final String GetCartList = "app/shCarts/findCartList";//查询购物车
    public static final String GetWechatPayOrderInfo = "app/pay/wxPayOrAliPayOrder";//支付宝/微信支付
    public static final String GetCommentList = "app/goodComment/getByGoodsId";//获取商品评论
    public static final String GetMyCommentList = "app/goodComment/getByUserId";//获取我的评论

    public static final String CollectGoods = "app/collectGoods/add";//商品收藏


    /**
     * The activity group uses hyphenated segments such as tb-activity and tb-activity-register,
     * unlike the camel-case controllers elsewhere.
     */
    public static final String TB_ACTIVITY_ADD = "app/tb-activity/add";//商家发布活动
    public static final String ACTIVITY_DELETE = "app/tb-activity/delete";//商家删除活动

    public static final String GET_MY_ACTIVITY = "app/tb-activity/get-my-activity";//商家列表活动
    public static final String GET_PARTICIPATE_ACTIVITY = "app/tb-activity/get-participate-activity";//会员列表活动
    public static final String UPDATE_STATUS = "app/tb-activity-register/update-status";//更新众筹状态


    public static final String ACTIVITY_REGISTER_ADD = "app/tb-activity-register/add";//参加众筹
    public static final String ACTIVITY_REGISTER_GET_LIST = "app/tb-activity-register/get-list";//查询参加众筹列表
    public static final String ACTIVITY_REGISTERGET_DETAIL = "app/tb-activity-register/get-detail";//查询参加众筹详情
    /**
     * Same path as TB_ACTIVITY_UPDATE, app/tb-activity/update, so the two names reach one
     * endpoint.
     */
    public static final String ACTIVITY_UPDATE = "app/tb-activity/update";//修改活动详情
    public static final String ACTIVITY_COLLECT = "app/tb-activity/collect";//修改活动收藏量
    public static final String ACTIVITY_GET = "app/tb-activity/get";//查询活动详情


    public static final String UPDATE_USER_SIGN = "app/signing/update-user-sign";//更新用户签名

    public static final String TB_ACTIVITY_UPDATE = "app/tb-activity/update";//修改活动
    public static final String GETRELEASEDETAIL = "app/tb-activity/getReleaseDetail";    //获取发布详情

    public static final String GET_ACTIVITY_REFUND_AMOUNT = "app/tb-activity/get-activity-refund-amount";

    public static final String CANCEL_REGISTER = "app/tb-activity-register/cancel-register";

    public static final String CANCEL_PAY = "app/tb-activity-order-pay/cancel-pay";

    public static final String GETVERSION = "app/version/getVersion";  //获取版本

    public static final String TB_ACTIVITY_GET_LIST = "app/tb-activity/get-list";    //商家创建活动后查询列表

    public static final String TB_ACTIVITY_CANCEL = "app/tb-activity/cancel";

    /**
     * UPDATE_END_STATUS, UPDATE_CUTOFF_STATUS and UPDATE_REFRESH_STATUS each target their own
     * tb-activity path, while UPDATE_STATUS targets tb-activity-register. The similar names do not
     * share a controller.
     */
    public static final String UPDATE_END_STATUS = "app/tb-activity/update-end-status";


    public static final String UPDATE_CUTOFF_STATUS = "app/tb-activity/update-cutoff-status";

    public static final String UPDATE_REFRESH_STATUS = "app/tb-activity/update-refresh-status";

    /**
     * 获取免责声明
     */
    public static final String HELP_GETDISCLAIMER = "app/help/getDisclaimer";
    /**
     * Despite the GETLISTALL in its name, the path requested is app/houseTag/getIndexList.
     */
    public static final String ADD_PUBLISH_HOUSETAG_GETLISTALL = "app/houseTag/getIndexList";
    public static final String ADD_PUBLISH_HOUSE_ADDHOUSE = "app/house/addHouse";

    /**
     * 商家修改房源
     */
    public static final String HOUSE_UPDATEHOUSE = "app/house/updateHouse";
    /**
     * Adding goods posts to app/goodss/add, while editing uses GOODSS_UPDATAGOODS and reading back
     * uses GOODSS_FINDONE, all under the same goodss segment.
     */
    public static final String PUBLISH_GOODS = "app/goodss/add";
    public static final String BANNERADD_HITS = "app/banner/add-hits";//广告点击次数

    public static final String OTHERADVERT_ADD_HITS = "app/otheradvert/add-hits";

    public static final String GET_TO_COMMENT = "app/goodComment/addList";
    public static final String APPUSERMESSAGE_DELETE = "app/appusermessage/delete";    //系统消息删除


    /**
     * 金融
     */
    public static final String FINANCE_UPDATEFINANCE = "app/finance/updateFinance"; //商家修改金融产品


    /**
     * 收藏接口
     */
    public static final String GET_COLLECTUSER_ADDORCANCEL = "app/collectSeller/add";
    /**
     * Reads from app/collectGoods even though its name mentions collectuser; the matching removal
     * path is CollectGoodsCancel.
     */
    public static final String GET_COLLECTUSER_GETLISTFORSERVICE = "app/collectGoods/getCollect";
    public static final String GET_COLLECTSELLER_GETCOLLECT = "app/collectSeller/getCollect";
    public static final String CollectShopCancel = "app/collectSeller/deleteOne";
    public static final String CollectGoodsCancel = "app/collectGoods/deleteOne";
    /**
     * 用户点评后所做的删除操作
     */
    public static final String GOODCOMMENT_DELETE = "app/goodComment/delete";

    /**
     * 认证接口
     */
    public static final String CREATEAUTHENTICATIONORDER = "app/tbCertifiedPayment/createAuthenticationOrder";//创建认证订单
    /**
     * Shares the app/tbCertifiedPayment controller with CREATEAUTHENTICATIONORDER. The real-name
     * entries below use the separate tb-aur-realname-authentication path.
     */
    public static final String SELLERAUTHENTICATIONORDERPAYMENT = "app/tbCertifiedPayment/sellerAuthenticationOrderPayment";//商家认证订单支付


    public static final String AUTHENTICATIONADD = "app/tb-aur-realname-authentication/add";
    public static final String GETFAILREASON = "app/tb-aur-realname-authentication/get-fail-reason";


    /**
     * 福利中心->房源接口
     */
    public static final String HOUSE_QUERYHOUSEGOODS = "app/house/queryHouseGoods"; //	查询房源


    /**
     * 福利中心->金融
     */
    public static String FINANCE_QUERYFINANCIALCONTRACT = "app/financialContracts/queryFinancialContract"; //	福利金融


    /**
     * 会员中心
     */
    public static String GOODSS_ONLINE = "app/goodss/goodGoOnline"; //	下架商品上架
    public static final String FINDFINDHOT = "app/tbFindHot/findFindHot";
    public static final String FINDUSERDYNAMICLIST = "app/tbUserDynamic/findUserDynamicList";
    public static final String FINDUSERDYNAMICDETAILS = "app/tbUserDynamic/findUserDynamicDetails";
    public static final String QUERY_HOUSE_EQUIP = "app/house/query-house-equip";//房源配备设施
    public static final String ADDCOMMENTDYNAMIC = "app/tbUserDynamicReply/addCommentDynamic";//评论


    public static final String ADDUSERDYNAMIC = "app/tbUserDynamic/addUserDynamic";//发动态


    public static final String ADDUSERDYNAMICBROWSENUMBER = "app/tbUserDynamic/addUserDynamicBrowseNumber";    //增加浏览量


    public static final String ADDUSERDYNAMICPRAISE = "app/tbUserDynamicPraise/addUserDynamicPraise";//点赞


    /**
     * Removes a like through app/tb-collect-dynamic, while LIKE_CANCELUSERDYNAMICPRAISE reaches
     * cancelUserDynamicPraise through app/tbUserDynamicPraise. The last segment matches but the
     * controllers differ.
     */
    public static final String CANCELUSERDYNAMICPRAISE = "app/tb-collect-dynamic/cancelUserDynamicPraise";//取消赞

    public static final String LIKE_CANCELUSERDYNAMICPRAISE = "app/tbUserDynamicPraise/cancelUserDynamicPraise";

    public static final String ADDUSERCOLLECTDYNAMIC = "app/tb-collect-dynamic/addUserCollectDynamic";//收藏

    public static final String GET_TO_FINANCIAL_COMMENT = "app/finance/addList";//评论金融

    public static final String FINDUSERCOLLECTDYNAMICANDACTIVITY = "app/tbCollectDynamicActivity/findUserCollectDynamicAndActivity"; //活动收藏

    public static final String FINDUSERDYNAMICANDACTIVITYMESSAGE = "app/tbUserDynamicActivityMessage/findUserDynamicAndActivityMessage";



    /**
     * The New suffix appears in the path as well as the name, so this is a separate endpoint from
     * SIGNING_ADDSIGNINGCONTRACT.
     */
    public static final String ADDSIGNINGCONTRACTNEW = "app/signing/addSigningContractNew";//新增签约合同

    public static final String TBGROUNDPUSHTRAJECTORY_SEND = "app/tbGroundPushTrajectory/send";//路线轨迹

    public static final String SELECT_GROUNDPUSH_ORDERREWARD_LIST = "app/tbInviterebate/select-groundpush-orderreward-list";

    public static final String FINDUSERDYNAMICMESSAGELIST = "app/tb-activity-message/getQuantityAndLogoImg";//评论消息
    public static final String SELLER_FINDSELLERALL = "app/seller/findSellerBySecondTypeId";//门店（多个）
    public static final String SELLER_FINDSELLERGOODS = "app/seller/findSellerGoods";
    /**
     * Belongs with the other app/goodsOrder list paths although it is declared far from the order
     * block.
     */
    public static final String GET_ORDER_ING = "app/goodsOrder/getOrderListByMake";//类型分类 接单中订单列表

    public static final String ADDHOUSESIGNING = "app/signing/addHouseSigning";

    /**
     * 缓存合同数据
     */
    public static final String SIGNING_CACHECONTRACTDATA = "app/signing/cacheContractData";

    public static final String COLLECTCARD_GETINDEXLIST = "app/collectCard/getIndexList";//获取收藏
    public static final String GETSELLERUNTREATEDORDER = "app/seller/getSellerUntreatedOrder";
    public static final String MEMBERCARD_GETOTHERSELLERLIST = "app/memberCard/getOtherSellerList";

    public static final String RECEIPT_LOOKRECEIPT = "app/receipt/lookReceipt";
    public static final String RECEIPT_OPENRECEIPT = "app/receipt/openReceipt";

    /**
     * Deletes through app/signing, which is separate from GET_ORDER_DELETE and its
     * app/goodsOrder/delete path.
     */
    public static final String APP_SIGNING_DELETE = "app/signing/delete";//	删除订单
}
