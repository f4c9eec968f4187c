/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: reads resources
 * through the context given to XUI.init.
 */
package com.xuexiang.xui.utils;

import com.xuexiang.xui.XUI;

public final class ResUtils {
    private ResUtils() {
    }

    public static String[] getStringArray(int resId) {
        return XUI.getContext().getResources().getStringArray(resId);
    }
}
