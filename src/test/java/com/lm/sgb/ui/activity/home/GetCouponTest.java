package com.lm.sgb.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The coupon centre, reached by its ARouter route: receive a coupon, exchange one for points. */
public class GetCouponTest extends StandInTest {

    private static void grab(RecyclerView list, String title) {
        View row = textView(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.grab_imag).performClick();
    }

    @Test
    public void receivesOneCouponAndExchangesAnotherForPoints() {
        logIn("13800000001");
        // The route HomeFragment's grid opens; the context given because ARouter keeps the Application it
        // was first started with, and each Robolectric test has a new one.
        ARouter.getInstance().build("/app/GetCouponActivity").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GetCouponActivity.class.getName(), intent.getComponent().getClassName());
        GetCouponActivity screen = Robolectric.buildActivity(GetCouponActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> textView(list, "家政八五折券") != null);

        grab(list, "全场通用券");
        waitFor(() -> server.rows("couponreceive", "userId", "1", "couponId", "1").size() == 1);
        waitFor(() -> textView(list, "已抢到") != null);

        grab(list, "家政八五折券");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> server.rows("couponreceive", "userId", "1", "couponId", "2").size() == 1);
        assertEquals(20, server.rows("userpoints", "appuserId", "1").get(0).get("store").getAsInt());
    }
}
