// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/** Group chat management. Creating a group needs the IM cloud, which can't be had here. */
public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    public static void createGroupChat(GroupInfo groupInfo, IUIKitCallBack callBack) {
        callBack.onError("GroupChatManagerKit", -1, "IM service is not available here");
    }
}
