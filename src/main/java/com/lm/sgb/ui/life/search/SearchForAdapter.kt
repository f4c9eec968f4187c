/*
 * Renders search results in two row layouts, a commodity row and a business row, chosen by each
 * item's type code. convert first tints the store-entry icon for every row and then fills the
 * layout that matches the type. Any code other than SEARCH_COMMODITY falls to the business branch.
 * Several views get their visibility set more than once, and the last call wins.
 */
package com.lm.sgb.ui.life.search

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.luckpan.utils.GlideUtil

class SearchForAdapter(data: MutableList<MultipleSearchForItem>) :
    BaseMultiItemQuickAdapter<MultipleSearchForItem, BaseViewHolder>(data) {
    /**
     * BaseMultiItemQuickAdapter looks up these layouts by getItemType when it creates a view
     * holder.
     */
    init {
        addItemType(MultipleSearchForItem.SEARCH_COMMODITY, R.layout.item_home_provide)
        addItemType(MultipleSearchForItem.SEARCH_BUSINESS, R.layout.item_map_provide)

    }

    override fun convert(helper: BaseViewHolder, item: MultipleSearchForItem) {
        val provideentity = item.provideentity
        val inflate1 = helper.getView<ImageView>(R.id.Into_the_store_imag)
        // This runs before the type switch, so both layouts must contain Into_the_store_imag, or
        // reading the drawable fails.
        inflate1.setImageDrawable(CommonTool.tintDrawable(inflate1.drawable, mContext.resources.getColor(R.color.qzF60)))
        when (item.itemType) {
            MultipleSearchForItem.SEARCH_COMMODITY -> {//商品
                // smallPic is used before picture. picture is a comma-separated list and only its
                // first entry loads, e.g. "a.jpg,b.jpg" loads "a.jpg". If both are null, the image
                // view is left unchanged.
                if (provideentity.smallPic != null) {
                    GlideUtil.Fillet(mContext, provideentity.smallPic, helper.getView(R.id.itemImage))
                } else if (provideentity.picture != null) {
                    val picture = provideentity.picture
                    val imageNum = picture.split(",")
                    GlideUtil.Fillet(mContext, imageNum[0], helper.getView(R.id.itemImage))
                }
                // First types "8" and "10" show the cart button and format monthSale with
                // string_sell_num. All other types hide the button and use string_already_get.
                helper.setGone(R.id.itemShopCard, provideentity.goodsFirsttype == "8" || provideentity.goodsFirsttype == "10")
                        .setText(2131297345, if (provideentity.goodsFirsttype == "8" || provideentity.goodsFirsttype == "10")
                            String.format(mContext.getString(R.string.string_sell_num), provideentity.monthSale)
                        else
                            String.format(mContext.getString(R.string.string_already_get), provideentity.monthSale))
                if (provideentity.monthSale == null) {
                    helper.setGone(2131297345, false)
                }
                // goodsName is used before title. Both are parsed as HTML.
                if (provideentity.goodsName != null) {
                    helper.setText(R.id.itemTitle, Html.fromHtml(provideentity.goodsName))
                } else {
                    helper.setText(R.id.itemTitle, Html.fromHtml(provideentity.title))
                }
                helper.setText(R.id.itemDistance, CommonTool.mConversionkm(provideentity.distance))
                // chargeType 0 and 1 show the plain price, and 2 shows bookingMoney. Any other
                // type appends a suffix: 31 gives "/次", 32 gives "/时", 33 gives "/月", and the rest
                // give "/次".
                if (provideentity.chargeType == 0) {
                    helper.setText(R.id.itemPrice, CommonTool.bigDecimalMoney(provideentity.price))

                } else if (provideentity.chargeType == 2) {
                    helper.setText(R.id.itemPrice, provideentity.bookingMoney.toString())

                } else {
                    // price unit suffix by charge type
                    val stime = if (provideentity.chargeType == 31) "/次" else if (provideentity.chargeType == 32) "/时" else if (provideentity.chargeType == 33) "/月" else "/次"
                    if (provideentity.chargeType == 1) {
                        helper.setText(R.id.itemPrice, CommonTool.bigDecimalMoney(provideentity.price))
                    } else {
                        helper.setText(R.id.itemPrice, "${CommonTool.bigDecimalMoney(provideentity.price)}${stime}")
                    }
                }
                // itemSend is shown only for first type "3", and the check below can hide it
                // again. Type "9" or a null postFee hides it; otherwise postFee goes to
                // CommonTool.TextViewstringEmpty.
                helper.setGone(R.id.itemSend, provideentity.goodsFirsttype != "3")
                if (provideentity.goodsFirsttype == "9" || provideentity.postFee == null) {
                    helper.setGone(R.id.itemSend, false)
                } else {
                    CommonTool.TextViewstringEmpty(mContext, provideentity.postFee, helper.getView(R.id.itemSend) as TextView)
                }

                // These child clicks reach the adapter's item-child click listener. Business rows
                // register no such clicks.
                helper.addOnClickListener(R.id.itemShopCard)
                        .addOnClickListener(R.id.home_Into_the_store)
                        .setText(R.id.Into_the_store_name, provideentity.sellerNickName)

            }
            else -> {//商家
                GlideUtil.Fillet(mContext, provideentity.logoPic, helper.getView(R.id.businessCallus_BusinessLogo))
                // mainScore is rounded with "%.0f", so 4.6 shows "5". A null score shows an empty
                // string.
                helper.setText(R.id.Provide_Name, Html.fromHtml(provideentity.nickName))
                        .setText(2131298088, provideentity.linkmanMobile)
                        .setText(R.id.Provide_Sales, "月售" + provideentity.monthlySale)
                        .setText(R.id.businessEvaluation, provideentity.mainScore?.let { String.format("%.0f", it.toDouble()) } ?: "")
                        .setText(2131298088, "商品" + provideentity.goodsCount)
                        .setText(2131297345, "起送¥" + provideentity.startingAndDeliveringFee)
                        .setGone(2131297345, !TextUtils.isEmpty(provideentity.startingAndDeliveringFee))
                        .setGone(R.id.itemSend, !TextUtils.isEmpty(provideentity.deliveryFee))
                        .setText(R.id.Provide_distance, CommonTool.NodistancemConversionkm(provideentity.distance))
                // This overrides the emptiness-based visibility set above. Only "生活" and "代购" show
                // both fee views, and every other business hides them.
                if (provideentity.firstTypeId == "生活" || provideentity.firstTypeId == "代购") {
                    helper.setGone(R.id.itemSend, true)
                            .setGone(2131297345, true)
                    CommonTool.TextViewstringEmpty(mContext, provideentity.deliveryFee, helper.getView(R.id.itemSend) as TextView)
                } else {
                    helper.setGone(R.id.itemSend, false).setGone(2131297345, false)
                }


            }
        }

    }

}
