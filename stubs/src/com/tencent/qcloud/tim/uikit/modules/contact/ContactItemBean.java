// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.contact;

/** A friend: IM id, the remark the user gave and the friend's own nickname. */
public class ContactItemBean {
    private final String id;
    private final String remark;
    private final String nickname;

    ContactItemBean(String id, String remark, String nickname) {
        this.id = id;
        this.remark = remark;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickname() {
        return nickname;
    }
}
