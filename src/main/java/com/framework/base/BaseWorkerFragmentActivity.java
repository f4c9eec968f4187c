/*
 * Gives each subclass activity its own worker thread, an HTTP client with a process-wide disk
 * cache, a preferences helper and a loading dialog. onCreate starts a HandlerThread named after
 * the concrete class, binds a BackgroundHandler to its looper, then builds the OkHttpClient and
 * the PrefsHelper. The send helpers post to that handler, and its handleMessage forwards each
 * message on the worker thread to handleBackgroundMessage, which subclasses override. onDestroy
 * quits the looper, so messages still queued then are dropped.
 */
package com.framework.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import sgb.lm.com.commonlib.entity.PrefsHelper;
import com.lm.sgb.ui.custom.LoadingDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public abstract class BaseWorkerFragmentActivity extends BaseFragmentActivity {
    /**
     * 轻量级SharedPreferences助手
     */
    protected PrefsHelper prefsHelper;
    /**
     * Rebuilt on every initOkHttpClient call, but each build shares the one static cache.
     */
    public OkHttpClient mOkHttpClient;
    protected LoadingDialog mLoadingDialog;
    /**
     * 在后台线程处理消息的Handler
     */
    protected BackgroundHandler mBackgroundHandler;
    /**
     * The worker thread started in onCreate; its looper drives mBackgroundHandler.
     */
    private HandlerThread mHandlerThread;
    /**
     * Static, so the first activity of this type to run initOkHttpClient fixes the cache directory
     * and size for the whole process.
     */
    private static Cache sHttpCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandlerThread = new HandlerThread("activity worker:" + getClass().getSimpleName());
        mHandlerThread.start();
        mBackgroundHandler = new BackgroundHandler(this, mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Skips the message when the weak reference has been cleared.
                if (getActivityReference() != null && getActivityReference().get() != null) {
                    getActivityReference().get().handleBackgroundMessage(msg);
                }
            }
        };
        initOkHttpClient();
        initPrefsHelper();

    }

    /**
     * Uses the application context, so every activity opens the same "PrefsDefault" file; the null
     * check creates the helper only once per instance.
     */
    private void initPrefsHelper() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("PrefsDefault", MODE_PRIVATE);
        if (prefsHelper == null)
            prefsHelper = new PrefsHelper(preferences);
    }

    public void initOkHttpClient() {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        File sdcache = getExternalCacheDir();
        if (sdcache == null) {
            sdcache = getCacheDir();
        }
        // 10 * 1024 * 1024 = 10,485,760 bytes, the upper bound OkHttp keeps on disk.
        int cacheSize = 10 * 1024 * 1024;
        if (sHttpCache == null) {
            sHttpCache = new Cache(sdcache.getAbsoluteFile(), cacheSize);
        }
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(sHttpCache)
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Quitting ends the HandlerThread's loop and discards pending messages; later send calls
        // are not delivered.
        if (mBackgroundHandler != null && mBackgroundHandler.getLooper() != null) {
            mBackgroundHandler.getLooper().quit();
        }
    }


    /**
     * Callable only after onCreate, since mBackgroundHandler is assigned there; earlier calls
     * throw a NullPointerException.
     */
    protected void sendBackgroundMessage(Message msg) {
        mBackgroundHandler.sendMessage(msg);
    }

    protected void sendBackgroundMessageDelayed(Message msg, long delayMillis) {
        mBackgroundHandler.sendMessageDelayed(msg, delayMillis);
    }

    protected void sendEmptyBackgroundMessage(int what) {
        mBackgroundHandler.sendEmptyMessage(what);
    }

    protected void sendEmptyBackgroundMessageDelayed(int what, long delayMillis) {
        mBackgroundHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Runs on the worker thread, not the main thread, so overrides must not touch views directly.
     */
    protected void handleBackgroundMessage(Message msg) {

    }

    /**
     * The dialog is built once with the first context passed in and reused on later calls.
     */
    public void startLoadingDialog(Context context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void stopLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Holds the activity through a WeakReference; the anonymous subclass in onCreate reads it via
     * getActivityReference.
     */
    private static class BackgroundHandler extends Handler {
        private final WeakReference<BaseWorkerFragmentActivity> mActivityReference;

        BackgroundHandler(BaseWorkerFragmentActivity activity, Looper looper) {
            super(looper);
            mActivityReference = new WeakReference<>(activity);
        }

        public WeakReference<BaseWorkerFragmentActivity> getActivityReference() {
            return mActivityReference;
        }
    }
}
