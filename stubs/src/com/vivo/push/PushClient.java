// Stand-in for the vivo push SDK (a vendor jar, no registry artifact), written for this app.
package com.vivo.push;

import android.content.Context;

/** vivo's push service can't be had here: turning push on fails and there is no registration id. */
public class PushClient {
    /** State for "push service not available". */
    private static final int NOT_AVAILABLE = 1;
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(NOT_AVAILABLE);
    }

    public String getRegId() {
        return null;
    }
}
