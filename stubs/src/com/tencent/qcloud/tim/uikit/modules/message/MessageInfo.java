// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.message;

/** One text message of a chat. Messages are sent by the user of this app, who is their fromUser. */
public class MessageInfo {
    private final String fromUser;
    private final String text;

    public MessageInfo(String fromUser, String text) {
        this.fromUser = fromUser;
        this.text = text;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return fromUser != null && fromUser.equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser());
    }

    /** The message text. */
    public Object getExtra() {
        return text;
    }
}
