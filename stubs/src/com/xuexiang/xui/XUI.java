/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: holds the
 * application context that the other XUI stand-ins read, and the debug-log switch.
 */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {
    private static Application sContext;
    private static boolean sDebug;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(Application) has not been called");
        }
        return sContext;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
