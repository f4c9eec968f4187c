/*
 * Adds a per-fragment background thread to the UI-message base: onCreate starts a HandlerThread
 * named after the concrete class and a handler on its looper that forwards messages to
 * handleBackgroundMessage, and onDestroy quits that looper. The send helpers do nothing until
 * onCreate has built the handler. Each fragment gets its own OkHttp client, while all worker
 * fragments in the process share one static disk cache; each also keeps its own loading dialog.
 */
package com.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.lm.sgb.ui.dialog.MessageLoadingDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public abstract class BaseWorkerFragment extends BaseFragment {

    protected BackgroundHandler mBackgroundHandler;
    protected HandlerThread mHandlerThread;
    protected OkHttpClient mOkHttpClient;
    protected MessageLoadingDialog mLoadingDialog;
    // One disk cache per process, shared by all worker fragments on the same directory.
    private static Cache sCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initOkHttpClient calls getActivity, so it must run from onCreate or later, once the
        // fragment is attached.
        initOkHttpClient();
        // A subclass named ListFragment, for example, gets a thread named fragment
        // worker:ListFragment.
        mHandlerThread = new HandlerThread("fragment worker:" + getClass().getSimpleName());
        mHandlerThread.start();
        // getLooper waits until the started thread has prepared its looper, which is why start is
        // called first.
        mBackgroundHandler = new BackgroundHandler(this, mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (getFragmentReference() == null || getFragmentReference().get() == null) {
                    return;
                }
                // Unlike the UI handler, exceptions from handleBackgroundMessage are not caught
                // here.
                getFragmentReference().get().handleBackgroundMessage(msg);
            }
        };
    }

    private void initOkHttpClient() {
        // Only the first worker fragment in the process creates the cache, in the directory it
        // resolves then; every later fragment reuses that Cache object, capped at 10 * 1024 * 1024
        // bytes.
        if (sCache == null) {
            File sdcache = getActivity().getExternalCacheDir();
            if (sdcache == null) {
                sdcache = getActivity().getCacheDir();
            }
            sCache = new Cache(sdcache.getAbsoluteFile(), 10 * 1024 * 1024);
        }
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(sCache)
                .build();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // quit drops pending messages, delayed ones included, and ends the thread; the handler
        // field is kept, so later sends reach a quit looper and are not delivered.
        if (mBackgroundHandler != null && mBackgroundHandler.getLooper() != null) {
            mBackgroundHandler.getLooper().quit();
        }
    }

    /**
     * The null check covers calls made before onCreate.
     */
    protected void sendBackgroundMessage(Message msg) {
        if (mBackgroundHandler != null) {
            mBackgroundHandler.sendMessage(msg);
        }
    }

    protected void sendBackgroundMessageDelayed(Message msg, long delayMillis) {
        if (mBackgroundHandler != null) {
            mBackgroundHandler.sendMessageDelayed(msg, delayMillis);
        }
    }

    protected void sendEmptyBackgroundMessage(int what) {
        if (mBackgroundHandler != null) {
            mBackgroundHandler.sendEmptyMessage(what);
        }
    }

    protected void sendEmptyBackgroundMessageDelayed(int what, long delayMillis) {
        if (mBackgroundHandler != null) {
            mBackgroundHandler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    /**
     * Runs on the worker thread, not the main thread; UI work has to be handed back through
     * sendUiMessage.
     */
    protected void handleBackgroundMessage(Message message) {
    }

    /**
     * Static with a weak reference, like the UI handler, so a queued message cannot keep the
     * fragment from being collected.
     */
    private static class BackgroundHandler extends Handler {

        private final WeakReference<BaseWorkerFragment> mFragmentReference;

        BackgroundHandler(BaseWorkerFragment fragment, Looper looper) {
            super(looper);
            mFragmentReference = new WeakReference<BaseWorkerFragment>(fragment);
        }

        public WeakReference<BaseWorkerFragment> getFragmentReference() {
            return mFragmentReference;
        }
    }
    /**
     * Built once with the first context and reused afterwards.
     */
    public void startLoadingDialog(Context context) {
        if (null == mLoadingDialog) {
            mLoadingDialog = new MessageLoadingDialog(context);
        }
        mLoadingDialog.show();
    }

    public void stopLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
