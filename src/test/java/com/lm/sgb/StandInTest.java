package com.lm.sgb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.utils.CommonTool;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.main.HomeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.entity.PrefsHelper;
import sgb.lm.com.commonlib.entity.UserEntity;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: the real Application from the manifest, the stand-in server running and
 * the app pointed at it through the sgb.server setting.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class StandInTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0).start();
        System.setProperty("sgb.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Statics outlive a test in this JVM: as in a new process, the event bus starts without the
     * screens of earlier tests, and the prefs helper reads this Application's prefs.
     */
    @Before
    public void freshPrefs() throws Exception {
        java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((java.util.Map<?, ?>) subscribers.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        MyApplication app = (MyApplication) org.robolectric.RuntimeEnvironment.getApplication();
        BaseApp.Companion.setPrefsHelper(new PrefsHelper(app.getSharedPreferences("BasePrefsDefault", 0)));
        MyApplication.prefsHelper = BaseApp.Companion.getPrefsHelper();
    }

    /** Logs a seeded user in: a session on the server, then CommonTool.setUsInfo stores user and token as the login does. */
    protected static UserEntity logIn(String phone) {
        JsonObject user = server.accounts.byPhone(phone);
        server.accounts.openSession(user);
        UserEntity entity = new Gson().fromJson(user, UserEntity.class);
        CommonTool.INSTANCE.setUsInfo(org.robolectric.RuntimeEnvironment.getApplication(), entity, "");
        return entity;
    }

    /** Logs a shop owner in and shows the mine tab, where the home screen stores the user's shop. */
    protected static HomeActivity logInWithShop(String phone) {
        logIn(phone);
        HomeActivity home = openHome();
        ((ViewGroup) home.findViewById(R.id.bottomTab)).getChildAt(3).performClick();
        waitFor(() -> !MyApplication.getPrefsHelper().getShopInfo().isEmpty());
        return home;
    }

    /** Taps the list row that shows the text. */
    protected static void tapRow(View root, String text) {
        View row = textView(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (ConcurrentModificationException e) {
            return false; // the stand-in server changed a table while the condition read it
        }
    }

    /** The app shows at most one toast a second: lets the next one show at once. */
    protected static void allowToast() {
        try {
            java.lang.reflect.Field time = com.lm.sgb.ui.toast.ToastBlack.class.getDeclaredField("sToastTime");
            time.setAccessible(true);
            time.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        org.robolectric.shadows.ShadowToast.reset();
    }

    /** The text of the latest toast, the app's own (ToastBlack) or a plain one, or null. */
    protected static String toast() {
        android.widget.Toast latest = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (latest == null) return null;
        TextView title = latest.getView() == null ? null : latest.getView().findViewById(com.lm.module_login.R.id.tv_title);
        return title != null ? title.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Opens the screen as its caller does: an intent with these extras (or none). */
    protected static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the way the intent a screen started asks for it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent started) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Home as the app starts it, with the location and storage permissions granted. */
    protected static HomeActivity openHome() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The list of a pager screen's tab i (the pager shows it) once it holds n orders. */
    protected static RecyclerView tab(Activity screen, int i, int n) {
        ViewPager pager = screen.findViewById(com.lm.sgb.R.id.viewPager);
        pager.setCurrentItem(i, false);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> page.getView() != null && ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(com.lm.sgb.R.id.recyclerView)).getAdapter()).getData().size() == n);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        return page.getView().findViewById(com.lm.sgb.R.id.recyclerView);
    }

    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Asserts that a user can see and tap the view: shown, inside the screen, and no sliver: at least 8dp wide and high
     * (its window laid out first).
     */
    protected static <T extends View> T assertShown(T v) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        DisplayMetrics screen = v.getResources().getDisplayMetrics();
        int least = Math.round(8 * screen.density);
        String seen = (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName()) + " at " + at[0] + ","
                + at[1] + " " + v.getWidth() + "x" + v.getHeight() + " on a " + screen.widthPixels + "x" + screen.heightPixels + " screen";
        assertTrue(seen, v.isShown() && v.getWidth() >= least && v.getHeight() >= least && at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= screen.widthPixels && at[1] + v.getHeight() <= screen.heightPixels);
        return v;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The visible TextView under a view that shows the text, or null. */
    protected static TextView textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view of the type under a view, or null. */
    protected static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) out.add("[image]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
