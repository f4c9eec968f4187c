// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/** A group's members (as this run holds them), with "添加成员" and "删除成员" through the router. */
public class GroupMemberManagerLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final LinearLayout list;
    private GroupInfo group;
    private IGroupMemberRouter router;

    public GroupMemberManagerLayout(Context context) {
        this(context, null);
    }

    public GroupMemberManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        Button add = new Button(context);
        add.setText("添加成员");
        Button delete = new Button(context);
        delete.setText("删除成员");
        add.setOnClickListener(v -> {
            if (router != null && group != null) router.forwardAddMember(group);
        });
        delete.setOnClickListener(v -> {
            if (router != null && group != null) router.forwardDeleteMember(group);
        });
        addView(titleBar);
        addView(list);
        addView(add);
        addView(delete);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setDataSource(GroupInfo info) {
        GroupInfo kept = GroupChatManagerKit.getInstance().getGroup(info.getId());
        group = kept == null ? info : kept;
        titleBar.setTitle("群成员(" + group.getMemberDetails().size() + "人)", TitleBarLayout.POSITION.MIDDLE);
        list.removeAllViews();
        for (GroupMemberInfo member : group.getMemberDetails()) {
            TextView row = new TextView(getContext());
            row.setText(member.getAccount());
            list.addView(row);
        }
    }

    public void setRouter(IGroupMemberRouter router) {
        this.router = router;
    }
}
