/*
 * Binds a seller-side order list whose rows come in three kinds: goods orders, house rentals and
 * financial-service orders. The adapter registers a layout per item type, and convert dispatches
 * on itemType to fill the row from that item's entity. Status codes held as strings pick the
 * labels, hint text and which action buttons are shown. Goods rows host a nested
 * OrderProvideItemAdapter for their line items. The constructor's mType switches goods rows
 * between the after-sale layout (5) and the normal order layout.
 */
package com.lm.sgb.ui.order.provide

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.order.OrderFinancialEntity
import com.lm.sgb.entity.order.OrderHousesEntity
import com.lm.sgb.entity.order.OrderProvideEntity
import com.lm.sgb.luckpan.utils.GlideUtil

/**
 * mType is read only by NORMAL rows. The value 5 selects the after-sale fields, the after-sale id
 * and item list, and hides the address block; any other value uses the normal order fields.
 */
class OrderProvideAdapter(data: List<MultipleProvideItem>?, private val mType: Int) :
    BaseMultiItemQuickAdapter<MultipleProvideItem, BaseViewHolder>(data) {
    /**
     * Each type id must be registered before binding, or BaseMultiItemQuickAdapter cannot inflate
     * that row; itemType on each MultipleProvideItem selects the layout.
     */
    init {
        addItemType(MultipleProvideItem.NORMAL, R.layout.view_order_provide_item)
        addItemType(MultipleProvideItem.HOUSE, R.layout.view_order_houses_item)
        // FINANCIAL reuses the house layout, so the financial branch fills the same hous_* view
        // ids and hides the ones it has no data for.
        addItemType(MultipleProvideItem.FINANCIAL, R.layout.view_order_houses_item)
    }

    /**
     * In BaseViewHolder, setGone(id, true) makes the view VISIBLE and setGone(id, false) makes it
     * GONE. Each branch below follows that meaning.
     */
    override fun convert(helper: BaseViewHolder, item: MultipleProvideItem) {
        when (item.itemType) {
            MultipleProvideItem.FINANCIAL -> {
                val financialEntity: OrderFinancialEntity = item.financialEntity
                var totime: String = ""
                // Orders whose secondTypeId equals this fixed id show a signing period and a
                // masked identity card. Every other financial order shows an appointment date and
                // the name with a masked phone number.
                if ("6364df4f0ede49da9063b6cc5d4dfc72" == financialEntity.secondTypeId) {
                    val startDate: String = CommonTool.replacedate(financialEntity.signingStartTime)
                    val endDate: String = CommonTool.replacedate(financialEntity.signingEndTime)
                    totime = "签约时长：${startDate}至${endDate}"

                    // The image and price are turned on here, but the common chain below sets
                    // hous_imag to GONE again, so for financial rows only the price stays visible.
                    helper.setGone(R.id.hous_imag, true)
                        .setGone(R.id.hous_price, true)
                        .setText(R.id.hous_seat, financialEntity.specsName)
                        .setTextColor(R.id.hous_seat, mContext.resources.getColor(R.color.color008A))
                        .setText(R.id.hous_duration, CommonTool.changeTextToStar(financialEntity.identityCard, 6, 2))
                } else {
                    // Here hous_seat is hidden and hous_duration shows the customer name and
                    // masked phone, the same text later placed in hous_name_phone.
                    totime = "预约时间：${CommonTool.replacedate(financialEntity.appointmentDate)}"
                    helper.setGone(R.id.hous_imag, false)
                        .setGone(R.id.hous_price, false)
                        .setGone(R.id.hous_seat, false)
                        .setText(R.id.hous_duration, "${financialEntity.name}  ${CommonTool.changeTextToStar(financialEntity.telephone, 3, 4)}")
                }

                // The picture holds comma-separated URLs, and only the first is loaded. For
                // example, "a.jpg,b.jpg," splits to ["a.jpg","b.jpg",""], the trailing empty entry
                // is dropped, and "a.jpg" is shown. An empty picture skips loading entirely.
                if (financialEntity.picture.isNotEmpty()) {
                    GlideUtil.Fillet(mContext, financialEntity.picture.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0], helper.getView(R.id.hous_imag))
                }

                // Click listeners are registered for the three action buttons, so the owner's
                // item-child click handler tells them apart by view id.
                helper.setText(R.id.tv_order_date, CommonTool.getCurrentTime(financialEntity.createDate))
                    .setText(R.id.hous_title, financialEntity.title)
                    .setText(R.id.hous_number, financialEntity.orderCode)
                    .setText(R.id.hous_price, CommonTool.bigDecimalMoney(financialEntity.specsPrice))
                    .setText(R.id.hous_name_phone, "${financialEntity.name}  ${CommonTool.changeTextToStar(financialEntity.telephone, 3, 4)}")
                    .setGone(R.id.tv_waited, false)
                    .setGone(R.id.hous_imag, false)
                    .addOnClickListener(R.id.Go_signing)
                    .addOnClickListener(R.id.tv_waited)
                    .addOnClickListener(R.id.hous_refusal_sign)
                    .setText(R.id.hous_lease, totime)
                // storeOrderStatus "1" changes nothing, and any value other than "1" to "5" also
                // leaves the status views as set above.
                when (financialEntity.storeOrderStatus) {
                    "1" -> {
                    }
                    "2" -> {
                        // Only the status label changes. The buttons keep whatever visibility the
                        // layout or earlier steps gave them.
                        helper.setText(R.id.hous_status, "待处理")
                    }
                    "3" -> helper.setText(R.id.hous_status, "已处理")
                        .setText(R.id.hous_hint_status, "已签约，等待买家付款吧~")
                        .setGone(R.id.Go_signing, false)
                        .setGone(R.id.hous_refusal_sign, false)
                    "4" -> {
                        // Empty defaults cover any orderType other than "1" or "2" in the else
                        // branch, which leaves the status and hint blank.
                        var status: String? = ""
                        var statusDesc: String? = ""
                        // changeAppointment "2" means a refused signing that still reports the
                        // amount. "3" blanks both texts. Any other value falls back to orderType.
                        when (financialEntity.changeAppointment) {
                            "2" -> {
                                status = "拒绝签约"
                                statusDesc = "实收款 ¥ ${financialEntity.sum}"
                            }
                            "3" -> {
                                status = ""
                                statusDesc = ""
                            }
                            else -> {
                                if (financialEntity.orderType == "1") {
                                    status = "签约完成"
                                    statusDesc = "实收款 ¥ ${financialEntity.sum}"
                                } else if (financialEntity.orderType == "2") {
                                    status = "预约完成"
                                    statusDesc = "已完成预约"
                                }
                            }
                        }
                        // hous_refusal_sign is set twice. The second setText reads back the "开收据"
                        // just written, so it stays "开收据" when receiptUrl is empty and becomes
                        // "查看收据" otherwise.
                        helper.setText(R.id.hous_status, status)
                            .setText(R.id.hous_hint_status, statusDesc)
                            .setText(R.id.Go_signing, "删除订单")
                            .setGone(R.id.hous_refusal_sign, status != "商家拒接")
                            .setText(R.id.hous_refusal_sign, "开收据")
                            .setText(R.id.hous_refusal_sign, if (TextUtils.isEmpty(financialEntity.receiptUrl)) helper.getView<TextView>(R.id.hous_refusal_sign).text.toString() else "查看收据")
                    }
                    "5" ->
                        when (financialEntity.changeName) {
                            "1" -> {
                                // With changeName "1" the buttons become agree-to-renew and
                                // refuse-renewal. With "2" below they become agree-to-rescind and
                                // refuse-rescission. Other changeName values leave the buttons
                                // unchanged.
                                helper.setText(R.id.Go_signing, "同意续约并签约")
                                    .setText(R.id.hous_hint_status, "实收款 ¥ ${financialEntity.sum}")
                                    .setGone(R.id.Go_signing, true)
                                    .setText(R.id.hous_refusal_sign, "拒绝续约")
                            }
                            "2" -> {
                                // The reason block is shown only when rescissionReason is
                                // non-empty. The reason text is set in either case.
                                helper.setText(R.id.Go_signing, "同意解约/退款")
                                    .setText(R.id.hous_refusal_sign, "拒绝解约")
                                    .setText(R.id.hous_hint_status, "实收款 ¥ ${financialEntity.sum}")
                                    .setGone(R.id.Go_signing, true)
                                    .setGone(R.id.desc_reason, !TextUtils.isEmpty(financialEntity.rescissionReason))
                                    .setText(R.id.rescission_reason, financialEntity.rescissionReason)
                            }
                        }

                }
            }
            // House rows use the same layout ids as financial rows. The rent is shown with a
            // "/paymentMethod" unit, and the lease length goes in hous_lease.
            MultipleProvideItem.HOUSE -> {
                val housesEntity: OrderHousesEntity = item.housesEntity
                if (housesEntity.picture.isNotEmpty()) {
                    // Like the financial branch, this loads only the first comma-separated URL,
                    // after dropping trailing empty entries.
                    GlideUtil.Fillet(mContext, housesEntity.picture.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0], helper.getView(R.id.hous_imag))
                }
                helper.setText(R.id.tv_order_date, CommonTool.getCurrentTime(housesEntity.createDate))
                    .setGone(R.id.hous_imag, false)
                    .setText(R.id.hous_title, housesEntity.title)
                    .setText(R.id.hous_number, housesEntity.contractCode)
                    .setText(R.id.hous_seat, housesEntity.paymentMethod)
                    .setTextColor(R.id.hous_seat, mContext.resources.getColor(R.color.color008A))
                    .setText(R.id.hous_price, CommonTool.bigDecimalMoney(housesEntity.rental))
                    .setText(R.id.hous_unit, "/" + housesEntity.paymentMethod)
                    .setText(R.id.hous_duration, CommonTool.changeTextToStar(housesEntity.identityCard, 6, 2))
                    .setText(R.id.hous_name_phone, "${housesEntity.name}  ${CommonTool.changeTextToStar(housesEntity.telephone, 3, 4)}")
                    .setText(R.id.hous_lease, "租期时长：${housesEntity.duration}")
                    .addOnClickListener(R.id.Go_signing)
                    .addOnClickListener(R.id.hous_refusal_sign)
                    .addOnClickListener(R.id.tv_waited)
                // auditStatus drives the status text. Statuses "1" and "2" only relabel, "3" hides
                // both buttons, "4" is a finished state, and "5" is a tenant request.
                when (housesEntity.auditStatus) {
                    "1" -> {
                        helper.setText(R.id.hous_status, "待接单")
                    }
                    "2" -> {
                        helper.setText(R.id.hous_status, "待处理")
                    }
                    "3" -> {
                        // Once signed, no seller action remains, so both action buttons are hidden
                        // and the hint says the buyer is expected to pay.
                        helper.setText(R.id.hous_status, "已处理")
                            .setText(R.id.hous_hint_status, "已签约，等待买家付款吧~")
                            .setGone(R.id.Go_signing, false)
                            .setGone(R.id.hous_refusal_sign, false)
                    }
                    "4" -> {
                        // changeAppointment picks the closing label. Values other than "2" or "3",
                        // including null, read as completed.
                        val status = when (housesEntity.changeAppointment) {
                            "2" -> "商家拒接"
                            "3" -> "用户取消"
                            else -> "已完成"
                        }
                        // The receipt button is shown only for the "商家拒接" label. Its text becomes
                        // "查看收据" when receiptUrl is non-empty and stays "开收据" otherwise, as in the
                        // financial branch.
                        helper.setText(R.id.hous_status, status)
                            .setText(R.id.hous_hint_status, "实收 ¥${housesEntity.sum}")
                            .setGone(R.id.Go_signing, false)
                            .setGone(R.id.hous_refusal_sign, status != "商家拒接")
                            .setText(R.id.hous_refusal_sign, "开收据")
                            .setText(R.id.hous_refusal_sign, if (TextUtils.isEmpty(housesEntity.receiptUrl)) helper.getView<TextView>(R.id.hous_refusal_sign).text.toString() else "查看收据")
                    }
                    "5" -> {
                        // The HTML font tag colours only the amount. Html.fromHtml turns it into a
                        // styled span, so setText gets a Spanned rather than plain text.
                        val strSum = "实收  <font color='#FF6600' >¥${housesEntity.sum}</font>"
                        // Every status-"5" row gets this label and the coloured amount. changeName
                        // then picks what the buttons offer.
                        helper.setText(R.id.hous_status, "租户申请退租")
                            .setText(R.id.hous_hint_status, Html.fromHtml(strSum))
                        // changeName "1" is a move-out request with its reason and move-out date,
                        // and "3" is a renewal request. "2" and null hide both buttons, and any
                        // other value leaves them as they were.
                        when (housesEntity.changeName) {
                            "1" -> {
                                helper.setText(R.id.Go_signing, "同意退租/退款")
                                    .setText(R.id.hous_refusal_sign, "拒绝退租")
                                    .setGone(R.id.desc_reason, !TextUtils.isEmpty(housesEntity.rescissionReason))
                                    .setText(R.id.rescission_reason, housesEntity.rescissionReason)
                                    .setText(R.id.hous_lease, "搬离时间：${housesEntity.evacuateDate}")
                            }
                            "2" -> helper.setGone(R.id.Go_signing, false)
                                .setGone(R.id.hous_refusal_sign, false)
                            "3" -> {
                                helper.setText(R.id.Go_signing, "同意续租并签约")
                                    .setText(R.id.hous_refusal_sign, "拒绝续租")
                            }
                            // changeName is nullable here, so null needs its own case. Without it
                            // a null would fall through with the buttons unchanged.
                            null -> helper.setGone(R.id.Go_signing, false)
                                .setGone(R.id.hous_refusal_sign, false)
                        }
                    }
                }
            }
            // Goods rows bind the order header, then the status text and buttons from viceStatus,
            // then the nested item list, address and totals.
            MultipleProvideItem.NORMAL -> {
                val orderEntity = item.orderEntity
                helper.addOnClickListener(R.id.btn_disagree_refund)
                    .addOnClickListener(R.id.btn_contact_refund)
                    .addOnClickListener(R.id.btn_agree_refund)
                // viceStatus is the code handed to CommonTool.OrderStatu. On the after-sale screen
                // it is mapped from status, and otherwise it is parsed from the entity.
                var viceStatus = 0//订单售后状态
                helper.setGone(R.id.hous_imag, false)
                    .setText(R.id.hous_number, if (mType == 5) orderEntity.goodsOrderId else orderEntity.orderId)
                    .setText(R.id.tv_order_date, CommonTool.getCurrentTime(orderEntity.createTime))

                // On the after-sale screen the three refund buttons are shown only while status is
                // "1". Every other status hides them.
                if (mType == 5) {//售后订单界面
                    helper.setGone(R.id.btn_disagree_refund, orderEntity.status == "1")
                        .setGone(R.id.btn_agree_refund, orderEntity.status == "1")
                        .setGone(R.id.btn_contact_refund, orderEntity.status == "1")
                    // Status "1" with type "7" maps to 801, and "1" with any other type maps to
                    // 810. Statuses "2" to "4" map to 802 to 804. Any other status keeps 0.
                    when (orderEntity.status) {
                        "1" -> viceStatus = if (orderEntity.type == "7") 801 else 810
                        "2" -> viceStatus = 802
                        "3" -> viceStatus = 803
                        "4" -> viceStatus = 804
                    }
                    // The format string differs only in its prefix; type "9" labels applyMode as a
                    // closed transaction instead of an after-sale method.
                    val tempPrice = if (orderEntity.type == "9") "交易关闭：%s" else "售后方式：%s"
                    helper.setGone(R.id.rl_address, false)
                        .setGone(R.id.ll_why, true)
                        .setGone(R.id.ll_price, true)
                        .setText(R.id.tv_why, String.format("申请原因：%s", orderEntity.applyReason))
                        .setText(R.id.tv_mark, String.format("售后备注：%s", if (TextUtils.isEmpty(orderEntity.applyExplain)) "买家并未提出要求" else orderEntity.applyExplain))
                        .setText(R.id.tv_price, String.format(tempPrice, orderEntity.applyMode))
                } else {//正常订单
                    // toInt throws NumberFormatException if viceStatus is not a plain integer
                    // string, so normal orders need a numeric viceStatus.
                    viceStatus = orderEntity.viceStatus.toInt()
                    helper.setText(R.id.tv_mark, String.format("买家备注：%s", if (TextUtils.isEmpty(orderEntity.buyerMessage)) "买家并未提出要求" else orderEntity.buyerMessage))
                }
                // OrderStatu receives both refund buttons as well as the code, so it runs before
                // the receipt check below. That check then keeps the button's current text unless
                // a receiptUrl exists.
                helper.setText(R.id.tv_order_state, CommonTool.OrderStatu(MultipleProvideItem.NORMAL, mContext, viceStatus, true, helper.getView<TextView>(R.id.btn_disagree_refund), helper.getView<TextView>(R.id.btn_agree_refund)))
                    .setText(R.id.btn_disagree_refund, if (TextUtils.isEmpty(orderEntity.receiptUrl)) helper.getView<TextView>(R.id.btn_disagree_refund).text.toString() else "查看收据")
                val recyclerView = helper.getView<RecyclerView>(R.id.ry_item)

                val convertView = helper.itemView
                // The tag is written only when empty, so a recycled itemView keeps the first order
                // entity it was bound to.
                if (convertView.tag == null) {
                    convertView.tag = orderEntity
                }
                // Turning off vertical scrolling makes the nested list lay out at full height
                // inside the row instead of scrolling on its own.
                val layoutManager = object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                recyclerView.layoutManager = layoutManager
                // 将列表的触摸事件交给条目本身处理
                recyclerView.setOnTouchListener { _, event -> helper.convertView.onTouchEvent(event) }

                // A fresh item adapter is built on every bind. Normal orders use
                // goodsOrderItemList, and the after-sale screen uses goodsOrderItem.
                recyclerView.adapter = OrderProvideItemAdapter(if (mType != 5) orderEntity.goodsOrderItemList else orderEntity.goodsOrderItem)

                if (mType != 5) {//售后订单界面没有地址
                    helper.setText(R.id.tv_address, if (TextUtils.isEmpty(orderEntity.receiverAreaName)) "" else orderEntity.receiverAreaName)
                        .setText(R.id.tv_name, orderEntity.receiver)

                    // A null mobile clears tv_tel_num.
                    if (orderEntity.receiverMobile != null) {
                        // The one-argument changeTextToStar is used here, unlike the (value, 3, 4)
                        // form used for house and financial phone numbers.
                        helper.setText(R.id.tv_tel_num, CommonTool.changeTextToStar(orderEntity.receiverMobile))
                    } else {
                        helper.setText(R.id.tv_tel_num, "")
                    }
                }
                // The summary line is filled only when goodsOrderItemList is non-null, and the
                // count is that list's size in either mode. For example, 3 items with a postFee of
                // 10 end with "共3件商品 " plus the formatted total and "(含运费 ¥10)".
                if (orderEntity.goodsOrderItemList != null) {
                    val count = orderEntity.goodsOrderItemList.size
                    // Payment is turned into a string before bigDecimalMoney formats it, and the
                    // result fills the total_rmb template.
                    val totalPrice = String.format(mContext.getString(R.string.total_rmb), CommonTool.bigDecimalMoney(orderEntity.payment.toString() + ""))
                    val totalCount = "共$count" + "件商品 " + totalPrice
                    val addPostPrice = "(含运费 ¥" + orderEntity.postFee + ")"
                    helper.setText(R.id.tv_order_count, totalCount + addPostPrice)
                }
            }
        }
    }

    //订单商品item
    inner class OrderProvideItemAdapter(data: List<OrderProvideEntity.GoodsOrderItemListBean>) : BaseQuickAdapter<OrderProvideEntity.GoodsOrderItemListBean, BaseViewHolder>(R.layout.view_order_list_good_item, data) {

        /**
         * Binds one line item: picture, title, price, quantity as "x" plus num, and spec. The post
         * fields are hidden because postage is shown once on the parent row.
         */
        override fun convert(helper: BaseViewHolder, item: OrderProvideEntity.GoodsOrderItemListBean) {
            val ivPhoto = helper.getView<ImageView>(R.id.hous_imag)
            CommonTool.loadImage(mContext, item.picPath, ivPhoto)
            helper.setText(R.id.hous_title, item.title)
                .setText(R.id.hous_price, CommonTool.bigDecimalMoney(item.price.toString() + ""))
                .setText(R.id.tv_good_count, "x" + item.num)

            // The spec is put into the string_select_size_order template and shown in hous_seat.
            val priceSize = String.format(mContext.getString(R.string.string_select_size_order), item.spec)
            helper.setText(R.id.hous_seat, priceSize)
                    .setGone(R.id.itemPost, false)
                    .setGone(R.id.itemPostPrice, false)
        }
    }
}
