/*
 * Collects int codes that identify app events, grouped into sections by banner comments. Most
 * values are written in hex, many with their decimal in a trailing comment, and a few in plain
 * decimal. Every value shown differs from all the others, so a new code has to avoid each of them.
 */
package com.framework.utils;

public class EventCode {
    //====================================   home   =================================================//
    /**
     * 切换首页,跳到首页时候需要刷新
     */
    public static final int REFRESH_AFTER_SELECTING_HOME_PAGE = 0x2779;//  10105

    /**
     * 切换定位或者切换地址时候需要刷新页面
     */
    public static final int REFRESH_AFTER_SELECTING_AN_ADDRESS = 0x2379;//9081

    /**
     * 网络数据刷新
     */
    public static final int SENT_AFTER_GETTING_DATA = 0x2579;//   9593

    /**
     * 更新购物车的数量
     */
    public static final int UPDATE_THE_SERIAL_NUMBER = 0x2999;  // 10649

    /**
     * 筛选
     */
    public static final int FILTER = 0x2279;  //  8825

    /**
     * 底部点击首页，列表滚到顶部
     */
    public static final int CLICK_HOME_TO_TOP = 0x2879;// 10361

    public static final int HOME_CLICK_FILTER = 0x2979;// 10617

    public static final int ADDRESS_ADDED_SUCCESSFULLY = 0x2179;// 8569
    /**
     * 商品规格重置
     */
    public static final int REFRESH_CART_SPEC = 0x2989;// 10633
    public static final int MODIFY_DATA_SUCCESSFULLY = 0x1999;// 6553

    /**
     * 重置密码
     */
    public static final int USED_RESET_PASSWORD_MIDDLE = 34969;

    public static final int CLOSE_MY_PROFILE = 0x2079;// 8313
    /**
     * USED_RESET_PASSWORD_MIDDLE above is written in decimal as 34969, which is 0x8899, beside
     * these 0x88xx codes; a new value must be checked in both forms.
     */
    public static final int NEARBY_PAGE_SWITCH = 0x8889;// 34953
    public static final int MAP_LIST_NEARBY_PAGE_SWITCH = 0x8879;// 34937
    public static final int REFRESH_POSITIONING = 0x8888;// 34952
    public static final int DELETE_ITEM_REFRESH = 0x8999;// 35225
    public static final int COMMODITY_SHUT_DOWN = 0x9999;// 39321


    /**
     * 0x8000 is 32768.
     */
    public static final int REFRESH_VIPINFO = 0x8000;
    /**
     * 0x3f4 to 0x3f7 are 1012 to 1015, continuing the EVENT_ codes 0x3E8 (1000) to 0x3F3 (1011)
     * declared below, so 1000 to 1015 are all taken.
     */
    public static final int HOME_PROVIDE_REFRESH = 0x3f4;
    public static final int HOME_SERVICE_REFRESH = 0x3f5;
    public static final int HOME_REFRESH_CODE = 0x3f6;
    public static final int HOME_REFRESH_MORE = 0x3f7;
    public static final int PRIVACY_AGREEMENT_NO_USE = 0x1579; // 不同意隐私协议   5497
    public static final int PRIVACY_AGREEMENT_USE = 0x1679; // 同意隐私协议   5753

    /**
     * The codes ending in 79 step through the upper hex digits, 0x1079, 0x1179 up to 0x2979;
     * 0x1479, 0x1779, 0x1979 and 0x2479 are not used.
     */
    public static final int CLICK_TO_LAUNCH = 0x2679;// 9849
    //===============================================================================//
    //====================================  select    ===========================
    /**
     * 购物车默认选中
     */
    public static final int EVENT_CART_CHECK = 0x3eb;

    public static final int EVENT_CART_CHECK_ALL = 0x3EE;//最上层点击全选
    /**
     * 0x3FB is 1019, 0x405 is 1029, 0x44B is 1099 and the corner-count code 0x4AF is 1199.
     */
    public static final int EVENT_CART_END_LOADING = 0x3FB;
    public static final int EVENT_CART_LOADING = 0x405;
    public static final int EVENT_CART_TOTAL_PRICE = 0x3EA;//刷新合计
    public static final int EVENT_CART_REFRESH = 0x44B;

    // 刷新首页右上角购物车数量
    public static final int EVENT_REFRESH_TOP_RIGHT_CORNER = 0x4AF;

    /**
     * 0x1003 and 0x1004 are 4099 and 4100; 0x1001 and 0x1002 below are 4097 and 4098.
     */
    public static final int REFRESH_CARD_LIST = 0x1003;//节约卡选择分期卡后包含刷新
    public static final int REFRESH_CARD_INFO = 0x1004;
    /**
     * 支付页面强制刷新详情
     */
    public static final int APP_PAYMENT_SUCCESSFUL = 0x1079;
    /**
     * 0x11 is 17, the smallest value here.
     */
    public static final int EVENT_STOP_REFRESH = 0x11;
    public static final int EVENT_NORMAL = 0x3E8;//正常状态的event标记
    public static final int EVENT_UPDATE_INFO = 0x3E9;//更新用户信息
    public static final int EVENT_NEARBY_CHECK = 0x3EC;// 附近选中
    public static final int EVENT_NEARBYLIFE_CHECK = 0x3ED;
    public static final int EVENT_EMPTY_GOOD = 0x3F3;
    public static final int EVENT_LOADMORE_FINISH = 0x3F2;
    public static final int EVENT_REFRESH_FINISH = 0x3F1;
    public static final int EVENT_SEARCH_NEED = 0x3EF;
    public static final int EVENT_SEARCH_PROVIDE = 0x3F0;
    /**
     * 刷新主页地图
     */
    public static final int EVENT_MAPPROVIDE_PROVIDE = 0x7D0;
    /**
     * 0x7D0 to 0x7D8 are 2000 to 2008, all used, some declared out of order further down.
     */
    public static final int EVENT_MAPDEMAND_PROVIDE = 0x7D1;
    public static final int EVENT_ListFragment_PROVIDE = 0x7D2;
    public static final int EVENT_PUBLISH_GOODS = 0x7d3;// 广场发布商品
    public static final int EVENT_PUBLISH_HOUSES = 0x7d4;// 租房发布房屋
    public static final int EVENT_VIEW_CONTRACT_AND_SIGN_UP = 0x7D5;//查看合同
    public static final int EVENT_CONFIRMATION_CONTRACT = 0x7D8;//执行合同
    public static final int EVENT_RESET_SEND_BILLING_PAGE_DATA = 0x7D6;////重置发货
    /**
     * 0xbb9 to 0xbbf are 3001 to 3007, all used; 0xbba is declared after the others.
     */
    public static final int EVENT_REFERSH_ORDER = 0xbb9;// 刷新个人信息订单数量
    public static final int EVENT_REFRESH_WALLET = 0xbbb;// 刷新个人信息钱包金额
    public static final int EVENT_WECHAT_RESULT_success = 0xbbc;
    public static final int EVENT_WECHAT_RESULT_error = 0xbbd;
    public static final int EVENT_REFRESH_PROVIDE = 0xbbe;// 广场刷新 供应消息界面
    public static final int EVENT_REFRESH_NEED = 0xbbf;// 广场刷新 需求消息界面
    public static final int EVENT_TYPE_ORDER = 0xbba;// 广场刷新 消息界面
    public static final int EVENT_REFRESH_INFORMATION = 0x7d7;
    /**
     * 0x4000 is 16384; UPLOAD_IMAGE_SUCCESSFULLY at the end takes the next value, 0x4001.
     */
    public static final int FINANCIAL_SUCCESSFUL_SIGNING = 0x4000;//金融签名成功
    public static final int SIGN_OUT = 0x1799;
    public static final int POPUP_ADD_FRIENDS = 0x1001;// 加好友弹框
    public static final int POPUP_NEW_FRIENDS = 0x1002;// 新好友弹框
    public static final int LOGIN_SUCCESSFUL = 0x1899;
    public static final int SIMULTANEOUS_DISTRIBUTION = 0x1379;// 同时分配
    public static final int REFRESH_WITHDRAWABLE_BALANCE = 0x1279;// 更新可提现余额
    public static final int OPEN_SHOP = 0x1179;
    /**
     * 0xfa0 and 0xfa1 are 4000 and 4001, just below the 0x1001 (4097) group.
     */
    public static final int HOUSE_ORDER_IS_CLOSED = 0xfa0;// 租房订单关闭
    public static final int CONTRACT_CLOSE = 0xfa1;// 合同订单关闭
    public static final int DELETE_DETAILS = 0x1879;// 删除足迹
    /**
     * 0x3334 is 13108, part of the 0x3333 to 0x3346 run that follows.
     */
    public static final int TO_LOCATE = 0x3334;// 定位

    // ===============================================================================//

    /**
     * 广场和首页点击申请代理商
     */
    public static final int AS_REGISTRATION = 0x3337;//13111
    /**
     * 点赞或者取消
     */
    public static final int LIKE_FAVORITE_OR_CANCEL = 0x3339;//13113

    /**
     * 收藏或者取消
     */
    public static final int FAVORITE_OR_CANCEL = 0x3336;//13110

    /**
     * 成功发布
     */
    public static final int SUCCESSFULLY_POSTED = 0x3335;//13109

    /**
     * 刷新广场动态
     */
    public static final int DYNAMIC_FAVORITE_OR_CANCEL = 0x3338;   //13112

    public static final int UPDATE_APP = 0x3333;   //13107

    /**
     * 刷新首页
     */
    public static final int UPDATE_HOME_PAGE = 0x3340;// 13120
    /**
     * After 0x3339 (13113) the run jumps to 0x3340 (13120), so 13114 to 13119 are unused.
     */
    public static final int UPDATE_RELATED_NEWS = 0x3341;// 13121

    public static final int SUCCESSFUL_REGISTRATION = 0x3342;// 13122 注册成功引导


    public static final int AUTHENTICATION_STATUS = 0x3343;// 13123 认证状态

    public static final int CERTIFICATION_AUDIT = 0x3344;// 13124认证状态

    /**
     * 0x3346 is declared before 0x3345; only the values matter, not their order.
     */
    public static final int INCREASE_SPACING = 0x3346;// 13126

    public static final int PROMPT_MODIFY_ADDRESS = 0x3345;// 13125

    public static final int UPLOAD_IMAGE_SUCCESSFULLY = 0x4001;// 16385


}
