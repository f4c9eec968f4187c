package com.lm.sgb.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lm.sgb.StandInTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

}
