/*
 * Drives the bill screen through Robolectric against the test server's tables, logging in as a
 * tenant or a seller and opening the screen with a userType extra (1 in the tenant tests, 2 in the
 * seller tests) that decides which bills the first tab lists. Tests tap a bill row or its button,
 * read the intent the screen started, follow it into the next screen, and then check the server's
 * bill rows for the effect. The load-more test wraps the server's query endpoint so it can fail on
 * demand. It puts back both that endpoint and the rows it added in a finally block, so later tests
 * see only the seeded data.
 */
package com.lm.sgb.ui.main.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.BillingDetailsilsEntity;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.life.order.submit.SubmitHousesOrderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My bills: a tenant's bills to pay, their detail and the payment that stays unpaid; a seller revoking a bill to collect. */
public class MyBillTest extends HouseBase {

    /**
     * The screen last opened by firstTab; the intent checks and the back-button test read from it,
     * so firstTab has to run before them.
     */
    private MyBillActivity screen;

    /**
     * Replaces screen on each call and returns page 0, so a test that opens a second screen can no
     * longer reach the first through this field.
     */
    private View firstTab(int userType) {
        Bundle extras = new Bundle();
        extras.putInt("userType", userType);
        screen = open(MyBillActivity.class, extras);
        return page(screen, 0);
    }

    @Test
    public void aTenantsOpenBillLeadsToItsDetailAndToAPaymentThatStaysUnpaid() throws Exception {
        logIn("13800000001");
        View tab = firstTab(1);
        // The list fills only after the server answers, not during setup, so the test waits for
        // the house name before reading a row.
        waitFor(() -> textView(tab, "中关村南区两室一厅") != null);
        View bill = item(tab, R.id.Multitype_album_rv, 0);
        assertTrue(texts(bill).containsAll(Arrays.asList("待支付", "去付款", "租金")));

        // The row body starts the detail screen with the bill code and a State of "2", the same
        // value as the paymentState that the last line of this test reads from the server.
        bill.findViewById(R.id.bill_ll).performClick();
        Intent toDetail = nextStarted(screen);
        assertEquals("HB8401", toDetail.getStringExtra("billCode"));
        assertEquals("2", toDetail.getStringExtra("State"));

        // The same row's Go_signing button starts the order screen and passes the whole bill
        // entity as the "data" extra rather than just its code.
        bill.findViewById(R.id.Go_signing).performClick();
        Intent toPay = nextStarted(screen);
        assertEquals(SubmitHousesOrderActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("HB8401", ((BillingDetailsilsEntity) toPay.getSerializableExtra("data")).billCode);
        SubmitHousesOrderActivity pay = follow(toPay);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("中关村南区两室一厅首期房租"));
        // Called before the confirm click, so that the toast the click shows can be checked right
        // after it.
        allowToast();
        pay.findViewById(R.id.btnConfirm).performClick();
        assertTrue(toasted("您还未安装微信,请选择其他支付方式"));
        // Because the payment attempt ends in that toast, the server's bill keeps paymentState
        // "2".
        assertEquals("2", row("bill", "billCode", "HB8401").get("paymentState").getAsString());
    }

    @Test
    public void aSellerRevokesABillToCollect() throws Exception {
        logIn("13800008001");
        // With userType 2 the same row button carries the revoke label instead of the pay label.
        View tab = firstTab(2);
        waitFor(() -> textView(tab, "二月水电费") != null);
        View bill = item(tab, R.id.Multitype_album_rv, 0);
        assertTrue(texts(bill).contains("二月水电费"));
        assertEquals("撤销账单", ((android.widget.TextView) bill.findViewById(R.id.Go_signing)).getText().toString());
        bill.findViewById(R.id.Go_signing).performClick();
        // Revoking takes the row out of the list and the bill out of the server's table, so HB8405
        // is no longer found.
        waitFor(() -> textView(tab, "二月水电费") == null);
        assertNull(row("bill", "billCode", "HB8405"));
    }

    @Test
    public void aLoadMoreThatFailsOnTheNetworkIsAskedForAgain() throws Exception {
        logIn("13800000001");
        // Ten older bills to pay besides HB8401: a full page 1, and page 2 holds the oldest.
        List<JsonObject> added = new ArrayList<>();
        // Copies of HB8401 get codes HB901 to HB9010 and createDate 2000-01-10 (i = 1) to
        // 2000-01-19 (i = 10). Together with HB8401 that makes 11 bills: 10 on page 1 and 1 on
        // page 2.
        for (int i = 1; i <= 10; i++) {
            JsonObject bill = row("bill", "billCode", "HB8401").deepCopy();
            bill.addProperty("billCode", "HB90" + i);
            bill.addProperty("createDate", "2000-01-1" + (i - 1) + " 10:00:00");
            server.table("bill").add(bill);
            added.add(bill);
        }
        // The endpoint map is private, so it is read by reflection. The original handler is kept
        // in query, both to pass requests on to it and to put it back afterwards.
        Map<String, StandInServer.Endpoint> endpoints = ReflectionHelpers.getField(server, "endpoints");
        StandInServer.Endpoint query = endpoints.get("app/signing/queryPayment");
        AtomicBoolean failing = new AtomicBoolean();
        AtomicInteger dropped = new AtomicInteger();
        // While failing is set, each request to this endpoint is counted and answered with an
        // exception instead of data.
        endpoints.put("app/signing/queryPayment", r -> {
            if (!failing.get()) return query.handle(r);
            dropped.incrementAndGet();
            throw new RuntimeException("connection dropped");
        });
        try {
            View tab = firstTab(1);
            waitCount(tab, R.id.Multitype_album_rv, 10);
            SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
            // Moves the main looper's clock past the first load's refresh animation before
            // load-more is requested.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            failing.set(true);
            refresh.autoLoadMore();
            waitFor(() -> dropped.get() > 0);
            // Waits one real second after the first dropped request, so that the failed load is
            // handled before the endpoint answers again.
            long failed = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > failed);
            failing.set(false);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            refresh.autoLoadMore();
            // An eleventh row shows that page 2 was requested again after the failure, not
            // skipped.
            waitCount(tab, R.id.Multitype_album_rv, 11);
        } finally {
            endpoints.put("app/signing/queryPayment", query);
            for (JsonObject bill : added) server.table("bill").remove(bill);
        }
    }

    @Test
    public void aRecreatedBillScreenKeepsItsTabs() throws Exception {
        logIn("13800008001");
        // recreate() destroys and rebuilds the activity after setup. The seller's revoke label
        // then shows that userType 2 still applies to the rebuilt tab.
        screen = Robolectric.buildActivity(MyBillActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBillActivity.class)
                .putExtra("userType", 2)).setup().recreate().get();
        View tab = page(screen, 0);
        waitFor(() -> count(tab, R.id.Multitype_album_rv) > 0);
        assertEquals("撤销账单", ((android.widget.TextView) rowWith(tab, R.id.Multitype_album_rv, "中关村南区两室一厅").findViewById(R.id.Go_signing)).getText().toString());
    }

    @Test
    public void theBackControlClosesTheScreen() {
        logIn("13800000001");
        firstTab(1);
        // The title bar's left icon finishes the activity; no further screen is started.
        screen.findViewById(R.id.iv_left).performClick();
        assertTrue(screen.isFinishing());
    }
}
