// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * Adds friends to a group. Friends and group changes go through the IM cloud, which can't be had
 * here, so the screen shows the current members only.
 */
public class GroupMemberInviteLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView members;

    public GroupMemberInviteLayout(Context context) {
        this(context, null);
    }

    public GroupMemberInviteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("添加成员", ITitleBarLayout.POSITION.MIDDLE);
        members = new TextView(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(members);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setDataSource(GroupInfo groupInfo) {
        members.setText(accounts(groupInfo));
    }

    /** The member accounts of a group, one per line. */
    static String accounts(GroupInfo groupInfo) {
        StringBuilder sb = new StringBuilder();
        if (groupInfo != null && groupInfo.getMemberDetails() != null) {
            for (GroupMemberInfo m : groupInfo.getMemberDetails()) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(m.getAccount());
            }
        }
        return sb.toString();
    }
}
