/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: a date picker
 * that reports the chosen day at 00:00.
 */
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener mListener;
    private DatePicker mPicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title,
                          int submitColor, int cancelColor) {
        super(context, title, submitColor, cancelColor, false);
        mListener = listener;
    }

    @Override
    protected View createBody() {
        mPicker = new DatePicker(mContext);
        return mPicker;
    }

    @Override
    protected boolean onSubmit(View submitButton) {
        Calendar date = Calendar.getInstance();
        // Only a date is picked here, so the reported time is always midnight; XUI's picker can
        // also pick hours and minutes.
        date.clear();
        date.set(mPicker.getYear(), mPicker.getMonth(), mPicker.getDayOfMonth());
        if (mListener != null) {
            mListener.onTimeSelected(date.getTime(), submitButton);
        }
        return false;
    }
}
