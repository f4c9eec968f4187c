package com.lm.sgb.app;

import com.framework.base.BaseKTApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The manifest's Application starts the module apps; BaseApp's prefs, token and user reads work. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationRunsBaseAppAndItsReadsWork() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseKTApplication.getSApplication());
        // BaseApp, started from AppClassList, set up the prefs helper and the cache the app reads.
        assertNotNull(BaseApp.Companion.getPrefsHelper());
        assertSame(BaseApp.Companion.getPrefsHelper(), MyApplication.getPrefsHelper());
        assertSame(BaseApp.Companion.getMCache(), MyApplication.getmCache());
        MyApplication.getmCache().put("k", "v");
        assertEquals("v", MyApplication.getmCache().getAsString("k"));

        BaseApp.Companion.setToken("token-1");
        assertEquals("token-1", BaseApp.Companion.getToken());
        assertEquals("token-1", MyApplication.getPrefsHelper().getSessionId());

        BaseApp.Companion.userinfo("{\"appuserId\":\"7\",\"loginName\":\"13800000000\"}");
        assertEquals("13800000000", BaseApp.Companion.getUser().loginName);

        BaseApp.Companion.LocationInfo("{\"city\":\"深圳市\",\"latitude\":\"22.5\",\"longitude\":\"114.0\"}");
        assertEquals("深圳市", BaseApp.Companion.getLocationInfo().getCity());
        BaseApp.Companion.LocationInfo("");
        assertNull(BaseApp.Companion.getLocationInfo());
    }
}
