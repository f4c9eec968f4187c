/*
 * Every method except getStatusBarHeight reads through the static application instance, so those
 * methods only work once BaseKTApplication.onCreate has stored it.
 */
package com.framework.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.framework.base.BaseKTApplication;
import com.qz.qzutils.QUtils;

/**
 * Screen sizes and dp conversion, read from the application's display metrics.
 */
public class ScreenUtil {

    /**
     * Metrics are fetched again on each call, so a rotation shows up in the next result.
     */
    private static DisplayMetrics metrics() {
        return BaseKTApplication.getSApplication().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dip2px(float dp) {
        return QUtils.dp2px(BaseKTApplication.getSApplication(), dp);
    }

    /**
     * 状态栏高度 (px); 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
