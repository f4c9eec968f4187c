// Stand-in for the TUIKit demo app module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.demo;

import android.content.Context;
import android.util.Log;

/**
 * The IM module's part of the app start. The IM cloud can't be had here, so nothing is set up.
 */
public class DemoApplication implements BaseAppLike {
    private static final String TAG = "DemoApplication";

    @Override
    public void onCreate(Context baseContext) {
        Log.i(TAG, "IM module started without the IM cloud");
    }

    @Override
    public void onTerminate() {
        Log.i(TAG, "IM module stopped");
    }
}
