// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.message;

/** One chat message. */
public class MessageInfo {
    private String fromUser;

    public String getFromUser() {
        return fromUser;
    }
}
