/*
 * Shows after-sale refund orders, one row per order, each with a non-scrolling nested list of its
 * goods. convert fills the seller, a hidden total, the date and a state label taken from status.
 * It then binds a fresh OrderGoodsAdapter over orderItemList. OrderMultipleAdapter reuses that
 * nested adapter for its goods rows.
 */
package com.lm.sgb.ui.main.fragment.order

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.OrderRefundSalesEntity
import com.lm.sgb.entity.life.OrderTypeEntity

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class OrderRefundSalesAdapter(type: Int, data: List<OrderRefundSalesEntity>) : BaseQuickAdapter<OrderRefundSalesEntity, BaseViewHolder>(R.layout.view_order_list_item, data) {
    private var type: Int = 1

    init {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder, item: OrderRefundSalesEntity) {
        // tv_total_price is hidden with setVisible, so it still takes its space. Its text comes
        // from the total_rmb format applied to goodsOrderItem.totalFee.
        helper.setText(R.id.item_sellerNickName, item.sellerNickName)
                .setVisible(R.id.tv_total_price, false)
                .setText(R.id.tv_total_price, String.format(mContext.getString(R.string.total_rmb), item.goodsOrderItem.totalFee.toString()))
                .setText(R.id.tv_order_date, item.createTime)
        // Only status values 1..4 set a state text. Any other value clears the text.
        when (item.status) {
            1 -> helper.setText(R.id.tv_order_state, "售后处理中")
            2 -> helper.setText(R.id.tv_order_state, "退款中")
            3 -> helper.setText(R.id.tv_order_state, "申请失败")
            4 -> helper.setText(R.id.tv_order_state, "退款成功")
            else -> helper.setText(R.id.tv_order_state, "")
        }
        //显示商品
        val recyclerView: RecyclerView = helper.getView(R.id.ry_shop)
        // The divider is added once per holder. The tag stops a recycled holder from stacking
        // another decoration on each rebind.
        if (helper.itemView.tag == null) {
            recyclerView.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(mContext, 10f), mContext.resources.getColor(R.color.transparent)))
            helper.itemView.tag = item //标记已经添加
        }
        // With scrolling disabled, the goods list never scrolls by itself inside the outer row.
        val layoutManager = object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false //禁止滑动
            }
        }
        recyclerView.setLayoutManager(layoutManager)
        // Each bind replaces the nested adapter, so the list shows this order's goods and not
        // those of the order the holder showed before.
        val orderGoodsAdapter = OrderGoodsAdapter(item.orderItemList)
        orderGoodsAdapter.bindToRecyclerView(recyclerView)
        helper.addOnClickListener(R.id.btn_link_order)
    }

    /**
     * Binds one goods line per entry, and num 2 shows "x2". The line total is formatted into
     * itemPostPrice, but setGone(false) then removes that view from the layout.
     */
    class OrderGoodsAdapter(data: List<OrderTypeEntity.GoodsOrderItemListBean>) : BaseQuickAdapter<OrderTypeEntity.GoodsOrderItemListBean, BaseViewHolder>(R.layout.view_order_list_good_item, data) {
        override fun convert(helper: BaseViewHolder, item: OrderTypeEntity.GoodsOrderItemListBean) {
            helper.setText(R.id.order_item_good_name, item.title)
                    .setText(R.id.order_item_good_price, CommonTool.bigDecimalMoney(item.price.toString()))
                    .setText(R.id.order_item_good_desc, String.format(mContext.getString(R.string.string_select_size_order), item.spec))
                    .setText(R.id.itemPostPrice, String.format(mContext.getString(R.string.string_rmb), item.totalFee))
                    .setGone(R.id.itemPostPrice, false)
                    .setText(R.id.order_item_good_amount, "x" + item.num)

            CommonTool.loadImage(mContext, item.picPath, helper.getView<ImageView>(R.id.order_item_good_pic))
        }
    }
}
