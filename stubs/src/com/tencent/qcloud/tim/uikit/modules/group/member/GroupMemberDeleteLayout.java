// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes members from a group of this run: the members other than the owner (the first), one
 * check box each; "移除" in the title bar removes the checked ones.
 */
public class GroupMemberDeleteLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final LinearLayout list;
    private final List<GroupMemberInfo> checked = new ArrayList<>();
    private GroupInfo group;

    public GroupMemberDeleteLayout(Context context) {
        this(context, null);
    }

    public GroupMemberDeleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("删除成员", TitleBarLayout.POSITION.MIDDLE);
        titleBar.setTitle("移除", TitleBarLayout.POSITION.RIGHT);
        titleBar.setOnRightClickListener(v -> remove());
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        addView(titleBar);
        addView(list);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setDataSource(GroupInfo info) {
        GroupInfo kept = GroupChatManagerKit.getInstance().getGroup(info.getId());
        group = kept == null ? info : kept;
        show();
    }

    private void show() {
        checked.clear();
        list.removeAllViews();
        List<GroupMemberInfo> members = group.getMemberDetails();
        for (int i = 1; i < members.size(); i++) {
            final GroupMemberInfo member = members.get(i);
            CheckBox box = new CheckBox(getContext());
            box.setText(member.getAccount());
            box.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) checked.add(member);
                else checked.remove(member);
            });
            list.addView(box);
        }
    }

    /**
     * Removing changes only the member list held in memory for this run, and no IM request is
     * sent, unlike TUIKit, which removes the members through the IM SDK and reports the server's
     * reply.
     */
    private void remove() {
        if (checked.isEmpty()) {
            ToastUtil.toastShortMessage("请选择要删除的成员");
            return;
        }
        List<GroupMemberInfo> left = new ArrayList<>(group.getMemberDetails());
        left.removeAll(checked);
        group.setMemberDetails(left);
        ToastUtil.toastShortMessage("删除成员成功");
        show();
    }
}
