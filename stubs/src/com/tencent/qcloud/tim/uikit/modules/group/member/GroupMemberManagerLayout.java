// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/** The member screen of a group: lists the member accounts, with rows to add and remove members. */
public class GroupMemberManagerLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView members;
    private GroupInfo groupInfo;
    private IGroupMemberRouter router;

    public GroupMemberManagerLayout(Context context) {
        this(context, null);
    }

    public GroupMemberManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("群成员", ITitleBarLayout.POSITION.MIDDLE);
        members = new TextView(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(members);
        addRow("添加成员", true);
        addRow("删除成员", false);
    }

    private void addRow(String text, final boolean add) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (router == null || groupInfo == null) return;
                if (add) router.forwardAddMember(groupInfo);
                else router.forwardDeleteMember(groupInfo);
            }
        });
        addView(row);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setDataSource(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        members.setText(GroupMemberInviteLayout.accounts(groupInfo));
    }

    public void setRouter(IGroupMemberRouter router) {
        this.router = router;
    }
}
