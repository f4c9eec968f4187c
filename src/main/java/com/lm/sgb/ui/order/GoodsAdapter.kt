/*
 * Fills one goods row of an order list, choosing the spec and price text by firsttypeId. Type "1"
 * shows the contract duration and price per spec. Type "5" shows the raw spec and price. Other
 * types use a formatted spec string and a money-formatted price. The price and currency views are
 * visible only when the price is non-empty and not "0.0". The count is hidden when zero, and the
 * postage view is always hidden.
 */
package com.lm.sgb.ui.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.OrderTypeEntity

class GoodsAdapter(data: List<OrderTypeEntity.GoodsOrderItemListBean>) : BaseQuickAdapter<OrderTypeEntity.GoodsOrderItemListBean, BaseViewHolder>(R.layout.view_order_list_good_item, data) {
    override fun convert(helper: BaseViewHolder, item: OrderTypeEntity.GoodsOrderItemListBean) {
        val spec: String
        val price: String
        if (item.firsttypeId == "1") {
            spec = "合同时长：" + item.duration
            price = item.price + "/" + item.spec
        } else if (item.firsttypeId == "5") {
            spec = item.spec
            price = item.price
        } else {
            spec = String.format(mContext.getString(R.string.string_select_size_order), item.spec)
            price = CommonTool.bigDecimalMoney(item.price.toString())
        }
        helper.setText(R.id.title, item.title)
                .setText(R.id.price, price)
                .setGone(R.id.price, price.isNotEmpty() && price != "0.0")
                .setGone(R.id.currency, price.isNotEmpty() && price != "0.0")
                .setText(R.id.spec, spec)
                .setText(R.id.itemPostPrice, String.format(mContext.getString(R.string.string_rmb), CommonTool.bigDecimalMoney(item.postFee.toString())))
                .setText(R.id.pay_count, "x" + item.num)
                .setGone(R.id.pay_count, item.num != 0)
                .setGone(R.id.itemPostPrice, false)
        // The product picture is loaded into the picPath view after the text fields are set.
        CommonTool.loadImage(mContext, item.picPath, helper.getView(R.id.picPath))
    }
}
