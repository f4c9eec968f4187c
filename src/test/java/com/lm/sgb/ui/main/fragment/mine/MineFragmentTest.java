/*
 * Drives the home screen's fourth bottom tab, which hosts MineFragment, first logged out and then
 * as user 1. The first test shows the login entry, then logs in and pauses and resumes the
 * activity so the fragment loads and caches the user before the menus are read. The second uses
 * the title's server dialog to check that cancel leaves Config.position alone and confirm sets it.
 * It then records where RetrofitClient's OkHttp client would send a request, with and without the
 * sgb.server system property.
 */
package com.lm.sgb.ui.main.fragment.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.framework.http.RetrofitClient;
import com.lm.sgb.R;
import com.lm.sgb.app.Config;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.activity.login.LoginActivity;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.main.mine.card.MyCardBagActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: logged out it leads to login; then the stored user's header and the menus of its type. */
public class MineFragmentTest extends StandInTest {

    @Test
    public void leadsToLoginThenShowsTheUserAndOpensTheScreenOfAMenuItem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        ((ViewGroup) home.findViewById(R.id.bottomTab)).getChildAt(3).performClick();
        View mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.getView();
        assertTrue(texts(mine).contains("登录/注册"));
        mine.findViewById(R.id.mine_header).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        logIn("13800000001");
        // Pausing and resuming makes the fragment load again, now for the logged-in user.
        controller.pause().resume();
        View tab = mine;
        // The server's user is shown (and cached) before a menu row is tapped; its redraw lays the rows out anew.
        waitFor(() -> BaseApp.Companion.getMCache().getAsString("MineFragment") != null && textView(tab, "张三") != null);
        // A further second lets the redraw settle before texts are collected and a row is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> shown = texts(mine);
        assertTrue(shown.containsAll(Arrays.asList("13800000001", "联系人", "我的卡包", "我的账单", "我的合同", "我的优惠券", "购物抽奖")));
        // This account's type gets no upload-goods entry.
        assertFalse(shown.contains("上传商品"));

        tapRow(mine, "我的卡包");
        assertEquals(MyCardBagActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** The title's server switch: cancel keeps the position; a confirmed pick sets it, and requests still reach the stand-in. */
    @Test
    public void serverSwitchSetsThePositionAndTheSettingStillWins() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        ((ViewGroup) home.findViewById(R.id.bottomTab)).getChildAt(3).performClick();
        logIn("13800000001");
        // Kept so the test can prove that cancel leaves the position as it was.
        int before = Config.position;

        home.findViewById(R.id.mine_title).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.VersionDialogrec);
        // The dialog's list is laid out by hand, tall enough for all four entries, so that
        // getChildAt can find them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(Arrays.asList("https://server.example/", "http://192.168.3.253:9090/", "http://192.168.3.253:9099/",
                "http://192.168.3.121:9090/"), texts(list));
        // Entry 2 is picked, then cancelled.
        list.getChildAt(2).performClick();
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        assertEquals(before, Config.position);

        home.findViewById(R.id.mine_title).performClick();
        dialog = ShadowDialog.getLatestDialog();
        list = dialog.findViewById(R.id.VersionDialogrec);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(2).performClick();
        // Idling after the pick lets the selection settle before confirm is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        allowToast();
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // Confirm stores the picked index, 2, and the toast names that entry's address.
        assertEquals(2, Config.position);
        assertEquals("切换http://192.168.3.253:9099/成功", toast());

        int hits = server.hits("app/appuser/getAppUser");
        controller.pause().resume();
        // After the switch the app asks for the user again on resume, which raises the hit count.
        waitFor(() -> server.hits("app/appuser/getAppUser") > hits);

        // Where the app's client sends a request, seen at its end without sending it: the setting's
        // address, and without the setting the chosen position's.
        List<String> sent = new java.util.ArrayList<>();
        // A copy of the app's client whose interceptor records each URL and answers an empty 200
        // itself, so no request goes out.
        okhttp3.OkHttpClient client = ((okhttp3.OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    sent.add(chain.request().url().toString());
                    return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200)
                            .message("").body(okhttp3.ResponseBody.create(null, "")).build();
                }).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(RetrofitClient.BASE_URL + "app/appuser/getAppUser").build();
        // The property is put back in finally, so later tests see it even if a call throws.
        String setting = System.getProperty("sgb.server");
        try {
            client.newCall(request).execute();
            System.clearProperty("sgb.server");
            client.newCall(request).execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("sgb.server", setting);
        }
        // The first call follows the property's address; the second, with the property cleared,
        // follows the address of position 2 chosen above.
        assertEquals(Arrays.asList(setting + "app/appuser/getAppUser", "http://192.168.3.253:9099/app/appuser/getAppUser"), sent);
    }
}
