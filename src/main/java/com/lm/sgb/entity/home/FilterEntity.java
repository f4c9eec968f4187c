/*
 * Bundles the current filter values (distance, house type, rent range) with three sort groups of
 * views (comprehensive, sales, price), each a TextView with its ImageView, so one object carries
 * both the filter state and the views that show it.
 */
package com.lm.sgb.entity.home;

import android.widget.ImageView;
import android.widget.TextView;

public class FilterEntity {
    public String mRentStart, mRentEnd, mDistance, mHouseType;
    public TextView inc_new_group_comprehensive, inc_new_group_Sales, inc_new_group_price;
    public ImageView inc_new_group_comprehensive_imag, inc_new_group_Sales_imag, inc_new_group_price_imag;

    /**
     * The parameter order is distance, house type, then rent start and end, which differs from the
     * field declaration order. All four are Strings, so a call that swaps them still compiles and
     * stores values in the wrong fields.
     */
    public FilterEntity(String mDistance, String mHouseType, String mRentStart, String mRentEnd, TextView
            inc_new_group_comprehensive, TextView
                                inc_new_group_Sales, TextView inc_new_group_price, ImageView
                                inc_new_group_comprehensive_imag,
                        ImageView inc_new_group_Sales_imag, ImageView inc_new_group_price_imag) {
        this.mDistance = mDistance;
        this.mHouseType = mHouseType;
        this.mRentStart = mRentStart;
        this.mRentEnd = mRentEnd;
        this.inc_new_group_comprehensive = inc_new_group_comprehensive;
        this.inc_new_group_Sales = inc_new_group_Sales;
        this.inc_new_group_price = inc_new_group_price;
        this.inc_new_group_comprehensive_imag = inc_new_group_comprehensive_imag;
        this.inc_new_group_Sales_imag = inc_new_group_Sales_imag;
        this.inc_new_group_price_imag = inc_new_group_price_imag;

    }
}
