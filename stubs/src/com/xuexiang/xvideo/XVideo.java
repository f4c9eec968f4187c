/*
 * Stand-in for the XVideo library (com.xuexiang.xvideo), written for this app: starts
 * MediaRecorderActivity, which records through the device's camera app and returns the file
 * paths under "video_uri" and "video_screenshot".
 */
package com.xuexiang.xvideo;

import android.app.Activity;
import android.content.Intent;

import com.xuexiang.xvideo.model.MediaRecorderConfig;

public final class XVideo {
    private XVideo() {
    }

    public static void startVideoRecorder(Activity activity, MediaRecorderConfig config, int requestCode) {
        Intent intent = new Intent(activity, MediaRecorderActivity.class);
        intent.putExtra(MediaRecorderActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }
}
