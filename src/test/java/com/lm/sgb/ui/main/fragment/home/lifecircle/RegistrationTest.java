/*
 * Walks a member from an event's detail into the sign-up screen and checks what the server then
 * stores. signUpFrom builds RegistrationActivity from the exact intent the detail started, so the
 * sign-up screen gets the detail's own extras. A free event stores its sign-up as paid at once and
 * notifies the owner. A paid event creates an order for people times the deposit, and the payment
 * answer leaves that order unpaid.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signing up from an event's detail: a free event at once, a paid one through the payment stand-in (unpaid). */
public class RegistrationTest extends LifeBase {

    /** The event's detail, its sign-up button tapped, and the sign-up screen opened with the intent it sends. */
    private RegistrationActivity signUpFrom(String activityId) {
        LifeCircleActivityDetailsActivity detail = open(LifeCircleActivityDetailsActivity.class, "activityid", activityId);
        TextView button = detail.findViewById(R.id.activity_sign_up);
        // The button text arrives with the loaded event; waiting for 立即报名 keeps the tap from
        // running before that.
        waitFor(() -> button.getText().toString().equals("立即报名"));
        tap(button);
        Intent intent = nextStarted(detail);
        assertEquals(RegistrationActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started intents without launching them, so the screen is built from
        // the intent by hand, and the looper is idled to let its first loads finish.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return registration;
    }

    @Test
    public void freeEventSignsUpAtOnceAndAPhoneIsRequired() throws Exception {
        // A free event (costType 1) owned by user 2, open for sign-up, with ten places and a start
        // date still ahead.
        server.table("tbActivity").add(row("{activityId:'t-e5',appuserId:'2',title:'免费徒步',status:1,cutOffStatus:0,costType:1,personNumber:'10',startTime:'2030-01-01',createTime:'2020-07-01 00:00:00'}"));
        logIn("13800000001");
        RegistrationActivity registration = signUpFrom("t-e5");
        int sent = server.hits("app/tb-activity-register/add");
        allowToast();
        tap(registration.findViewById(R.id.Free_registration));
        // The phone is checked before anything is sent, so the hit count stays at its baseline.
        assertEquals("请填写联系电话", toast());
        assertEquals(sent, server.hits("app/tb-activity-register/add"));

        ((EditText) registration.findViewById(R.id.Signing_phone)).setText("13800000001");
        tap(registration.findViewById(R.id.Explanation_te));
        tap(registration.findViewById(R.id.Free_registration));
        // A free sign-up is stored already paid, payStatus 1, with status 5, the same pair the
        // pending t-r2 carries in RegisteredListTest.
        waitFor(() -> server.rows("tbActivityRegister", "activityId", "t-e5", "appuserId", "1", "payStatus", 1, "status", 5).size() == 1);
        Intent[] next = new Intent[1];
        // nextStarted stays null until the save's callback opens the next screen, so it is polled
        // and its result kept in a one-element array the lambda can assign.
        waitFor(() -> (next[0] = nextStarted(registration)) != null);
        assertEquals(ActivitiesIattendedActivity.class.getName(), next[0].getComponent().getClassName());
        // The owner, user 2, gets one life message about this event.
        assertEquals(1, server.rows("tbLifeMessage", "toUserId", "2", "activityId", "t-e5").size());
    }

    @Test
    public void paidEventGetsAnOrderThatStaysUnpaid() {
        // A new account with no earlier sign-ups, so the order and register rows matched below can
        // only be its own.
        server.table("appuser").add(row("{appuserId:'t-u4',phone:'13900000004',nickname:'赵六',logoImg:''}"));
        logIn("13900000004");
        RegistrationActivity registration = signUpFrom("e1");
        assertTrue(texts(registration.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "需支付订金", "50", "活动开始前7天以上取消，可全额退款")));
        ((EditText) registration.findViewById(R.id.Signing_ID)).setText("2");
        // Two people at the 50 deposit give 2 × 50 = 100.0 on screen, and the stored order amount
        // has two decimals, 100.00.
        assertEquals("100.0", ((TextView) registration.findViewById(R.id.itemPrice)).getText().toString());
        ((EditText) registration.findViewById(R.id.Signing_phone)).setText("13900000004");
        tap(registration.findViewById(R.id.Explanation_te));
        tap(registration.findViewById(R.id.ll_alipay));
        tap(registration.findViewById(R.id.btnConfirm));
        waitFor(() -> server.rows("tbActivityOrderPay", "appuserId", "t-u4").size() == 1);
        JsonObject order = server.rows("tbActivityOrderPay", "appuserId", "t-u4").get(0);
        assertEquals("100.00", order.get("amount").getAsString());
        // The pay SDK answers "not paid": the order and the sign-up stay unpaid, and no result page opens.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After the two idle seconds, both the order and the sign-up keep their unpaid state.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, server.rows("tbActivityRegister", "appuserId", "t-u4", "payStatus", 0).size());
        assertNull(nextStarted(registration));
    }
}
