/*
 * Tests the landlord's answers to the seeded house orders on the test server. The setup resets
 * HO8404 to a move-out request and HO8403 to an unsigned order, so every test starts from the same
 * states. A refusal is made through `refuseFromTheList`, which checks the button word and waits
 * for the contract state. It then checks that the tab is empty and returns a reopened list.
 * Agreeing to a move-out goes through the refund screen, which demands an amount once a refund is
 * chosen.
 */
package com.lm.sgb.ui.main.fragment.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.activity.home.JsWebViewActivity;
import com.lm.sgb.ui.order.provide.OrderProvideActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The landlord answers from his list: a tenant's move-out request (with a refund it must be filled in; agreeing ends
 * the contract, refusing keeps it) and a new order, refused.
 */
public class SetRefundAmountPageTest extends HouseBase {

    /** HO8404's move-out asked and HO8403 not yet signed, as seeded: each test answers one of them. */
    @Before
    public void asSeeded() {
        // Contract state 3 marks a move-out asked and 0 an order not yet signed. Both are set
        // again because the tests move them to 1 or 2.
        row("signing", "orderCode", "HO8404").addProperty("contractState", 3);
        row("signing", "orderCode", "HO8403").addProperty("contractState", 0);
        // The appointment is removed so that HO8403 shows as a plain new order.
        row("signing", "orderCode", "HO8403").remove("changeAppointment");
    }

    /**
     * The landlord taps the refusal of the only order of his list's tab, which shows the word: the order leaves the tab
     * with its contract in the state. Returns his list opened again.
     */
    private static OrderProvideActivity refuseFromTheList(int tabIndex, String word, String orderCode, int state) {
        logIn("13800008001");
        OrderProvideActivity provided = open(OrderProvideActivity.class, null);
        // The tab must hold exactly one order, and its refusal button's word tells which kind of
        // refusal this is.
        TextView refuse = item(tab(provided, tabIndex, 1), R.id.recyclerView, 0).findViewById(R.id.hous_refusal_sign);
        assertEquals(word, refuse.getText().toString());
        refuse.performClick();
        // The refusal goes to the server, and the wait holds until the order's contract reaches
        // the expected state.
        waitFor(() -> row("signing", "orderCode", orderCode).get("contractState").getAsInt() == state);
        // The tab is then expected to hold no orders.
        tab(provided, tabIndex, 0);
        // A new list is opened so the caller sees the order in whichever tab its new state puts
        // it.
        return open(OrderProvideActivity.class, null);
    }

    /**
     * Opens the refund screen with the extras the list passes for HO8404: sum 4480.00, rescission
     * bill HB8404 and monthly payment.
     */
    private static SetRefundAmountPageActivity openForRequest() {
        Bundle extras = new Bundle();
        extras.putString("sum", "4480.00");
        extras.putString("rescission_billCode", "HB8404");
        extras.putString("orderCode", "HO8404");
        extras.putString("paymentMethod", "月付");
        return open(SetRefundAmountPageActivity.class, extras);
    }

    @Test
    public void aRefundWithNoAmountIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800008001");
        SetRefundAmountPageActivity screen = openForRequest();
        // Turning the refund on makes the amount required.
        screen.findViewById(R.id.pay_set_whether).performClick();
        int before = sent("app/payment/refundRequest");
        allowToast();
        screen.findViewById(R.id.bottom_ok).performClick();
        assertTrue(toasted("请填写退款金额"));
        assertEquals(before, sent("app/payment/refundRequest"));
    }

    @Test
    public void theLandlordAgreesToAMoveOutFromHisListWithARefundAndTheContractEnds() throws Exception {
        logIn("13800008001");
        OrderProvideActivity provided = open(OrderProvideActivity.class, null);
        // Tab 4 holds the move-out request, with the move-out date and the agree button.
        View asked = item(tab(provided, 4, 1), R.id.recyclerView, 0);
        assertTrue(texts(asked).containsAll(java.util.Arrays.asList("租户申请退租", "搬离时间：2025-03-01", "同意退租/退款")));
        asked.findViewById(R.id.Go_signing).performClick();
        Intent toRefund = nextStarted(provided);
        assertEquals("4480.00", toRefund.getStringExtra("sum"));
        SetRefundAmountPageActivity screen = follow(toRefund);
        screen.findViewById(R.id.pay_set_whether).performClick();
        // The refund typed is 500. Agreeing stores it as "500" and ends the contract with state 2.
        type(screen.getWindow().getDecorView(), R.id.pay_price_xde, "500");
        screen.findViewById(R.id.bottom_ok).performClick();
        waitFor(screen::isFinishing);
        assertEquals(2, row("signing", "orderCode", "HO8404").get("contractState").getAsInt());
        assertEquals("500", row("signing", "orderCode", "HO8404").get("refundAmount").getAsString());
    }

    @Test
    public void theLandlordRefusesAMoveOutFromHisListAndOpensTheReceiptFormOfTheOrder() throws Exception {
        // Refusing the move-out puts HO8404 back to state 1, where it shows in tab 3 with the
        // receipt button.
        OrderProvideActivity provided = refuseFromTheList(4, "拒绝退租", "HO8404", 1);
        TextView receipt = item(tab(provided, 3, 1), R.id.recyclerView, 0).findViewById(R.id.hous_refusal_sign);
        assertEquals("开收据", receipt.getText().toString());
        receipt.performClick();
        JsWebViewActivity form = follow(nextStarted(provided));
        // The page is a Tencent X5 web view. Its getView gives the platform WebView, whose shadow
        // records the last URL, and that URL ends with the order's type and id.
        assertTrue(shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) form.findViewById(R.id.wvTask)).getView())
                .getLastLoadedUrl().endsWith("&type=1&orderId=HO8404"));
    }

    @Test
    public void theLandlordRefusesToSignANewOrderFromHisList() throws Exception {
        // Refusing the new order sets state 2. The order then shows in tab 3 marked 商家拒接.
        OrderProvideActivity provided = refuseFromTheList(0, "拒绝签约", "HO8403", 2);
        assertTrue(texts(item(tab(provided, 3, 1), R.id.recyclerView, 0)).contains("商家拒接"));
    }
}
