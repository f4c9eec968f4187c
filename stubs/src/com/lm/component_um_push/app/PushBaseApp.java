/*
 * Stand-in for the app's Umeng push module (com.lm.component_um_push), whose source and push SDK
 * can't be had here: registering for push is reported as unavailable.
 */
package com.lm.component_um_push.app;

import android.app.Application;
import android.util.Log;

public class PushBaseApp {

    public void onCreate(Application application) {
        Log.i("PushBaseApp", "push registration is not available here");
    }
}
