// Stand-in for Tencent's IM SDK (its native library runs on Android devices only), written for this app from its callers.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.HashMap;

/** Profile changes of the logged-in user; friend requests wait for a peer that never answers. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        callBack.onSuccess();
    }

    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        callBack.onSuccess(new TIMFriendResult(30539, "pending"));
    }
}
