/*
 * Fills one coupon row per GetCouponEntity, choosing the headline, texts, colours, icon visibility
 * and background from the item's type and receiveStatus. The values are worked out first and then
 * applied in a single BaseViewHolder call chain. Clicks on grab_imag are registered for the
 * adapter's child-click listener.
 */
package com.lm.sgb.ui.adpter

import android.text.SpannableString

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.app.entity.GetCouponEntity

class GetCouponAdapter : BaseQuickAdapter<GetCouponEntity, BaseViewHolder>(R.layout.new_item_selectcoupon) {
    override fun convert(helper: BaseViewHolder, item: GetCouponEntity) {

        // A receiveStatus of 2 turns the title, headline and threshold grey; any other status
        // keeps the qz1E colour.
        var textColor1 = mContext.resources.getColor(R.color.qz1E)
        if (item.receiveStatus == 2) {
            textColor1 = mContext.resources.getColor(R.color.qzA0)
        }
        // Types other than 1 and 2 leave the headline null and the condition text empty.
        var fristString: SpannableString? = null
        var secondString = ""
        when (item.type) {
            1 -> {
                secondString = item.remark
                // With type 1, a reduceMoney of 5 is passed to Firstsmall as "¥5".
                fristString = CommonTool.Firstsmall("¥${item.reduceMoney}")
            }
            // With type 2, discountPer and 0.1 go to CommonTool.multiply, and "折" is appended to
            // the result.
            2 -> fristString = CommonTool.Showlast(CommonTool.multiply(item.discountPer, 0.1).toString() + "折")
        }
        // voucher_condition is set twice in this chain, and the later status text is what shows. A
        // receiveStatus of 1 shows the remaining count and the grab icon; other statuses show the
        // already-grabbed text.
        helper.setText(R.id.voucher_title_te, item.title)
                .setTextColor(R.id.is_exchange, textColor1)
                .setTextColor(R.id.threshold, textColor1)
                .setTextColor(R.id.voucher_title_te, textColor1)
                .setText(R.id.voucher_condition, secondString)
                .setText(R.id.is_exchange, fristString)
                .setText(R.id.threshold, "满${item.fullMoney}可用")
                .setGone(R.id.threshold, item.type == 1)
                .setText(R.id.voucher_condition, if (item.receiveStatus == 1) "仅剩" + "${item.count}" + "张" else "已抢到")
                .setTextColor(R.id.voucher_condition, if (item.receiveStatus == 1) mContext.resources.getColor(R.color.qzf12) else mContext.resources.getColor(R.color.qz1E))
                .setGone(R.id.grab_imag, item.receiveStatus == 1)
                .setGone(R.id.threshold, item.type == 1)
                .setBackgroundRes(R.id.item_ll, if (item.receiveStatus == 1) R.drawable.new_coupon_right_bg else R.drawable.new_is_coupon_right_bg)
                .setText(R.id.voucher_time_te, "有效期${item.useStartDate}至${item.useEndDate}")
                .addOnClickListener(R.id.grab_imag)


    }
}
