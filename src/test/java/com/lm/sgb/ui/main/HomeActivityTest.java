/*
 * Drives HomeActivity through its bottom tabs, the back key, the cart badge, the version check and
 * the newcomer envelope dialog, using the server and the helpers of HomeBase. The badge and
 * version tests read server counts or hit numbers before acting and then wait for them to change,
 * since replies arrive asynchronously. The version test edits the shared version row and restores
 * it in a finally block so later tests see the original value.
 */
package com.lm.sgb.ui.main;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.activity.login.LoginActivity;
import com.lm.sgb.ui.main.fragment.home.HomeFragment;
import com.lm.sgb.ui.main.fragment.mine.MineFragment;
import com.lm.sgb.ui.main.fragment.nearby.NearbyFragment;
import com.lm.sgb.ui.main.fragment.order.OrderFragment;
import com.lm.sgb.ui.newuser.NewcomersGiftActivity;
import com.qz.qzutils.QUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;


import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home shell: tabs, cart badge, version check, newcomer envelope, back to exit. */
public class HomeActivityTest extends HomeBase {

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() {
        HomeActivity home = openHome();
        ViewPager pages = home.findViewById(R.id.scrollView);
        ViewGroup tabs = home.findViewById(R.id.bottomTab);
        Class<?>[] kinds = {HomeFragment.class, NearbyFragment.class, OrderFragment.class, MineFragment.class};
        // Visits tabs 1, 2, 3 and then 0, so each page is reached by a click and the loop ends
        // back on the first tab.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pages.getCurrentItem());
            // Checks both the pager index and the fragment class the adapter builds for that
            // index.
            assertEquals(kinds[i], ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(i).getClass());
        }
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.dispatchKeyEvent(back);
        // The first back press does not finish the activity; only a second one does.
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void cartBadgeShowsTheServerCountAfterLogin() {
        HomeActivity home = openHome();
        ViewGroup tabs = home.findViewById(R.id.bottomTab);
        // A cart row with quantity 2 for a newly signed-in user, so the badge should read 2.
        server.table("shCarts").add(row("{userId:'" + signIn("c1") + "',goodsItemId:'i1',num:2}"));
        EventBusTool.INSTANCE.post(new EventMessage<>(EventCode.LOGIN_SUCCESSFUL)); // what the login screen posts once signed in
        waitFor(() -> texts(tabs).contains("2"));
        tabs.getChildAt(2).performClick();
        // Opening tab 2 removes the count from the tab bar.
        assertFalse(texts(tabs).contains("2"));
    }

    @Test
    public void versionCheckAsksOnlyWhenTheServerHoldsANewerVersion() {
        // Gives the app an active, connected wifi network before the check runs.
        Shadows.shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        JsonObject version = server.rows("version", "appType", 1).get(0);
        int saved = version.get("versionNo").getAsInt();
        try {
            // Server version equals the app's own code, so no download is requested.
            version.addProperty("versionNo", QUtils.getVersionCode(app()));
            int asked = server.hits("app/version/getVersion");
            openHome();
            waitFor(() -> server.hits("app/version/getVersion") > asked);
            assertEquals(0, downloads.getRequestCount());

            // One above the app's code, so the check starts exactly one download.
            version.addProperty("versionNo", QUtils.getVersionCode(app()) + 1);
            openHome();
            waitFor(() -> downloads.getRequestCount() == 1);
            long id = 0;
            while (downloads.getRequest(id) == null) id++;
            // The completion broadcast for that id is what makes the update dialog appear.
            app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("V1.0.1\n版本更新"));
        } finally {
            // The row is shared with other tests, so its value is put back whatever happens.
            version.addProperty("versionNo", saved);
        }
    }

    @Test
    public void theUpdateAppEventRunsTheVersionCheckThatTheStartLeftForWantOfPermissions() {
        // Built directly instead of through openHome; the hit count is read after setup so only
        // the event's request counts.
        org.robolectric.Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup();
        int asked = server.hits("app/version/getVersion");
        EventBusTool.INSTANCE.post(new EventMessage<>(EventCode.UPDATE_APP));
        waitFor(() -> server.hits("app/version/getVersion") > asked);
    }

    @Test
    public void newcomerEnvelopeLeadsToLoginThenToTheGift() {
        HomeActivity home = openHome();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_red_envelope).performClick();
        Intent login = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        signIn("n1");
        // Result code 1000 with no data returns from login after the user was signed in.
        Shadows.shadowOf(home).receiveResult(login, 1000, null);
        Intent[] gift = new Intent[1];
        // The array lets the lambda keep the intent it found while waiting.
        waitFor(() -> (gift[0] = nextStarted(home)) != null);
        assertEquals(NewcomersGiftActivity.class.getName(), gift[0].getComponent().getClassName());
        assertEquals("0", gift[0].getStringExtra("whetherToCollectCoupons"));

        // Signed in already, a later day's envelope opens the gift screen at once.
        MyApplication.getPrefsHelper().setRedEnvelopeDate("");
        HomeActivity next = openHome();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_red_envelope).performClick();
        assertEquals(NewcomersGiftActivity.class.getName(), nextStarted(next).getComponent().getClassName());
    }
}
