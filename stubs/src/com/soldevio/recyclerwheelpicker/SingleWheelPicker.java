/*
 * Stand-in for the RecyclerWheelPicker library (com.soldevio.recyclerwheelpicker), written for this
 * app: a one-wheel picker over the rows given to addResource, built in code. It starts on the row
 * whose text is the first default value, else on the first default position, and reports the
 * centred row's text, and to onSelected the row too, when confirmed.
 */
package com.soldevio.recyclerwheelpicker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevio.recyclerwheelpicker.bean.Data;
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker;
import com.soldevio.recyclerwheelpicker.widget.RecyclerWheelPicker;

import java.util.ArrayList;
import java.util.List;

public class SingleWheelPicker extends WheelPicker {
    private TextView mCancel, mOk, mTitle;
    private RecyclerWheelPicker mWheel;
    private String mPickData = "";
    private Data mPickRow;

    public SingleWheelPicker(Builder builder) {
        super(builder);
    }

    public static Builder instance() {
        return new Builder(SingleWheelPicker.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mBuilder.gravity == Gravity.BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mCancel = barText("取消", 0xFF999999, density);
        mTitle = barText("", 0xFF333333, density);
        mTitle.setGravity(Gravity.CENTER);
        mOk = barText("确定", 0xFFFF6000, density);
        bar.addView(mCancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mOk);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        mWheel = new RecyclerWheelPicker(getContext());
        root.addView(mWheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView barText(String text, int color, float density) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return view;
    }

    @Override
    protected List<Data> parseData() {
        List<Data> dataList = new ArrayList<>();
        if (mBuilder.dataSource != null) {
            for (Data data : mBuilder.dataSource) {
                if (mBuilder.isAll || data.id != -1) {
                    dataList.add(data);
                }
            }
        }
        return dataList;
    }

    @Override
    protected void initView() {
        mTitle.setText(mBuilder.content);
        mCancel.setOnClickListener(this);
        mOk.setOnClickListener(this);
        mWheel.setOnWheelScrollListener(this);
    }

    @Override
    protected void inflateData(List<Data> dataList) {
        int position = -1;
        if (mBuilder.defValues != null && mBuilder.defValues.length > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).data != null && dataList.get(i).data.equals(mBuilder.defValues[0])) {
                    position = i;
                    break;
                }
            }
        }
        if (position < 0) {
            position = mBuilder.defPosition != null && mBuilder.defPosition.length > 0 ? mBuilder.defPosition[0] : 0;
            position = Math.max(0, Math.min(position, dataList.size() - 1));
        }
        mPickRow = dataList.isEmpty() ? null : dataList.get(position);
        mPickData = mPickRow == null ? "" : mPickRow.data;
        if (mBuilder.units != null && mBuilder.units.length > 0) {
            mWheel.setUnit(mBuilder.units[0]);
        }
        mWheel.setData(dataList);
        mWheel.scrollTargetPositionToCenter(position);
    }

    @Override
    public void onWheelScrollChanged(RecyclerWheelPicker picker, boolean scrolling, int position, Data data) {
        mPickRow = !scrolling ? data : null;
        mPickData = mPickRow != null ? mPickRow.data : "";
    }

    @Override
    public void onClick(View v) {
        if (v == mOk) {
            // Nothing is reported while the wheel still moves, or when there is no row.
            if (mWheel.isScrolling() || mPickData == null || mPickData.isEmpty()) {
                return;
            }
            if (mBuilder.pickerListener != null) {
                mBuilder.pickerListener.onPickResult(tag, mPickData);
                List<Data> picked = new ArrayList<>();
                picked.add(mPickRow);
                mBuilder.pickerListener.onSelected(mPickData, picked);
            }
        }
        dismiss();
    }

    @Override
    protected void pickerClose() {
        super.pickerClose();
        mWheel.release();
    }
}
