// Stand-in for the Huawei HMS Agent push module (needs HMS from Huawei's own repository), written for this app.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

/** Huawei Mobile Services can't be had here: connecting and asking for a token both fail. */
public final class HMSAgent {
    /** Result code for "HMS is not available". */
    private static final int NO_HMS = -1;

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) handler.onConnect(NO_HMS);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) handler.onResult(NO_HMS);
        }
    }
}
