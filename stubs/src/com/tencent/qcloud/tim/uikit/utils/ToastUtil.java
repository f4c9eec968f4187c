// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.AppGlobals;
import android.widget.Toast;

public class ToastUtil {

    /** A short toast over the running application. */
    public static void toastShortMessage(String message) {
        Toast.makeText(AppGlobals.getInitialApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
