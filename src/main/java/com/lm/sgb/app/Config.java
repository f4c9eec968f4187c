/*
 * Holds the server endpoint strings the app sends requests to, plus one shared integer, all as
 * public static members so any class can read them without an instance. Most values are paths
 * relative to a server root that start with "app/" and have no host, so a caller has to join them
 * to a base address first. A few are full https URLs, and two are query prefixes for the Baidu map
 * service that a coordinate or address is appended to. Fields marked final are compile-time
 * constants copied into the classes that use them; the rest can be reassigned at runtime by any
 * code. Several names hold the same path.
 */
package com.lm.sgb.app;

/**
 * @description: 常量类
 */
public class Config
{
    //获取地区列表
    public static String GetAreaList = "app/area/getAreaList";

    /**
     * Because it is static final and set from a literal, Java copies this value into every class
     * that reads it at compile time, so editing it takes effect in those callers only after they
     * are recompiled.
     */
    public static final String GetWechatPayOrderInfo = "app/pay/wxPayOrAliPayOrder";

    //我的
    //获取个人信息
    public static String GetAppUser = "app/appuser/getAppUser";

    //上传图片
    public static String UPLOAD = "https://api.example/app/imgUpload/upload";
    //更新个人信息
    public static String UpdateInfo = "https://api.example/app/appuser/updateInfo";
    //设置密码
    public static String SetLoginInfo = "app/appuser/setLoginInfo";
    //更换头像
    public static String UpDateLogo = "app/appuser/updateLogo";


    /**
     * Not final, so unlike the constant above it is read at runtime and can be overwritten by any
     * code; every reader in the process sees whatever value was last assigned.
     */
    public static String HelpGetList = "app/help/getList";

    //银行结算信息获取
    public static String BUSINESS_QUERYPAYEEINFORMATION = "app/business/queryPayeeInformation";


    //企业认证
    public static String CompanyCer = "app/appuser/companyCer";
    //个人认证
    public static String PersonalCer = "app/appuser/personalCer";

    /**
     * Relative path with no host and no leading slash; it cannot be requested on its own and only
     * works once a base address ending in a separator is put in front of it.
     */
    public static String GETLIST = "app/appguide/getList";
    public static String GETYZM = "app/mobileMessage/getYzm";


    //账号更换手机号码
    public static String APPUSER_CHECKPHONEANDIDCARD = "app/appuser/checkPhoneAndIDCard";

    /**
     * The name speaks of integral rules, but the value is the getStoreRule path under
     * app/systemparam; trace the value, not the name, when finding which server handler answers.
     */
    public static String GET_INTEGRAL_RULE = "app/systemparam/getStoreRule";

    /**
     * Shares the app/userstoreflow prefix with UserStoreFlow and GET_INTEGRAL_history further
     * down, which both hold its getList path.
     */
    public static String StoreExchange = "app/userstoreflow/storeExchange";

    //获取当前店铺id
    public static final String GetMyStoreId = "app/store/findByUserId";

    //获取商家信息
    public static final String GetOtherShop = "app/seller/findSellerOneDetailed";

    /**
     * GetStoreInfoAll and GetStoreInfoPart are two separate handlers, findById and findByIdPart,
     * not one endpoint with an option.
     */
    public static String GetStoreInfoAll = "app/store/findById";
    public static String GetStoreInfoPart = "app/store/findByIdPart";

    //获取商品评论
    public static final String GetCommentList = "app/goodComment/getByGoodsId";

    /**
     * The goodss segment, with a double s, is a different server path from the app/goods paths
     * used by GetGoodsIndex and GetGoodsByFineType; the two prefixes must stay as written.
     */
    public static String getPublicProvide = "app/goodss/getIndexList";

    /**
     * Final, like searchCompletion below, so both search paths are inlined into callers at compile
     * time.
     */
    public static final String highlightHomeSearchAll = "app/goodss/highlightHomeSearchAll";

    public static final String searchCompletion = "app/goodss/searchCompletion";

    //获取生活服务服务范围信息
    public static String QUERYRANGENAME = "app/tbBillType/findBillTypeList";

    public static String HELP_GETREWARDRULES = "app/help/getRewardRules";

    /**
     * Order paths in this area use three prefixes, app/cart, app/shCart and app/shCarts further
     * down; the server matches each string exactly, so none of these segments can be swapped for
     * another.
     */
    public static String NeedSureFulfill = "app/cart/updateNeedSureFulfil";
    public static String ShoppingCarToOder = "app/shCart/createOrder";


    public static String CommodityToOder = "app/cart/needGoods";

    /**
     * Address paths share the app/receiveraddress prefix, with add, alterAddr, getByUserIdAddr and
     * deleteAddr as four separate handlers.
     */
    public static String AppendAddress = "app/receiveraddress/add";
    public static String UpdateAddress = "app/receiveraddress/alterAddr";
    public static String GetAddress = "app/receiveraddress/getByUserIdAddr";
    public static String DeleteAddress = "app/receiveraddress/deleteAddr";

    public static String GetAgreement = "app/help/getAgreement";
    public static String GETPRIVACYPOLICY = "app/help/getPrivacyPolicy";
    /**
     * Final and under app/shCarts, unlike the non-final app/shCart and app/cart paths near it, so
     * its value is fixed when callers are compiled.
     */
    public static final String GetUpdateCartsCount="app/shCarts/alterGoodsNumToCartList";




    public static String GetAbout = "app/help/getAbout";

    public static String BannerGetList = "app/banner/getList";

    public static String GetListFirstTypeInfo = "app/firsttypeinfo/getList";

    public static String SetJiGuangId = "app/appuser/setJiGuangId";


    //                        获取所有需方的订单
    public static String GetAllNeedOder = "app/cart/getSundryStateList";
    //                        获取所有供方的订单
    public static String GetAllProvideOder = "app/cart/getServiceSundryStateList";


    /**
     * Relative, unlike ReceiveNeedorder and NeedorderCancel just below, which are full https URLs;
     * code that puts a base address in front of relative paths has to leave the absolute ones as
     * they are, or the host would appear twice.
     */
    public static String NeedorderGetDetail = "app/needorder/getDetail";
    public static String ReceiveNeedorder = "https://api.example/app/needorder/receive";
    public static String NeedorderCancel = "https://api.example/app/needorder/needCancel";

    /**
     * Both evaluate lists are full URLs with their own host, so changing the base address used for
     * relative paths does not move them; they have to be edited on their own.
     */
    public static String GetNeedEvaluateList = "https://api.example/app/needorder/getNeedEvaluateList";
    public static String GetServiceEvaluateList = "https://api.example/app/needorder/getServiceEvaluateList";

    /**
     * These backorder paths sit under app/backorder, a different prefix from the
     * app/goodsBackorder paths used for goods after-sales further down.
     */
    public static String AddBackorder = "https://api.example/app/backorder/add";
    public static String AppBackorderCancel = "https://api.example/app/backorder/cancel";
    public static String GetMyNeedBackList = "https://api.example/app/backorder/getMyNeedBackList";

    //积分历史明细
    public static String UserStoreFlow = "https://api.example/app/userstoreflow/getList";

    //收藏订单功能
    public static String Collectneedorder = "https://api.example/app/collectneedorder/addOrCancel";

    /**
     * Uses app/goods with a single s; see getPublicProvide for the separate app/goodss prefix.
     */
    public static String GetGoodsByFineType = "app/goods/getGoodsListByGoodsFineType";


    /**
     * Cart paths from here on use app/shCarts and are final, so they are inlined into callers.
     */
    public static final String AddToCart = "app/shCarts/addGoodsToCartList";

    public static final String GetCartList = "app/shCarts/findCartList";

    public static final String CollectGoods = "app/collectGoods/add";

    public static final String CollectGoodsCancel = "app/collectGoods/deleteOne";

    /**
     * Removes a shop from collections under app/collectSeller; the matching add path is held by
     * both SHOP_COLLECTSELLER_ADD and GET_COLLECTUSER_ADDORCANCEL.
     */
    public static final String CollectShopCancel = "app/collectSeller/deleteOne";



    public static final String GetCartCounts = "app/shCarts/getGoodsCount";

    public static String GetFinishUseList = "app/couponreceive/getList";

    /**
     * Same handler name, getIndexList, as getPublicProvide, but under app/goods rather than
     * app/goodss, so the two reach different endpoints.
     */
    public static String GetGoodsIndex = "app/goods/getIndexList";

    //评论相关
    public static String CommentAdd = "app/goodcomment/add";
    /**
     * CommentAdd and GetGoodsComment spell the segment goodcomment in lowercase, while
     * GetCommentList, GetMyCommentList and GOODCOMMENT_DELETE use goodComment; URL paths are
     * case-sensitive, so each constant has to keep its own spelling.
     */
    public static String GetGoodsComment = "app/goodcomment/getComment";
    public static final String GetMyCommentList = "app/goodComment/getByUserId";

    public static String GETSTART = "app/appstart/getStart";

    //消息相关
    public static String AppusermessageGetMessageList = "app/appusermessage/getSystemMessageList";

    /**
     * Order messages use getOrderMessageList, a separate handler from the system message list
     * above under the same app/appusermessage prefix.
     */
    public static String AppusermessageGetOrderMessageList = "app/appusermessage/getOrderMessageList";

    //优惠券
    public static String COUPONRECEIVE = "app/couponreceive/receive";

    /**
     * Lists coupons under app/coupon, while receiving one goes through app/couponreceive; the two
     * prefixes are distinct.
     */
    public static String COUPONRGETLIST = "app/coupon/getList";

    public static final String APPUSER_GETNEWUSERCOUPON = "app/appuser/getNewUserCoupon";
    public static final String APPUSER_RECEIVECOUPON = "app/appuser/receiveCoupon";

    //个人账户相关
    public static String UsercashflowGetList = "app/usercashflow/getList";
    /**
     * Removes an entry from the same app/usercashflow resource that UsercashflowGetList lists.
     */
    public static String APP_USERCASHFLOW_REMOVE = "app/usercashflow/remove";
    /**
     * The two recharge paths live under different prefixes, app/wxpay and app/alipay, with
     * different handler names, so they cannot be built from one shared pattern.
     */
    public static String RechargeSNoendByTenpay = "app/wxpay/recharge";
    public static String RechargeNoSendByAlipay = "app/alipay/rechargeNoSendByAlipay";

    //联系人
    public static String GetListColleague = "app/colleague/getList";
    /**
     * Colleague paths split over app/colleague for the list, delete and search, and
     * app/addcolleaguemessage for add, agree, refuse and the message list.
     */
    public static String APP_COLLEAGUE_DELETE = "app/colleague/delete";
    public static  String APP_COLLEAGUE_SEARCHLIST="app/colleague/searchList";
    public static  String APP_ADDCOLLEAGUEMESSAGE_ADD="app/addcolleaguemessage/add";
    public static  String APP_ADDCOLLEAGUEMESSAGE_AGREE= "app/addcolleaguemessage/agree";
    public static  String APP_ADDCOLLEAGUEMESSAGE_REFUSE= "app/addcolleaguemessage/refuse";
    public static  String APP_ADDCOLLEAGUEMESSAGE_GETLIST="app/addcolleaguemessage/getList";





    /**
     * Holds the same path as GET_COLLECTUSER_ADDORCANCEL below; they are independent fields, so
     * changing one leaves the other on the old path.
     */
    public static String SHOP_COLLECTSELLER_ADD = "app/collectSeller/add";

    public static final String OpenStore = "app/store/openingStore";


    /**
     * Cart paths under app/shCart, singular, separate from the final app/shCarts paths used for
     * the newer cart calls.
     */
    public static String CommodityAddToShoppingCarNew = "app/shCart/addCart";
    public static final String APP_SIGNING_DELETE = "app/signing/delete";
    public static String CommoditySelect = "app/shCart/getCart";
    public static String CommodityDeleteShoppingCar = "app/shCart/deteleCartAll";
    public static String CommodityNumberChanged = "app/shCart/alterCart";
    /**
     * Despite sitting with the shCart paths, this one is under app/cart.
     */
    public static String CommodityAlipay = "app/cart/alipayMultipleOrder";

    //意见反馈
    public static  String AddFeedBack="app/feedBack/add";
    /**
     * Feedback reward and reply-list paths use app/feedBack and app/tbFeedbackReply; only
     * TBFEEDBACKREPLY_GETLIST of the three is final.
     */
    public static String FEEDBACK_TITLE = "app/feedBack/getOpinionReward";
    public static final String TBFEEDBACKREPLY_GETLIST = "app/tbFeedbackReply/getList";
    public static String CUSTOMER_SERVICE_INFORMATION = "app/systemparam/getServiceInfo";

    /**
     * Pairs with CARD_COLLECT_ADD further down, both under app/collectCard.
     */
    public static String CARD_COLLECT_CANCEL = "app/collectCard/deleteByKey";


    /**
     * A plain mutable static int, zero until some code assigns it; all readers and writers in the
     * process share one value, and with no volatile or synchronization here a write from one
     * thread is not guaranteed to be seen by another.
     */
    public static int position;

    /**
     * GET_CART_SUBMIT (total), GET_SETTLE_ORDER (oneTotal) and GET_ORDER_SUBMIT (orderTotal) are
     * three separate total calculations under app/shCarts.
     */
    public static final String GET_CART_SUBMIT = "app/shCarts/total";
    /**
     * 购物车提交订单页面
     */
    public static final String GET_CART_SUBMIT_ORDER = "app/goodsOrder/addCartToOrder";
    /**
     * 确认提交 根据订单id
     */

    public static final String GET_ORDER_SUBMIT_PAY = "app/goodsOrder/addPayOrder";
    /**
     * 购物车结算
     */
    public static final String GET_SETTLE_ORDER = "app/shCarts/oneTotal";

    /**
     * Changes an item's sku in the cart list, a different handler from the quantity change held by
     * GetUpdateCartsCount.
     */
    public static final String SHCARTS_ALTERGOODSSKUTOCARTLIST = "app/shCarts/alterGoodsSkuToCartList";

    /**
     * 提交订单计算 总金额
     */
    public static final String GET_ORDER_SUBMIT = "app/shCarts/orderTotal";

    /**
     * Seller order lists use goodsOrder handlers named by stage: byTake here, byFulfil, byMake and
     * byComment below.
     */
    public static final String GET_SELLER_WAIT_RECEIVER = "app/goodsOrder/getSellerOrderListByTake";
    /**
     * 收藏商家
     */
    public static final String GET_COLLECTUSER_ADDORCANCEL = "app/collectSeller/add";
    /**
     * 查看是否收藏
     */
    public static final String GET_COLLECTSELLER_GETCOLLECT = "app/collectSeller/getCollect";
    /**
     * 收藏商品
     */
    public static final String GET_COLLECTUSER_GETLISTFORSERVICE = "app/collectGoods/getCollect";

    /**
     * needDelete and delete are two handlers under app/goodsOrder; the cancel constant holds
     * needDelete, the delete constant holds delete.
     */
    public static final String GET_ORDER_CANCEL = "app/goodsOrder/needDelete";
    public static final String GET_ORDER_DELETE = "app/goodsOrder/delete";
    /**
     * 商家待接订单
     */
    public static final String GET_RECIVER_ORDER = "app/goodsOrder/needTakeOrder";
    /**
     * 商家已接待完成订单
     */
    public static final String GET_ORDER_FINISH = "app/goodsOrder/getOrderListByFulfil";
    /**
     * Two more stage lists under app/goodsOrder, by make and by comment.
     */
    public static final String GET_ORDER_ING = "app/goodsOrder/getOrderListByMake";
    public static final String GET_ORDER_COMMENT = "app/goodsOrder/getOrderListByComment";

    /**
     * Activity paths under app/tb-activity use hyphenated segments, unlike the camelCase handlers
     * elsewhere.
     */
    public static final String GET_ACTIVITY_REFUND_AMOUNT = "app/tb-activity/get-activity-refund-amount";

    /**
     * Cancels an after-sales request under app/goodsBackorder, the same prefix as
     * GET_ORDER_APPLY_SALES which creates one.
     */
    public static final String GET_CANCEL_SALES = "app/goodsBackorder/cancel";
    /**
     * 订单详情
     */
    public static final String GET_ORDER_INFO = "app/goodsOrder/getOrder";
    /**
     * 申请售后
     */
    public static final String GET_ORDER_APPLY_SALES = "app/goodsBackorder/add";
    /**
     * The user and seller after-sales lists are separate handlers, userGetList and sellerGetList;
     * agree, refuse and delete follow under the same prefix.
     */
    public static final String GET_ORDER_AFTER = "app/goodsBackorder/userGetList";
    public static final String GET_SELLER_REFUND_SALES = "app/goodsBackorder/sellerGetList";
    public static final String SELLER_GOODSBACKORDER_AGREE = "app/goodsBackorder/agree";
    public static final String SELLER_GOODSBACKORDER_REFUSE = "app/goodsBackorder/refuse";
    public static final String SELLER_GOODSBACKORDER_DELETE = "app/goodsBackorder/delete";
    /**
     * 退款
     */
    public static final String GET_ORDER_REFUND = "app/goodsOrder/userNeedCancel";

    /**
     * Reads a single after-sales record, the user-side counterpart to the lists above.
     */
    public static final String GOODSBACKORDER_USERGETONE = "app/goodsBackorder/userGetOne";

    /**
     * Goods comments and finance comments both call a handler named addList, under different
     * prefixes.
     */
    public static final String GET_TO_COMMENT = "app/goodComment/addList";
    public static final String GET_TO_FINANCIAL_COMMENT = "app/finance/addList";

    /**
     * Waiting-payment orders, another stage list under app/goodsOrder.
     */
    public static final String GET_ORDER_WAIT = "app/goodsOrder/getOrderListByWaitingPay";

    /**
     * Search within the user's own orders.
     */
    public static final String GET_GOODSORDER_SEARCHBYUSER = "app/goodsOrder/searchByUser";

    /**
     * User and seller unhandled-order counts sit under different prefixes, app/appuser and
     * app/seller.
     */
    public static final String GETUSERUNTREATEDORDER = "app/appuser/getUserUntreatedOrder";
    public static final String GETSELLERUNTREATEDORDER = "app/seller/getSellerUntreatedOrder";

    public static final String GET_DELETE_CARTS = " app/shCarts/deleteGoodsToCartList";

    public static String CARD_COLLECT_ADD = "app/collectCard/add";

    /**
     * Lists collected cards; add and cancel are held by CARD_COLLECT_ADD and CARD_COLLECT_CANCEL.
     */
    public static final String COLLECTCARD_GETINDEXLIST = "app/collectCard/getIndexList";

    public static final String GOODCOMMENT_DELETE = "app/goodComment/delete";

    /**
     * Same path as FINANCE_DELE_ORDER further down; the two fields are independent.
     */
    public static String FINANCE_DELETE = "app/finance/delete";

    public static final String FINANCE_UPDATEFINANCE = "app/finance/updateFinance";

    /**
     * Two signing cache calls, one for house goods and one for contract data, under app/signing.
     */
    public static final String SIGNING_CACHEHOUSEGOODS = "app/signing/cacheHouseGoods";
    public static final String SIGNING_CACHECONTRACTDATA = "app/signing/cacheContractData";

    /**
     * queryContractDetails, queryContractNew, queryContractTwo and queryContractTemplate are four
     * distinct handlers under app/signing.
     */
    public static String SIGNING_QUERYCONTRACTDETAILS = "app/signing/queryContractDetails";
    public static final String SIGNING_QUERYCONTRACTNEW = "app/signing/queryContractNew";

    public static final String QUERYCONTRACTTWO = "app/signing/queryContractTwo";
    public static final String QUERYCONTRACTTEMPLATE = "app/signing/queryContractTemplate";

    /**
     * Real-name authentication add and fail-reason lookup share the hyphenated
     * app/tb-aur-realname-authentication prefix.
     */
    public static final String AUTHENTICATIONADD = "app/tb-aur-realname-authentication/add";
    public static final String GETFAILREASON = "app/tb-aur-realname-authentication/get-fail-reason";

    public static String FINDSIGNINSTORE = "app/usersign/findSignInStore";

    /**
     * Seller goods lookup, separate from the per-type seller list held by SELLER_FINDSELLERALL.
     */
    public static final String SELLER_FINDSELLERGOODS = "app/seller/findSellerGoods";

    /**
     * Named for a life banner, but the value is getAdvertisement under app/banner, not the getList
     * path in BannerGetList.
     */
    public static final String LIFE_BANNER = "app/banner/getAdvertisement";

    public static final String SELLER_FINDSELLERALL = "app/seller/findSellerBySecondTypeId";

    public static final String SELLER_SETOPENTIME = "app/seller/setOpenTime";


    /**
     * Despite the GETLISTALL name, the value is getIndexList under app/houseTag.
     */
    public static final String ADD_PUBLISH_HOUSETAG_GETLISTALL = "app/houseTag/getIndexList";
    public static final String ADD_PUBLISH_HOUSE_ADDHOUSE = "app/house/addHouse";

    /**
     * Goods publishing uses app/goodss, and seller groups use app/sellerGroup with separate add,
     * list and goods-list handlers.
     */
    public static final String PUBLISH_GOODS = "app/goodss/add";
    public static final String ADD_PUBLISH_GOODS_SELLER_GROUP = "app/sellerGroup/add";
    public static final String GET_PUBLISH_GOODS_SELLER_GROUP = "app/sellerGroup/getListBySellerId";
    public static final String GET_MY_GOOD_LIST = "app/sellerGroup/getListBySellerIdGoods";

    /**
     * New variant of APPUSER_COMPANYCER further down; both paths exist side by side, and which one
     * is called depends on which constant a caller reads.
     */
    public static final String APPUSER_COMPANYCERNEW = "app/appuser/companyCerAndOpeningStoreNew";

    public static String HOUSE_HOUSEGOONLINE = "app/house/houseGoOnline";

    public static String SIGNING_ADDSIGNINGCONTRACT = "app/signing/addSigningContract";

    /**
     * Uses the capitalised app/FinancialContracts prefix, like most finance contract paths below.
     */
    public static String FINANCIALCONTRACTS_REFUSESIGNING = "app/FinancialContracts/refuseSigning";

    public static final String HOUSE_QUERYHOUSEGOODS = "app/house/queryHouseGoods";

    /**
     * Hyphenated handler name under app/house, unlike its camelCase neighbours.
     */
    public static final String QUERY_HOUSE_EQUIP = "app/house/query-house-equip";


    public static final String HOUSE_UPDATEHOUSE = "app/house/updateHouse";

    public static final String OTHERADVERT_GETLISTNEW = "app/otheradvert/getListNew";

    /**
     * Company path; the personal pair follows with a New variant for each, so four opening-store
     * paths exist in all.
     */
    public static final String APPUSER_COMPANYCER = "app/appuser/companyCerAndOpeningStore";
    /**
     * 服务商 店铺注册接口
     */

    public static final String APPUSER_PERSONALCER = "app/appuser/personalCerAndOpeningStore";
    public static final String APPUSER_PERSONALCERNEW = "app/appuser/personalCerAndOpeningStoreNew";

    /**
     * The phone change paths are three handlers: checkPhone, updatePhone and
     * updatePhoneByOldPhone.
     */
    public static String APPUSER_CHECKPHONE = "app/appuser/checkPhone";

    public static String APPUSER_UPDATEPHONE = "app/appuser/updatePhone";

    public static String APPUSER_UPDATEPHONEBYOLDPHONE = "app/appuser/updatePhoneByOldPhone";
    /**
     * 密码修改的中间件方法
     */
    public static String APPUSER_UPDATELOGINPASSWORD = "app/appuser/updateLoginPassword";

    /**
     * Under app/appuser, not under the app/house prefix used by GET_HOUSEQUERYHOUSE below.
     */
    public static String APPUSER_HOMERANGE = "app/appuser/homeRange";


    public static String GET_HOUSEQUERYHOUSE = "app/house/queryHouse";

    //VIP-userMemberCard
    public static String VIP_USERMEMBERCARD = "app/userMemberCard/listHandleMemberCardUserMessage";

    /**
     * Same path as UserStoreFlow above, but relative rather than a full URL, so it follows the
     * base address while UserStoreFlow stays on its own fixed host.
     */
    public static String GET_INTEGRAL_history = "app/userstoreflow/getList";

    public static String CARD_MEMBERCARD_SERVICEOPENING = "app/memberCard/serviceOpening";


    //融资流程的中间件方法
    public static String FINANCE_WITHDRAWADD= "app/withdraw/add";
    /**
     * Finance paths mix prefixes: app/withdraw, app/FinancialContracts, app/finance, and on the
     * next lines app/financialContracts with a lowercase f; since paths are case-sensitive the
     * spelling of each must be kept.
     */
    public static String FINANCE_ADDFINANCIALCONTRACTS= "app/FinancialContracts/addFinancialContracts";
    public static String FINANCE_MODIFYFINANCIALORDERS = "app/FinancialContracts/modifyFinancialOrders";
    public static String FINANCE_ADDFINANCE = "app/finance/addFinance";
    public static String FINANCE_QUERYFINANCIALCONTRACT= "app/financialContracts/queryFinancialContract";
    public static String FINANCE_QUERYCHANGECONTRACT= "app/FinancialContracts/queryChangeContract";
    public static String FINANCE_QUERYFINANCEPARTICULARS= "app/finance/queryFinanceParticulars";
    /**
     * The name speaks of a finance home page, but the value is the createCollectionQRCode path
     * under app/business; go by the value.
     */
    public static String CARD_BUSINESS_QUERYFINANCEHOMEPAGE = "app/business/createCollectionQRCode";

    /**
     * Online and offline for finance and houses are separate handlers under their own prefixes.
     */
    public static String FINANCIALCONTRACTS_FINANCEGOONLINE= "app/FinancialContracts/financeGoOnline";
    public static String HOUSE_HOUSEGOOFFLINE="app/house/houseGoOffline";
    /**
     * Same value as FINANCE_DELETE; both fields must be edited to move this endpoint everywhere.
     */
    public static String FINANCE_DELE_ORDER = "app/finance/delete";
    /**
     * 中介下架融资订单
     */
    public static String FINANCIALCONTRACTS_FINANCEGOOFFLINE="app/FinancialContracts/financeGoOffline";


    /**
     * Cancels payment under the hyphenated app/tb-activity-order-pay prefix.
     */
    public static final String CANCEL_PAY = "app/tb-activity-order-pay/cancel-pay";
    /**
     * Written final static rather than static final; Java treats both orders the same.
     */
    public final static String HELP_GETDISCLAIMER = "app/help/getDisclaimer";

    /**
     * Activity participation and registration detail use separate prefixes, app/tb-activity and
     * app/tb-activity-register.
     */
    public static final String GET_PARTICIPATE_ACTIVITY = "app/tb-activity/get-participate-activity";
    public static final String ACTIVITY_REGISTERGET_DETAIL = "app/tb-activity-register/get-detail";

    /**
     * Two certified-payment handlers, one creating the order and one paying it, under
     * app/tbCertifiedPayment.
     */
    public static final String SELLERAUTHENTICATIONORDERPAYMENT = "app/tbCertifiedPayment/sellerAuthenticationOrderPayment";
    public static final String CREATEAUTHENTICATIONORDER = "app/tbCertifiedPayment/createAuthenticationOrder";


    /**
     * 创建活动
     */
    public final static String TB_ACTIVITY_ADD = "app/tb-activity/add";
    /**
     * Same path as ACTIVITY_UPDATE below; the two are separate fields with equal values.
     */
    public final static String TB_ACTIVITY_UPDATE = "app/tb-activity/update";
    public final static String TB_ACTIVITY_CANCEL = "app/tb-activity/cancel";
    public final static String TB_ACTIVITY_GET_LIST = "app/tb-activity/get-list";
    public final static String GET_MY_ACTIVITY = "app/tb-activity/get-my-activity";
    public final static String GETRELEASEDETAIL = "app/tb-activity/getReleaseDetail";
    /**
     * Three status updates under app/tb-activity: cutoff, end and refresh, each its own handler.
     */
    public final static String UPDATE_CUTOFF_STATUS = "app/tb-activity/update-cutoff-status";
    public final static String UPDATE_END_STATUS = "app/tb-activity/update-end-status";
    public final static String UPDATE_REFRESH_STATUS = "app/tb-activity/update-refresh-status";
    /**
     * Registration add, status update and cancel share the app/tb-activity-register prefix.
     */
    public final static String ACTIVITY_REGISTER_ADD = "app/tb-activity-register/add";
    public final static String UPDATE_STATUS = "app/tb-activity-register/update-status";
    public final static String CANCEL_REGISTER = "app/tb-activity-register/cancel-register";

    /**
     * ACTIVITY_UPDATE repeats TB_ACTIVITY_UPDATE; get, delete and collect follow under the same
     * prefix.
     */
    public final static String ACTIVITY_UPDATE = "app/tb-activity/update";
    public final static String ACTIVITY_GET = "app/tb-activity/get";
    public final static String ACTIVITY_DELETE = "app/tb-activity/delete";
    public final static String ACTIVITY_COLLECT = "app/tb-activity/collect";


    //动态列表
    public static final String FINDUSERDYNAMICLIST = "app/tbUserDynamic/findUserDynamicList";

    /**
     * Collect and praise calls for dynamics use the hyphenated app/tb-collect-dynamic prefix,
     * unlike the camelCase tbUserDynamic paths.
     */
    public static final String ADDUSERCOLLECTDYNAMIC = "app/tb-collect-dynamic/addUserCollectDynamic";
    //用户发布动态
    public static final String ADDUSERDYNAMIC = "app/tbUserDynamic/addUserDynamic";
    /**
     * Named for a dynamic message list, but the value is getQuantityAndLogoImg under
     * app/tb-activity-message.
     */
    public static final String FINDUSERDYNAMICMESSAGELIST = "app/tb-activity-message/getQuantityAndLogoImg";
    /**
     * LIKE_CANCELUSERDYNAMICPRAISE below calls a handler of the same name under
     * app/tbUserDynamicPraise, a different path from this one.
     */
    public static final String CANCELUSERDYNAMICPRAISE = "app/tb-collect-dynamic/cancelUserDynamicPraise";
    public static final String FINDFINDHOT = "app/tbFindHot/findFindHot";
    //动态收藏用户列表
    public static final String FINDUSERCOLLECTDYNAMICANDACTIVITY = "app/tbCollectDynamicActivity/findUserCollectDynamicAndActivity";
    //跳动评论列表
    public static final String FINDUSERDYNAMICANDACTIVITYMESSAGE = "app/tbUserDynamicActivityMessage/findUserDynamicAndActivityMessage";
    //跳动评论
    public static final String ADDCOMMENTDYNAMIC = "app/tbUserDynamicReply/addCommentDynamic";
    //跳动活动详情
    public static final String FINDUSERDYNAMICDETAILS = "app/tbUserDynamic/findUserDynamicDetails";
    //个人跳动列表
    public static final String FINDUSERDYNAMICANDACTIVITY = "app/tbUserDynamic/findUserDynamicAndActivity";
    //跳动阅读量
    public static final String ADDUSERDYNAMICBROWSENUMBER = "app/tbUserDynamic/addUserDynamicBrowseNumber";

    //动态活动 用户点赞
    public static final String ADDUSERDYNAMICPRAISE = "app/tbUserDynamicPraise/addUserDynamicPraise";

    //动态取消点赞
    public static final String LIKE_CANCELUSERDYNAMICPRAISE = "app/tbUserDynamicPraise/cancelUserDynamicPraise";

    //用户动态删除
    public static final String DELETEUSERDYNAMIC = "app/tbUserDynamicReply/deleteUserDynamic";

    //我的签订合同
    public static String GET_SIGNING_QUERYCONTRACT = "app/signing/queryContract";

    /**
     * Message delete and member creation live under separate prefixes, app/appusermessage and
     * app/appuser.
     */
    public final static String APPUSERMESSAGE_DELETE = "app/appusermessage/delete";
    public final static String APPUSER_ADDCREATEMEMBER = "app/appuser/addCreateMember";

    public final static String ACTIVITY_REGISTER_GET_LIST = "app/tb-activity-register/get-list";
    /**
     * The only path here under resource/ instead of app/, so a base address built for app/ paths
     * has to cover this prefix too.
     */
    public final static String SELECT_CITY_LIST = "resource/tb-province-city-area/select-city-list";

    /**
     * The New variant of SIGNING_ADDSIGNINGCONTRACT; both remain as separate paths.
     */
    public final static String ADDSIGNINGCONTRACTNEW = "app/signing/addSigningContractNew";
    /**
     * Holds the same path as AGREE_TERMINATION below; they are independent fields.
     */
    public static String SIGNING_REFUNDREQUEST = "app/payment/refundRequest";


    /**
     * Version lookup under app/version.
     */
    public final static String GETVERSION = "app/version/getVersion";

    public final static String ADDHOUSESIGNING = "app/signing/addHouseSigning";

    /**
     * 审核失败商户拒绝合作后 终止合作
     */
    public static String AGREE_TERMINATION = "app/payment/refundRequest";

    /**
     * Lists coupons for payment, a separate handler from the receive and list paths under
     * app/couponreceive.
     */
    public final static String COUPONRECEIVE_GETPAYLIST = "app/couponreceive/getPayList";

    //个人发票
    public final static String RECEIPT_OPENRECEIPT = "app/receipt/openReceipt";

    //回显发票信息
    public final static String RECEIPT_LOOKRECEIPT = "app/receipt/lookReceipt";
    /**
     * Seller-group goods for a given seller, distinct from GET_MY_GOOD_LIST under the same prefix.
     */
    public static String SELLERGROUPGETUSERSELLERIDGOODSBYSELLERID = "app/sellerGroup/getUserSellerIdGoodsBySellerId";

    public final static String APPUSER_CREATEGROUPID = "app/appuser/createGroupId";

    /**
     * Service-side order read, distinct from GET_ORDER_INFO, which uses getOrder under the same
     * prefix.
     */
    public static String GOODSORDER_SERVICEGETORDER = "app/goodsOrder/serviceGetOrder";



    /**
     * Distance-based rent listing under app/house.
     */
    public static String GETDISTANCERENTAPARTMENT = "app/house/getDistanceRentApartment";

    /**
     * Second-type lists: this one by first and second type, the one below by needFirst.
     */
    public static String GETFIRSTTYPESECONDTYPELIST = "app/secondtypeinfo/getFirstTypeSecondTypeList";

    //二级类型接口
    public static String SECONDTYPEINFO_GETLISTBYNEEDFIRST = "app/secondtypeinfo/getListByNeedFirst";

    /**
     * Seller-side opening-store path, separate from the app/appuser opening-store paths above.
     */
    public static String SELLER_USEROPENINGSTORE = "app/seller/userOpeningStore";


    /**
     * Checks whether a seller nickname is repeated.
     */
    public static String SELLER_GETNICKNAME = "app/seller/getNickNameIsRepeat";

    /**
     * Service handling and order rejection are separate goodsOrder handlers.
     */
    public static String GOODSORDER_SERVICEHANDLE = "app/goodsOrder/serviceHandle";

    public static String SIGNING_SIGNINGQUERYREASON = "app/signing/queryReason";

    public static String GOODSORDER_REJECTIONORDERS = "app/goodsOrder/rejectionOrders";

    /**
     * Goods state changes under app/goodss: offline, online, delete, findOne, and a final
     * updateGoods.
     */
    public static String GOODSS_OFFLINE = "app/goodss/goodGoOffline";
    public static String GOODSS_ONLINE = "app/goodss/goodGoOnline";
    public static String GOODSS_DELETE = "app/goodss/delete";
    public static String GOODSS_FINDONE = "app/goodss/findOne";
    public static final String GOODSS_UPDATAGOODS = "app/goodss/updateGoods";


    /**
     * Hyphenated month-list path under app/tb-house-sign-month.
     */
    public final static String TB_HOUSE_SIGN_MONTH_SELECT_LIST = "app/tb-house-sign-month/select-list";

    //签到
    public static String SignIn = "app/usersign/signIn";

    //获取签到记录
    public static String SignPageFind = "app/usersign/signPageFind";

    /**
     * Finance home page query, unlike CARD_BUSINESS_QUERYFINANCEHOMEPAGE, whose value is the
     * QR-code path.
     */
    public static String FINANCE_QUERYFINANCEHOMEPAGE = "app/finance/queryFinanceHomePage";
    /**
     * Adds one goods item straight to an order, separate from the cart-to-order path in
     * GET_CART_SUBMIT_ORDER.
     */
    public static final String AddToOrder = "app/goodsOrder/addOneGoodsToOrder";

    /**
     * Receipt record query under app/business.
     */
    public static String CARD_BUSINESS_QUERYRECEIPTRECORD = "app/business/queryReceiptRecord";


    public static String HOUSE_DELETE = "app/house/delete";


    /**
     * Tenant lookup for signing.
     */
    public static String SIGNING_QUERYTENANT = "app/signing/queryTenant";

    /**
     * One handler whose name covers several pay channels, under app/payment.
     */
    public static String SIGNING_TENPAYORALIORSPPAYORDER = "app/payment/tenpayOrAliOrSPPayOrder";

    //邀请码保存
    public static String SAVEINVITETYPE = "app/tbInviterebate/save-invite-type";
    /**
     * Invite rebate paths mix camelCase and hyphenated handler names under app/tbInviterebate;
     * each must keep its own spelling.
     */
    public static String TBINVITEREBATE_BINDREFEREECODE = "app/tbInviterebate/bindRefereeCode";
    public static String TBINVITEREBATE_SELECTSTATISTICS = "app/tbInviterebate/selectStatistics";
    public static String TBINVITEREBATE_SELECTINVITEDUSERLIST = "app/tbInviterebate/selectInvitedUserList";
    public static String TBINVITEREBATE_SELECTCOMMISSIONDETAILLIST = "app/tbInviterebate/selectCommissionDetailList";
    public static final String SELECT_GROUNDPUSH_ORDERREWARD_LIST = "app/tbInviterebate/select-groundpush-orderreward-list";
    public static final String TBGROUNDPUSHTRAJECTORY_SEND = "app/tbGroundPushTrajectory/send";

    /**
     * Payment query and add for signing share the app/signing prefix.
     */
    public static String SIGNING_QUERYPAYMENT = "app/signing/queryPayment";
    public static String SIGNING_ADDPAYMENT = "app/signing/addPayment";

    public static String SIGNING_SIGNINGAMENDMENTCONTRACT = "app/signing/amendmentContract";

    public static String HOUSESCREENING = "app/house/houseScreening";

    /**
     * Signing add, cancel and the hyphenated update-user-sign are three separate handlers.
     */
    public static String SIGNINGADDSIGNING = "app/signing/addSigning";
    public static String SIGNING_CANCEL = "app/signing/cancel";
    public static final String UPDATE_USER_SIGN = "app/signing/update-user-sign";

    /**
     * Named under CARD_BUSINESS, but the value is under app/seller.
     */
    public static String CARD_BUSINESS_QUERYMEMBERSHIPCARDINFORMATION = "app/seller/queryMembershipCardInformation";

    public static String SELLER_ALTERSTORE = "app/seller/alterStore";

    public static String SIGNING_QUERYRENEWCONTRACT = "app/signing/queryRenewContract";

    /**
     * Agree flow under app/payment, not app/signing despite the name prefix.
     */
    public static String SIGNING_AGREEFLOW = "app/payment/agreeFlow";

    public static String SIGNING_HOUSEAPARTMENTGETLIST = "app/houseApartment/getlistAll";

    //会员服务
    public static String CARD_GET_LIST = "app/memberCard/getList";

    /**
     * Single member card detail, paired with CARD_GET_LIST above.
     */
    public static String CARD_GET_DETAIL = "app/memberCard/getOne";

    //获取我的会员服务
    public static String CARD_GET_LIST_HIMSELF = "app/userMemberCard/getMemberCardListByUserId";
    /**
     * The user's member card paths span app/userMemberCard, app/memberCardPointsFlow,
     * app/memberCardConsumeFlow and app/memberCardRechargeActivity; each list has matching get or
     * delete handlers.
     */
    public static String CARD_GET_DETAIL_HIMSELF = "app/userMemberCard/getMemberCard";
    public static String CARD_RECHARGE_FREE_APPLY = "app/userMemberCard/userOpening";
    public static String CARD_RECHARGE_ALIPAY_APPLY = "app/userMemberCard/userOpeningByAlipay";
    public static String CARD_RECHARGE_WECHAT_APPLY = "app/userMemberCard/userOpeningByTenpay";
    public static String CARD_QRCODE_HIMSELF = "app/userMemberCard/getQRCode";
    public static String CARD_DELETE_HIMSELF = "app/userMemberCard/deleteByKey";
    public static String CARD_GET_POINT_LIST_HIMSELF = "app/memberCardPointsFlow/list";
    public static String CARD_GET_POINT_DELETE_HIMSELF = "app/memberCardPointsFlow/deleteById";
    public static String CARD_GET_TOTAL_LIST_HIMSELF = "app/memberCardConsumeFlow/list";
    public static String CARD_GET_TOTAL_DETAIL_HIMSELF = "app/memberCardConsumeFlow/getById";
    public static String CARD_GET_TOTAL_DELETE_HIMSELF = "app/memberCardConsumeFlow/deleteById";
    public static String CARD_GET_RECHARGE_RULE_HIMESELF = "app/memberCardRechargeActivity/list";
    public static String CARD_BUSINESS_MODIFYMEMBERSHIPCARD = "app/memberCard/modifyMembershipCard";

    /**
     * The point-rule name maps to getIntroduction under app/memberCard.
     */
    public static String CARD_GET_POINT_RULE_HIMSELF = "app/memberCard/getIntroduction";
    public static String CARD_USERMEMBERCARD_RECHARGEBYTENPAYALIPAY = "app/userMemberCard/rechargeByTenpayAlipay";
    public static String CARD_USERMEMBERCARD_MEMBERSHIPCARDPAYMENT = "app/business/membershipCardPayment";

    /**
     * Lists other sellers for member cards.
     */
    public static final String MEMBERCARD_GETOTHERSELLERLIST = "app/memberCard/getOtherSellerList";


    /**
     * History records: add, list and clean multiple under app/historyRecord.
     */
    public static String HISTORYRECORD_ADD = "app/historyRecord/add";
    public static String HISTORYRECORD_GETLIST = "app/historyRecord/getList";
    public static String HISTORYRECORD_CLEANMULTIPLE = "app/historyRecord/cleanMultiple";

    /**
     * Same handler as HISTORYRECORD_CLEANMULTIPLE but written with a leading slash, so the two
     * strings differ and joining each to one base address can give different URLs.
     */
    public static  String DEL_HISTORYRECORD="/app/historyRecord/cleanMultiple";


    /**
     * Pay type list for houses.
     */
    public static String HOUSEPAYTYPE_GETLISTALL = "app/housePayType/getlistAll";


    /**
     * Advertisement count lookup; the two Baidu prefixes below expect their value appended, and an
     * address with non-ASCII or reserved characters has to be percent-encoded before it goes into
     * the query.
     */
    public static final String INDEXADVERTISEMENTCOUNT = "app/indexAdvertisementCount/getCount";

    //百度地图逆地理编码，坐标拼接在末尾
    public static final String V2_SUGGESTION = "http://api.map.baidu.com/reverse_geocoding/v3/?ak=YOUR_BAIDU_MAP_AK&output=json&coordtype=wgs84ll&location=";
    //百度地图地理编码，地址拼接在末尾
    public static final String V3_GEOCODING = "http://api.map.baidu.com/geocoding/v3/?ak=YOUR_BAIDU_MAP_AK&output=json&address=";

}
