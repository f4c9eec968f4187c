/*
 * Drives the buyer's order tabs against the seeded test server. Each test opens the list on the
 * unpaid tab, reads a tab's rows, taps a row's buttons, and checks the activity started or the
 * server row changed. Dialogs are answered through `confirm` or a reasons fragment. Rows are
 * checked by their text and, where order matters, by the ids in the adapter's data. One test adds
 * a finance order to the server's signing table and takes it out again in a finally block.
 */
package com.lm.sgb.ui.main.fragment.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.google.gson.JsonObject;
import com.lm.sgb.entity.life.OrderTypeEntity;
import com.lm.sgb.ui.life.order.submit.SubmitHousesOrderActivity;
import com.lm.sgb.ui.life.order.submit.SubmitOrderActivity;
import com.lm.sgb.ui.main.fragment.order.OrderTypeAdapter;
import com.lm.sgb.ui.order.OrderDetailActivity;
import com.lm.sgb.ui.order.ShopTest;
import com.lm.sgb.ui.order.comment.PublishCommentActivity;
import com.lm.sgb.ui.order.sales.ApplySalesActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "My orders" as the mine tab opens it: a tab per state with the server's goods, rent and finance orders, and the buyer's actions on them. */
public class BuyerOrdersTest extends ShopTest {

    /** Its tabs: 0 unpaid, 1 ongoing, 2 to comment, 3 done, 4 after-sales. */
    private UserOrderProvideActivity orders;

    @Before
    public void buyersOrders() {
        // Every test acts as the buyer 13800000001, and index 0 opens the list on the unpaid tab.
        signedIn("13800000001");
        Bundle extras = new Bundle();
        extras.putInt("index", 0);
        orders = open(UserOrderProvideActivity.class, extras);
    }

    /**
     * Returns the order behind row i as the adapter holds it. Ids can then be compared without
     * reading the row's views.
     */
    private static OrderTypeEntity order(RecyclerView list, int i) {
        return ((OrderTypeAdapter) list.getAdapter()).getData().get(i).getOrderEntity();
    }

    /**
     * Presses 确定 in the dialog now showing, which carries out the cancel, confirm or delete that
     * was asked for.
     */
    private static void confirm() {
        text(dialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void eachTabShowsTheServersOrdersInItsState() {
        // The unpaid tab is expected to show two orders: a house order and a goods order from
        // 李记小店.
        RecyclerView unpaid = tab(orders, 0, 2);
        shows(row(unpaid, 0), "中关村南区两室一厅", "待付款", "去付款");
        shows(row(unpaid, 1), "李记小店", "等待买家付款", "手工水饺", "取消订单", "去付款");
        RecyclerView ongoing = tab(orders, 1, 3);
        // The ongoing orders are listed in id order 5002, 5003, 5004. The last one is in service
        // and can be confirmed.
        assertEquals(Arrays.asList("5002", "5003", "5004"), Arrays.asList(order(ongoing, 0).orderId, order(ongoing, 1).orderId, order(ongoing, 2).orderId));
        shows(row(ongoing, 2), "服务中", "确认完成");
        shows(row(tab(orders, 2, 1), 0), "申请售后", "去评价");
        shows(row(tab(orders, 3, 2), 0), "小微企业代理记账", "交易完成");
        RecyclerView afterSales = tab(orders, 4, 1);
        shows(row(afterSales, 0), "售后申请中");
        // Tapping an after-sales row opens the order detail with the order's id and isafterSale 1.
        row(afterSales, 0).performClick();
        Intent detail = nextStarted(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("e-b1", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("isafterSale", 0));
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelled() {
        RecyclerView unpaid = tab(orders, 0, 2);
        // On an unpaid goods row, the finish button pays. It passes the order id 5001 as
        // fromorderdata and the total with two decimals.
        row(unpaid, 1).findViewById(R.id.btn_finish_order).performClick();
        Intent pay = nextStarted(orders);
        assertEquals(SubmitOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("5001", pay.getStringExtra("fromorderdata"));
        assertEquals("44.00", pay.getStringExtra("total"));

        // The link button cancels after the dialog is confirmed. The tab then shows one row, and
        // the server sets the order's viceStatus to "0".
        row(unpaid, 1).findViewById(R.id.btn_link_order).performClick();
        confirm();
        tab(orders, 0, 1);
        assertEquals("0", server.rows("goodsOrder", "orderId", "5001").get(0).get("viceStatus").getAsString());
    }

    @Test
    public void anUnpaidFinanceOrderOpensItsPaymentWithTheProduct() throws Exception {
        // A copy of the seeded HF8402 finance order is made unpaid under the new code HF8409, so
        // that the unpaid tab has a finance row to pay.
        JsonObject unpaid = server.rows("signing", "orderCode", "HF8402").get(0).deepCopy();
        unpaid.addProperty("orderCode", "HF8409");
        unpaid.addProperty("contractState", 1);
        unpaid.addProperty("paymentState", "2");
        // The copy is removed in the finally block even if an assertion fails, so the signing
        // table is left as it was seeded.
        server.table("signing").add(unpaid);
        try {
            Bundle extras = new Bundle();
            extras.putInt("index", 0);
            // A new list is opened because the one from setup was loaded before the row was added.
            // Its unpaid tab now holds three orders.
            UserOrderProvideActivity fresh = open(UserOrderProvideActivity.class, extras);
            RecyclerView unpaidTab = tab(fresh, 0, 3);
            int i = 0;
            while (!texts(row(unpaidTab, i)).contains("小微企业代理记账")) i++;
            shows(row(unpaidTab, i), "去付款");
            row(unpaidTab, i).findViewById(R.id.hous_contact_TA).performClick();
            SubmitHousesOrderActivity paying = follow(nextStarted(fresh));
            // The payment screen lists the provider and a total of ¥ 900.
            shows(paying.findViewById(R.id.billing_rv), "诚信财务", "合计: ¥ 900");
        } finally {
            server.table("signing").remove(unpaid);
        }
    }

    @Test
    public void anOngoingOrderIsConfirmedOrRefundedWithAReason() {
        RecyclerView ongoing = tab(orders, 1, 3);
        // Row 2 is order 5004, the one in service. Confirming it sets its viceStatus to 601.
        row(ongoing, 2).findViewById(R.id.btn_finish_order).performClick();
        confirm();
        waitFor(() -> server.rows("goodsOrder", "orderId", "5004", "viceStatus", "601").size() == 1);

        // After that confirmation two ongoing orders remain, and row 0 is 5002.
        ongoing = tab(orders, 1, 2);
        row(ongoing, 0).findViewById(R.id.btn_link_order).performClick();
        // The reasons sheet is a dialog fragment tagged "code". It is shown only after pending
        // work has run.
        settle();
        DialogFragment reasons = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("code");
        text(reasons.getView(), "确定").performClick();
        // Confirming with the default reason 信息有误 stores a return of type 6 for the order. The
        // order itself moves to viceStatus "810".
        waitFor(() -> server.rows("goodsBackorder", "goodsOrderId", "5002", "type", 6, "applyReason", "信息有误").size() == 1);
        assertEquals("810", server.rows("goodsOrder", "orderId", "5002").get(0).get("viceStatus").getAsString());
    }

    @Test
    public void aConfirmedOrderLeadsToItsCommentAndAfterSaleAndADoneOneIsDeleted() {
        RecyclerView toComment = tab(orders, 2, 1);
        // The comment button passes the whole order entity, here 5005, to the comment screen.
        row(toComment, 0).findViewById(R.id.btn_finish_order).performClick();
        Intent comment = nextStarted(orders);
        assertEquals(PublishCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("5005", ((OrderTypeEntity) comment.getSerializableExtra("data")).orderId);
        row(toComment, 0).findViewById(R.id.btn_link_order).performClick();
        assertEquals(ApplySalesActivity.class.getName(), nextStarted(orders).getComponent().getClassName());

        // Row 1 of the done tab is order 5006. Deleting it hides it from the list (one row
        // remains) and marks the server row userDeleted rather than removing it.
        row(tab(orders, 3, 2), 1).findViewById(R.id.btn_link_order).performClick();
        confirm();
        tab(orders, 3, 1);
        assertTrue(server.rows("goodsOrder", "orderId", "5006").get(0).has("userDeleted"));
    }
}
