/*
 * Binds each ProvideEntity to an item_home_provide row of a BaseQuickAdapter list. For each row it
 * tints the store icon, loads the small picture, and fills the sales, name, distance, seller and
 * price text, choosing wording and units from goodsFirsttype and chargeType. Visibility of the
 * shop card and shipping views also follows goodsFirsttype, and three child views are registered
 * for click handling.
 */
package com.lm.sgb.ui.main.fragment.home.provide

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.home.ProvideEntity
import com.lm.sgb.luckpan.utils.GlideUtil

class HomeProvideAdapter(data: List<ProvideEntity>) : BaseQuickAdapter<ProvideEntity, BaseViewHolder>(R.layout.item_home_provide,data) {
    override fun convert(holder: BaseViewHolder, item: ProvideEntity?) {

        //item图标颜色

        val Into_the_store_imag = holder.getView<ImageView>(R.id.Into_the_store_imag)

        // Tints whatever drawable the view holds, on every bind, with the qzF60 colour.
        Into_the_store_imag.setImageDrawable(
            CommonTool.tintDrawable(
                Into_the_store_imag.drawable,
                mContext.resources.getColor(R.color.qzF60)
            )
        )


        if( holder.getAdapterPosition() ==1){
            holder.setGone(R.id.itemShopCard, true)
        }else{
            holder.setGone(R.id.itemShopCard, false)
        }
            item?.let {
                GlideUtil.Fillet(
                    mContext,
                    item.smallPic,
                    holder.getView<ImageView>(R.id.itemIcon)
                )
            }


        // This call is set from goodsFirsttype alone, so it replaces the position-based setGone
        // above for every row.
        holder.setGone(R.id.itemShopCard, item?.goodsFirsttype == "8" || item?.goodsFirsttype == "10")

        //已拿或者已售数量
        holder.setText(
            R.id.itemSales,
            if(item?.goodsFirsttype == "8" || item?.goodsFirsttype == "10")String.format(
                mContext.getString(R.string.string_sell_num),
                item!!.monthSale
            ) else
                String.format(mContext.getString(R.string.string_already_get),   item?.monthSale)
        )


        holder.setText(R.id.item_name, item?.goodsName)
            .setText(R.id.itemDistance, CommonTool.mConversionkm(item?.distance))
            .setText(R.id.Into_the_store_name, item?.sellerNickName)

        // Price by chargeType: 0 and 1 format price, and 2 shows bookingMoney as is. Any other
        // value appends a unit after formatting (31 "/次", 32 "/时", 33 "/月", else "/次"), e.g.
        // price 50 with 32 gives "50/时".
        if (item?.chargeType == 0) {
            // A true comparison smart-casts item to non-null, so price and bookingMoney are read
            // without safe calls.
            holder.setText(R.id.itemPrice, CommonTool.bigDecimalMoney(item.price))
        } else if (item?.chargeType == 2) {
            holder.setText(R.id.itemPrice, item.bookingMoney.toString())
        } else {
            //0一口价 1询价 2预订 31次 32时 33月
            val s = when (item?.chargeType) {
                31 -> {
                    "/次"
                }
                32 -> {
                    "/时"
                }
                33 -> {
                    "/月"
                }
                else -> {
                    "/次"
                }
            }
           // chargeType 1 falls into this branch, so the unit held in s is not shown for it.
           if (item?.chargeType==1){
               holder.setText(R.id.itemPrice,CommonTool.bigDecimalMoney(item.price))
           }else
            holder.setText(R.id.itemPrice, "${CommonTool.bigDecimalMoney(item?.price)}$s")
        }

        // The setGone flag is false only when goodsFirsttype is "3"; type "9" then overrides it
        // with false below.
        holder.setGone(R.id.itemSend,item?.goodsFirsttype  != "3")


        // Other types hand postFee and the itemSend view to CommonTool.TextViewstringEmpty.
        if (item?.goodsFirsttype  == "9"){
            holder.setGone(R.id.itemSend,false)
        }else
        CommonTool.TextViewstringEmpty(mContext,item?.postFee,holder.getView(R.id.itemSend))





        // Clicks on these views reach the adapter's item-child click listener rather than the row
        // click.
        holder.addOnClickListener(R.id.itemShopCard).addOnClickListener(R.id.replay)
            .addOnClickListener(R.id.home_Into_the_store)
    }
}
