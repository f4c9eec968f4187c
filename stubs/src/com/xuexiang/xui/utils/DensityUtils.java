/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: dp to pixel
 * conversion against the current display density.
 */
package com.xuexiang.xui.utils;

import android.content.res.Resources;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
