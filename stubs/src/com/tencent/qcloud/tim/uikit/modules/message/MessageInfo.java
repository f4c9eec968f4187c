// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.message;

/** One text message of a chat. Messages are sent by the user of this app; fromUser is null for them. */
public class MessageInfo {
    private final String fromUser;
    private final String text;
    private final long msgTime;

    public MessageInfo(String fromUser, String text, long msgTime) {
        this.fromUser = fromUser;
        this.text = text;
        this.msgTime = msgTime;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return fromUser == null;
    }

    /** The message text. */
    public Object getExtra() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
