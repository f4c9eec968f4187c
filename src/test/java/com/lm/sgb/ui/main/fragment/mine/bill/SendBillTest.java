/*
 * Checks the seller's bill form on the test server. The form refuses to send without a recipient.
 * A full bill is built by picking a tenant, a period, a title, remarks and two cost lines, and its
 * stored row is then checked. The request counter from `sent` proves that nothing was sent in the
 * refused case. The same counter is used as a wait that ensures the cost names have loaded before
 * one is picked.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A seller sends a bill: the recipient picked among the tenants, the period and the costs; it is stored for the tenant to pay. */
public class SendBillTest extends HouseBase {

    @Test
    public void aBillWithNoRecipientIsRefusedAndNothingIsSent() throws Exception {
        logInWithShop("13800008001");
        SendBillActivity screen = open(SendBillActivity.class, null);
        // The number of addPayment requests made so far is recorded. An unchanged count after the
        // tap means no bill request left the app.
        int before = sent("app/signing/addPayment");
        // Toast capture is enabled before the tap so that the refusal message can be read
        // afterwards.
        allowToast();
        screen.findViewById(R.id.send_bill_bottom_ok).performClick();
        assertTrue(toasted("请选择账单接收人"));
        assertEquals(before, sent("app/signing/addPayment"));
    }

    @Test
    public void aBillIsSentToAPickedTenantWithItsPeriodAndCosts() throws Exception {
        logInWithShop("13800008001");
        // The cost-name list is requested when the screen opens. Waiting for the count to rise
        // ensures the names exist before the first cost picker opens.
        int names = sent("app/tbBillType/findBillTypeList");
        SendBillActivity screen = open(SendBillActivity.class, null);
        View root = screen.getWindow().getDecorView();
        waitFor(() -> sent("app/tbBillType/findBillTypeList") > names);

        screen.findViewById(R.id.item_bill_add).performClick();
        Intent toRecipients = nextStarted(screen);
        // The recipient picker is opened with bill type "1".
        assertEquals("1", toRecipients.getStringExtra("billType"));
        SelectBillRecipientActivity recipients = follow(toRecipients);
        View list = recipients.getWindow().getDecorView();
        waitCount(list, R.id.ry_base, 1);
        // Each recipient row shows the tenant's name with their room number.
        assertTrue(texts(item(list, R.id.ry_base, 0)).contains("张三(房号:502号)"));
        item(list, R.id.ry_base, 0).performClick();
        // The picker's result is passed back by hand under the intent that opened it. The form
        // then lists the one recipient.
        shadowOf(screen).receiveResult(toRecipients, Activity.RESULT_OK, shadowOf(recipients).getResultIntent());
        waitCount(root, R.id.send_bill_rv, 1);

        screen.findViewById(R.id.send_bill_time).performClick();
        // The first date offered becomes the bill period.
        pickFirst(screen, "date");
        type(root, R.id.my_bill_title, "三月水费");
        type(root, R.id.my_bill_remarks, "请按时缴纳");
        item(root, R.id.send_charge_details_rv, 0).findViewById(R.id.item_charge_ll).performClick();
        // The first cost name in the picker is 水费. The wait confirms the row has taken it.
        pickFirst(screen, "账单费用名称");
        waitFor(() -> texts(item(root, R.id.send_charge_details_rv, 0)).contains("水费"));
        ((TextView) item(root, R.id.send_charge_details_rv, 0).findViewById(R.id.houses_deposit_water_end)).setText("120.5");
        // The add button of the first line appends a second, empty cost line.
        item(root, R.id.send_charge_details_rv, 0).findViewById(R.id.item_add_or_del).performClick();
        waitCount(root, R.id.send_charge_details_rv, 2);
        item(root, R.id.send_charge_details_rv, 1).findViewById(R.id.item_charge_ll).performClick();
        pickFirst(screen, "账单费用名称");
        waitFor(() -> texts(item(root, R.id.send_charge_details_rv, 1)).contains("水费"));
        ((TextView) item(root, R.id.send_charge_details_rv, 1).findViewById(R.id.houses_deposit_water_end)).setText("35");
        // The total sums the cost lines: 120.5 + 35 = 155.5.
        assertEquals("¥155.5", ((TextView) screen.findViewById(R.id.my_bill_total_price)).getText().toString());
        screen.findViewById(R.id.send_bill_bottom_ok).performClick();
        // `started` is used here after the send tap, before the stored bill is checked.
        started(screen);

        JsonObject bill = row("bill", "title", "三月水费");
        // The stored bill belongs to the picked tenant, user "1", and its sum is kept with two
        // decimals: 155.5 becomes "155.50".
        assertEquals("1", bill.get("userId").getAsString());
        assertEquals("155.50", bill.get("sum").getAsString());
        assertEquals("水费", bill.getAsJsonArray("costList").get(0).getAsJsonObject().get("costName").getAsString());
        assertEquals("120.5", bill.getAsJsonArray("costList").get(0).getAsJsonObject().get("costPrice").getAsString());
    }
}
