package com.lm.sgb.im;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import sgb.lm.com.commonlib.tools.KLog;

/**
 * Signs the user in and out of Tencent IM. The phone number is the IM identifier and userSig
 * comes from the app server. Failures, including an SDK that cannot load on this device,
 * reach the caller through onError.
 */
public class LoginBusiness {
    private static final String MODULE = "LoginBusiness";

    private LoginBusiness() {
    }

    /** Passes the SDK's reply on to the caller. */
    private static TIMCallBack relay(final IUIKitCallBack callBack) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        };
    }

    public static void loginIm(String identifier, String userSig, final IUIKitCallBack callBack) {
        try {
            TIMManager.getInstance().login(identifier, userSig, relay(callBack));
        } catch (Throwable e) {
            KLog.INSTANCE.e("IM login failed: " + e);
            callBack.onError(MODULE, -1, String.valueOf(e.getMessage()));
        }
    }

    public static void logout(final IUIKitCallBack callBack) {
        try {
            TIMManager.getInstance().logout(relay(callBack));
        } catch (Throwable e) {
            KLog.INSTANCE.e("IM logout failed: " + e);
            callBack.onError(MODULE, -1, String.valueOf(e.getMessage()));
        }
    }
}
