package com.lm.sgb.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.framework.base.BaseKTApplication;
import com.framework.utils.MyCrashHandler;
import com.lm.sgb.BuildConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;

import sgb.lm.com.commonlib.base.app.ACache;
import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.entity.PrefsHelper;

/**
 * The app's Application (named in the manifest): the static entry points the screens read.
 */
public class MyApplication extends BaseKTApplication {

    public static PrefsHelper prefsHelper;

    private static Activity activity;

    /** When the "logged in elsewhere" notice was last shown; -1 means never. */
    private static long cktime = -1L;

    /*
     * The pull-to-refresh lists name no header or footer: the classic ones, as the library's own
     * default, so that a pull or an autoRefresh() loads and a list's end loads more.
     */
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyCrashHandler.install();
        prefsHelper = BaseApp.Companion.getPrefsHelper();
        initRouter();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                activity = a;
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                activity = a;
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (activity == a) {
                    activity = null;
                }
            }
        });
    }

    /**
     * ARouter with its route index (ARouter's own, then the app's groups) registered the way its build
     * plugin (arouter-register) registers it, at LogisticsCenter.register, before init looks up its
     * services: the dex scan that ARouter falls back on finds no class off a device.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String index : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Root$$module_login"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + index);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    public static PrefsHelper getPrefsHelper() {
        return prefsHelper;
    }

    public static Context getContext() {
        return getSApplication();
    }

    public static Activity getActivity() {
        return activity;
    }

    public static ACache getmCache() {
        return BaseApp.Companion.getMCache();
    }

    public static long getCktime() {
        return cktime;
    }

    public static void setCktime(long time) {
        cktime = time;
    }
}
