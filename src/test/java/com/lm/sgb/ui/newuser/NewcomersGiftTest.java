/*
 * Checks the newcomer gift screen for a user whose server account is first marked as not yet
 * having collected coupons. The screen is opened with that flag, read from the stored prefs, as
 * its extra. It lists the two newcomer coupons from the server, and one tap on the receive-all
 * text stores both receipts, changes the text and sets the account flag to "1".
 */
package com.lm.sgb.ui.newuser;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The newcomer gift: its coupons from the server and "receive all". */
public class NewcomersGiftTest extends StandInTest {

    @Test
    public void receivesAllTheNewcomerCoupons() {
        // Set on the server account before logIn; the extra is then read from the prefs.
        server.accounts.byPhone("13800000002").addProperty("whetherToCollectCoupons", "0");
        logIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewcomersGiftActivity.class)
                .putExtra("whetherToCollectCoupons", MyApplication.getPrefsHelper().getWhetherToCollectCoupons());
        NewcomersGiftActivity screen = Robolectric.buildActivity(NewcomersGiftActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> textView(list, "一键领取") != null);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("新人房屋券", "新人生活券")));

        textView(list, "一键领取").performClick();
        waitFor(() -> textView(list, "已领取，快去首页逛逛吧~") != null);
        // One couponreceive row for each coupon, 11 and 12, for user 2; a repeated receive would
        // make a count of two.
        assertEquals(1, server.rows("couponreceive", "userId", "2", "couponId", "11").size());
        assertEquals(1, server.rows("couponreceive", "userId", "2", "couponId", "12").size());
        // The explanation item is the last one in the list, so the list is scrolled to it before
        // the text is looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> textView(list, "活动说明") != null);
        assertEquals("1", server.accounts.byPhone("13800000002").get("whetherToCollectCoupons").getAsString());
    }
}
