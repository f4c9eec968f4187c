package com.framework.utils;

import android.app.Activity;
import android.app.Dialog;

import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.dialog.MessageLoadingDialog;

/**
 * Holds one app-wide loading dialog, shown on the given activity or the one MyApplication reports as current.
 */
public class DialogHelper {

    public static MessageLoadingDialog mLoadingDialog;

    public static void startLoadingDialog() {
        // A dialog that an earlier start left showing is closed first, as the field is about to
        // hold a new one and stopLoadingDialog reaches only the latest.
        stopLoadingDialog();
        if (null != MyApplication.getActivity()) {
            mLoadingDialog = new MessageLoadingDialog(MyApplication.getActivity());
            mLoadingDialog.show();
        }
    }

    public static void startLoadingDialog(Activity activity) {
        stopLoadingDialog();
        if (null == activity) {
            activity = MyApplication.getActivity();
        }
        if (null != activity) {
            mLoadingDialog = new MessageLoadingDialog(activity);
            mLoadingDialog.show();
        }
    }

    public static void stopLoadingDialog() {
        if (mLoadingDialog != null) {

            mLoadingDialog.dismiss();
        }
    }

    /**
     * Returns false for a null dialog.
     */
    public static boolean isShowing(Dialog dialog) {
        boolean isShow = false;
        if (null != dialog && dialog.isShowing()) {
            isShow = true;
        }
        return isShow;
    }

}
