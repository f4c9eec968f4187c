/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: settings of an
 * options picker.
 */
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private boolean mIsDialog;
    private String mTitle = "";
    private int mSelectOption;
    private int mSubmitColor = 0xFF299EE3, mCancelColor = 0xFF299EE3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mIsDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option) {
        mSelectOption = option;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mSubmitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mCancelColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitle, mSubmitColor, mCancelColor, mIsDialog, mSelectOption);
    }
}
