/*
 * Binds three kinds of collected entries into one RecyclerView list: goods (HOUSE), shops (SHOP)
 * and VIP offers (VIP), each read from its own field of MultipleTripleItem. The base multi-item
 * adapter picks the layout registered in init from the item's type, then calls convert, which
 * switches on that type to set text, visibility and images and to register child click targets.
 * Taps on those targets reach whatever item-child click listener the owner sets on this adapter.
 */
package com.lm.sgb.ui.main.mine.mycollection.Adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.luckpan.utils.GlideUtil

class TripleAdapter (data: List<MultipleTripleItem>) : BaseMultiItemQuickAdapter<MultipleTripleItem,BaseViewHolder>(data){

    /**
     * HOUSE and VIP share item_home_provide, so the VIP branch has to hide the goods-only views it
     * leaves unused.
     */
    init {
        addItemType(MultipleTripleItem.HOUSE, R.layout.item_home_provide)
        addItemType(MultipleTripleItem.SHOP, R.layout.item_map_provide)
        addItemType(MultipleTripleItem.VIP, R.layout.item_home_provide)
    }

    override fun convert(helper: BaseViewHolder, item: MultipleTripleItem) {
        when (helper.itemViewType) {
            MultipleTripleItem.HOUSE -> {
                item.let {
                    val housedata = it.databean
                    // In BaseViewHolder, setGone(id, true) shows the view and false sets it GONE,
                    // so the shop card and distance are hidden and the like button shown; the name
                    // falls back to title when goodsName is empty or null.
                    helper.setText(R.id.itemPrice, housedata.price)
                            .setGone(R.id.itemShopCard, false)
                            .setGone(R.id.itemLike, true)
                            .setText(R.id.itemName, if (TextUtils.isEmpty(housedata.goodsName)) housedata.title else housedata.goodsName)
                            .setText(R.id.itemMonthSales, "月售${housedata.monthSale}")
                            .setText(R.id.Into_the_store_name, housedata.sellerNickName)
                            .setGone(R.id.itemDistance,false)
                            .addOnClickListener(R.id.itemLike)
                            .addOnClickListener(R.id.home_Into_the_store)
                    val  Into_the_store_img = helper.getView<ImageView>(R.id.Into_the_store_imag)
                    // Tints whatever drawable the store icon currently holds with the qzF60 color,
                    // each time a row is bound.
                    Into_the_store_img.setImageDrawable(CommonTool.tintDrawable(Into_the_store_img.drawable, mContext.resources.getColor(R.color.qzF60)))
                    // Only first-type codes "8" and "10" show the send line, filled from postFee,
                    // together with monthly sales; any other value hides both.
                    if(housedata.goodsFirsttype=="8" || housedata.goodsFirsttype=="10" ){
                        helper.setGone(R.id.itemSend,true)
                                .setGone(R.id.itemMonthSales,true)
                        CommonTool.TextViewstringEmpty(mContext,housedata.postFee, helper.getView(R.id.itemSend) as TextView)
                    }else{
                        helper.setGone(R.id.itemSend,false)
                                .setGone(R.id.itemMonthSales,false)
                    }
                    GlideUtil.Fillet(mContext, housedata.smallPic, helper.getView<ImageView>(R.id.itemImg))
                }
            }
            MultipleTripleItem.SHOP -> {
                item.let {
                    val shopdata = it.coctionshopentity
                    helper.setText(R.id.itemShopName, shopdata.nickName)      //店铺名字
                            .setText(R.id.monthly_sales, "总售${shopdata.monthlySale}")
                            .setText(R.id.itemShopScore, shopdata.mainScore.toDouble().toString())
                            .setText(R.id.inv_Quantity, "商品${shopdata.goodsCount}")
                            .setText(R.id.itemMonthSales, "起送¥${shopdata.startingAndDeliveringFee}")
                            .setGone(R.id.itemMonthSales, !TextUtils.isEmpty(shopdata.startingAndDeliveringFee))
                            .setGone(R.id.inv_Quantity, !TextUtils.isEmpty(shopdata.goodsCount))
                            .setGone(R.id.monthly_sales, !TextUtils.isEmpty(shopdata.monthlySale))
                            .setGone(R.id.itemSend,!TextUtils.isEmpty(shopdata.deliveryFee))
                            .setGone(R.id.itemShopDistance,false)
                            .setGone(R.id.itemLike,true)
                    // Only firstTypeId "生活" or "代购" shows itemSend, filled from deliveryFee, and
                    // the starting-fee line; every other shop hides both.
                    if (shopdata.firstTypeId== "生活" ||  shopdata.firstTypeId == "代购") {
                        helper.setGone(R.id.itemSend,true)
                                .setGone(R.id.itemMonthSales,true)
                        CommonTool.TextViewstringEmpty(mContext,shopdata.deliveryFee,helper.getView(R.id.itemSend))
                    } else {
                        helper.setGone(R.id.itemSend,false)
                                .setGone(R.id.itemMonthSales,false)
                    }
                    GlideUtil.Fillet(mContext, shopdata.logoPic, helper.getView<ImageView>(R.id.Into_the_store_Logo))
                    // Shop rows register only itemLike as a click target, while goods rows also
                    // register home_Into_the_store.
                    helper.addOnClickListener(R.id.itemLike)
                }
            }
            MultipleTripleItem.VIP -> {//vip
                item.let {
                    val vipdata= it.collectionvipentity
                    // VIP rows hide monthly sales, shop card and distance, and put the handled
                    // count in itemSend: totalSale 12 gives "办理人数12".
                    helper.setText(R.id.itemPrice,  vipdata.price)
                            .setGone(R.id.itemMonthSales,false)
                            .setGone(R.id.itemShopCard,false)
                            .setGone(R.id.itemDistance,false)
                            .setText(R.id.itemSend,  "办理人数"+vipdata.totalSale)
                            .setGone(R.id.itemLike,true)
                            .setText(R.id.itemName, vipdata.title)
                            .addOnClickListener(R.id.itemLike)
                    GlideUtil.Fillet(mContext, vipdata.firstPictures, helper.getView<ImageView>(R.id.itemImg))
                }
            }
        }
    }

}
