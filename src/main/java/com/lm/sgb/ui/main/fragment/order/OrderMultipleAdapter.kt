/*
 * Binds one mixed order list in which each entry's itemType picks one of three row layouts: goods
 * orders (NORMAL), rental contracts (HOUSE) and financial products (FINANCIAL), the last two
 * sharing one layout. convert switches on that type and reads only the matching field of the
 * wrapper entity. Goods rows hold a nested RecyclerView filled by
 * OrderRefundSalesAdapter.OrderGoodsAdapter. House and financial rows first reset a fixed set of
 * views, then let their changeName code reveal or hide the action buttons. Button taps are only
 * registered as child clicks here, so handling them is left to the adapter's item-child click
 * listener.
 */
package com.lm.sgb.ui.main.fragment.order

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.MultipleOrderRefundSalesEntity
import com.lm.sgb.entity.life.OrderRefundSalesEntity
import com.lm.sgb.entity.order.OrderFinancialEntity
import com.lm.sgb.entity.order.OrderHousesEntity
import com.lm.sgb.luckpan.utils.GlideUtil

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class OrderMultipleAdapter(data: List<MultipleOrderRefundSalesEntity>) : BaseMultiItemQuickAdapter<MultipleOrderRefundSalesEntity, BaseViewHolder>(data) {

    /**
     * HOUSE and FINANCIAL share one layout, so a recycled holder can move between them, and each
     * branch must set every view the other one changes. The types must be registered before any
     * row is bound, because the base adapter picks the layout from this map by itemType.
     */
    init {
        addItemType(MultipleOrderRefundSalesEntity.NORMAL, R.layout.view_order_list_item)
        addItemType(MultipleOrderRefundSalesEntity.HOUSE, R.layout.view_order_houses_item)
        addItemType(MultipleOrderRefundSalesEntity.FINANCIAL, R.layout.view_order_houses_item)
    }

    override fun convert(helper: BaseViewHolder, item: MultipleOrderRefundSalesEntity) {
        when (item.itemType) {
            MultipleOrderRefundSalesEntity.NORMAL -> {
                val orderrefundsalesentity: OrderRefundSalesEntity = item.orderrefundsalesentity
                // The count falls back to 0 when orderItemList is null. For example, 3 goods give
                // "共3件商品  合计：".
                val totalnum = "共" + (orderrefundsalesentity.orderItemList?.size ?: 0) + "件商品" + "  " + "合计："
                val totalPrice: String = CommonTool.bigDecimalMoney(orderrefundsalesentity.totalPrice)
                // postFee is concatenated as it is, so "12" gives "(含运费 ¥12)".
                val totalFreight: String = "(含运费 ¥" + orderrefundsalesentity.postFee + ")"

                // A fresh manager is made on each bind with vertical scrolling turned off, so the
                // nested goods list never scrolls on its own inside the outer row.
                val layoutManager = object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false //禁止滑动
                    }
                }
                // setGone shows the freight text only when postFee is not the string "0". The date
                // view is made invisible, so it keeps its space, yet it still gets its text.
                helper.setText(R.id.item_sellerNickName, orderrefundsalesentity.sellerNickName)
                        .setVisible(R.id.total_product_ll, true)
                        .setText(R.id.tv_total_product_description, totalnum)
                        .setText(R.id.tv_total_price, totalPrice)
                        .setText(R.id.tv_total_freight, totalFreight)
                        .setGone(R.id.tv_total_freight, orderrefundsalesentity.postFee != "0")
                        .setVisible(R.id.tv_order_date, false)//时间
                        .setText(R.id.tv_order_date, CommonTool.getCurrentTime(orderrefundsalesentity?.createTime))//时间

                //订单状态码
                var type = 0
                var itemType: Int = MultipleOrderRefundSalesEntity.NORMAL //类型
                // Status 1 gives 810, or 801 when the order type is 7. Statuses 2, 3 and 4 give
                // 802, 803 and 804. Any other status leaves 0. itemType stays NORMAL on every
                // path.
                when (orderrefundsalesentity.status) {
                    1 -> {
                        type = 810
                        if (orderrefundsalesentity.type == 7) {
                            type = 801
                        }
                    }
                    2 -> type = 802
                    3 -> type = 803
                    4 -> type = 804 //退款成功
                }
                // OrderStatu receives both action buttons along with the code, and its return
                // value becomes the order state text.
                val REFUN_TYPE = CommonTool.OrderStatu(itemType, mContext, type, false, helper.getView(R.id.btn_link_order), helper.getView(R.id.btn_finish_order))
                helper.setText(R.id.tv_order_state, REFUN_TYPE)

                //显示商品
                val recyclerView: RecyclerView = helper.getView(R.id.ry_shop)
                // The tag marks a holder that already has its divider. Without this check, each
                // rebind of a recycled holder would add another decoration and the gaps would keep
                // growing.
                if (helper.itemView.tag == null) {
                    recyclerView.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(mContext, 10f), mContext.resources.getColor(R.color.transparent)))
                    helper.itemView.tag = orderrefundsalesentity //标记已经添加
                }
                recyclerView.setLayoutManager(layoutManager)
                // Touches on the nested list are passed to the row view, so a press over the goods
                // still reaches the outer row. The lambda returns whatever the row's onTouchEvent
                // returns.
                recyclerView.setOnTouchListener { v, event -> helper.getConvertView().onTouchEvent(event) }
                // A new goods adapter is bound on every bind that has a list. When orderItemList
                // is null, nothing is bound here.
                if (orderrefundsalesentity.orderItemList != null) {
                    var orderGoodsAdapter: OrderRefundSalesAdapter.OrderGoodsAdapter = OrderRefundSalesAdapter.OrderGoodsAdapter(orderrefundsalesentity.orderItemList)
                    orderGoodsAdapter.bindToRecyclerView(recyclerView)
                }
                // Both buttons report as child clicks, whatever text OrderStatu gave them.
                helper.addOnClickListener(R.id.btn_link_order).addOnClickListener(R.id.btn_finish_order)
            }
            MultipleOrderRefundSalesEntity.HOUSE -> {
                val housesEntity: OrderHousesEntity = item.housesEntity
                // Only the first comma-separated entry of picture is loaded. A value with no comma
                // is loaded whole.
                GlideUtil.Fillet(mContext, housesEntity.picture.split(",").toTypedArray()[0], helper.getView<ImageView>(R.id.order_item_good_pic))
                // This chain resets every view that the changeName switch below may alter: both
                // buttons start hidden and the after-sale block shown. completeDate must not be
                // null, because the !! throws otherwise.
                helper.setBackgroundRes(R.id.hous_imag, R.drawable.icon_order_shop)
                        .setGone(R.id.house_layout, false) //房屋地址
                        .setGone(R.id.house_num, false) //数量
                        .setGone(R.id.hous_time, true)  //缴纳时间
                        .setGone(R.id.After_sale_Go_signing, false)
                        .setGone(R.id.Go_signing, false)//退租申请
                        .setGone(R.id.after_sale_ll, true)//售后布局
                        .setGone(R.id.order_item_good_price, false)
                        .setText(R.id.order_item_good_name, housesEntity.title)//标题
                        .setTextColor(R.id.tv_order_date, mContext.resources.getColor(R.color.qzF60))
                        .setTextColor(R.id.order_item_good_desc, mContext.resources.getColor(R.color.qzA0)) //月租金颜色
                        .setText(R.id.tv_shop_name, housesEntity.sellerNickName) //商铺
                        .setText(R.id.order_item_good_desc, housesEntity.paymentMethod) //月租金
                        .setText(R.id.hous_time, CommonTool.getCurrentTime(housesEntity.completeDate!!)) //缴纳时间
                        .setText(R.id.after_sale_sum, "退款金额：¥" + housesEntity?.deposit) //退款金额
                        .setText(R.id.after_sale_cause, "解约原因：" + housesEntity?.rescissionReason) //解约原因
                        .setText(R.id.after_sale_time, "搬离时间：" + housesEntity?.evacuateDate) //搬离时间
                        .setText(R.id.Go_signing, "同意解约") //退租申请
                        .setBackgroundRes(R.id.Go_signing, R.drawable.switch_custom_track_off)
                        .setTextColor(R.id.Go_signing, mContext.resources.getColor(R.color.qzF60))
                        .setBackgroundRes(R.id.after_sale_zt, R.drawable.bg_tv_tgfw)
                        .setTextColor(R.id.after_sale_zt, mContext.resources.getColor(R.color.qz8c))
                        .setText(R.id.After_sale_Go_signing, "拒绝")
                        .addOnClickListener(R.id.After_sale_Go_signing)
                        .addOnClickListener(R.id.after_sale_zt)
                        .addOnClickListener(R.id.Go_signing)

                val housesTime = helper.getView<TextView>(R.id.hous_time)
                // setTextSize(float) takes sp units, so the payment time is drawn at 10sp on every
                // bind.
                housesTime.setTextSize(10F)
                var changeName = ""
                // Codes "1", "3" and "2" pick the label shown in tv_order_date, and any other
                // value leaves it empty. Only "2" also reveals the agree and refuse buttons hidden
                // above.
                when (housesEntity.changeName) {
                    "1" -> {//乙方申请退租
                        changeName = "乙方申请退租"
                    }
                    "3" -> {//乙方申请续租
                        changeName = "乙方申请续租"
                    }
                    "2" -> {//甲方申请解约
                        changeName = "甲方申请解约"
                        helper.setGone(R.id.After_sale_Go_signing, true).setGone(R.id.Go_signing, true)
                    }
                }
                helper.setText(R.id.tv_order_date, changeName)

            }
            MultipleOrderRefundSalesEntity.FINANCIAL -> {
                val financialentity: OrderFinancialEntity = item.financialentity

                // specsPicture is loaded whole, without the comma split used for house pictures.
                GlideUtil.Fillet(mContext, financialentity.specsPicture, helper.getView<ImageView>(R.id.order_item_good_pic))
                // This is the house reset plus hiding after_sale_time and showing after_sale_zt.
                // hous_time is made visible, but this branch sets no text for it.
                helper.setBackgroundRes(R.id.hous_imag, R.drawable.icon_order_shop)
                        .setGone(R.id.house_layout, false) //房屋地址
                        .setGone(R.id.house_num, false) //数量
                        .setGone(R.id.hous_time, true)  //缴纳时间
                        .setGone(R.id.After_sale_Go_signing, false)
                        .setGone(R.id.Go_signing, false)//退租申请
                        .setGone(R.id.after_sale_ll, true)//售后布局
                        .setGone(R.id.order_item_good_price, false)
                        .setGone(R.id.after_sale_time, false)
                        .setGone(R.id.after_sale_zt, true)
                        .setText(R.id.order_item_good_name, financialentity.title)//标题
                        .setTextColor(R.id.tv_order_date, mContext.resources.getColor(R.color.qzF60))
                        .setTextColor(R.id.order_item_good_desc, mContext.resources.getColor(R.color.qzA0))
                        .setText(R.id.tv_shop_name, financialentity.sellerNickName) //商铺
                        .setText(R.id.order_item_good_desc, financialentity.specsName) //最低收益
                        .setText(R.id.after_sale_sum, "退款金额：¥" + financialentity?.deposit) //退款金额
                        .setText(R.id.after_sale_cause, "解约原因：" + financialentity?.rescissionReason) //解约原因
                        .setText(R.id.Go_signing, "同意解约") //退租申请
                        .setBackgroundRes(R.id.Go_signing, R.drawable.switch_custom_track_off)
                        .setTextColor(R.id.Go_signing, mContext.resources.getColor(R.color.qzF60))
                        .setBackgroundRes(R.id.after_sale_zt, R.drawable.bg_tv_tgfw)
                        .setTextColor(R.id.after_sale_zt, mContext.resources.getColor(R.color.qz8c))
                        .setText(R.id.After_sale_Go_signing, "拒绝")
                        .addOnClickListener(R.id.After_sale_Go_signing)
                        .addOnClickListener(R.id.after_sale_zt)
                        .addOnClickListener(R.id.Go_signing)
                val housesTime = helper.getView<TextView>(R.id.hous_time)
                housesTime.setTextSize(10F)
                var changeName = ""
                // The codes and labels match the house branch, but for "2" the chain below leaves
                // a single cancel action instead of agree and refuse.
                when (financialentity.changeName) {
                    "1" -> {//乙方申请退租
                        changeName = "乙方申请退租"
                    }
                    "3" -> {//乙方申请续租
                        changeName = "乙方申请续租"
                    }
                    "2" -> {//甲方申请解约
                        changeName = "甲方申请解约"
                        // Later calls win within a chain, so After_sale_Go_signing ends up hidden.
                        // Go_signing is shown with "取消解约", and the after-sale block is hidden.
                        // after_sale_zt is made visible again by the base chain on the next bind.
                        helper.setGone(R.id.After_sale_Go_signing, true).setGone(R.id.Go_signing, true).setText(R.id.Go_signing, "取消解约")
                                .setGone(R.id.After_sale_Go_signing, false).setGone(R.id.after_sale_zt, false).setGone(R.id.after_sale_ll, false)
                    }
                }
                // An unmatched code writes an empty label, which clears the text left by a
                // previous bind of this holder.
                helper.setText(R.id.tv_order_date, changeName)


            }
        }
    }
}
