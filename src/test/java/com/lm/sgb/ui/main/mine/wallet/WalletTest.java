/*
 * Drives the wallet screens against the test server for one logged-in phone: the balance it
 * fetches, the withdraw form its cash button starts, and the recharge form. Each test opens a
 * screen, waits for the server's reply to reach the views, taps, and then checks two sides: the
 * views or started intents, and the server's stored account fields and rows. A change in the
 * requests, the extras passed between screens or the seeded amounts therefore shows up on one side
 * or the other.
 */
package com.lm.sgb.ui.main.mine.wallet;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.main.mine.wallet.recharge.RechargeNewActivity;
import com.lm.sgb.ui.order.pay.PayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: the server's balance, withdrawing part of it, and a recharge that stays unpaid. */
public class WalletTest extends HouseBase {

    @Test
    public void theBalanceIsShownAndAWithdrawalTakesTheAmountOffIt() throws Exception {
        logIn("13800009001");
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        View root = wallet.getWindow().getDecorView();
        // The balance arrives asynchronously. It is shown with two decimals, 520.50, while the
        // extra handed to the withdraw form carries the plain value 520.5.
        waitFor(() -> textView(root, "520.50") != null);
        wallet.findViewById(R.id.st_cash).performClick();
        // nextStarted gives the intent the cash button started, and follow builds the withdraw
        // screen from it.
        Intent toWithdraw = nextStarted(wallet);
        assertEquals("520.5", toWithdraw.getStringExtra("withdrawYuMoney"));

        ReflectActivity form = follow(toWithdraw);
        View page = form.getWindow().getDecorView();
        assertTrue(texts(page).contains("可提现余额 ¥520.50元"));
        form.findViewById(R.id.ll_alipay).performClick();
        type(page, R.id.reflect_Amount_inpu, "100");
        type(page, R.id.reflect_alipay_name, "王五");
        type(page, R.id.reflect_account_number, "wangwu@example.com");
        // After the request succeeds the form finishes and posts notification 1. That
        // notification's full-screen intent points at the result page.
        form.findViewById(R.id.reflect_bottom_ok).performClick();
        waitFor(form::isFinishing);
        Notification notice = shadowOf((NotificationManager) form.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("你的提现申请已经受理", shadowOf(notice).getContentTitle().toString());
        assertEquals(PayResultActivity.class.getName(), shadowOf(notice.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        // 520.5 less the 100 typed leaves 420.5 on the account. The cash-flow row matched by these
        // codes records the 100.
        assertEquals(420.5, server.accounts.byPhone("13800009001").get("withdrawYuMoney").getAsDouble(), 0.001);
        JsonObject flow = row("usercashflow", "userId", "9001", "reason", 11, "payWay", 1, "status", 1);
        assertEquals(100.0, flow.get("money").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawingNoAmountIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800009001");
        Bundle extras = new Bundle();
        extras.putString("withdrawYuMoney", "520.5");
        ReflectActivity form = open(ReflectActivity.class, extras);
        type(form.getWindow().getDecorView(), R.id.reflect_Amount_inpu, "5");
        // Typing and then clearing leaves the field empty after an edit, which is the case the
        // form must catch before it sends anything.
        type(form.getWindow().getDecorView(), R.id.reflect_Amount_inpu, "");
        // The count is taken before the tap, so the check compares against it rather than against
        // zero.
        int before = sent("app/withdraw/add");
        // Called before the tap that raises the message the next check looks for.
        allowToast();
        form.findViewById(R.id.reflect_bottom_ok).performClick();
        assertTrue(toasted("请输入提现金额"));
        assertEquals(before, sent("app/withdraw/add"));
    }

    @Test
    public void aRechargeByAlipayStaysUnpaidAndTheBalanceKeeps() throws Exception {
        logIn("13800009002");
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        wallet.findViewById(R.id.st_recharge).performClick();
        RechargeNewActivity recharge = follow(nextStarted(wallet));
        assertEquals(Arrays.asList("微信支付", "[image]"), texts(recharge.findViewById(R.id.ll_wechat_pay)));
        assertEquals(Arrays.asList("支付宝", "[image]"), texts(recharge.findViewById(R.id.ll_alipay)));
        type(recharge.getWindow().getDecorView(), R.id.et_money, "50");
        recharge.findViewById(R.id.ll_alipay).performClick();
        recharge.findViewById(R.id.btn_confirm).performClick();
        // The pay order row appears once the recharge request is handled. Its status stays "0" and
        // the balance stays at 300, because no payment completes here.
        waitFor(() -> row("payOrder", "userId", "9002") != null);
        assertEquals("0", row("payOrder", "userId", "9002").get("status").getAsString());
        assertEquals(300.0, server.accounts.byPhone("13800009002").get("withdrawYuMoney").getAsDouble(), 0.001);
        assertFalse(recharge.isFinishing());
    }
}
