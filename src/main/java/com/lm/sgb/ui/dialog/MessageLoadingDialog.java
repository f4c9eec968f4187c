/*
 * Shows a centred loading dialog that wraps its content and is not closed by touching outside it.
 * The message text view starts hidden, so the dialog shows only its layout until setMessage makes
 * the text visible and fills it in. No call here hides the text again.
 */
package com.lm.sgb.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lm.sgb.R;

import me.jessyan.autosize.internal.CancelAdapt;

public class MessageLoadingDialog extends Dialog implements CancelAdapt {

    private TextView mTvMessage = null;

    public MessageLoadingDialog(Context context) {
        super(context, R.style.Alert_Dialog_Style);
        initProgressDialog(context);
    }

    private void initProgressDialog(Context context) {
        setCanceledOnTouchOutside(false);
        View v = View.inflate(context, R.layout.widget_dialog_loading, null);
        setContentView(v);
        mTvMessage = v.findViewById(R.id.tv_message);
        mTvMessage.setVisibility(View.GONE);
        // The window attributes are read, edited and written back with setAttributes, which gives
        // the centre gravity, full opacity and a size that wraps the inflated layout.
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }

    public void setMessage(String message) {
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(message);
    }
}
