/*
 * Hosts HomeAddFragment alone in a bare FragmentActivity for a signed-in user, waits until the
 * fragment has asked the server for the seller detail, taps its services entry and checks which
 * activity that tap starts. By the user's server rows the result is OpenShopActivity,
 * ReleaseActivity, or OpenShopActivity_four carrying title and shop id extras.
 */
package com.lm.sgb.ui.activity.main;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.release.ReleaseActivity;
import com.lm.sgb.ui.shop.OpenShopActivity;
import com.lm.sgb.ui.shop.OpenShopActivity_four;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The "+" entry, hosted directly (nothing in the app hosts it): it leads by the user's certification and shop. */
public class HomeAddFragmentTest extends StandInTest {

    /** Hosts the entry for a signed-in user, taps it once the user's data arrived and returns what it opened. */
    private static Intent tapAs(String phone) {
        logIn(phone);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeAddFragment entry = new HomeAddFragment();
        // Counted before the fragment is added, so the wait below passes only on this fragment's
        // own request and not on one made earlier in the run.
        int asked = server.hits("app/seller/findSellerOneDetailed");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, entry).commitNow();
        // Waits for the request to reach the server before tapping, since a tap made earlier would
        // find the fragment without the user's data to choose a screen by.
        waitFor(() -> server.hits("app/seller/findSellerOneDetailed") > asked);
        entry.requireView().findViewById(R.id.provide_services_ll).performClick();
        return nextStarted(host);
    }

    @Test
    public void aUserWithoutAShopIsLedToOpenOne() {
        assertEquals(OpenShopActivity.class.getName(), tapAs("13800006002").getComponent().getClassName());
    }

    @Test
    public void aCertifiedOwnerIsLedToRelease() {
        assertEquals(ReleaseActivity.class.getName(), tapAs("13800006001").getComponent().getClassName());
    }

    @Test
    public void anApplicantWhoseFeeIsUnpaidIsLedToPayIt() {
        // Seeds the user row this case needs, with a store id and certification statuses the entry
        // reads to pick the fee screen; the shopid extra is expected to echo this storeId.
        server.table("appuser").add(com.google.gson.JsonParser.parseString("{appuserId:'f-u9',phone:'13800006009',storeId:'f-s1',"
                + "personalCerStatus:'5',companyCerStatus:'1'}"));
        Intent fee = tapAs("13800006009");
        assertEquals(OpenShopActivity_four.class.getName(), fee.getComponent().getClassName());
        assertEquals("个人开店", fee.getStringExtra("title"));
        assertEquals("f-s1", fee.getStringExtra("shopid"));
    }
}
