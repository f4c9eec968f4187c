/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: a one-column
 * options picker over a NumberPicker.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final List<T> mOptions = new ArrayList<>();
    private int mSelected;
    private NumberPicker mPicker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int submitColor, int cancelColor, boolean isDialog, int selectOption) {
        super(context, title, submitColor, cancelColor, isDialog);
        mListener = listener;
        mSelected = selectOption;
    }

    public void setPicker(List<T> options) {
        mOptions.clear();
        if (options != null) {
            mOptions.addAll(options);
        }
    }

    @Override
    protected View createBody() {
        mPicker = new NumberPicker(mContext);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setWrapSelectorWheel(false);
        if (!mOptions.isEmpty()) {
            String[] labels = new String[mOptions.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(mOptions.get(i));
            }
            mPicker.setMinValue(0);
            mPicker.setMaxValue(labels.length - 1);
            mPicker.setDisplayedValues(labels);
            mPicker.setValue(Math.max(0, Math.min(mSelected, labels.length - 1)));
        }
        return mPicker;
    }

    @Override
    protected boolean onSubmit(View submitButton) {
        if (mOptions.isEmpty()) {
            return false;
        }
        mSelected = mPicker.getValue();
        // This stub has only one column, so the second and third option indexes are always 0;
        // XUI's options picker can show up to three linked columns.
        return mListener != null && mListener.onOptionsSelect(submitButton, mSelected, 0, 0);
    }
}
