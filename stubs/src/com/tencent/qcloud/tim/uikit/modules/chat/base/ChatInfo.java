// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/**
 * The conversation a chat screen shows. Callers set the type as a TIMConversationType or as a
 * number (1 one-to-one, 2 group); it is held as a TIMConversationType, so the accessors take and
 * give Object.
 */
public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private TIMConversationType type = TIMConversationType.C2C;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        if (type instanceof TIMConversationType) {
            this.type = (TIMConversationType) type;
        } else if (type instanceof Number) {
            int value = ((Number) type).intValue();
            this.type = value == 1 ? TIMConversationType.C2C
                    : value == 2 ? TIMConversationType.Group : TIMConversationType.Invalid;
        } else {
            throw new IllegalArgumentException("chat type: " + type);
        }
    }
}
