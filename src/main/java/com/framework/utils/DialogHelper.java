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
        if (null != MyApplication.getActivity()) {
            // Each call builds a new dialog and overwrites the field, so stopLoadingDialog reaches
            // only the latest one. Pair every start with a stop.
            mLoadingDialog = new MessageLoadingDialog(MyApplication.getActivity());
            mLoadingDialog.show();
        }
    }

    public static void startLoadingDialog(Activity activity) {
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
