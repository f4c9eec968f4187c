// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/** The friends who are not yet members of the group, to pick from; the title bar's right side is the app's. */
public class GroupMemberInviteLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ContactListView contacts;

    public GroupMemberInviteLayout(Context context) {
        this(context, null);
    }

    public GroupMemberInviteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("添加成员", TitleBarLayout.POSITION.MIDDLE);
        titleBar.setTitle("添加", TitleBarLayout.POSITION.RIGHT);
        contacts = new ContactListView(context);
        addView(titleBar);
        addView(contacts);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setDataSource(GroupInfo info) {
        List<String> members = new ArrayList<>();
        for (GroupMemberInfo member : info.getMemberDetails()) members.add(member.getAccount());
        contacts.show(members);
    }
}
