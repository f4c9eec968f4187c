package com.lm.sgb.app;

import com.framework.base.BaseKTApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The manifest's Application starts the module apps, which set up the prefs helper and the cache the app reads. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationRunsBaseAppFromTheModuleList() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseKTApplication.getSApplication());
        // BaseApp, started from AppClassList, set up the prefs helper and the cache the app reads.
        assertNotNull(BaseApp.Companion.getPrefsHelper());
        assertSame(BaseApp.Companion.getPrefsHelper(), MyApplication.getPrefsHelper());
        assertSame(BaseApp.Companion.getMCache(), MyApplication.getmCache());
    }
}
