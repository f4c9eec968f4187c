package com.framework.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lm.sgb.ui.toast.ToastBlack;

import java.lang.ref.WeakReference;

/**
 * Base of the legacy fragment activities: a main-thread handler that holds the activity only
 * weakly (as BaseFragment's does for fragments), toasts, click handling and the fading finish.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    private final Handler mUiHandler = new UiHandler(this);

    protected void sendUiMessage(Message msg) {
        mUiHandler.sendMessage(msg);
    }

    /** Hook for subclasses, run on the main thread. */
    protected void handleUiMessage(Message msg) {
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(final String msg) {
        runOnUiThread(() -> ToastBlack.showText(BaseFragmentActivity.this, msg, false));
    }

    public void showToast(int strResId) {
        showToast(getString(strResId));
    }

    public void finishAnimationActivity() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static class UiHandler extends Handler {
        private final WeakReference<BaseFragmentActivity> mActivityReference;

        UiHandler(BaseFragmentActivity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseFragmentActivity activity = mActivityReference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.handleUiMessage(msg);
            }
        }
    }
}
