/*
 * Runs a gallery-picked scan-to-pay flow end to end against the test server. First the seller at
 * 13800009001 sets an amount of 30 and downloads the receive-code image it gets back. Then the
 * buyer at 13800009002 opens the mine tab's scan and picks that image from the album. The buyer
 * confirms the payment from the balance. The second test starts the payment screen directly with a
 * shop's code, so a member card's discount and card balance are used instead.
 */
package com.lm.sgb.ui.main.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.main.mine.qrcode.SetAmountActivity;
import com.lm.sgb.widget.dialog.TransparentDialingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan to pay: a shop's receive code picked from the gallery on the mine tab opens the payment, which moves the money. */
public class ScanPayTest extends HouseBase {

    @Test
    public void aScannedReceiveCodeIsPaidFromTheBalance() throws Exception {
        // The seller's session produces the code image. The buyer's session, after the second
        // logIn, consumes it.
        logIn("13800009001");
        // A null bundle opens the amount screen with no extras.
        SetAmountActivity amount = open(SetAmountActivity.class, null);
        type(amount.getWindow().getDecorView(), R.id.amount, "30");
        amount.findViewById(R.id.bottom_ok).performClick();
        // The screen finishes on its own once the server has made the code, and its result intent
        // holds the image address under "imag".
        waitFor(amount::isFinishing);
        String code;
        // The image is fetched over its URL and saved as code.png. The value `file` returns is
        // what `picked` later hands back as the gallery's choice.
        try (InputStream in = new URL(shadowOf(amount).getResultIntent().getStringExtra("imag")).openStream()) {
            code = file("code.png", in.readAllBytes());
        }

        logIn("13800009002");
        HomeActivity home = openHome();
        ((ViewGroup) home.findViewById(R.id.bottomTab)).getChildAt(3).performClick();
        // The mine tab is found by type among the home fragments, because its position in the
        // fragment list is not used.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(R.id.mine_scan).performClick();
        }
        Intent toScan = nextStarted(home);
        // Following the scan intent creates the capture screen, so the album button and its result
        // can be driven.
        CustomMadeCaptureActivity scan = follow(toScan);
        scan.findViewById(R.id.album_layout).performClick();
        // Tapping the album starts a picker. Answering that request with the saved image makes the
        // capture screen decode it and finish.
        shadowOf(scan).receiveResult(nextStarted(scan), Activity.RESULT_OK, picked(code));
        assertTrue(scan.isFinishing());
        // Results are delivered by hand through the shadows. The scan screen's result goes back to
        // home under the same intent that started it, and home reacts by starting the payment.
        shadowOf(home).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan).getResultIntent());

        Intent toPay = nextStarted(home);
        assertEquals(TransparentDialingActivity.class.getName(), toPay.getComponent().getClassName());
        // The payee decoded from the code is the seller who made it, identified as "9001".
        assertEquals("9001", toPay.getStringExtra("receivablesUserId"));
        TransparentDialingActivity pay = follow(toPay);
        // The confirm dialog is built asynchronously, so the wait holds until its yes button
        // exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_yes) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The buyer starts with 300.00 available. The whole dialog text is the failure message.
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(), texts(dialog.getWindow().getDecorView()).contains("(余额¥ 300.00)"));
        dialog.findViewById(R.id.bottom_yes).performClick();
        waitFor(pay::isFinishing);
        // The buyer pays 30 from the balance: 300 − 30 = 270 left.
        assertEquals(270.0, server.accounts.byPhone("13800009002").get("withdrawYuMoney").getAsDouble(), 0.001);
        assertEquals(550.5, server.accounts.byPhone("13800009001").get("withdrawYuMoney").getAsDouble(), 0.001);
    }

    @Test
    public void aHolderOfTheShopsCardPaysTheDiscountedAmountFromTheCard() throws Exception {
        logIn("13800006002");
        // The intent carries what a scanned shop code would carry: the payee "f-u1", the amount
        // "20" and codeType "1".
        TransparentDialingActivity pay = follow(new Intent(RuntimeEnvironment.getApplication(), TransparentDialingActivity.class)
                .putExtra("receivablesUserId", "f-u1").putExtra("receivablesMoney", "20").putExtra("codeType", "1"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_yes) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The 20 asked is shown as 19.0 because this buyer holds the shop's card and gets its
        // discount.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认支付¥ 19.0"));
        dialog.findViewById(R.id.bottom_yes).performClick();
        waitFor(pay::isFinishing);
        // The card row 6002 is charged the 19, leaving 31, rather than the withdrawable balance
        // being charged.
        assertEquals(31.0, server.rows("userMemberCard", "id", "6002").get(0).get("balance").getAsDouble(), 0.001);
        // The shop owner at 13800006001 receives the discounted 19.
        assertEquals(19.0, server.accounts.byPhone("13800006001").get("withdrawYuMoney").getAsDouble(), 0.001);
        // Each card payment also writes a consume-flow row for the card, with the amount charged.
        assertEquals(19.0, server.rows("memberCardConsumeFlow", "userMemberCardId", "6002").get(0).get("money").getAsDouble(), 0.001);
    }
}
