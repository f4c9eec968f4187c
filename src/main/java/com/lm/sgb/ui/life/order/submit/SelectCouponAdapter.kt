/*
 * Binds a sectioned coupon list: header rows show only the section title, and coupon rows show
 * name, spend threshold, amount or discount, validity range and a selected label. Coupons that are
 * not usable are drawn in gray, and taps on item_ll go to the child-click listener that the
 * hosting screen sets.
 */
package com.lm.sgb.ui.life.order.submit

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.pay.SelectCouponSection

class SelectCouponAdapter(data: List<SelectCouponSection> ) : BaseSectionQuickAdapter<SelectCouponSection, BaseViewHolder>(R.layout.item_selectcoupon, R.layout.item_sectionhead,data) {

    override fun convertHead(helper: BaseViewHolder, item: SelectCouponSection) {
        helper.setText(R.id.item_head,item.header)
    }

    override fun convert(helper: BaseViewHolder, item: SelectCouponSection) {
        // Coupon rows carry their coupon in t; header rows are bound by convertHead instead.
        var itemBean = item.t
        //判断优惠券是否可用 1 可用，不可用
        var color = mContext.resources.getColor(R.color.qz1E)
        var color1 = mContext.resources.getColor(R.color.qz78)
        var jine = "¥"+ itemBean.couponReduceMoney//钱多少
        // Any value other than 1 counts as unusable and grays every text, the validity line
        // included.
        if (itemBean.available !=1) {//不可用
            color = mContext.resources.getColor(R.color.qza0)
            color1 = mContext.resources.getColor(R.color.qza0)
        }
        // Discount type 2 shows a rate in place of the money amount, e.g. couponDiscountPer 85
        // gives 85 / 10.0 = 8.5 followed by 折; any other type keeps ¥ plus couponReduceMoney.
        if (itemBean.couponDiscountType==2){
            jine = (itemBean.couponDiscountPer/10.0).toString()+"折"
        }
        // setGone shows the selected label only while isSelected is true, so the label follows the
        // flag that the screen toggles.
        helper.setText(R.id.voucher_title_te, itemBean.couponTitle)//代金券名称
                .setText(R.id.voucher_condition, "满" + itemBean.couponFullMoney + "元可用")   //满多少使用
                .setText(R.id.is_exchange, jine).setTextColor(R.id.voucher_title_te, color).setTextColor(R.id.voucher_condition, color).setTextColor(R.id.is_exchange, color).setTextColor(R.id.threshold, color)//是否兑换
                .setTextColor(R.id.voucher_time_te, color1)//有效期颜色
                .addOnClickListener(R.id.item_ll)
                .setGone(R.id.item_selectcoupon_label,itemBean.isSelected)//选中的时候展示
                .setText(R.id.voucher_time_te, "有效期"+itemBean.couponUseStartDate+"至"+itemBean.couponUseEndDate)//有效期
    }
}
