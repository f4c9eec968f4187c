/*
 * Stand-in for the CityPicker library (com.xuexiang.citypicker), written for this app: the
 * full-screen picker, built in code. It lists the located city and the hot cities; a tap picks
 * one, and closing without a pick reports onCancel.
 */
package com.xuexiang.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.xuexiang.citypicker.adapter.OnLocationListener;
import com.xuexiang.citypicker.model.City;
import com.xuexiang.citypicker.model.LocatedCity;

/**
 * Builds the picker as one scrolling column: the current place, the located-city cell, then the
 * hot cities three to a row. It has no list of all cities, no search box and no letter index bar,
 * unlike the library, whose picker lists every city.
 */
public class CityPickerDialogFragment extends DialogFragment implements OnLocationListener {
    private static final int COLUMNS = 3;

    private CityPicker mPicker;
    private TextView mLocatedView;
    private boolean mPicked;
    private float mDensity;

    void setPicker(CityPicker picker) {
        mPicker = picker;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        if (mPicker == null) {
            // Recreated by the system without its settings: nothing to show.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPicker != null && mPicker.mEnableAnim && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(mPicker.mAnimStyle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mPicker == null) {
            return null;
        }
        mDensity = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = label("取消", 15, 0xFF333333);
        cancel.setPadding(dp(16), 0, dp(16), 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = label("选择城市", 17, 0xFF333333);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel, new LinearLayout.LayoutParams(dp(72), ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(new View(getContext()), new LinearLayout.LayoutParams(dp(72), 0));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(dp(16), 0, dp(16), dp(16));
        if (!TextUtils.isEmpty(mPicker.mCurrentLocation)) {
            list.addView(section("当前：" + mPicker.mCurrentLocation));
        }
        list.addView(section("定位城市"));
        mLocatedView = cityButton(null, 0);
        list.addView(row(mLocatedView));
        showLocated();

        if (!mPicker.mHotCities.isEmpty()) {
            list.addView(section("热门城市"));
            LinearLayout row = null;
            for (int i = 0; i < mPicker.mHotCities.size(); i++) {
                if (i % COLUMNS == 0) {
                    row = row();
                    list.addView(row);
                }
                row.addView(cityButton(mPicker.mHotCities.get(i), i + 1), cell());
            }
            for (int i = mPicker.mHotCities.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new View(getContext()), cell());
            }
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (mPicker.mLocatedCity == null && mPicker.mOnPickListener != null) {
            mPicker.mOnPickListener.onLocate(this);
        }
        return root;
    }

    @Override
    public void onLocationChanged(LocatedCity location, int locateState) {
        if (location != null && mPicker != null) {
            mPicker.mLocatedCity = location;
            if (mLocatedView != null) {
                showLocated();
            }
        }
    }

    private void showLocated() {
        LocatedCity located = mPicker.mLocatedCity;
        mLocatedView.setText(located == null ? "正在定位..." : located.getName());
        mLocatedView.setTag(located);
        mLocatedView.setEnabled(located != null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!mPicked && mPicker != null && mPicker.mOnPickListener != null) {
            mPicker.mOnPickListener.onCancel();
        }
    }

    private void pick(int position, City city) {
        mPicked = true;
        if (mPicker.mOnPickListener != null) {
            mPicker.mOnPickListener.onPick(position, city);
        }
        dismiss();
    }

    private int dp(float value) {
        return (int) (value * mDensity + 0.5f);
    }

    private TextView label(String text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private TextView section(String text) {
        TextView view = label(text, 13, 0xFF999999);
        view.setPadding(0, dp(16), 0, dp(8));
        return view;
    }

    private LinearLayout row(View... children) {
        LinearLayout row = new LinearLayout(getContext());
        for (View child : children) {
            row.addView(child, cell());
        }
        return row;
    }

    private LinearLayout.LayoutParams cell() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(36), 1f);
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        return params;
    }

    /** A city cell; the city is kept in the tag so the located cell can change it later. */
    private TextView cityButton(City city, final int position) {
        boolean selected = city != null && city.getName() != null && city.getName().equals(mPicker.mSelectedCity);
        final TextView view = label(city == null ? "" : city.getName(), 14, selected ? 0xFFFF6000 : 0xFF333333);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTag(city);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF5F5F5);
        background.setCornerRadius(dp(4));
        if (selected) {
            background.setStroke(dp(1), 0xFFFF6000);
        }
        view.setBackground(background);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.getTag() instanceof City) {
                    pick(position, (City) view.getTag());
                }
            }
        });
        return view;
    }
}
