/*
 * Runs the group-chat flow end to end in one test. The IM user logs in with the stored chat phone
 * and signature, and a conversation with one friend is added so the start screen has someone to
 * check. A group is created from the checked friend, then its info, member, delete and invite
 * screens are each opened from the one before. The group id from the create step's intent is what
 * the group chat, the info screen and the member screens all work on. titleBar and tapRight press
 * each screen's right-hand title action, which serves as its confirm button.
 */
package com.lm.sgb.im.group.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.lm.sgb.StandInTest;
import com.lm.sgb.im.chat.NewChatActivity;
import com.lm.sgb.im.menu.StartGroupChatActivity;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.im.LoginBusiness;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group chat made at StartGroupChatActivity from a friend, then its info screen and member screens.
 * The IM user logs in as the splash screen logs the app's user in.
 */
public class GroupChatTest extends StandInTest {

    private static TitleBarLayout titleBar(View root) {
        return find(root, TitleBarLayout.class);
    }

    private static void tapRight(TitleBarLayout bar) {
        ((View) bar.getRightTitle().getParent()).performClick();
    }

    @Test
    public void aGroupOfAChosenFriendIsMadeAndItsMembersChanged() throws Exception {
        logIn("13800000001");
        // The error callback throws with the SDK's message, so a failed IM login shows its reason
        // instead of letting later screens fail without one.
        LoginBusiness.loginIm(MyApplication.prefsHelper.getChatPhone(), MyApplication.prefsHelper.getUsersig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        ChatInfo friend = new ChatInfo();
        friend.setId("13913000001");
        friend.setChatName("孙七");
        friend.setType(1);
        // The added message puts the friend in the conversation list, which is what gives the
        // start screen a checkbox to tick below.
        ConversationManagerKit.getInstance().addMessage(friend, new MessageInfo(com.tencent.imsdk.TIMManager.getInstance().getLoginUser(), "你好"));

        StartGroupChatActivity start = open(StartGroupChatActivity.class, null);
        View form = start.getWindow().getDecorView();
        assertNotNull(textView(form, "创建讨论组"));
        // No friend chosen: the code's message, no group.
        allowToast();
        tapRight(titleBar(form));
        waitFor(() -> "请选择群成员".equals(toast()));

        find(form, CheckBox.class).setChecked(true);
        tapRight(titleBar(form));
        // The start screen finishes once the group is made, and only then is the chat intent read
        // from the application's queue.
        waitFor(start::isFinishing);
        Intent toChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        ChatInfo chat = (ChatInfo) toChat.getSerializableExtra("chatInfo");
        // The expected name is the owner's id, the separator 、, the first five digits of the
        // friend's id and "...", so the default name joins member ids and is cut short.
        assertEquals("13800000001、13913...", chat.getChatName());
        // One imgroup row with this id and owner 1 shows that the group was stored once, owned by
        // the logged-in user.
        assertEquals(1, server.rows("imgroup", "groupId", chat.getId(), "ownerId", "1").size());
        GroupInfo group = GroupChatManagerKit.getInstance().getGroup(chat.getId());
        // Two members: the owner and the one friend checked.
        assertEquals(2, group.getMemberDetails().size());

        Bundle push = new Bundle();
        push.putSerializable("chatInfo", chat);
        NewChatActivity groupChat = open(NewChatActivity.class, push);
        tapRight(titleBar(groupChat.getWindow().getDecorView()));
        Intent toInfo = shadowOf(groupChat).getNextStartedActivity();
        // The info screen gets the id as a "group_id" string extra, not the ChatInfo itself.
        assertEquals(chat.getId(), toInfo.getStringExtra("group_id"));
        GroupInfoActivity info = follow(toInfo);
        View infoRoot = info.getWindow().getDecorView();
        assertTrue(texts(infoRoot).contains("群成员(2人)"));

        textView(infoRoot, "群成员").performClick();
        GroupMemberManagerActivity members = follow(shadowOf(info).getNextStartedActivity());
        View membersRoot = members.getWindow().getDecorView();
        assertTrue(texts(membersRoot).contains("13913000001"));

        textView(membersRoot, "删除成员").performClick();
        GroupMemberDeleteActivity delete = follow(shadowOf(members).getNextStartedActivity());
        View deleteRoot = delete.getWindow().getDecorView();
        // The first member box is checked and the right action pressed; no assertion follows, so
        // only that the delete screen takes the tap is covered.
        find(deleteRoot, CheckBox.class).setChecked(true);
        tapRight(titleBar(deleteRoot));

        // The invite button is on the info screen opened earlier, so the flow returns to infoRoot
        // after the member screens.
        textView(infoRoot, "邀请成员").performClick();
        GroupMemberInviteActivity invite = follow(shadowOf(info).getNextStartedActivity());
        View inviteRoot = invite.getWindow().getDecorView();
        assertNotNull(textView(inviteRoot, "孙七"));
        allowToast();
        // 孙七 is listed but left unchecked, so pressing add must give the message instead of
        // inviting anyone.
        tapRight(titleBar(inviteRoot));
        waitFor(() -> "请选择您需要添加的成员".equals(toast()));
    }
}
