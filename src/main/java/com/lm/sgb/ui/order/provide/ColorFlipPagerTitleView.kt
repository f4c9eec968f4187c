/*
 * Pager tab title whose text colour switches at a set point during a swipe instead of blending
 * gradually. The selected tab is shown bold at 15sp and other tabs normal at 14sp.
 */
package com.lm.sgb.ui.order.provide

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 带文本的指示器标题，滑动超过 changePercent 时切换颜色
 */
class ColorFlipPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    /**
     * Fraction of a swipe at which the colours switch. With 0.5, a leaving tab keeps the selected
     * colour until the swipe is half done.
     */
    var changePercent = 0.5f

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Leaving and entering tabs test the same threshold. At 0.6 the old tab turns normal while
        // the new tab turns selected in the same step.
        if (leavePercent >= changePercent) {
            setTextColor(mNormalColor)
        } else {
            setTextColor(mSelectedColor)
        }

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor)

        } else {
            setTextColor(mNormalColor)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 15f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textSize = 14f
    }
}
