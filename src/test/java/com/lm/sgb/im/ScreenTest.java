package com.lm.sgb.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lm.sgb.StandInTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the contacts, chat and distribution tests: open a screen with its caller's extras, read the app's toast. */
public abstract class ScreenTest extends StandInTest {

    protected static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen an intent names, with the intent's extras. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Waits for the app's toast (ToastBlack) to show the text. The app shows at most one toast a second. */
    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.getLatestToast() != null && text.equals(toastText()));
    }

    private static String toastText() {
        TextView title = ShadowToast.getLatestToast().getView() == null ? null
                : ShadowToast.getLatestToast().getView().findViewById(com.lm.module_login.R.id.tv_title);
        return title != null ? title.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Lets the app's one-toast-a-second window pass before the next toast. */
    protected static void nextToast() throws InterruptedException {
        Thread.sleep(1100);
    }
}
