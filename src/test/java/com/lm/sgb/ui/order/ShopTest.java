package com.lm.sgb.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.framework.utils.GsonTool;
import com.lm.sgb.StandInTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.entity.LocationInfo;
import standin.StandInServer;

/** Base of the goods, checkout and order tests: a signed-in user at the location the home screen stores. */
public abstract class ShopTest extends StandInTest {

    /** Each test starts from the seeded state: the actions of one test change orders, carts and addresses. */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        server = new StandInServer(0).start();
        System.setProperty("sgb.server", server.url());
    }

    /** The buyer (user 1) or the owner of shop s1 (user 2), signed in where the home screen left its location. */
    protected static void signedIn(String phone) {
        logIn(phone);
        // The system's sticky connectivity broadcast, which the screens' network receivers read when they register.
        Intent net = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        net.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendStickyBroadcast(net);
        BaseApp.Companion.LocationInfo(GsonTool.toJsonStr(new LocationInfo("116.4108", "39.9145", "北京市", "东城区", "北京市", "王府井大街", "110101")));
    }

    /** Lays the list out tall enough for every row and returns the row at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void settle() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static View text(View root, String text) {
        View v = textView(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        return v;
    }

    /** Asserts that the view shows each of the texts. */
    protected static void shows(View root, String... wanted) {
        java.util.List<String> shown = texts(root);
        for (String w : wanted) org.junit.Assert.assertTrue(w + " not in " + shown, shown.contains(w));
    }
}
