// Stand-in for Tencent's IM SDK (its native library runs on Android devices only), written for this app from its callers.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/** Groups are those of this run (GroupChatManagerKit); joining one sends a request that no owner answers. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the IM SDK, which asks the IM server, this finds groups only in GroupChatManagerKit,
     * and ids it doesn't know are left out of the list instead of failing.
     */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        List<TIMGroupDetailInfoResult> found = new ArrayList<>();
        for (String id : groupIds) {
            GroupInfo group = GroupChatManagerKit.getInstance().getGroup(id);
            if (group != null) found.add(new TIMGroupDetailInfoResult(group));
        }
        callBack.onSuccess(found);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        if (GroupChatManagerKit.getInstance().getGroup(groupId) == null) {
            callBack.onError(10015, "group id is invalid");
        } else {
            callBack.onSuccess();
        }
    }

    /**
     * Only the face URL is applied, and only to the local GroupInfo; the SDK sends the change to
     * the IM server.
     */
    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        GroupInfo group = GroupChatManagerKit.getInstance().getGroup(param.groupId);
        if (group == null) {
            callBack.onError(10015, "group id is invalid");
            return;
        }
        if (param.faceUrl != null) group.setFaceUrl(param.faceUrl);
        callBack.onSuccess();
    }

    public static class ModifyGroupInfoParam {
        final String groupId;
        String faceUrl;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }
    }
}
