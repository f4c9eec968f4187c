/*
 * Drives the coupons screen with Robolectric after logging in the test's own user. The first test
 * finds a coupon on the default tab, clicks that coupon's own use button and checks the Intent it
 * starts. It then switches the pager to tabs 1 and 2 and waits for their coupons and state labels.
 * The second test builds the activity, recreates it, and checks that the coupon from tab 1 still
 * appears in the new instance.
 */
package com.lm.sgb.ui.main.mine.coupons;

import android.content.Intent;
import android.view.View;

import com.lm.sgb.R;
import com.lm.sgb.ui.custom.NoScrollViewPager;
import com.lm.sgb.ui.main.mine.MineScreensTest;
import com.lm.sgb.ui.other.NewTypeHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** My coupons: the coupons the user holds, by tab (unused, used, expired); "use" opens the coupon's category. */
public class MyCouponsTest extends MineScreensTest {

    @Test
    public void tabsListTheHeldCouponsByStateAndUseOpensTheCategory() {
        logInOwnUser();
        MyCouponsActivity coupons = open(MyCouponsActivity.class, new Intent());
        NoScrollViewPager pager = coupons.findViewById(R.id.viewPager);
        waitFor(() -> textView(pager, "家政满减券") != null && textView(pager, "全场通用券") != null);
        // The loop below climbs from the title text to the first ancestor holding a
        // voucher_receive button, so the click lands on this coupon's button and not on another
        // row's. It has no bound, so the button must sit inside some ancestor of the title.
        View coupon = textView(pager, "家政满减券");
        while (coupon.findViewById(R.id.voucher_receive) == null) coupon = (View) coupon.getParent();
        coupon.findViewById(R.id.voucher_receive).performClick();
        Intent use = nextStarted(coupons);
        assertEquals(NewTypeHomeActivity.class.getName(), use.getComponent().getClassName());
        // TYPE_ID "3" and SELECT_TYPE 家政 belong to the coupon that was clicked;
        // NewTypeHomeActivity receives them as string extras.
        assertEquals("3", use.getStringExtra("TYPE_ID"));
        assertEquals("家政", use.getStringExtra("SELECT_TYPE"));

        pager.setCurrentItem(1);
        waitFor(() -> textView(pager, "维修立减券") != null && textView(pager, "已使用") != null);
        pager.setCurrentItem(2);
        waitFor(() -> textView(pager, "过期满减券") != null && textView(pager, "已过期") != null);
        // Counts the text over every view the pager holds, which can include neighbouring pages;
        // exactly one copy means switching tabs did not repeat the coupon.
        assertEquals(1, texts(pager).stream().filter("维修立减券"::equals).count());
    }

    @Test
    public void aRecreatedScreenKeepsTheUsedTabsCoupons() {
        logInOwnUser();
        // setup() followed by recreate() rebuilds the activity, so the wait below checks the pager
        // of the new instance.
        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class)).setup().recreate().get();
        await(() -> textView(coupons.findViewById(R.id.viewPager), "维修立减券") != null);
    }
}
