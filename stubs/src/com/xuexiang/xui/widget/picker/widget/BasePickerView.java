/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: the dialog frame
 * shared by the pickers, a bar with cancel, title and confirm above the picker body.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context mContext;
    private final String mTitle;
    private final int mSubmitColor, mCancelColor;
    private final boolean mIsDialog;

    protected BasePickerView(Context context, String title, int submitColor, int cancelColor, boolean isDialog) {
        mContext = context;
        mTitle = title;
        mSubmitColor = submitColor;
        mCancelColor = cancelColor;
        mIsDialog = isDialog;
    }

    /** The picker body, built when the picker is shown. */
    protected abstract View createBody();

    /** Confirm was pressed; returns true to keep the picker open. */
    protected abstract boolean onSubmit(View submitButton);

    /**
     * Shows the picker: as a centred dialog with isDialog, otherwise across the bottom of the screen.
     */
    public void show() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // XUI's picker without isDialog is added onto the activity's decor view rather than shown
        // in a Dialog, but this stub opens a Dialog in both cases and only moves its window to the
        // bottom for that mode.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText("取消", mCancelColor, density);
        TextView title = barText(mTitle, 0xFF333333, density);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText("确定", mSubmitColor, density);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        root.addView(createBody(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onSubmit(submit)) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            if (mIsDialog) {
                window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    private TextView barText(String text, int color, float density) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return view;
    }
}
