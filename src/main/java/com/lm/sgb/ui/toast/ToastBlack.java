/*
 * Shows a custom centered toast with a status icon, unless the text is empty, the call comes less
 * than a second after the previous one, or the text contains certain phrases. Both overloads share
 * one static timestamp, so the throttle applies across every caller in the process.
 */
package com.lm.sgb.ui.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lm.sgb.R;


/**
 * 封装Toast
 */
public class ToastBlack extends Toast {

    /**
     * Time in ms of the last call that got past the empty-text check, including calls that were
     * then suppressed.
     */
    private static long sToastTime = 0;
    private static String sToastContent = "";

    public ToastBlack(Context context) {
        super(context);
    }

    /**
     * Delegates with the icon shown.
     */
    public static void showText(Context context, String text, boolean state) {
        showText(context, text, state, true);
    }

    /**
     * @param showIcon 是否显示图标
     */
    public static void showText(Context context, String text, boolean state, boolean showIcon) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Resetting the timestamp on a dropped call means a steady stream of calls keeps
        // suppressing; calls at 0, 0.8 and 1.6 s show only the first, because each gap is 0.8 s.
        if (System.currentTimeMillis() - sToastTime < 1 * 1000) {
            sToastTime = System.currentTimeMillis();
            return;
        }
        sToastTime = System.currentTimeMillis();
        // Text with these phrases is dropped, yet it still restarts the one-second window because
        // the timestamp was set just above.
        if (text.contains("token") || text.contains("服务器出了点") || text.contains("登录凭证已失效") || text.isEmpty()) {
            return;
        }
        // Host-resolution and timeout errors are replaced with a fixed message and forced to the
        // failure icon.
        if (text.contains("Unable to resolve host")||text.contains("timeout")){
            text = "请检查网mya络!";
            state = false;
        }
        sToastContent = text;

        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_toast_black, null);
        TextView textView = (TextView) view.findViewById(com.lm.module_login.R.id.tv_title);
        textView.setText(text);

        ImageView img = (ImageView) view.findViewById(R.id.login_state);
        ToastSuccessView successView = view.findViewById(R.id.toast_state);
        successView.startAnimation();

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // When showIcon is false the duration is not set here, so the Toast keeps whatever default
        // it has.
        if (showIcon) {
            img.setVisibility(View.VISIBLE);
            if (state) {
                img.setImageResource(R.mipmap.login_state_imag);
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                img.setImageResource(R.mipmap.login_state_no_imag);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
        } else {
            img.setVisibility(View.GONE);
        }

        toast.show();
    }
}
