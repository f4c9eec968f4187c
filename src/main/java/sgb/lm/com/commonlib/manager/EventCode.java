/*
 * Integer event codes shared across screens. Offsets from EVENT_NORMAL form the 1000s, 2000s and
 * 3000s, and the rest are literals written in decimal, as sums or differences, or in hex. Every
 * code is a compile-time int, so it can serve as a switch case label. No two constants here share
 * a value, so a new code must be checked against all of them, both decimal and hex.
 */
package sgb.lm.com.commonlib.manager;

public class EventCode {

    /**
     * Base for the derived codes: changing it moves every EVENT_NORMAL-based code (for example,
     * EVENT_NORMAL * 3 + 7 is now 3007). Static final ints are inlined into callers, so code
     * compiled against an old value keeps that value until it is recompiled.
     */
    public static final int EVENT_NORMAL = 1000;
    /**
     * These give 1001 through 1005. 1006 is EVENT_CART_CHECK_ALL, declared further down.
     */
    public static final int EVENT_UPDATE_INFO = EVENT_NORMAL + 1;
    public static final int EVENT_CART_TOTAL_PRICE = EVENT_NORMAL + 2;
    public static final int EVENT_CART_CHECK = EVENT_NORMAL + 3;
    public static final int EVENT_NEARBY_CHECK = EVENT_NORMAL + 4;
    public static final int EVENT_NEARBYLIFE_CHECK = EVENT_NORMAL + 5;
    /**
     * 1000 + 7 = 1007.
     */
    public static final int EVENT_SEARCH_NEED = EVENT_NORMAL + 7;
    /**
     * These give 1008 to 1011. The HOME_* literals take 1012 to 1015, and offset 16 (1016) is
     * unused. EVENT_STOP_REFRESH is the literal 17, not 1017.
     */
    public static final int EVENT_SEARCH_PROVIDE = EVENT_NORMAL + 8;
    public static final int EVENT_REFRESH_FINISH = EVENT_NORMAL + 9;
    public static final int EVENT_LOADMORE_FINISH = EVENT_NORMAL + 10;
    public static final int EVENT_EMPTY_GOOD = EVENT_NORMAL + 11;
    /**
     * 1006, apart from HOME_PROVIDE_REFRESH (1012).
     */
    public static final int EVENT_CART_CHECK_ALL = EVENT_NORMAL + 6;
    /**
     * Offsets 19, 29, 99 and 199 give 1019, 1029, 1099 and 1199.
     */
    public static final int EVENT_CART_END_LOADING = EVENT_NORMAL + 19;
    public static final int EVENT_CART_LOADING = EVENT_NORMAL + 29;
    public static final int EVENT_CART_REFRESH = EVENT_NORMAL + 99;
    public static final int EVENT_REFRESH_TOP_RIGHT_CORNER = EVENT_NORMAL + 199;

    //供大于求
    public static final int EVENT_MAPPROVIDE_PROVIDE = EVENT_NORMAL * 2;
    //求大于供
    public static final int EVENT_MAPDEMAND_PROVIDE = EVENT_NORMAL * 2 + 1;
    //供大于求列表
    public static final int EVENT_ListFragment_PROVIDE = EVENT_NORMAL * 2 + 2;

    // 商品上架 EVENT_PUBLISH_GOODS = 2003;
    public static final int EVENT_PUBLISH_GOODS = EVENT_NORMAL * 2 + 3;
    // 房产 EVENT_PUBLISH_HOUSES = 2004;
    public static final int EVENT_PUBLISH_HOUSES = EVENT_NORMAL * 2 + 4;

    /**
     * This is 2005, and the next is 2006. 2007 is EVENT_REFRESH_INFORMATION, declared after the
     * 3000s.
     */
    public static final int EVENT_VIEW_CONTRACT_AND_SIGN_UP = EVENT_NORMAL * 2 + 5;

    public static final int EVENT_RESET_SEND_BILLING_PAGE_DATA = EVENT_NORMAL * 2 + 6;

    /**
     * This is 2008. The EVENT_NORMAL * 3 + n codes that follow run from 3001 to 3007.
     */
    public static final int EVENT_CONFIRMATION_CONTRACT = EVENT_NORMAL * 2 + 8;
    // 刷新订单
    public static final int EVENT_REFERSH_ORDER = EVENT_NORMAL * 3 + 1;
    // 订单类型
    public static final int EVENT_TYPE_ORDER = EVENT_NORMAL * 3 + 2;
    // 刷新余额
    public static final int EVENT_REFRESH_WALLET = EVENT_NORMAL * 3 + 3;
    //微信回调结果
    public static final int EVENT_WECHAT_RESULT_success = EVENT_NORMAL * 3 + 4;
    /**
     * EVENT_NORMAL * 3 + 5 gives 3005, right after the 3004 success code.
     */
    public static final int EVENT_WECHAT_RESULT_error = EVENT_NORMAL * 3 + 5;
    //刷新下单
    public static final int EVENT_REFRESH_PROVIDE = EVENT_NORMAL * 3 + 6;
    // 刷新需求单
    public static final int EVENT_REFRESH_NEED = EVENT_NORMAL * 3 + 7;
    /**
     * 刷新资讯列表
     */
    public static final int EVENT_REFRESH_INFORMATION = EVENT_NORMAL * 2 + 7;



    //房产关闭
    public static final int HOUSE_ORDER_IS_CLOSED = 4000;
    //合同关闭
    public static final int CONTRACT_CLOSE = 4001;
    //平台 首页主面板同步发放
    public static final int SIMULTANEOUS_DISTRIBUTION = 4985;
    //支付APP 支付成功
    public static final int APP_PAYMENT_SUCCESSFUL = 4217;
    //刷新可提现余额
    public static final int REFRESH_WITHDRAWABLE_BALANCE = 4729;

    /**
     * These are 4097 and 4098. The 4098-based sums below give 4099 and 4100, and OPEN_SHOP, at
     * 4096 + 377, is 4473.
     */
    public static final int POPUP_ADD_FRIENDS = 4097;
    public static final int POPUP_NEW_FRIENDS = 4098;
    /**
     * 刷新我的卡列表
     */
    public static final int REFRESH_CARD_LIST = 4098+1;
    /**
     * 刷新卡信息
     */
    public static final int REFRESH_CARD_INFO = 4098+2;

    /**
     * 开通商铺
     */
    public static final int OPEN_SHOP = 4096+377;

    /**
     * 同意隐私协议
     */
    public static final int PRIVACY_AGREEMENT_USE = 5696+57;
    /**
     * 不使用隐私协议
     */
    public static final int PRIVACY_AGREEMENT_NO_USE = 5496+1;


    /**
     * 退出登录
     */
    public static final int SIGN_OUT = 6041;

    /**
     * 登录成功
     */
    public static final int LOGIN_SUCCESSFUL = 6297;

    /**
     * 删除详情
     */
    public static final int DELETE_DETAILS = 6265;

    /**
     * 修改数据成功
     */
    public static final int MODIFY_DATA_SUCCESSFULLY = 6554-1;

    /**
     * 添加地址成功
     */
    public static final int ADDRESS_ADDED_SUCCESSFULLY = 8569;

    /**
     * 关闭个人资料页面
     */
    public static final int CLOSE_MY_PROFILE = 8314-1;

    /**
     * 筛选
     */
    public static final int FILTER = 8825;

    /**
     * 刷新选择首页之后
     */
    public static final int REFRESH_AFTER_SELECTING_HOME_PAGE = 10105;
    /**
     * 点击进行发布
     */
    public static final int CLICK_TO_LAUNCH = 9849;
    /**
     * 发送获取数据之后
     */
    public static final int SENT_AFTER_GETTING_DATA = 9593;

    /**
     * 首页刷新请求
     */
    public static final int HOME_REFRESH_CODE = 1014;
    /**
     * 首页刷新更多
     */
    public static final int HOME_REFRESH_MORE = 1015;
    /**
     * 首页刷新请求
     */
    public static final int HOME_PROVIDE_REFRESH = 1012;
    /**
     * 首页刷新请求
     */
    public static final int HOME_SERVICE_REFRESH = 1013;
    /**
     * 刷新选择地址之后
     */
    public static final int REFRESH_AFTER_SELECTING_AN_ADDRESS = 9082 -1;
    /**
     * 点击首页回到顶部
     */
    public static final int CLICK_HOME_TO_TOP = 10361;
    //刷新购物车规格
    public static final int REFRESH_CART_SPEC = 10633;
    //更新序号
    public static final int UPDATE_THE_SERIAL_NUMBER = 10649;
    //停止刷新
    public static final int EVENT_STOP_REFRESH = 17;
    /**
     * 首页点击筛选
     */
    public static final int HOME_CLICK_FILTER = 10617;

    /**
     * 地图、列表附近切换
     */
    public static final int MAP_LIST_NEARBY_PAGE_SWITCH = 34937;
    /**
     * 附近切换
     */
    public static final int NEARBY_PAGE_SWITCH = 34953;
    /**
     * 刷新定位
     */
    public static final int REFRESH_POSITIONING = 34952;
    /**
     * 删除订单刷新列表
     */
    public static final int DELETE_ITEM_REFRESH = 35225;
    /**
     * 忘记密码->设置新密码中间页面
     */
    public static final int USED_RESET_PASSWORD_MIDDLE = 34969;

    /**
     * 商品下架
     */
    public static final int COMMODITY_SHUT_DOWN = 39321;

    /**
     * 刷新会员信息
     */
    public static final int REFRESH_VIPINFO = 0x8000;


    /**
     * 认证状态
     */
    public static final int AUTHENTICATION_STATUS = 0x3343;
    /**
     * 设置忘记密码成功finsh掉理财（准入和投资）购买页面
     */
    public static final int FINANCIAL_SUCCESSFUL_SIGNING = 0x4000;
    /**
     * 上传图片成功
     */
    public static final int UPLOAD_IMAGE_SUCCESSFULLY = 0x4001;


    /**
     * 成功注册
     */
    public static final int SUCCESSFUL_REGISTRATION = 0x3342;


    

    /**
     * 0x3337 is 13111. The hex codes 0x3333 to 0x3347 (13107 to 13127) form one unbroken run,
     * declared out of order.
     */
    public static final int AS_REGISTRATION = 0x3337;
    /**
     * 收藏或取消
     */
    public static final int FAVORITE_OR_CANCEL=0x3336;

    /**
     * 去定位
     */
    public static final int TO_LOCATE=0x3334;

    /**
     * 成功发帖
     */
    public static final int SUCCESSFULLY_POSTED=0x3335;
    //修改APP版本

    public static final int UPDATE_APP = 0x3333;

    //更新首页

    public static final int UPDATE_HOME_PAGE = 0x3340;

    /**
     * 0x3341 sits between UPDATE_HOME_PAGE (0x3340) and SUCCESSFUL_REGISTRATION (0x3342).
     */
    public static final int UPDATE_RELATED_NEWS = 0x3341;
    /**
     * 认证审核
     */
    public static final int CERTIFICATION_AUDIT = 0x3344;

    //点赞 关注 或者 取消
    public static final int DYNAMIC_FAVORITE_OR_CANCEL=0x3338;

    //点赞 关注 或者 取消
    public static final int LIKE_FAVORITE_OR_CANCEL=0x3339;
    //刷新弹窗
    public static final int PROMPT_MODIFY_ADDRESS=0x3345;
    /**
     * 0x3346 and 0x3347 close the hex run. 0x3348 (13128) has no constant yet.
     */
    public static final int INCREASE_SPACING=0x3346;

    public static final int TENCENT_IM_NEWS=0x3347;


}
