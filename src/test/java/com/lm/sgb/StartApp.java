package com.lm.sgb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.activity.login.MainSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The README's start command (not a test): runs the app in Robolectric from the launcher with the
 * stand-in server, and prints what each screen shows as it goes. -Dscreen=<activity class> opens
 * that screen instead. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends StandInTest {

    @Test
    public void run() throws Exception {
        Shadows.shadowOf(ApplicationProvider.<MyApplication>getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String screen = System.getProperty("screen", "");
        Activity activity = screen.isEmpty()
                ? Robolectric.buildActivity(MainSplashActivity.class).setup().get()
                : Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class)).setup().get();
        for (int step = 0; step < 8 && activity != null; step++) {
            settle();
            print(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  [dialog] " + texts(dialog.getWindow().getDecorView()));
                View confirm = dialog.findViewById(R.id.btn_dialog_confirm);
                if (confirm != null && screen.isEmpty()) {
                    System.out.println("  -> tap " + confirm.getClass().getSimpleName() + " 'confirm'");
                    confirm.performClick();
                }
            }
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            Intent next = nextStarted(activity);
            if (next == null || !screen.isEmpty()) break;
            if (next.getExtras() != null) System.out.println("  -> extras " + next.getExtras());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Lets replies from the stand-in server arrive and be shown. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        System.out.println("  " + texts(activity.getWindow().getDecorView()));
    }
}
