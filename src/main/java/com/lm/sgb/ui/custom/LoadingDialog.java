package com.lm.sgb.ui.custom;

import android.content.Context;

import com.lm.sgb.ui.dialog.MessageLoadingDialog;

/**
 * The loading dialog under the name the list bases and the release page use; it is the
 * MessageLoadingDialog (setMessage, show, isShowing, dismiss).
 */
public class LoadingDialog extends MessageLoadingDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
