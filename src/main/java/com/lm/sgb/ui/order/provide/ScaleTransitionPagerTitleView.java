/*
 * Pager title whose scale follows the swipe progress, on top of the colour change done by its
 * parent class. An entering title grows from mMinScale to full size, and a leaving one shrinks
 * from full size to mMinScale. Both axes use the same factor, so the text keeps its proportions.
 */
package com.lm.sgb.ui.order.provide;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;


    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * 获取选中的百分比
     *
     * @param index         索引
     * @param totalCount    总共
     * @param enterPercent  进入的
     * @param leftToRight   左到右
     */
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from mMinScale at 0 to 1 at full entry; with the default 0.75 and enterPercent
        // 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }


    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {// 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: 1 at leavePercent 0 and mMinScale at 1; halfway gives (0.75 − 1) ×
        // 0.5 + 1 = 0.875 with the default.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * 最小的缩放倍数
     */
    public void setMinScale(float minScale) {
        // The value is not range-checked; with a value above 1, an entering title shrinks toward
        // full size instead of growing.
        mMinScale = minScale;
    }
}
