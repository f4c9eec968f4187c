/*
 * Stand-in for AndroidAutoSize 1.1.x (me.jessyan.autosize), written for this app: its error log.
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
