package com.lm.sgb.ui.main.fragment.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.activity.login.LoginActivity;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.main.mine.card.MyCardBagActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        controller.pause().resume();
        View tab = mine;
        // The server's user is shown (and cached) before a menu row is tapped; its redraw lays the rows out anew.
        waitFor(() -> BaseApp.Companion.getMCache().getAsString("MineFragment") != null && textView(tab, "张三") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> shown = texts(mine);
        assertTrue(shown.containsAll(Arrays.asList("13800000001", "联系人", "我的卡包", "我的账单", "我的合同", "我的优惠券", "购物抽奖")));
        assertFalse(shown.contains("上传商品"));

        View item = textView(mine, "我的卡包");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        assertEquals(MyCardBagActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
