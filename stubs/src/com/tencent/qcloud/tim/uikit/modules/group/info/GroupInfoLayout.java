// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberRouter;

/**
 * Group details. The group's profile lives in the IM cloud, which can't be had here, so only the
 * id is known; the members row leads to the member list through the router.
 */
public class GroupInfoLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView membersRow;
    private final GroupInfo groupInfo = new GroupInfo();
    private IGroupMemberRouter router;

    public GroupInfoLayout(Context context) {
        this(context, null);
    }

    public GroupInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("群资料", ITitleBarLayout.POSITION.MIDDLE);
        membersRow = new TextView(context);
        membersRow.setText("群成员");
        membersRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (router != null) router.forwardListMember(groupInfo);
            }
        });
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(membersRow);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setGroupId(String groupId) {
        groupInfo.setId(groupId);
    }

    public void setRouter(IGroupMemberRouter router) {
        this.router = router;
    }
}
