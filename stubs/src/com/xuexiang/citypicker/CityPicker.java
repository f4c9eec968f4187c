/*
 * Stand-in for the CityPicker library (com.xuexiang.citypicker), written for this app: the picker
 * settings; show() opens CityPickerDialogFragment over the activity.
 */
package com.xuexiang.citypicker;

import androidx.fragment.app.FragmentActivity;

import com.xuexiang.citypicker.adapter.OnPickListener;
import com.xuexiang.citypicker.model.HotCity;
import com.xuexiang.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final String TAG = "CityPicker";

    private final FragmentActivity mActivity;
    boolean mEnableAnim;
    int mAnimStyle;
    LocatedCity mLocatedCity;
    String mCurrentLocation;
    String mSelectedCity;
    final List<HotCity> mHotCities = new ArrayList<>();
    OnPickListener mOnPickListener;

    private CityPicker(FragmentActivity activity) {
        mActivity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        mEnableAnim = enable;
        return this;
    }

    /** Window animation style used when animation is enabled. */
    public CityPicker setAnimationStyle(int style) {
        mAnimStyle = style;
        return this;
    }

    /** The city the app has already located; null makes the picker ask through onLocate. */
    public CityPicker setLocatedCity(LocatedCity location) {
        mLocatedCity = location;
        return this;
    }

    /** The place the caller currently shows, displayed at the top. */
    public CityPicker setCurrentLocation(String currentLocation) {
        mCurrentLocation = currentLocation;
        return this;
    }

    /** The city chosen before; it is highlighted in the list. */
    public CityPicker setAlreadySelectedCity(String city) {
        mSelectedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        mHotCities.clear();
        if (hotCities != null) {
            mHotCities.addAll(hotCities);
        }
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setPicker(this);
        dialog.show(mActivity.getSupportFragmentManager(), TAG);
    }
}
