/*
 * Binds each SignListEntity to a calendar cell: its isSelected code picks the background drawable
 * and text colour, the cell is numbered from its adapter position, and clicks on the image view go
 * to the adapter's child-click listener.
 */
package com.lm.sgb.ui.activity.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.app.entity.SignListEntity

class CalendarAdapter : BaseQuickAdapter<SignListEntity, BaseViewHolder> {

    constructor(layoutResId: Int) : super(layoutResId)

    override fun convert(helper: BaseViewHolder?, item: SignListEntity?) {
        // Stays 0 when isSelected is null or outside 1 to 4.
        var calendarBg = 0
        var titleColor = mContext.resources.getColor(R.color.white)
        when (item?.isSelected) {
            1 -> calendarBg = R.drawable.calendar_expired_checked_in_bg
            2 -> calendarBg = R.drawable.calendar_checked_in_bg
            3 -> {
                titleColor = mContext.resources.getColor(R.color.qzb4b4)
                calendarBg = R.drawable.calendar_no_checked_current_month_in_bg
            }
            4 -> calendarBg = R.drawable.calendar_no_checked_in_bg
        }
        // The number shown is position plus one, so the first item reads 1. The content view is
        // hidden only when isSelected is 4.
        helper?.setImageResource(R.id.asdnajsfnj, calendarBg)
                ?.setText(R.id.sdkfjbcxzlmn, "${helper?.position?.plus(1)}")
                ?.setVisible(R.id.check_in_content, item?.isSelected != 4)
                ?.setText(R.id.check_in_content, item?.integral)
                ?.setTextColor(R.id.check_in_content, titleColor)
                ?.addOnClickListener(R.id.asdnajsfnj)

    }

}
