/*
 * Follows a house order from the landlord's side to the tenant's payment on the test server. The
 * landlord 13800008001 opens HO8403 from his list and fills the information form. He picks a pay
 * method and goods and costs, then signs the contract. The tenant 13800009002 then finds the order
 * marked as landlord-signed and agrees to the contract. The tenant is sent to pay 6100.00, and
 * paying fails because WeChat is missing. A separate test opens the form directly and shows that
 * confirming without a pay method sends nothing.
 */
package com.lm.sgb.ui.main.fragment.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.order.OrderHousesEntity;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.life.order.submit.SubmitHousesOrderActivity;
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity;
import com.lm.sgb.ui.order.provide.OrderProvideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From their order lists, the landlord completes a tenant's order and signs its contract; the tenant then agrees and is sent to pay. */
public class PerfectInformationTest extends HouseBase {

    /**
     * Opens the form with the extras the order list would pass for HO8403: rent 3000 and release
     * 8101.
     */
    private static PerfectInformationActivity openForOrder() {
        Bundle extras = new Bundle();
        extras.putString("rental", "3000");
        extras.putString("releaseId", "8101");
        extras.putString("orderCode", "HO8403");
        extras.putString("contractCode", "");
        return open(PerfectInformationActivity.class, extras);
    }

    /**
     * Finds the form row labelled with the text and sets that row's input field.
     */
    private static void fill(View root, String label, String value) {
        ((EditText) rowWith(root, R.id.ry_base, label).findViewById(R.id.sort_ed)).setText(value);
    }

    @Test
    public void aMissingPayMethodIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800008001");
        PerfectInformationActivity screen = openForOrder();
        // The number of cacheHouseGoods requests is counted before confirming. An unchanged count
        // proves the form was not submitted.
        int before = sent("app/signing/cacheHouseGoods");
        allowToast();
        screen.findViewById(R.id.confirm).performClick();
        assertTrue(toasted("请选择付款方式"));
        assertEquals(before, sent("app/signing/cacheHouseGoods"));
    }

    @Test
    public void theLandlordCompletesAndSignsFromHisListThenTheTenantAgreesAndIsSentToPayFromHisOrders() throws Exception {
        logIn("13800008001");
        OrderProvideActivity provided = open(OrderProvideActivity.class, null);
        // The first row of tab 0 is the order waiting to be completed. Go_signing opens the form
        // for its order code.
        item(tab(provided, 0, 1), R.id.recyclerView, 0).findViewById(R.id.Go_signing).performClick();
        Intent toForm = nextStarted(provided);
        assertEquals("HO8403", toForm.getStringExtra("orderCode"));
        PerfectInformationActivity screen = follow(toForm);
        View root = screen.getWindow().getDecorView();
        // More than three rows means the goods and cost rows have arrived from the server.
        waitFor(() -> count(root, R.id.ry_base) > 3);
        screen.findViewById(R.id.payment_Method_ed).performClick();
        // Accepting the picker without scrolling keeps its first choice, 月付.
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("月付", ((TextView) screen.findViewById(R.id.payment_Method_ed)).getText().toString());
        // An air conditioner count of 2, water at 5 per m³ and electricity at 0.6 per kW·h go into
        // the stored order.
        fill(root, "空调", "2");
        fill(root, "1m³/元:", "5");
        fill(root, "1kw·h/元:", "0.6");
        screen.findViewById(R.id.confirm).performClick();
        Intent toContract = started(screen);
        // The form leads to the contract screen with type 5 after saving.
        assertEquals(5, toContract.getIntExtra("type", 0));
        // The same order object is read again after signing. The test therefore relies on it
        // showing the server's later changes.
        JsonObject order = row("signing", "orderCode", "HO8403");
        assertEquals("5", order.get("waterCost").getAsString());
        assertEquals("空调", order.getAsJsonArray("houseSaveGoodsItems").get(0).getAsJsonObject().get("name").getAsString());

        ContractActivity sellerSigns = follow(toContract);
        // The landlord's contract is loaded through queryContractNew. The wait holds until that
        // single request has been made.
        waitFor(() -> server.hits("app/signing/queryContractNew") == 1);
        // The contract is read to its end before its agree button is pressed.
        readToEnd(sellerSigns);
        sellerSigns.findViewById(R.id.determine_ok).performClick();
        waitFor(sellerSigns::isFinishing);
        // The landlord's signature sets contractState to 1.
        assertEquals(1, order.get("contractState").getAsInt());
        // The landlord's tab 2 now lists two orders.
        tab(provided, 2, 2);

        logIn("13800009002");
        Bundle first = new Bundle();
        first.putInt("index", 0);
        UserOrderProvideActivity orders = open(UserOrderProvideActivity.class, first);
        View signed = item(tab(orders, 1, 1), R.id.recyclerView, 0);
        assertTrue(texts(signed).containsAll(java.util.Arrays.asList("房东已签约", "去签约")));
        signed.findViewById(R.id.hous_contact_TA).performClick();
        ContractActivity agrees = follow(nextStarted(orders));
        // On the tenant's side the contract comes from queryContract instead.
        waitFor(() -> server.hits("app/signing/queryContract") == 1);
        readToEnd(agrees);
        agrees.findViewById(R.id.determine_ok).performClick();
        // Agreeing moves the tenant straight to the house payment, carrying the order's sum of
        // 6100.00.
        Intent pay = started(agrees);
        assertEquals(SubmitHousesOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("6100.00", ((OrderHousesEntity) pay.getSerializableExtra("data")).sum);

        // The unpaid tab now offers the same order, and paying from it shows the same 6100.00.
        item(tab(orders, 0, 1), R.id.recyclerView, 0).findViewById(R.id.hous_contact_TA).performClick();
        SubmitHousesOrderActivity paying = follow(nextStarted(orders));
        assertEquals("6100.00", ((TextView) paying.findViewById(R.id.itemPrice)).getText().toString());
        allowToast();
        paying.findViewById(R.id.btnConfirm).performClick();
        // With no WeChat installed the payment stops at a toast, so the bill keeps paymentState
        // "2".
        assertTrue(toasted("您还未安装微信,请选择其他支付方式"));
        assertEquals("2", row("bill", "billCode", order.get("billCode").getAsString()).get("paymentState").getAsString());
    }
}
