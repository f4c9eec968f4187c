// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberRouter;

/**
 * A group's profile, from the groups of this run: name, id, member count, and the ways to its
 * members (list, add, remove) through the router.
 */
public class GroupInfoLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView name;
    private final TextView id;
    private final TextView members;
    private GroupInfo group;
    private IGroupMemberRouter router;

    public GroupInfoLayout(Context context) {
        this(context, null);
    }

    public GroupInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("群资料", TitleBarLayout.POSITION.MIDDLE);
        titleBar.setOnLeftClickListener(v -> ((android.app.Activity) getContext()).finish());
        name = new TextView(context);
        id = new TextView(context);
        members = new TextView(context);
        addView(titleBar);
        addView(name);
        addView(id);
        addView(members);
        addButton("群成员", 0);
        addButton("邀请成员", 1);
        addButton("删除成员", 2);
    }

    private void addButton(String text, final int action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (router == null || group == null) return;
            if (action == 0) router.forwardListMember(group);
            else if (action == 1) router.forwardAddMember(group);
            else router.forwardDeleteMember(group);
        });
        addView(button);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    /** Shows the group of the id; a group this run doesn't hold shows only its id. */
    public void setGroupId(String groupId) {
        group = GroupChatManagerKit.getInstance().getGroup(groupId);
        id.setText("群ID:" + groupId);
        name.setText(group == null ? "" : group.getGroupName());
        members.setText(group == null ? "" : "群成员(" + group.getMemberDetails().size() + "人)");
    }

    public void setRouter(IGroupMemberRouter router) {
        this.router = router;
    }
}
