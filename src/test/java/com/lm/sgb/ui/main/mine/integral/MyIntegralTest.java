/*
 * Opens the points screen with a starting balance of 300 passed as the "store" extra and checks
 * that the history list shows both earning and exchange entries. It then exchanges 100 points
 * through the dialog. The shown balance, the server's points row, the account's withdrawYuMoney
 * and a flow row with reason 7 must all reflect that exchange.
 */
package com.lm.sgb.ui.main.mine.integral;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.ui.main.mine.MineScreensTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My points, opened with the balance the sign-in page shows: the history, and exchange for wallet money. */
@Config(qualifiers = "h1280dp") // tall enough for every row of the lists
public class MyIntegralTest extends MineScreensTest {

    @Test
    public void historyListsAndAnExchangeChangesThePointsOnTheServer() {
        logInOwnUser();
        MyIntegralActivity points = open(MyIntegralActivity.class, new Intent().putExtra("store", "300"));
        View list = points.findViewById(R.id.recyclerView);
        await(() -> textView(list, "每日签到") != null);
        assertTrue(texts(list).containsAll(Arrays.asList("+5 ", "兑换优惠券", "-100 ")));
        // The rule has arrived once the exchange opens its dialog.
        waitFor(() -> {
            // The tap is repeated on every check of the condition until a dialog is showing.
            points.findViewById(R.id.tv_exchange).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_integral)).setText("100");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // 300 − 100 = 200: the shown balance must drop by the points exchanged.
        waitFor(() -> "200".equals(((TextView) points.findViewById(R.id.tv_point)).getText().toString()));
        assertEquals(200, server.rows("userpoints", "appuserId", "10001").get(0).get("store").getAsInt());
        // After the exchange the account's withdrawYuMoney must be exactly 1.0, with no tolerance.
        assertEquals(1.0, server.accounts.byPhone("13800010001").get("withdrawYuMoney").getAsDouble(), 0);
        // The flow row with reason 7 records the 100 points that were exchanged.
        assertEquals("100", server.rows("userstoreflow", "userId", "10001", "reason", 7).get(0).get("store").getAsString());
    }
}
