/*
 * Follows one contact around a loop. FriendProfileActivity is opened with a ContactItemBean under
 * "content", and its send-message button starts NewChatActivity. The chat's title-bar icon starts
 * the profile again with a ChatInfo for the same id. The delete button on the first profile leads
 * to MyColleagueActivity. The starts from the profile and from the chat are read from the
 * application's queue through nextFromApp.
 */
package com.lm.sgb.im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.im.contact.FriendProfileActivity;
import com.lm.sgb.ui.main.mine.colleague.MyColleagueActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A contact's profile (as the contacts list opens it) leads to the chat with the contact, whose title leads back. */
public class NewChatTest extends StandInTest {

    /**
     * Reads the application's queue of started activities rather than one activity's, because that
     * is where the profile's and chat's starts are found.
     */
    private static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theProfileOpensTheChatItsMessagesStayAndDeletingTheFriendLeadsToTheContacts() throws Exception {
        logIn("13800000001");
        ContactItemBean contact = new ContactItemBean("13913000001");
        contact.setNickname("孙七");
        Bundle extras = new Bundle();
        extras.putSerializable("content", contact);
        FriendProfileActivity profile = open(FriendProfileActivity.class, extras);
        View card = profile.getWindow().getDecorView();
        assertTrue(texts(card).containsAll(Arrays.asList("孙七", "账号:13913000001")));

        textView(card, "发送消息").performClick();
        Intent toChat = nextFromApp();
        assertEquals(NewChatActivity.class.getName(), toChat.getComponent().getClassName());
        // The chat is built from the intent the profile started, so the contact's name in its
        // title came through that intent.
        NewChatActivity chat = follow(toChat);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        assertNotNull(textView(layout, "孙七"));

        ((View) layout.getTitleBar().getRightIcon().getParent()).performClick();
        Intent toProfile = nextFromApp();
        assertEquals(FriendProfileActivity.class.getName(), toProfile.getComponent().getClassName());
        // The profile is reopened with a ChatInfo under "content", not the ContactItemBean the
        // first profile got; the id must still equal the contact's account.
        assertEquals("13913000001", ((ChatInfo) toProfile.getSerializableExtra("content")).getId());

        // The delete is pressed on the first profile, still held in card, not on the one the
        // chat's intent would open.
        textView(card, "删除好友").performClick();
        assertEquals(MyColleagueActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }
}
