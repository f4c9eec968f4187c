package com.lm.sgb.ui.order;

import android.content.Intent;
import android.os.Bundle;

import com.lm.sgb.R;
import com.lm.sgb.ui.life.order.submit.SubmitOrderActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** An order's detail for its buyer (from the order list) and its shop (from "我的提供"), and an after-sale's. */
public class OrderDetailTest extends ShopTest {

    /**
     * The order buttons take one tap in half a second, across all of them and (a static of the app)
     * across the tests of this JVM: each test starts as a fresh app would.
     */
    @Before
    public void tapGuardClear() throws Exception {
        java.lang.reflect.Field last = com.lm.sgb.callback.OnMultiClickListener.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** The extras the buyer's list passes (or, with the shop's flag, the shop's list). */
    private static OrderDetailActivity detail(String orderId, boolean shop, String status) {
        Bundle extras = new Bundle();
        extras.putString("firstTypeId", "8");
        extras.putString("orderId", orderId);
        extras.putString("title", "");
        if (shop) extras.putInt("Ordertype", 1);
        OrderDetailActivity detail = open(OrderDetailActivity.class, extras);
        waitFor(() -> status.contentEquals(text(detail, R.id.tv_status)));
        return detail;
    }

    @Test
    public void theBuyerSeesTheOrderAndConfirmsTheService() {
        signedIn("13800000001");
        OrderDetailActivity detail = detail("5004", false, "服务中");
        assertEquals("5004", text(detail, R.id.tv_order_num));
        assertEquals("李记小店", text(detail, R.id.tv_shop_name));
        assertEquals("张三", text(detail, R.id.tv_user_name));
        assertEquals("确认完成", text(detail, R.id.btn_finish_order));
        detail.findViewById(R.id.btn_order_contact).performClick();
        Intent chat = nextStarted(detail);
        assertEquals("13800000002", ((com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        detail.findViewById(R.id.btn_finish_order).performClick();
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> server.rows("goodsOrder", "orderId", "5004", "viceStatus", "601").size() == 1);
    }

    @Test
    public void theBuyerPaysOrCancelsAnUnpaidOrder() throws Exception {
        signedIn("13800000001");
        OrderDetailActivity detail = detail("5001", false, "等待买家付款");
        detail.findViewById(R.id.btn_finish_order).performClick();
        Intent pay = nextStarted(detail);
        assertEquals(SubmitOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("44.00", pay.getStringExtra("total"));
        Thread.sleep(600); // the order buttons take one tap in half a second
        detail.findViewById(R.id.btn_link_order).performClick();
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> server.rows("goodsOrder", "orderId", "5001", "viceStatus", "0").size() == 1);
    }

    @Test
    public void theShopTakesANewOrder() {
        signedIn("13800000002");
        OrderDetailActivity detail = detail("5002", true, "待接单");
        assertEquals("接收订单", text(detail, R.id.btn_finish_order));
        detail.findViewById(R.id.btn_finish_order).performClick();
        waitFor(() -> server.rows("goodsOrder", "orderId", "5002", "viceStatus", "33").size() == 1);
    }

    @Test
    public void anAfterSaleShowsWhatTheBuyerAsked() {
        signedIn("13800000001");
        Bundle extras = new Bundle();
        extras.putString("firstTypeId", "8");
        extras.putString("orderId", "5006");
        extras.putString("id", "e-b1");
        extras.putInt("isafterSale", 1);
        OrderDetailActivity detail = open(OrderDetailActivity.class, extras);
        waitFor(() -> "质量问题".contentEquals(text(detail, R.id.tv_applyreason)));
        assertEquals("我要换货", text(detail, R.id.tv_applymode));
        assertEquals("售后申请中", text(detail, R.id.tv_status));
    }
}
