/*
 * Collects shared int codes: 1 to 14 name the screen the user is on, while 100 and up serve as
 * message codes, as OderLifeDetailsView shows by sending ODER_SUM_CHANGE as a Handler message's
 * what value. One String key, NEW_MESSAGE_UNREAD, sits among them. As static final primitives and
 * strings they are compile-time constants that the compiler copies into callers, so changing a
 * number means rebuilding the callers too.
 */
package com.qz.qzutils;

public class QConstant {

    //表示当前用户所在的分区(home,nearStore,order,...)
    public static final int CURRENT_PAGE_HOME = 1;
    /**
     * Page codes run 1 to 14 in steps of one; the next free number below the message range at 100
     * is 15.
     */
    public static final int CURRENT_PAGE_NEAR = 2;
    public static final int CURRENT_PAGE_ODER = 3;
    public static final int CURRENT_PAGE_MINE = 4;
    public static final int CURRENT_PAGE_ADD = 5;
    public static final int CURRENT_PAGE_OTHER = 6;
    public static final int CURRENT_PAGE_STORE = 7;
    public static final int CURRENT_PAGE_LIFE = 8;
    public static final int CURRENT_PAGE_CHOOSE_ADDRESS = 9;
    public static final int CURRENT_PAGE_APPEND_ADDRESS = 10;
    public static final int CURRENT_PAGE_LOGIN = 11;
    public static final int CURRENT_PAGE_ODER_DETAILS = 12;
    public static final int CURRENT_PAGE_GET_ODER = 13;
    public static final int CURRENT_PAGE_APPOINTMENT = 14;
    /**
     * A String, unlike its neighbours, so it can serve as a key but not as a Handler message's
     * what value.
     */
    public static final String NEW_MESSAGE_UNREAD = "message_unread";
    //网络状态发生改变
    public static final int NET_CHANGED = 100;
    //网络连接断开
    public static final int NET_CHANGED_LOST = 101;
    //当前滑动的位置
    public static final int POSITION_CHANGED = 102;
    //显示banner和GridView数据,处理返回数据请用 GRID_RESET
    public static final int GRID_RESET = 103;
    //版本检测更新进度条处理
    public static final int VERSION_UPDATE = 104;
    //获取新版本
    public static final int VERSION_NEWS = 105;
    /**
     * 用户登录信息的存储
     */
    //将登录信息存储
    public static final int LOGIN_SAVE_INFO = 106;
    //清空登录信息
    public static final int LOGIN_CLEAR_INFO = 107;

    //用户登录超时
    public static final int LOGIN_TIME_OUT = 108;

    //关闭所有的Dialog
    public static final int DIALOG_CLOSE = 109;
    //系统消息(所有消息)------------------------------------------------StringMessage
    public static final int MESSAGE_SYSTEM_READ = 110;
    //弹窗展示
    public static final int WINDOW_SHOW = 111;
    //弹窗关闭
    public static final int WINDOW_DELETE = 112;
    //变化数量的提交
    public static final int ODER_SUM_CHANGE = 113;
    //商品添加相关接口------------------------------------------------常用接口数据请存储于该区间
    public static final int COMMODITY_ADD = 114;
    /**
     * Continues the block opened by COMMODITY_ADD at 114; from there the codes climb by one up to
     * 148 with no gaps.
     */
    public static final int COMMODITY_HOME = 115;
    public static final int COMMODITY_STORE = 116;
    public static final int COMMODITY_COMMENT = 117;
    public static final int TYPE_SECOND = 118;
    public static final int TYPE_CHOOSE = 119;
    public static final int BANNER_FINISH = 120;
    public static final int ADDRESS_APPEND = 121;
    public static final int ADDRESS_CHANGED = 122;
    public static final int ADDRESS_GET_ALL = 123;
    public static final int ADDRESS_DELETE = 124;
    public static final int NEED_INDEX = 125;
    public static final int CONTACT_INTO = 126;
    public static final int ODER_GET = 127;
    public static final int LAYOUT_CLICK = 128;
    //商品添加到购物车
    public static final int COMMODITY_ADD_SHOPPING_CAR = 129;
    public static final int COMMODITY_SELECT = 130;
    public static final int COMMODITY_DELETE = 131;
    /**
     * ODER_OPTIONS1 to 3 take 132, 133 and 136, with ODER_CANCEL and ODER_DELETE between them at
     * 134 and 135.
     */
    public static final int ODER_OPTIONS1 = 132;
    public static final int ODER_OPTIONS2 = 133;
    //顾客订单取消
    public static final int ODER_CANCEL = 134;
    public static final int ODER_DELETE = 135;
    public static final int ODER_OPTIONS3 = 136;
    //加载更新
    public static final int LOAD_UPDATE = 137;
    public static final int LOAD_MORE = 138;
    //顾客订单管理，取消售后
    public static final int ODER_AFTER = 139;
    public static final int ODER_NEED_SURE = 140;
    public static final int ODER_NEED_AFTER = 141;
    public static final int ODER_NEED_AFTER_CANCEL = 142;

    //网络服务订单处理-------------------------------------------------EntityBase接口请存储于该区间
    //点击商铺服务的接口
    public static final int ODER_GET_SERVICE = 143;
    public static final int ODER_GET_STORE = 144;
    //商铺界面获取全部商品信息
    public static final int STORE_ALL_COMMODITY = 145;
    //跳转到购物车界面
    public static final int COMMODITY_CAR = 146;
    //通过购物车进行商品购买
    public static final int ODER_GET_SHOPPING = 147;
    /**
     * Closes the first message range at 148; the codes jump to 201 next, so 149 to 200 are
     * unassigned in this class.
     */
    public static final int STORE_NEW_RESULT = 148;
    //获取相册图片
    public static final int PIC_SAVE_FIRST = 201;
    public static final int PIC_SAVE_SECOND = 202;
    //获取联系方式
    public static final int CONTENT_ADVERTISEMENT = 203;
    /**
     * CONTENT_PROVIDE and CONTENT_NEED follow CONTENT_ADVERTISEMENT at 204 and 205.
     */
    public static final int CONTENT_PROVIDE = 204;
    public static final int CONTENT_NEED = 205;
    public static final int CONTENT_ADVERTISEMENT2 = 206;
    //网络状态------------------------------------------------------------
    public static final int NET_STATE_NONE = 206;
    public static final int NET_STATE_WIFI = 207;
    public static final int NET_STATE_US = 208;
    //支付相关--------------------------------------------------------
    public static final int PAY_MONEY = 209;
    /**
     * The payment codes 209 to 211 close the list, so a new code above 211 stays clear of every
     * number used here.
     */
    public static final int PAY_ALIY = 210;
    public static final int PAY_WECHAT = 211;
}
