// Stand-in for Tencent's IM SDK (its native library runs on Android devices only), written for this app from its callers.
package com.tencent.imsdk;

/**
 * The IM session of this run: login keeps the user (the IM cloud, which checks the signature, can't
 * be had here), logout ends it.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private volatile String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty()) {
            callBack.onError(6017, "identifier is empty");
            return;
        }
        loginUser = identifier;
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        callBack.onSuccess();
    }

    /** The logged-in user's identifier, empty when none. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        if (loginUser.isEmpty()) {
            callBack.onError(6014, "not logged in");
        } else {
            callBack.onSuccess();
        }
    }
}
