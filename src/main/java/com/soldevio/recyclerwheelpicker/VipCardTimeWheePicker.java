/*
 * Shows a two-wheel picker dialog for a month (01月 to 12月) and a day within that month. parseData
 * builds the month list, and inflateData puts it on pickerDate. Each time the month wheel stops,
 * inflateData rebuilds the day list on pickerTime for that month, and each time the day wheel
 * stops it records the day string. The OK button passes both strings to the builder's listener,
 * but only while neither wheel is scrolling.
 */
package com.soldevio.recyclerwheelpicker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.soldevio.recyclerwheelpicker.bean.Data;
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker;
import com.soldevio.recyclerwheelpicker.widget.RecyclerWheelPicker;
import com.lm.sgb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VipCardTimeWheePicker extends WheelPicker {

    protected RecyclerWheelPicker pickerDate, pickerTime;

    /**
     * OK reports these defaults until the matching wheel stops. They have no leading zero, unlike
     * the wheel labels.
     */
    protected String pickData1 = "1月", pickData2 = "1日";
    protected String unit1 = "", unit2 = "";

    protected DateBuilder builder;

    protected TextView title;

    public VipCardTimeWheePicker(DateBuilder builder) {
        super(builder);
        this.builder = builder;
    }

    public static Builder instance() {
        return new DateBuilder(VipCardTimeWheePicker.class);
    }

    private Calendar calendar;

    @Override
    protected List<Data> parseData() {
        List<Data> dataList2 = new ArrayList<>();
        int i = 0;
        calendar = Calendar.getInstance();
        // The pre-increment makes i run from 1 to 12. Values below 10 get a zero prefix, so 3
        // gives "03月" and 10 gives "10月".
        while (++i <= 12) {
            dataList2.add(new Data(i, (i > 9 ? i : "0" + i) + "月"));
        }
        return dataList2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only BOTTOM is applied here; any other gravity leaves the window's default placement.
        if (builder.gravity == Gravity.BOTTOM)
            window.setGravity(Gravity.BOTTOM);
        return inflater.inflate(R.layout.dialog_wheel_picker_date_time, container, false);
    }

    private TextView tvCancel, tvOk;

    @Override
    protected void initView() {
        tvCancel = getView().findViewById(R.id.tv_cancel);
        tvOk = getView().findViewById(R.id.tv_ok);
        pickerDate = getView().findViewById(R.id.pickerDate);
        pickerTime = getView().findViewById(R.id.pickerTime);
        title = getView().findViewById(R.id.dialog_wheel_picker_title);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        pickerTime.setOnWheelScrollListener(this);
        title.setText(builder.content);
    }

    protected List<Data> dataList2;

    @Override
    protected void inflateData(List<Data> dataList) {
        pickerDate.setData(dataList);
        // The day string is recorded only when the wheel comes to rest, not during a scroll.
        pickerTime.setOnWheelScrollListener((view, scrolling, position, data) -> {
            if (!scrolling) {
                pickData2 = data.data;
            }
        });
        pickerDate.setOnWheelScrollListener((view, scrolling, position, data) -> {
            if (!scrolling) {
                // The month wheel's position indexes the month list, so position 0 is month 1.
                pickData1 = dataList.get(position).data;
                int month = position + 1, days;
                List<Data> localDataList = new ArrayList<>();
                // 二月固定29天；八月前偶数月、八月起奇数月为30天
                if (month == 2) {
                    days = 29;
                } else if (month < 8 ? month % 2 == 0 : month % 2 != 0) {
                    days = 30;
                } else
                    days = 31;
                int day = 0;
                // This builds days 1 to days, so day 5 gives "05日".
                while (++day <= days) {
                    localDataList.add(new Data(day, (day > 9 ? day : "0" + day) + "日"));
                }
                // pickData2 is not reset here, so it keeps the previous day until the day wheel
                // stops again.
                pickerTime.setData(localDataList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first, then this method picks the action by view id.
        super.onClick(v);
        if (v.getId() == R.id.tv_ok) {
            // If no listener is set, pressing OK neither reports nor dismisses.
            if (!pickerDate.isScrolling() && !pickerTime.isScrolling() && builder.pickerListener != null) {
                builder.pickerListener.onPickResult(tag, pickData1, pickData2);
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    @Override
    protected void pickerClose() {
        super.pickerClose();
        pickerDate.release();
        pickerTime.release();
    }

    public static class DateBuilder extends Builder {

        public int[] limit;

        public DateBuilder(Class dialog) {
            super(dialog);
        }

        /**
         * 设置范围
         *
         * @param limit 范围
         */
        public DateBuilder limit(int... limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public WheelPicker build() {
            // The result is always a VipCardTimeWheePicker, whatever class was passed to the
            // constructor.
            return new VipCardTimeWheePicker(this);
        }
    }
}
