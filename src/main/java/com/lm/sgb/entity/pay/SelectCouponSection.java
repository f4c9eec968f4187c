/*
 * Wraps coupons for a sectioned list from BaseRecyclerViewAdapterHelper, so one list can mix
 * header rows and coupon rows.
 */
package com.lm.sgb.entity.pay;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SelectCouponSection extends SectionEntity<SelectCouponEntiyt> {

    /**
     * Builds a header row that carries only a title string.
     */
    public SelectCouponSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a content row around one coupon.
     */
    public SelectCouponSection(SelectCouponEntiyt t) {
        super(t);
    }
}
