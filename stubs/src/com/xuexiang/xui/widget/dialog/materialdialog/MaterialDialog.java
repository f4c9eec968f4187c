/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: a message dialog
 * with an optional title and positive/negative buttons, built in code. A button runs its callback
 * and then closes the dialog.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds only a title, a message and negative/positive buttons; XUI's MaterialDialog also offers a
 * neutral button, item lists, text input and progress, none of which exist in this stub.
 */
public class MaterialDialog extends Dialog {

    protected MaterialDialog(Builder builder) {
        super(builder.mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, (int) (8 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        root.setBackground(background);

        if (builder.mTitle != null) {
            TextView title = text(context, builder.mTitle, builder.mTitleColor, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, (int) (16 * density));
            root.addView(title);
        }
        if (builder.mContent != null) {
            root.addView(text(context, builder.mContent, builder.mContentColor, 15));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, (int) (16 * density), 0, 0);
        if (builder.mNegativeText != null) {
            buttons.addView(button(context, builder.mNegativeText, builder.mNegativeColor,
                    builder.mOnNegative, DialogAction.NEGATIVE, density));
        }
        if (builder.mPositiveText != null) {
            buttons.addView(button(context, builder.mPositiveText, builder.mPositiveColor,
                    builder.mOnPositive, DialogAction.POSITIVE, density));
        }
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView text(Context context, CharSequence value, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private TextView button(Context context, CharSequence label, int color,
                            final SingleButtonCallback callback, final DialogAction action, float density) {
        TextView button = text(context, label, color, 15);
        int padH = (int) (12 * density), padV = (int) (10 * density);
        button.setPadding(padH, padV, padH, padV);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, action);
                }
                dismiss();
            }
        });
        return button;
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Called when a dialog button is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle, mContent, mPositiveText, mNegativeText;
        private int mTitleColor = 0xDE000000, mContentColor = 0x8A000000;
        private int mPositiveColor = 0xFF009688, mNegativeColor = 0xFF009688;
        private SingleButtonCallback mOnPositive, mOnNegative;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder titleColor(int color) {
            mTitleColor = color;
            return this;
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder contentColor(int color) {
            mContentColor = color;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            mPositiveText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            mPositiveColor = color;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            mNegativeText = text;
            return this;
        }

        public Builder negativeColor(int color) {
            mNegativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            mOnPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            mOnNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
