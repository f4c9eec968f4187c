/*
 * Holds one process-wide push token and registers it with Tencent IM on request. setThirdPushToken
 * only stores the token. setPushTokenToTIM reads it once, chooses a business id by brand (Xiaomi,
 * then Huawei, Meizu and Vivo, otherwise FCM) and sends both to TIMManager. So a token must be
 * stored before setPushTokenToTIM has any effect, and calling it again re-registers the latest
 * token.
 */
package com.lm.sgb.thirdpush;

import android.text.TextUtils;

import com.lm.sgb.im.PrivateConstants;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

import sgb.lm.com.commonlib.tools.KLog;

/**
 * Keeps the token issued by the phone maker's push service (or FCM) and hands it to Tencent IM
 * with the business id of that service, so offline messages arrive as pushes.
 */
public class ThirdPushTokenMgr {
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    /** Does nothing until a token has been stored. */
    public void setPushTokenToTIM() {
        // Reads the field once, so the check and the upload use the same value.
        String token = thirdPushToken;
        if (TextUtils.isEmpty(token)) {
            KLog.INSTANCE.i("ThirdPushTokenMgr", "no push token yet");
            return;
        }
        long businessId;
        if (IMFunc.isBrandXiaoMi()) {
            businessId = PrivateConstants.XM_PUSH_BUZID;
        } else if (IMFunc.isBrandHuawei()) {
            businessId = PrivateConstants.HW_PUSH_BUZID;
        } else if (IMFunc.isBrandMeizu()) {
            businessId = PrivateConstants.MZ_PUSH_BUZID;
        } else if (IMFunc.isBrandVivo()) {
            businessId = PrivateConstants.VIVO_PUSH_BUZID;
        } else {
            businessId = PrivateConstants.GOOGLE_FCM_PUSH_BUZID;
        }
        // Failures, whether reported by the SDK callback or thrown by the call itself, are only
        // logged and never reach the caller.
        try {
            TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(businessId, token), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    KLog.INSTANCE.e("setOfflinePushToken failed: " + code + " " + desc);
                }

                @Override
                public void onSuccess() {
                    KLog.INSTANCE.i("ThirdPushTokenMgr", "setOfflinePushToken success");
                }
            });
        } catch (Throwable e) {
            KLog.INSTANCE.e("setOfflinePushToken failed: " + e);
        }
    }
}
