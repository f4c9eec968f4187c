/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: short toasts on a
 * coloured rounded background, green for success and orange for warnings.
 */
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class XToast {
    private static final int COLOR_SUCCESS = 0xFF388E3C;
    private static final int COLOR_WARNING = 0xFFFFA900;

    private XToast() {
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, COLOR_SUCCESS);
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message, COLOR_WARNING);
    }

    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int color) {
        Context app = context.getApplicationContext();
        float density = app.getResources().getDisplayMetrics().density;
        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        int padH = (int) (16 * density), padV = (int) (10 * density);
        text.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * density);
        text.setBackground(background);
        Toast toast = new Toast(app);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }
}
