/*
 * Dialog that applies the given style, shows the given layout and is not cancelled by touches
 * outside it.
 */
package com.lm.sgb.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class AppDownloadBaseDialog extends Dialog {
    private int layoutRes;

    public AppDownloadBaseDialog(@NonNull Context context,@StyleRes int dialogAnimation, int layoutRes) {
        super(context,dialogAnimation);
        setContentView(layoutRes);
        this.layoutRes=layoutRes;
        setCanceledOnTouchOutside(false);
    }
}
