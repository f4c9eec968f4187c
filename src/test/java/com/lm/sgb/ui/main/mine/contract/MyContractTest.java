/*
 * Opens the contracts screen for a logged-in tenant and follows a contract row to its details,
 * then to its bills, by taking each started intent and following it into the next screen. A second
 * test deletes an ended contract from the list and checks the server's signing row.
 */
package com.lm.sgb.ui.main.mine.contract;

import android.content.Intent;
import android.view.View;

import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.main.mine.bill.BillingDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My contracts: the server's contracts of the user, their details and bills, and deleting an ended one. */
public class MyContractTest extends HouseBase {

    @Test
    public void theContractsAreListedAndLeadToTheirDetailsAndBills() throws Exception {
        logIn("13800000001");
        MyContractActivity screen = open(MyContractActivity.class, null);
        View root = screen.getWindow().getDecorView();
        waitFor(() -> textView(root, "合同编号：HT8401") != null);
        assertTrue(texts(root).containsAll(Arrays.asList("房屋合同-安居租房", "合同履行中", "合约变更")));

        // The row click starts the details screen with type 1, which the assertion on the next
        // line checks.
        item(root, R.id.recyclerView, 0).performClick();
        Intent toDetails = nextStarted(screen);
        assertEquals(1, toDetails.getIntExtra("type", 0));
        MyContractDetailsActivity details = follow(toDetails);
        View page = details.getWindow().getDecorView();
        assertTrue(texts(page).containsAll(Arrays.asList("#房屋合同-中关村南区两室一厅#", "HT8401", "2024-02-01至2024-08-01", "乙方")));

        // The billing link passes the contract's bill code, HB8401, and the bills screen loads
        // that bill from the server.
        details.findViewById(R.id.contract_details_billing_details).performClick();
        Intent toBills = nextStarted(details);
        assertEquals("HB8401", toBills.getStringExtra("billCode"));
        BillingDetailsActivity bills = follow(toBills);
        View list = bills.getWindow().getDecorView();
        waitCount(list, R.id.billing_details_rv, 1);
        View bill = item(list, R.id.billing_details_rv, 0);
        assertTrue(texts(bill).containsAll(Arrays.asList("待支付", "租金", "押金", "服务费")));
    }

    @Test
    public void anEndedContractIsDeletedFromTheUsersList() throws Exception {
        logIn("13800000001");
        MyContractActivity screen = open(MyContractActivity.class, null);
        View root = screen.getWindow().getDecorView();
        waitCount(root, R.id.recyclerView, 2);
        // Only the ended contract's row shows the delete label. Its my_bill_contact button deletes
        // it, which drops the list from 2 rows to 1.
        rowWith(root, R.id.recyclerView, "删除合同").findViewById(R.id.my_bill_contact).performClick();
        waitCount(root, R.id.recyclerView, 1);
        // The server keeps the contract row and only changes its userDelete value.
        assertEquals("N", row("signing", "orderCode", "HF8402").get("userDelete").getAsString());
    }
}
