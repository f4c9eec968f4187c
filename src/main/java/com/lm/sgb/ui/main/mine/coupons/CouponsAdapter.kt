/*
 * Renders one coupon row per item for a list that holds coupons of a single status. The coupon's
 * own discount type chooses the condition text. The adapter's fixed type chooses the status label,
 * the right-hand background and whether that area reacts to taps.
 */
package com.lm.sgb.ui.main.mine.coupons

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.mine.CouponsEntity

class CouponsAdapter(
    private var type: Int,
    data: List<CouponsEntity>
) :
    BaseQuickAdapter<CouponsEntity, BaseViewHolder>(R.layout.item_selectcoupon, data) {

    override fun convert(helper: BaseViewHolder, item: CouponsEntity) {
        // Type 1 gives a spend-and-save line, for example full 100 and reduce 20 reads as spend
        // 100 yuan, save 20. Type 2 scales couponDiscountPer by 0.1, and other types leave the
        // line blank.
        val voucherCondition = when (item.couponDiscountType) {
            1 -> "满" + item.couponFullMoney + "元减" + item.couponReduceMoney + "元"
            2 -> "折扣优惠" + (CommonTool.multiply(item.couponDiscountPer, 0.1)).toString() + "折"
            else -> ""
        }
        helper.setText(R.id.voucher_title_te, item.couponTitle)
            .setText(R.id.voucher_condition, voucherCondition)
            .setGone(R.id.is_exchange, false)
            .setTextColor(R.id.threshold, mContext.resources.getColor(R.color.white))
            .setBackgroundRes(R.id.voucher_receive,
                if (type == 1) R.drawable.coupon_right_bg else R.drawable.is_coupon_right_bg
            )
            .setText(
                R.id.voucher_time_te,
                "有效期:${item.couponUseStartDate}" + "至" + "${item.couponUseEndDate}"
            )
        // Only type 1 registers the child click on voucher_receive, so the fragment's item-child
        // listener fires just for usable coupons.
        when (type) {
            1 -> {
                helper.setText(R.id.threshold, "立即使用")
                    .addOnClickListener(R.id.voucher_receive)
            }
            2 -> {
                helper.setText(R.id.threshold, "已使用")
            }
            3 -> {
                helper.setText(R.id.threshold, "已过期")
            }
        }
    }

}
