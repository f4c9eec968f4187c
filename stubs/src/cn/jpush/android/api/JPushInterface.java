// Stand-in for the JPush SDK (not served by any registry), written for this app.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** JPush's service can't be had here: the device never gets a registration id. */
public class JPushInterface {

    public static void init(Context context) {
        Log.i("JPushInterface", "JPush is not available here");
    }

    /** Empty, as JPush returns before registration has completed. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
