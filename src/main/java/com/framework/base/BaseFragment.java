/*
 * Gives fragments a main-thread Handler whose messages are routed to the overridable
 * handleUiMessage, plus helpers to post toasts and to hide or show the soft keyboard. The handler
 * reaches the fragment only through a weak reference, so queued messages do not keep a destroyed
 * fragment alive, and a message arriving after the fragment is collected is dropped. onReceive is
 * an empty hook for subclasses.
 */
package com.framework.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.lm.sgb.ui.toast.ToastBlack;

import java.lang.ref.WeakReference;

public class BaseFragment extends Fragment {
    /**
     * 主线程handle
     */
    protected Handler mUiHandler = new UiHandler(this) {
        // The handler is created in a field initializer with the no-looper constructor, so it
        // binds to the looper of the thread constructing the fragment, and handleUiMessage runs on
        // that thread.
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getFragmentReference() == null || getFragmentReference().get() == null) {
                return;
            }
            // Only IllegalStateException from handleUiMessage is swallowed; any other exception
            // still propagates.
            try {
                getFragmentReference().get().handleUiMessage(msg);
            } catch (IllegalStateException e) {
                //Fragment has not been attached yet.
            }
        }
    };

    protected void sendUiMessage(Message msg) {
        mUiHandler.sendMessage(msg);
    }

    protected void sendUiMessageDelayed(Message msg, long delayMillis) {
        mUiHandler.sendMessageDelayed(msg, delayMillis);
    }

    protected void sendEmptyUiMessage(int what) {
        mUiHandler.sendEmptyMessage(what);
    }

    protected void sendEmptyUiMessageDelayed(int what, long delayMillis) {
        mUiHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * The default ignores every message; subclasses override it and switch on what.
     */
    protected void handleUiMessage(android.os.Message message) {
    }

    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }

    /**
     * Static so it holds no implicit reference to the fragment; the WeakReference is its only
     * link.
     */
    private static class UiHandler extends Handler {
        private final WeakReference<BaseFragment> mFragmentReference;

        public UiHandler(BaseFragment fragment) {
            mFragmentReference = new WeakReference<BaseFragment>(fragment);
        }

        public WeakReference<BaseFragment> getFragmentReference() {
            return mFragmentReference;
        }
    }



    /**
     * Nothing is posted when the fragment is not attached to an activity.
     */
    public void showToast(final String msg) {
        if (null != getActivity()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastBlack.showText(getActivity(), msg, false);
                }
            });
        }
    }

    /**
     * The string resource is resolved when the Runnable runs on the UI thread.
     */
    public void showToast(final int strResId) {
        if (null != getActivity()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastBlack.showText(getActivity(), getResources().getString(strResId), false);
                }
            });
        }
    }

    /**
     * Hides the keyboard from the window of whichever view has focus in the host activity; with no
     * focused view nothing happens. The fragment must be attached, as getActivity is dereferenced.
     */
    protected void hideSoftInput(Context context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * toggleSoftInput shows the keyboard when hidden and hides it when shown, so calling this
     * while it is open closes it.
     */
    protected void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
