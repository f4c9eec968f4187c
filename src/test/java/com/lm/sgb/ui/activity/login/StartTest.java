/*
 * Covers app start through MainSplashActivity, with location and storage permissions granted up
 * front. On a first run the splash starts AuthorityDialingActivity, whose dialog either confirms
 * or cancels. Confirming marks the welcome as seen and opens GuideActivity with the server's guide
 * images, while cancelling finishes both screens. With the appguide table emptied, the guide falls
 * back to three bundled pages, and with the welcome flag already set, the splash goes straight to
 * HomeActivity. All tests share the server's appguide table, so the test that empties it restores
 * it in a finally block.
 */
package com.lm.sgb.ui.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start: splash, first-run notice, guide; a later run goes straight home. */
public class StartTest extends StandInTest {

    private MainSplashActivity startSplash() {
        // Granting these permissions before setup lets the splash go on as if the user had allowed
        // them.
        Shadows.shadowOf((MyApplication) org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainSplashActivity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
        // Runs work the splash posted during setup.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    /** The next screen the activity starts, once its permission callback and timers have run. */
    private static Intent awaitStarted(android.app.Activity activity) {
        // Advances the main looper in 50 ms steps so delayed starts such as a splash timer can
        // fire; it only peeks, leaving the intent for nextStarted to return.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        });
        return nextStarted(activity);
    }

    /** The notice opened by the splash on a first run, once its guide-image request has answered. */
    private ActivityController<AuthorityDialingActivity> openNotice(MainSplashActivity splash) throws Exception {
        Intent intent = awaitStarted(splash);
        assertEquals(AuthorityDialingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AuthorityDialingActivity> notice = Robolectric.buildActivity(AuthorityDialingActivity.class, intent).setup();
        // listUrl is private, so it is read by reflection; it becomes non-empty once the guide
        // list reply has been applied.
        Field listUrl = AuthorityDialingActivity.class.getDeclaredField("listUrl");
        listUrl.setAccessible(true);
        waitFor(() -> server.hits("app/appguide/getList") > 0);
        // Idles for half a second after the request is seen, which gives the reply time to be
        // handled on the main thread.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor(() -> {
            try {
                // With an empty appguide table the field can stay empty, so in that case the wait
                // ends at once.
                return server.table("appguide").size() == 0 || !((String) listUrl.get(notice.get())).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return notice;
    }

    private static int guidePages(GuideActivity guide) {
        // find searches the decor view for the ViewPager, and its adapter count is the number of
        // guide pages.
        ViewPager pager = find(guide.getWindow().getDecorView(), ViewPager.class);
        assertNotNull(pager);
        return pager.getAdapter().getCount();
    }


    @Test
    public void firstRunConfirmOpensGuideWithServerImages() throws Exception {
        MainSplashActivity splash = startSplash();
        ActivityController<AuthorityDialingActivity> notice = openNotice(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();

        Intent guideIntent = nextStarted(notice.get());
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The list extra is a comma-joined string of image URLs, and its first entry must be the
        // server's first guide image.
        assertEquals(server.url() + "files/guide-1.png", guideIntent.getStringExtra("list").split(",")[0]);
        // Confirming sets the welcome flag, and that flag is what makes the later-run test skip
        // the notice.
        assertTrue(MyApplication.getPrefsHelper().getIsWelcome());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        // The guide shows three pages here, the same count the bundled fallback test expects.
        assertEquals(3, guidePages(guide));
        // The looper is idled first because the splash finishes only after pending main-thread
        // work has run.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancelClosesNoticeAndSplash() throws Exception {
        MainSplashActivity splash = startSplash();
        ActivityController<AuthorityDialingActivity> notice = openNotice(splash);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(notice.get().isFinishing());
        assertTrue(splash.isFinishing());
        // Cancelling leaves the welcome flag unset, so the next launch is treated as a first run
        // again.
        assertTrue(!MyApplication.getPrefsHelper().getIsWelcome());
    }

    @Test
    public void noGuideImagesFallsBackToBundledPages() throws Exception {
        // A deep copy of the table is saved before emptying, so the finally block can put the same
        // rows back for other tests.
        com.google.gson.JsonArray saved = server.table("appguide").deepCopy();
        while (server.table("appguide").size() > 0) server.table("appguide").remove(0);
        try {
            MainSplashActivity splash = startSplash();
            ActivityController<AuthorityDialingActivity> notice = openNotice(splash);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
            Intent guideIntent = nextStarted(notice.get());
            // With no rows, the list extra is the empty string and the guide still shows three
            // pages.
            assertEquals("", guideIntent.getStringExtra("list"));
            assertEquals(3, guidePages(Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get()));
        } finally {
            server.table("appguide").addAll(saved);
        }
    }

    @Test
    public void laterRunGoesHomeAfterTheSplash() {
        // Setting the welcome flag before launch makes this a later run.
        MyApplication.getPrefsHelper().setIsWelcome(true);
        MainSplashActivity splash = startSplash();
        Intent home = awaitStarted(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
