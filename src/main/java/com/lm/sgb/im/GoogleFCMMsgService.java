/*
 * Receives Firebase Cloud Messaging token refreshes, logs the new token at error level, stores it
 * in ThirdPushTokenMgr, then has that manager send the stored token to TIM.
 */
package com.lm.sgb.im;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.lm.sgb.thirdpush.ThirdPushTokenMgr;

import sgb.lm.com.commonlib.tools.KLog;

public class GoogleFCMMsgService extends FirebaseMessagingService {
    private final String TAG = GoogleFCMMsgService.class.getSimpleName();

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        KLog.INSTANCE.e(TAG, "google fcm onNewToken : " + s);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
