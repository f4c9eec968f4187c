/*
 * Renders order rows for a list of MultipleOrderItem using one of three item types: goods order,
 * house rental or financial order. Each row is bound from its own entity. Goods rows embed a
 * nested, non-scrolling RecyclerView driven by the inner OrderGoodsAdapter, which is fed from
 * whichever of the entity's two item lists is present. CommonTool.OrderStatu first sets the status
 * label and the two action buttons, and each branch then adjusts them per status string. Receipt,
 * link, finish, refusal and contact buttons are registered as child clicks, so the owner of the
 * adapter handles them.
 */
package com.lm.sgb.ui.main.fragment.order

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.OrderTypeEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.main.fragment.mine.order.MultipleOrderItem

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * Rows are bound only for the three item types registered below, because convert has no branch for
 * any other value.
 */
class OrderTypeAdapter(type: Int, data: MutableList<MultipleOrderItem>) : BaseMultiItemQuickAdapter<MultipleOrderItem, BaseViewHolder>(data) {
    private var type=1
    init {
        // This value is fixed for the life of the adapter. A value of 5 makes the goods branch
        // read orderItemList, totalPrice and the numeric status instead of goodsOrderItemList,
        // payment and viceStatus.
        this.type=type
        addItemType(MultipleOrderItem.NORMAL, R.layout.view_order_list_item)
        // House and financial rows share one layout, so each of their branches hides or shows the
        // blocks that belong only to the other.
        addItemType(MultipleOrderItem.HOUSE, R.layout.view_order_houses_item)
        addItemType(MultipleOrderItem.FINANCIAL, R.layout.view_order_houses_item)
    }

    override fun convert(helper: BaseViewHolder, item: MultipleOrderItem) {
        when (item.getItemType()) {
            // Builds the item count text, the formatted total and a status code, then binds the
            // header, the footer and the nested item list.
            MultipleOrderItem.NORMAL -> {
                // Stays empty when the relevant item list is null, which blanks the count label.
                var totalNumber:String?=""
                // Remains 0 and is passed to OrderStatu when type 5 carries a status outside 1 to
                // 4.
                var status=0
                var total=""
                val type=type
                // Returns without binding anything when the row has no order entity.
                val orderEntity: OrderTypeEntity = item.orderEntity ?: return
                if (type!=5){
                    if (orderEntity.goodsOrderItemList != null) {
                        totalNumber= "共" + orderEntity.goodsOrderItemList.size + "件商品  合计："
                    }
                    total=CommonTool.setTotalText("¥ " + CommonTool.bigDecimalMoney(java.lang.String.valueOf(orderEntity.payment))).toString()


                    // viceStatus must hold an integer string, because parseInt throws on null or
                    // non-numeric text.
                    status = Integer.parseInt(orderEntity.viceStatus)
                }else{
                    if (orderEntity.orderItemList != null) {
                        totalNumber= "共" + orderEntity.orderItemList.size + "件商品  合计："
                    }
                    total=CommonTool.setTotalText("¥ " + CommonTool.bigDecimalMoney(orderEntity.totalPrice.toString())).toString()
                    // Maps the numeric status to the 80x codes passed to OrderStatu. For example,
                    // status 1 with entity type 7 gives 801, status 1 with any other type gives
                    // 810, and status 3 gives 803.
                    when(orderEntity.status){
                        1->status=if (orderEntity.type==7) 801 else 810
                        2->status=802
                        3->status=803
                        4->status=804
                    }
                }
                // Returns the status label and configures the link and finish buttons for that
                // code.
                var mark=CommonTool.OrderStatu(MultipleOrderItem.NORMAL,mContext, status,
                    false, helper.getView<TextView>(R.id.btn_link_order), helper.getView<TextView>(R.id.btn_finish_order))
                // Freight text is built unconditionally, but it is shown only when postFee differs
                // from the string "0.00". For example, "0.00" hides it and "5.00" shows it.
                var totalFreight = "(含运费 ¥" + orderEntity.postFee + ")"
                helper.setBackgroundRes(R.id.hous_imag,R.drawable.icon_order_shop)//商品图标
                    .setText(R.id.tv_buysshop, orderEntity.sellerNickName)//商店名称
                    .setTextColor(R.id.tv_buysshop, mContext.getResources().getColor(R.color.qz1E))//商店名称
                    .setText(R.id.tv_total_product_description, totalNumber)//商品总数
                    .setText(R.id.tv_total_price, total)//合计
                    .setText(R.id.tv_total_freight, totalFreight)//运费
                    .setGone(R.id.tv_total_freight,orderEntity.postFee!="0.00")
                    .setText(R.id.tv_order_date,  mark)
                    .setTextColor(R.id.tv_order_date, mContext.getResources().getColor(R.color.qzF60))
                    .setGone(R.id.hous_imag,true)//商品图标
                    .setGone(R.id.btn_receipt, !TextUtils.isEmpty(orderEntity.receiptUrl))
                    .addOnClickListener(R.id.btn_receipt)
                    .addOnClickListener(R.id.btn_link_order)
                    .addOnClickListener(R.id.btn_finish_order)
                val _view = helper.getView<TextView>(R.id.tv_buysshop)
                _view.textSize=14F
                val rvList = helper.getView<RecyclerView>(R.id.ry_shop)
                // The tag marks a holder that already has the spacing decoration. Holders are
                // reused, so without this check every rebind would add another 10pt divider to the
                // same list. The tag keeps the first entity ever bound and is not refreshed.
                if (helper.itemView.tag == null) {
                    rvList.addItemDecoration(
                        RecycleViewDivider(
                            mContext, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(
                                mContext,
                                10F
                            ), mContext.resources.getColor(R.color.transparent)
                        )
                    )
                    helper.itemView.tag = orderEntity
                }
                // A fresh layout manager with vertical scrolling disabled is created on every
                // bind, so the nested list never scrolls inside the outer list.
                val manager = object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){//禁止滑动
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // Forwards touches on the nested list to the row view, so pressing inside the
                // goods list is handled by the whole row.
                rvList.setOnTouchListener(object :View.OnTouchListener {
                    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                        return helper.convertView.onTouchEvent(event)
                    }
                })
                rvList.layoutManager = manager
                rvList.isFocusable=false
                rvList.isClickable=false
                // Creating a new adapter on each bind means no goods data carries over from the
                // order this holder showed before.
                val carAdapter = OrderGoodsAdapter(ArrayList())
                rvList.adapter = carAdapter

                carAdapter.apply {
                    // goodsOrderItemList wins when both lists are present. When goodsOrderItemList
                    // is null, orderItemList is passed as it is, even if it is null too.
                    if (orderEntity.goodsOrderItemList!=null)setNewData(orderEntity.goodsOrderItemList)
                    else setNewData(orderEntity.orderItemList)
                }

                rvList.isFocusableInTouchMode=false
                rvList.requestFocus()
            }
            // Binds the status label and the image, then the shared header and footer. A section
            // is then chosen by secondTypeId, and the buttons are tweaked by userOrderStatus.
            MultipleOrderItem.FINANCIAL -> {
                val financi = item.financialEntity ?: return
                // userOrderStatus must be non-null and numeric, because both the !! and parseInt
                // throw otherwise.
                var mark=CommonTool.OrderStatu(MultipleOrderItem.FINANCIAL,mContext,Integer.parseInt(financi.userOrderStatus!!),false,
                    helper.getView<TextView>(R.id.hous_refusal_sign),helper.getView<TextView>(R.id.hous_contact_TA))
                // Uses specsPicture if it is non-empty. Otherwise it uses the first
                // comma-separated entry of picture, so "a.jpg,b.jpg" loads a.jpg.
                if (TextUtils.isEmpty(financi.specsPicture)) {
                    if (financi.picture.contains(",")){
                        GlideUtil.Fillet(mContext, financi.picture.split(",")[0], helper.getView<ImageView>(R.id.iv_imagg))//商品图片
                    }else{
                        GlideUtil.Fillet(mContext, financi.picture, helper.getView<ImageView>(R.id.iv_imagg))//商品图片
                    }
                }else{
                    GlideUtil.Fillet(mContext, financi.specsPicture, helper.getView<ImageView>(R.id.iv_imagg))//商品图片
                }

                // Hides the house-only blocks (tenant info, deposit, signing) because the layout
                // is shared with house rows. It also fixes the count text at one item and hides
                // freight.
                helper.setBackgroundRes(R.id.hous_imag,R.drawable.icon_order_shop)//商品图标
                    .setGone(R.id.hous_info_ll, false)
                    .setGone(R.id.tv_deposit, false)
                    .setGone(R.id.Go_signing, false)
                    .setGone(R.id.hous_imag, true)
                    .setGone(R.id.tv_order_num_right_picture, true)
                    .setGone(R.id.tv_by_deposit_money, false)
                    .setText(R.id.tv_house_title, financi.title)//商品标题
                    .setTextColor(R.id.tv_order_date, mContext.getResources().getColor(R.color.qzF60))
                    .setTextColor(R.id.tv_by_monthly_rent, mContext.getResources().getColor(R.color.qzA0))
                    .setText(R.id.tv_buysshop, financi.sellerNickName)//商店名称
                    .setTextColor(R.id.tv_buysshop, mContext.getResources().getColor(R.color.qz1E))//商店名称
                    .setTextColor(R.id.hous_contact_TA, mContext.getResources().getColor(R.color.qzF60))
                    .setText(R.id.tv_total_product_description, "共1件商品  合计：")//商品总数
                    .setText(R.id.tv_total_price, "¥ " + CommonTool.bigDecimalMoney(financi.sum))//合计
                    .setGone(R.id.tv_total_freight, false)//运费
                    .addOnClickListener(R.id.hous_refusal_sign)
                    .addOnClickListener(R.id.hous_contact_TA)
                    .setBackgroundRes(R.id.hous_contact_TA, R.drawable.switch_custom_track_off)
                    .setText(R.id.tv_order_date,mark)
                var   _view = helper.getView<TextView>(R.id.tv_buysshop)
                _view.textSize=14F
                // Handles three secondTypeId values. Any other value leaves the rent-line views as
                // the layout or a previous bind left them.
                when(financi.secondTypeId){
                    "6364df4f0ede49da9063b6cc5d4dfc72"->{
                        var bta=CommonTool.replacedate(financi.signingStartTime)
                        var end =CommonTool.replacedate(financi.signingEndTime)
                        // Shows the specs price and the spec name inside the order string, falling
                        // back to the title when specsName is empty.
                        helper.setGone(R.id.tv_by_monthly_rent_money, true)
                            .setGone(R.id.tv_review, true)
                            .setText(R.id.tv_by_monthly_rent_money,financi.specsPrice)
                            .setText(R.id.tv_by_monthly_rent,String.format(mContext.getString(R.string.string_select_size_order),if (TextUtils.isEmpty(financi.specsName))financi.title else financi.specsName))


                    }
                    "83ca2e07e22f407bbcb369541709a481"->{
                        // Hides the price and review views and shows only the appointment date
                        // through replaceMonthDay. The following branch does the same for another
                        // id.
                        helper.setGone(R.id.tv_by_monthly_rent_money, false)
                            .setGone(R.id.tv_review, false)
                            .setGone(R.id.tv_by_monthly_rent_money, false)
                            .setGone(R.id.tv_review_one, false)
                            .setText(R.id.tv_by_monthly_rent,"预约时间: "+CommonTool.replaceMonthDay(financi.appointmentDate))


                    }
                    "e7fb24d27ba141e4a038213bfc190076"->
                        helper.setGone(R.id.tv_by_monthly_rent_money, false)
                            .setGone(R.id.tv_review, false)
                            .setGone(R.id.tv_by_monthly_rent_money, false)
                            .setGone(R.id.tv_review_one, false)
                            .setText(R.id.tv_by_monthly_rent,"预约时间: "+CommonTool.replaceMonthDay(financi.appointmentDate))


                }
                // Adjusts the buttons on top of the OrderStatu result. Status "5" and unknown
                // values keep that result unchanged.
                when(financi.userOrderStatus){
                    "2"->{
                        // setVisible makes the refusal button INVISIBLE, so it keeps its space,
                        // whereas status "4" removes it with setGone.
                        helper.setText(R.id.hous_contact_TA, "去付款")
                            .setVisible(R.id.hous_refusal_sign,false)
                    }
                    "3"->{
                        // Restyles the contact button with the on-track background and the qz8c
                        // text color.
                        helper.setTextColor(R.id.hous_contact_TA,mContext.getResources().getColor(R.color.qz8c))
                            .setBackgroundRes(R.id.hous_contact_TA, R.drawable.switch_custom_track_on)
                            .setVisible(R.id.hous_refusal_sign,false)
                    }
                    "4"->{
                        helper.setText(R.id.hous_contact_TA, "待评价")
                            .setGone(R.id.hous_refusal_sign,false)
                    }
                    "5"->{

                    }
                    "6"->{
                        // Reveals the tenant info block, with the phone and ID card passed through
                        // changeTextToStar with arguments 3,4 and 6,2. The rescission reason row
                        // is shown only when a reason exists.
                        helper.setText(R.id.hous_contact_TA, "同意解约")
                            .setGone(R.id.hous_info_ll, true)
                            .setText(R.id.hous_name_phone, financi.name + "  " + CommonTool.changeTextToStar(financi.telephone, 3, 4))
                            .setText(R.id.tv_deposit_money, CommonTool.changeTextToStar(financi.identityCard, 6, 2))
                            .setGone(R.id.tv_reject_description, !TextUtils.isEmpty(financi.rescissionReason))
                            .setText(R.id.tv_reject,financi.rescissionReason)
                            .setText(R.id.hous_contract_time, "合同时长：" + financi.signingStartTime + "至" + financi.signingEndTime)
                    }
                }
            }
            // Sets the shared house fields, then either returns early for statuses 2 to 5 or shows
            // the rescission or renewal state and the after-sale block.
            MultipleOrderItem.HOUSE->{
                val houses = item.housesEntity?:return
                // Has the same non-null, numeric requirement on userOrderStatus as the financial
                // branch.
                var mark=CommonTool.OrderStatu(MultipleOrderItem.HOUSE,mContext,
                    Integer.parseInt(houses.userOrderStatus!!),false,helper.getView(R.id.hous_refusal_sign),helper.getView(R.id.hous_contact_TA))
                // Only the first comma-separated picture is loaded, and a null picture leaves the
                // image view untouched.
                if (houses.picture!=null)GlideUtil.Fillet(mContext,houses.picture.split(',')[0],helper.getView<ImageView>(R.id.iv_imagg))//商品图片
                // The after-sale block is hidden here and is shown again at the end only for
                // statuses that do not return early.
                helper.setBackgroundRes(R.id.hous_imag,R.drawable.icon_order_shop)
                    .setGone(R.id.hous_info_ll, false)//用户手机号和身份证
                    .setGone(R.id.tv_deposit, false)
                    .setGone(R.id. Go_signing, false)//合同
                    .setGone(R.id. after_sale_ll, false)//解约数据
                    .setGone(R.id. hous_imag, true)//标题图标
                    .setGone(R.id. tv_order_num_right_picture, true)//图标
                    .setText(R.id.tv_house_title, houses.title)//商品标题
                    .setTextColor(R.id.tv_order_date, mContext.getResources().getColor(R.color.qzF60))//状态
                    .setText(R.id.tv_by_monthly_rent, "合同时长：" +houses.duration)//合同时长
                    .setText(R.id.tv_by_monthly_rent_money,houses.rental )//房租价格
                    .setText(R.id.tv_money_title,"/"+houses.paymentMethod )//租金周期
                    .setText(R.id.tv_buysshop, houses.sellerNickName)//商店名称
                    .setTextColor(R.id.tv_buysshop, mContext.getResources().getColor(R.color.qz1E))//商店名称
                    .setTextColor(R.id.hous_contact_TA, mContext.getResources().getColor(R.color.qzF60))
                    .setText(R.id.hous_deposit,  "¥" + houses.deposit)//定金
                    .setText(R.id.hous_rent,  "¥" + houses.rental)//租金
                    .setText(R.id.hous_service_fee, "¥" + houses.serviceCharge)//服务费
                    .setText(R.id.hous_total, "¥" + houses.sum)//总计
                    .setText(R.id.tv_order_date, mark)//状态
                    .setBackgroundRes(R.id.hous_contact_TA,R.drawable.switch_custom_track_off)
                    .addOnClickListener(R.id.hous_refusal_sign)
                    .addOnClickListener(R.id.hous_contact_TA)
                var   view = helper.getView<TextView>(R.id.tv_buysshop)
                view.textSize=14F
                // Statuses 2 to 5 each return, so the rescission section and the after-sale block
                // below apply only to other status values.
                when(houses.userOrderStatus){
                    "2"->{
                        helper.setText(R.id.hous_contact_TA, "去付款")
                            .setText(R.id.hous_refusal_sign, "取消订单")
                        return
                    }
                    "3"->{
                        // Any signStatus other than 0 reads as signed, but the contact button
                        // becomes visible only for exactly 1.
                        val info=if ( houses.signStatus ==0)"等待房东签约" else "房东已签约"
                        helper.setTextColor(R.id.hous_refusal_sign,mContext.getResources().getColor(R.color.qz8c))
                            .setGone(R.id.hous_contact_TA, houses.signStatus ==1)
                            .setText(R.id.tv_order_date, info)
                            .setBackgroundRes(R.id.hous_refusal_sign,R.drawable.switch_custom_track_on)
                        return
                    }
                    "4"->{
                        // changeAppointment "2" and "3" give the refused and cancelled labels, and
                        // any other value shows the completed label.
                        val  data=when(houses.changeAppointment){
                            "2"->"商家拒接"
                            "3"->"用户取消"
                            else->"交易完成"
                        }
                        helper.setText(R.id.tv_order_date, data)
                        return
                    }
                    "5"->{
                        // Returns immediately, so the OrderStatu label and the buttons stay as set
                        // above.
                        return
                    }
                }
                // Stays empty when changeName is not 1, 2 or 3, and the final setText then clears
                // the status text.
                var data=""
                // changeName selects one of three states, each with its own button labels. 1 is a
                // user rescission awaiting the landlord, 2 is a rescission requested by the
                // landlord, and 3 is a renewal awaiting the landlord.
                when(houses.changeName){
                    "1"->{
                        data="等待房东同意解约"
                        helper.setGone(R.id.hous_refusal_sign, true)
                            .setGone(R.id.hous_contact_TA,true)
                            .setText(R.id.hous_refusal_sign, "撤销申请")
                            .setText(R.id.hous_contact_TA, "修改申请")

                    }
                    "2"->{
                        data="房东申请解约"
                        helper.setGone(R.id.hous_refusal_sign, true)
                            .setGone(R.id.hous_contact_TA, true)
                            .setText(R.id.hous_refusal_sign, "拒绝解约")
                            .setText(R.id.hous_contact_TA, "同意解约")

                    }
                    "3"->{
                        data="等待房东同意续租"
                        // The renewal case keeps only the refusal button, relabelled for
                        // cancelling the renewal.
                        helper.setGone(R.id.hous_refusal_sign, true)
                            .setGone(R.id.hous_contact_TA, false)
                            .setText(R.id.hous_refusal_sign, "取消续租")

                    }
                }
                // Shows the after-sale block with rental as the refund amount, plus the rescission
                // reason and move-out date. It then overwrites the status text with data.
                helper.setText(R.id.after_sale_sum, "退款金额：¥" + houses.rental)
                    .setGone(R.id.after_sale_ll,true)
                    .setText(R.id.after_sale_cause, "解约原因：" + houses.rescissionReason)
                    .setText(R.id.after_sale_time, "搬离时间：" + houses.evacuateDate)
                    .setText(R.id.tv_order_date, data)


            }
        }
    }
    /**
     * Binds one goods line of the nested list, using a single fixed layout.
     */
    class OrderGoodsAdapter(data: List<OrderTypeEntity.GoodsOrderItemListBean>): BaseQuickAdapter<OrderTypeEntity.GoodsOrderItemListBean, BaseViewHolder>(R.layout.view_order_list_good_item, data){
        override fun convert(helper: BaseViewHolder, item: OrderTypeEntity.GoodsOrderItemListBean) {
            // Price and post fee go through bigDecimalMoney after toString. The post fee text is
            // set, but setGone then hides that view, and the quantity is shown as "x" followed by
            // num.
            helper.setText(R.id.tv_house_title, item.title)
                .setText(R.id.tv_by_monthly_rent_money, CommonTool.bigDecimalMoney(item.price.toString()))
                .setText(R.id.tv_by_monthly_rent,String.format(mContext.getString(R.string.string_select_size_order), item.spec))
                .setText(R.id.itemPostPrice,String.format(mContext.getString(R.string.string_rmb),CommonTool.bigDecimalMoney(item.postFee.toString())))
                .setText(R.id.tv_show_total,"x"+item.num)
                .setGone(R.id.itemPostPrice,false)
            // Loads picPath into the thumbnail through CommonTool.loadImage, unlike the outer
            // rows, which use GlideUtil.Fillet.
            CommonTool.loadImage(mContext,item.picPath,helper.getView(R.id.iv_imagg))
        }
    }
}
