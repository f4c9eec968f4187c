/*
 * Sends the app's unread, cart and location broadcasts to an opened home screen and checks each
 * one's visible effect: the unread badge, the count on the tabs, and a fresh index request with
 * the new location shown.
 */
package com.lm.sgb.callback;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.app.BroadCastAction;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.main.HomeBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's broadcasts reach the home screen's handlers through BusinessReceiver. */
public class BusinessReceiverTest extends HomeBase {

    @Test
    public void eachBroadcastReachesItsHandlerOnTheHomeScreen() {
        HomeActivity home = openHome();
        // Runs pending work so the screen finishes starting before any broadcast is sent.
        ShadowLooper.idleMainLooper();
        TextView badge = home.findViewById(R.id.tv_msg_count);
        ViewGroup tabs = home.findViewById(R.id.bottomTab);

        home.sendBroadcast(new Intent(BroadCastAction.ACTION_MESSAGE_UNREAD).putExtra("message_unread", 3));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // A count of 0 hides the badge instead of showing 0.
        home.sendBroadcast(new Intent(BroadCastAction.ACTION_MESSAGE_UNREAD).putExtra("message_unread", 0));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, badge.getVisibility());

        // Two adds of the same type are expected to show 2 on the tabs.
        home.sendBroadcast(new Intent(BroadCastAction.ACTION_CART_ADD).putExtra("type", "生活"));
        home.sendBroadcast(new Intent(BroadCastAction.ACTION_CART_ADD).putExtra("type", "生活"));
        ShadowLooper.idleMainLooper();
        assertTrue(texts(tabs).contains("2"));

        // Taking the count before the broadcast makes the wait below detect a new request, not an
        // earlier one.
        int asked = server.hits("app/goodss/getIndexList");
        MyApplication.getPrefsHelper().setMTvLocalText("王府井大街");
        home.sendBroadcast(new Intent(BroadCastAction.ACTION_LOCAL_CHANGE));
        waitFor(() -> server.hits("app/goodss/getIndexList") > asked);
        assertEquals("王府井大街", ((TextView) home.findViewById(R.id.mTvLocal)).getText().toString());
    }
}
