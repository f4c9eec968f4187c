/*
 * Two tests: the first opens ChatActivity with type 2, sends a message, dials through the title
 * bar's confirm dialog, then opens MessageCenterActivity and waits for the chat to be listed with
 * that message. The second checks that the manifest resolves the Firebase messaging action to
 * GoogleFCMMsgService and that handing the service a new token does not throw.
 */
package com.lm.sgb.im;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.activity.main.MessageCenterActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer-service chat of the mine tab's 客服中心, the message centre's chat list, the push service. */
public class ChatTest extends StandInTest {

    @Test
    public void customerServiceChatKeepsTheSentMessageAndTheMessageCentreListsTheChat() {
        logIn("13800000001");
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        ChatActivity chat = open(ChatActivity.class, extras);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // Typing waits until the chat's title text is in the layout, so the input and send button
        // belong to a filled chat.
        waitFor(() -> textView(layout, "天天客服") != null);

        find(layout, EditText.class).setText("你好，我的订单还没发货");
        textView(layout, "发送").performClick();
        assertTrue(textView(layout.getMessageLayout(), "你好，我的订单还没发货") != null);

        ((View) layout.getTitleBar().getRightIcon().getParent()).performClick();
        // The dial intent is started only after the dialog's confirm button is pressed;
        // nextStarted then reads it from the chat activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        Intent call = nextStarted(chat);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        View centre = open(MessageCenterActivity.class, null).getWindow().getDecorView();
        // The list entry joins the chat name and the last message with a newline, so one text
        // check covers both.
        waitFor(() -> texts(centre).contains("天天客服\n你好，我的订单还没发货"));
    }

    @Test
    public void thePushServiceIsRegisteredAndHandsANewTokenOn() throws Exception {
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // The query is limited to this app's package, so only a service declared by the app itself
        // can match.
        assertEquals(GoogleFCMMsgService.class.getName(), services.get(0).serviceInfo.name);

        // No assertion follows: the test passes as long as creating the service and handing it a
        // token do not throw.
        Robolectric.buildService(GoogleFCMMsgService.class).create().get().onNewToken("fcm-token-1");
    }
}
