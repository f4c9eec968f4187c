/*
 * Checks that the WeChat callback activity is declared under the app's package, so that it
 * resolves by class name, and that it finishes at once when created with an intent that carries no
 * WeChat data.
 */
package com.lm.sgb.wxapi;

import android.content.Intent;

import com.lm.sgb.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** WeChat answers at <package>.wxapi.WXEntryActivity; with no WeChat request made here it closes. */
public class WXEntryActivityTest extends StandInTest {

    @Test
    public void weChatCallbackScreenIsRegisteredAndCloses() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.lm.sgb.wxapi.WXEntryActivity");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
    }
}
