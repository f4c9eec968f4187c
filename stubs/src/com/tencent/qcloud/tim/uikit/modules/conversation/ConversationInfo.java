// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** A conversation of this run: its peer (or group) id, title, kind and messages, oldest first. */
public class ConversationInfo {
    private final String id;
    private String title;
    private final boolean group;
    final List<MessageInfo> messages = new ArrayList<>();

    ConversationInfo(String id, String title, boolean group) {
        this.id = id;
        this.title = title;
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public boolean isGroup() {
        return group;
    }

    public MessageInfo getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
