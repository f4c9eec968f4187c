// Stand-in for the TUIKit demo app module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.demo;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The IM module's part of the app start. The IM cloud can't be had here, so nothing is set up
 * beyond handing the context to the UI kit's toasts.
 */
public class DemoApplication implements BaseAppLike {
    private static final String TAG = "DemoApplication";

    @Override
    public void onCreate(Context baseContext) {
        Log.i(TAG, "IM module started without the IM cloud");
        ToastUtil.init(baseContext);
    }

    @Override
    public void onTerminate() {
        Log.i(TAG, "IM module stopped");
    }
}
