/*
 * Signs in as the owner of shop s1 before each test and drives the orders screen tab by tab
 * against the server's goodsOrder and goodsBackorder rows. A test taps a row's agree or disagree
 * button, waits for the server row to hold the expected status, and opens the screen again to see
 * the order in its next tab. Some tests change server rows directly, before the screen opens or
 * between loading and tapping, to set up an after-sale or a refused take.
 */
package com.lm.sgb.ui.order.provide;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lm.sgb.R;
import com.lm.sgb.ui.order.ShopTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "我的提供", the shop owner's orders by state: taking, refusing and serving orders, agreeing to or refusing after-sales. */
public class SellerOrdersTest extends ShopTest {

    /** Its tabs: 0 to take, 1 taken, 2 served, 3 finished, 4 after-sales. */
    private OrderProvideActivity orders;

    @Before
    public void shopOwner() {
        signedIn("13800000002");
    }

    private void open() {
        orders = open(OrderProvideActivity.class, null);
    }

    @Test
    public void aNewOrderIsTakenAndThenServed() {
        open();
        RecyclerView toTake = tab(orders, 0, 1);
        shows(row(toTake, 0), "5002", "待接单", "拒收订单", "接收订单", "张三");
        // On an order still to take, btn_agree_refund is the take button, and it moves 5002 to
        // viceStatus 33.
        row(toTake, 0).findViewById(R.id.btn_agree_refund).performClick();
        waitFor(() -> server.rows("goodsOrder", "orderId", "5002", "viceStatus", "33").size() == 1);

        // A fresh screen rather than a refresh, so the taken order is read back from the server.
        open(); // the owner comes back to the orders
        tab(orders, 0, 0);
        RecyclerView taken = tab(orders, 1, 2);
        shows(row(taken, 0), "5002", "商家已接单", "确认服务");
        // The same button id now confirms the service, which moves the order to 507.
        row(taken, 0).findViewById(R.id.btn_agree_refund).performClick();
        waitFor(() -> server.rows("goodsOrder", "orderId", "5002", "viceStatus", "507").size() == 1);
        open();
        tab(orders, 2, 2);
    }

    @Test
    public void aNewOrderIsRefused() {
        open();
        row(tab(orders, 0, 1), 0).findViewById(R.id.btn_disagree_refund).performClick();
        waitFor(() -> server.rows("goodsOrder", "orderId", "5002", "viceStatus", "703").size() == 1);
    }

    @Test
    public void takingAnOrderTheBuyerHasSinceAskedARefundOfShowsTheServersRefusal() {
        open();
        RecyclerView toTake = tab(orders, 0, 1);
        // Meanwhile the buyer has asked a refund of it.
        server.rows("goodsOrder", "orderId", "5002").get(0).addProperty("viceStatus", "810");
        // The row was loaded with the old status. The server now holds 810, so it refuses the
        // take, and the screen shows its message as a toast.
        allowToast();
        row(toTake, 0).findViewById(R.id.btn_agree_refund).performClick();
        waitFor(() -> toast() != null);
        assertEquals("订单状态已变化，请刷新", toast());
    }

    @Test
    public void anAfterSaleIsAgreedAndARefundRefused() {
        // The buyer has also asked a refund of a taken order.
        JsonObject taken = server.rows("goodsOrder", "orderId", "5003").get(0);
        // viceStatusBefore holds 33, and the final check expects the order to be back at 33 once
        // the refund is refused.
        taken.addProperty("viceStatusBefore", "33");
        taken.addProperty("viceStatus", "810");
        server.table("goodsBackorder").add(JsonParser.parseString("{id:'e-b2',goodsOrderId:'5003',userId:'1',sellerId:'s1',type:6,status:1,"
                + "totalPrice:'24.00',applyReason:'我不想要了',createTime:'2020-06-12 09:00:00',orderItemList:[]}"));
        open();
        RecyclerView afterSales = tab(orders, 4, 2);
        // The tab lists the refund request e-b2 first, then the seeded exchange request e-b1.
        shows(row(afterSales, 0), "售后申请退款中", "同意退款", "申请原因：我不想要了");
        shows(row(afterSales, 1), "售后申请中", "拒绝申请", "同意售后");
        row(afterSales, 1).findViewById(R.id.btn_agree_refund).performClick();
        // Agreeing to e-b1 sets its status to 4, and refusing e-b2 sets its status to 3.
        waitFor(() -> server.rows("goodsBackorder", "id", "e-b1", "status", 4).size() == 1);
        row(afterSales, 0).findViewById(R.id.btn_disagree_refund).performClick();
        waitFor(() -> server.rows("goodsBackorder", "id", "e-b2", "status", 3).size() == 1);
        assertEquals("33", server.rows("goodsOrder", "orderId", "5003").get(0).get("viceStatus").getAsString());
    }

    @Test
    public void aRecreatedScreenStillListsTheNewOrder() {
        // recreate rebuilds the screen after setup; its pages must still load the order to take.
        orders = Robolectric.buildActivity(OrderProvideActivity.class).setup().recreate().get();
        waitFor(() -> textView(orders.findViewById(R.id.viewPager), "5002") != null);
    }
}
