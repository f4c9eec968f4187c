/*
 * Adapter over plain strings that takes only a layout id, so its items are supplied after
 * construction.
 */
package com.lm.sgb.ui.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.luckpan.utils.GlideUtil

class OrderDetailSalesOrderAdapter internal constructor(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // Each string is passed to GlideUtil.Fillet to fill imag_avatar. The !! throws if the
        // holder is null.
        GlideUtil.Fillet(mContext, item, helper!!.getView(R.id.imag_avatar))
    }
}
