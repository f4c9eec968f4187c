// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Group chats of this run, kept in memory (the IM cloud can't be had here): created groups and
 * their members, which the group screens read and change.
 */
public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();
    private final Map<String, GroupInfo> groups = new ConcurrentHashMap<>();

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    /** Keeps the group under its id (one is made when it has none) and reports the id. */
    public static void createGroupChat(GroupInfo groupInfo, IUIKitCallBack callBack) {
        if (groupInfo.getId() == null || groupInfo.getId().isEmpty()) {
            groupInfo.setId("@TGS#" + (INSTANCE.groups.size() + 1));
        }
        if (INSTANCE.groups.containsKey(groupInfo.getId())) {
            callBack.onError("GroupChatManagerKit", 10025, "group id is used");
            return;
        }
        INSTANCE.groups.put(groupInfo.getId(), groupInfo);
        callBack.onSuccess(groupInfo.getId());
    }

    /** The group of the id, or null when this run holds no such group. */
    public GroupInfo getGroup(String id) {
        return id == null ? null : groups.get(id);
    }
}
