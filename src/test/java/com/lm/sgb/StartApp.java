/*
 * Drives the app under Robolectric and prints each screen's texts. Without a screen property it
 * starts at the splash screen and, for up to eight steps, settles, prints, taps a showing dialog's
 * confirm or a 跳过 button, then builds the activity started next from its intent; a login then goes
 * through the mine tab. With a screen property it logs in if asked, settles the home screen, turns
 * the extras property into an intent and opens only that screen. The screen and login properties,
 * read once, choose every branch that follows.
 */
package com.lm.sgb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;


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
 * that screen instead, once the home screen has stored the location (and, with -Dlogin=<phone>, the
 * seeded user logged in first, the user's shop), with -Dextras=key=value,... as the extras its caller
 * passes: a value is text, or int:5, long:5, boolean:true, or json:<class>:{...} for an object.
 * Without -Dscreen, -Dlogin=<phone>:<password> logs in from the mine tab once home is reached.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends StandInTest {

    @Test
    public void run() throws Exception {
        // Granted before any activity is built, so the screens' permission checks already find
        // location and storage allowed.
        Shadows.shadowOf((MyApplication) org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String screen = System.getProperty("screen", "");
        String login = System.getProperty("login", "");
        Activity activity;
        if (screen.isEmpty()) {
            activity = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
        } else {
            // Only the part before the first ':' is used here, e.g. 13800000001:pw logs in
            // 13800000001; no password is typed in this mode.
            if (!login.isEmpty()) logIn(login.split(":")[0]);
            // The built home screen is not kept; it is set up and settled only so it does its
            // startup work before the target screen opens.
            Robolectric.buildActivity(com.lm.sgb.ui.main.HomeActivity.class).setup();
            settle();
            // An unknown name throws ClassNotFoundException and a non-activity class
            // ClassCastException, ending the run.
            Class<? extends Activity> type = Class.forName(screen).asSubclass(Activity.class);
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
            // Pairs split where a new key= begins, so an object's JSON may hold commas.
            for (String pair : System.getProperty("extras", "").split(",(?=[A-Za-z_][A-Za-z0-9_]*=)")) {
                // When the property is unset the split yields one empty string, which has no '='
                // and is skipped.
                if (!pair.contains("=")) continue;
                // Only the first '=' separates key from value, so q=a=b gives key q and value a=b.
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                // Prefixes are tried in order and anything else is put as a String; e.g.
                // count=int:5 puts the int 5, and a malformed number throws NumberFormatException.
                if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
                else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
                else if (value.startsWith("boolean:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(8)));
                else if (value.startsWith("json:")) {
                    // The limit of 2 keeps the JSON's own colons: com.x.Foo:{"a":1} splits into
                    // the class name and {"a":1}.
                    String[] typeAndJson = value.substring(5).split(":", 2);
                    Object object = new com.google.gson.Gson().fromJson(typeAndJson[1], Class.forName(typeAndJson[0]));
                    if (object instanceof android.os.Parcelable) intent.putExtra(key, (android.os.Parcelable) object);
                    else intent.putExtra(key, (java.io.Serializable) object);
                } else intent.putExtra(key, value);
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
        }
        for (int step = 0; step < 8 && activity != null; step++) {
            settle();
            print(activity);
            // The latest dialog may be one dismissed earlier, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  [dialog] " + texts(dialog.getWindow().getDecorView()));
                View confirm = dialog.findViewById(R.id.btn_dialog_confirm);
                // Only launcher mode presses confirm; a directly opened screen just has its dialog
                // printed.
                if (confirm != null && screen.isEmpty()) {
                    System.out.println("  -> tap " + confirm.getClass().getSimpleName() + " 'confirm'");
                    confirm.performClick();
                }
            }
            // Moves the looper clock 600 ms so work the screen posted with a delay can run before
            // the next start is looked for.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            Intent next = nextStarted(activity);
            // The 跳过 button is looked for only when nothing has started yet, and is tapped to move
            // on.
            View skip = next == null && screen.isEmpty() ? textView(activity.getWindow().getDecorView(), "跳过") : null;
            if (skip != null) {
                System.out.println("  -> tap '跳过'");
                skip.performClick();
                next = nextStarted(activity);
            }
            // In screen mode the loop always ends after its first pass.
            if (next == null || !screen.isEmpty()) break;
            if (next.getExtras() != null) System.out.println("  -> extras " + next.getExtras());
            // The started intent is passed to the new activity so it receives its extras.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        if (!login.isEmpty() && screen.isEmpty() && activity instanceof com.lm.sgb.ui.main.HomeActivity) {
            // The limit of 2 lets the password itself contain ':'.
            String[] phoneAndPassword = login.split(":", 2);
            System.out.println("  -> tap the mine tab's header");
            activity.findViewById(R.id.mine_header).performClick();
            Intent toLogin = nextStarted(activity);
            com.lm.sgb.ui.activity.login.LoginActivity loginScreen = Robolectric.buildActivity(com.lm.sgb.ui.activity.login.LoginActivity.class, toLogin).setup().get();
            settle();
            print(loginScreen);
            System.out.println("  -> log in as " + phoneAndPassword[0]);
            ((android.widget.EditText) loginScreen.findViewById(R.id.et_loginnumber)).setText(phoneAndPassword[0]);
            loginScreen.findViewById(R.id.login_password_type).performClick();
            ((android.widget.EditText) loginScreen.findViewById(R.id.et_loginpassword)).setText(phoneAndPassword[1]);
            loginScreen.findViewById(R.id.bt_login).performClick();
            // The login screen finishing is what marks the login as done.
            waitFor(loginScreen::isFinishing);
            activity = Robolectric.buildActivity(com.lm.sgb.ui.main.HomeActivity.class).setup().get();
            settle();
            print(activity);
        }
    }



    /** Lets replies from the stand-in server arrive and be shown. */
    private static void settle() throws InterruptedException {
        // Twenty rounds advance the looper clock by one second in total, and the sleeps give other
        // threads about one second of real time to deliver replies.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Prints the class name, every text under the window, and the page count of the first
     * ViewPager found, if it has an adapter.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        System.out.println("  " + texts(activity.getWindow().getDecorView()));
        androidx.viewpager.widget.ViewPager pager = find(activity.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class);
        if (pager != null && pager.getAdapter() != null) System.out.println("  pages: " + pager.getAdapter().getCount());
    }
}
