/*
 * Holds identifiers for each push vendor: an app id for Xiaomi, Huawei, Meizu and vivo, an app key
 * for Xiaomi, Meizu and vivo, a numeric business id for each of those four and for Google FCM, and
 * the Bugly report app id. All are compile-time constants, so other classes inline their values
 * and must be rebuilt when one changes.
 */
package com.lm.sgb.im;

public class PrivateConstants {

    // 小米推送
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    public static final long XM_PUSH_BUZID = 8006;

    /**
     * 华为推送
     */
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    public static final long HW_PUSH_BUZID = 8005;

    // 魅族推送
    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";
    public static final long MZ_PUSH_BUZID = 8140;

    // vivo 推送
    public static final long VIVO_PUSH_BUZID = 8139;
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";

    // google 离线推送 BuzID
    public static final long GOOGLE_FCM_PUSH_BUZID = 0L;

    // bugly 上报 AppId
    public static final String BUGLY_APPID = "";

}
