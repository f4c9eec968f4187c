/*
 * Gives activities a shared base that, on create, lays the content out under a status bar with
 * dark icons, locks portrait orientation and builds an OkHttp client backed by a disk cache.
 * Subclasses get helpers to toast from any thread, finish with a fade, and darken the status bar
 * through a MIUI window flag found by reflection. They can also show or hide one loading dialog
 * kept per activity. The preferences helper is taken from the application object in the
 * constructor, so it is ready before onCreate runs.
 */
package com.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;

import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.dialog.MessageLoadingDialog;
import com.lm.sgb.ui.toast.ToastBlack;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import sgb.lm.com.commonlib.entity.PrefsHelper;

public abstract class BaseActivity extends BaseJavaActivity {
    public OkHttpClient mOkHttpClient;
    public MessageLoadingDialog mLoadingDialog;
    protected PrefsHelper prefsHelper;

    public BaseActivity() {
        super();
        prefsHelper = MyApplication.getPrefsHelper();
    }

    /**
     * With dark set, the light-status-bar flag asks for dark status-bar icons; otherwise the
     * layout-stable flag is used instead. Both branches replace the whole system UI visibility
     * value, so any flag set earlier on the decor view is cleared.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Always passes true, so every subclass starts with dark icons and content drawn under the
        // status bar.
        setAndroidNativeLightStatusBar(BaseActivity.this, true);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each onCreate builds a new client, so a recreated activity gets its own client over the
        // same cache directory.
        initOkHttpClient();
    }

    public void initOkHttpClient() {
        // The external cache directory is null when shared storage is unavailable, hence the
        // fallback to internal cache; either way the cache is capped at 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        File sdcache = getExternalCacheDir();
        if (sdcache == null) {
            sdcache = getCacheDir();
        }
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), 10 * 1024 * 1024))
                .build();
    }

    @Override protected void onStart() {
        super.onStart();
    }

    public void showToast(final String msg) {
        runOnUiThread(() -> ToastBlack.showText(BaseActivity.this, msg, false));
    }

    public void finishAnimationActivity() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 小米(MIUI)反射修改状态栏字色代码
     *
     * @param activity 当前页面的activity
     * @param darkMode true代表暗色（黑色），false代表亮色（白色）
     */
    public void setStatusBarDarkMode(boolean darkMode, Activity activity) {
        // The lookup uses the window's runtime class, so setExtraFlags is found only on windows
        // that declare it; elsewhere Class.forName or getMethod throws, the catch prints the trace
        // and the status bar is left as it was.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams =
                    Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method window =
                    clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask; the mask is always the dark flag, so passing
            // the flag sets that bit and passing 0 clears only that bit.
            window.invoke(activity.getWindow(), darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built once, with the context of the first call; later calls reuse it even when
     * a different context is passed.
     */
    public void startLoadingDialog(Context context) {
        if (null == mLoadingDialog) {
            mLoadingDialog = new MessageLoadingDialog(context);
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing when no dialog was ever started or it is already hidden.
     */
    public void stopLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

}
