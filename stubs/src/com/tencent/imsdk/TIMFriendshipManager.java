// Stand-in for Tencent's IM SDK (its native library runs on Android devices only), written for this app from its callers.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.HashMap;
import java.util.Map;

/** The logged-in user's IM profile, kept for this run; friend requests wait for a peer that never answers. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, Object> selfProfile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        selfProfile.putAll(profile);
        callBack.onSuccess();
    }

    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        callBack.onSuccess(new TIMFriendResult(request.getIdentifier(), 30539, "pending"));
    }
}
