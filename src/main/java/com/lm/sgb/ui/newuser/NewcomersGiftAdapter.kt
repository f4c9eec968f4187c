/*
 * Binds each new-user coupon to one list row. The row background depends on its position: the
 * first row, the last row, or any other row. Coupons already received, or all coupons once
 * isGetAll is set, get a different right-side background and label. Coupons of type 1 show a
 * currency amount, and the rest show a discount figure. The claim label is visible only on the
 * final row. listid joins every coupon's couponId into one comma-separated string.
 */
package com.lm.sgb.ui.newuser

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R

class NewcomersGiftAdapter(data: List<NewcomersEntity.ListCouponBean>) : BaseQuickAdapter<NewcomersEntity.ListCouponBean, BaseViewHolder>(R.layout.adapter_newcomersgift, data) {
    /**
     * convert reads this flag on each bind, so rows already on screen keep their old look until
     * the adapter is refreshed after a change.
     */
    var isGetAll: Boolean = false
    override fun convert(helper: BaseViewHolder, item: NewcomersEntity.ListCouponBean) {
        val typeAndCoupon: String = "限" + CommonTool.titleChangetype(item.serviceColumn) + "品类使用"
        var Item_background: Drawable? = mContext.resources.getDrawable(R.drawable.white)
        var is_GetText: String
        var Right_Imag_Background: Drawable? = mContext.resources.getDrawable(R.drawable.newcomerredenvelope_item_right_imag_bg)
        // A list with one item takes only the first-row branch, so its single row gets the
        // first-row background and not the bottom-radius one.
        if (helper.adapterPosition === 0) {
            Item_background = mContext.resources.getDrawable(R.drawable.select_specification_bg)
        } else if (helper.adapterPosition + 1 === data.size) {
            Item_background = mContext.resources.getDrawable(R.drawable.shape_bottom_radius)
        }
        val ItemRightImagLL = helper.getView(R.id.right_ba_ll) as LinearLayout
        if (item.isReceive || isGetAll) {
            Right_Imag_Background = mContext.resources.getDrawable(R.drawable.newcomerredenvelope_item_left_imag_yes_bg)
            is_GetText = "已领取，快去首页逛逛吧~"
        } else {
            is_GetText = "一键领取"
        }
        var voucherType: String
        // Type 1 shows "¥" plus reduceMoney. Every other type passes discountPer and 0.1 to
        // CommonTool.multiply and appends "折".
        if (item.type != 1) {
            voucherType = CommonTool.Showlast(CommonTool.multiply(item.discountPer, 0.1).toString() + "折").toString()
        } else {
            voucherType = CommonTool.Firstsmall("¥" + item.reduceMoney).toString()
        }
        // In BaseViewHolder, setGone(id, true) makes the view visible. So symbol appears only for
        // type 1, and arrow_tv, which also gets the click listener, appears only when this is the
        // last position.
        helper.setText(R.id.is_exchange, voucherType)
                .setGone(R.id.symbol, item.type == 1)
                .setText(R.id.threshold, item.title)
                .setText(R.id.voucher_title_te, typeAndCoupon)
                .setText(R.id.arrow_tv, is_GetText)
                .addOnClickListener(R.id.arrow_tv)
                .setText(R.id.voucher_time_te, CommonTool.SplitTime(item.useStartDateTime) + "至" + CommonTool.SplitTime(item.useEndDateTime))
                .setGone(R.id.arrow_tv,
                helper.adapterPosition + 1 == data.size)
        ItemRightImagLL.background = Right_Imag_Background
        val ItemLL: LinearLayout = helper.getView(R.id.item_ll) as LinearLayout
        ItemLL.background = Item_background
    }

    /**
     * The string is rebuilt on every read, in list order. Coupons "a" and "b" give "a,b", and an
     * empty list gives "".
     */
    val listid: String
        get() {
            var id: String = ""
            for (data: NewcomersEntity.ListCouponBean in data) {
                id += data.couponId + ","
            }
            // This removes the trailing comma that the loop adds after the last id.
            if (id.length > 0) {
                id = id.substring(0, id.length - 1)
            }
            return id
        }
}
