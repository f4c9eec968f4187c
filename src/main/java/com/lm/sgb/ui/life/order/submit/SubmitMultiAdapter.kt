/*
 * Builds the rows of an order-submission list that holds two kinds of entries, houses and
 * financial products, in one multi-type adapter. The init block maps each item type to a layout.
 * convert then reads the matching entity from the item and fills the row: it loads the product
 * image, sets which labels show, and writes the title, description, prices and total. In this
 * helper the boolean of setGone means visible, so true shows a view and false removes it from the
 * layout.
 */
package com.lm.sgb.ui.life.order.submit

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.order.MultiSubmitEntity
import com.lm.sgb.luckpan.utils.GlideUtil

/**
 * The adapter takes its list at construction. convert only has branches for the two registered
 * item types, so an item of any other type gets no binding.
 */
class SubmitMultiAdapter(data: List<MultiSubmitEntity>) : BaseMultiItemQuickAdapter<MultiSubmitEntity, BaseViewHolder>(data) {
    init {
        // 4098: houses, 4099: financial product
        addItemType(MultiSubmitEntity.HOUSE, R.layout.view_order_houses_item)
        // Both types inflate the same layout, so the two rows differ only in what each convert
        // branch shows, hides and writes.
        addItemType(MultiSubmitEntity.FINANCIAL, R.layout.view_order_houses_item)
    }

    /**
     * Picks the branch from item.itemType and reads only the entity that belongs to that type:
     * housesEntity for houses and financialEntity for financial products.
     */
    override fun convert(helper: BaseViewHolder, item: MultiSubmitEntity) {
        when (item.itemType) {
            MultiSubmitEntity.HOUSE -> {
                // For a picture of "a.jpg,b.jpg," the split gives [a.jpg, b.jpg, ""]. The trailing
                // empty piece is dropped and a.jpg is loaded into the rounded image.
                val housesEntity = item.housesEntity
                // first picture of the comma separated list, or empty when there is none
                GlideUtil.Fillet(mContext, housesEntity.picture?.split(",")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.getOrNull(0)
                        ?: "", helper.getView<ImageView>(R.id.iconProduct))
                // The house row shows the order number and the shop icon, and hides the date,
                // comment area and freight. Deposit, rental and service charge are written with a
                // "¥" prefix exactly as stored. Only the total sum is formatted through
                // CommonTool.bigDecimalMoney.
                helper.setBackgroundRes(R.id.hous_imag, R.drawable.icon_order_shop)
                        .setGone(R.id.text_hous_ronend, false)
                        .setGone(R.id.hous_yong, false)
                        .setGone(R.id.tv_order_date, false)
                        .setGone(R.id.tv_order_number, true)
                        .setGone(R.id.hous_imag, true)
                        .setGone(R.id.layComment, false)
                        .setText(R.id.tv_product_title, housesEntity.title)
                        .setText(R.id.tv_product_description, "合同时长：" + housesEntity.duration)
                        .setText(R.id.text_hous_price, housesEntity.rental)
                        .setText(R.id.hous_rmb, "/" + housesEntity.paymentMethod)
                        .setTextColor(R.id.hous_rmb, mContext.resources.getColor(R.color.qzF60))
                        .setTextColor(R.id.text_hous_price, mContext.resources.getColor(R.color.qzF60))
                        .setText(R.id.tv_content, housesEntity.sellerNickName)
                        .setText(R.id.tv_bond, "¥" + housesEntity.deposit)
                        .setText(R.id.tv_rental, "¥" + housesEntity.rental)
                        .setText(R.id.tv_service_charge, "¥" + housesEntity.serviceCharge)
                        .setText(R.id.tv_total_product_description, "共1件商品  合计：")
                        .setText(R.id.tv_total_price, "¥ " + CommonTool.bigDecimalMoney(housesEntity.sum))
                        .setGone(R.id.tv_total_freight, false)
            }
            MultiSubmitEntity.FINANCIAL -> {
                val financialEntity = item.financialEntity
                GlideUtil.Fillet(mContext, financialEntity.specsPicture, helper.getView<ImageView>(R.id.iconProduct))
                // Unlike the house row, this row hides the order number and shows the picture
                // beside it. It also writes no deposit, rental or service-charge fields.
                helper.setBackgroundRes(R.id.hous_imag, R.drawable.icon_order_shop)
                        .setGone(R.id.text_hous_ronend, false)
                        .setGone(R.id.hous_yong, false)
                        .setGone(R.id.tv_order_date, false)
                        .setGone(R.id.tv_order_number, false)
                        .setGone(R.id.tv_order_num_right_picture, true)
                        .setGone(R.id.hous_imag, true)
                        .setGone(R.id.text_hous_price, financialEntity.secondTypeId == "6364df4f0ede49da9063b6cc5d4dfc72")
                        .setGone(R.id.layComment, false)
                        .setText(R.id.text_hous_price, financialEntity.sumDou)
                        .setText(R.id.tv_product_title, financialEntity.title)
                        .setText(R.id.tv_product_description, String.format(mContext.getString(R.string.string_select_size_order), financialEntity.specsName))
                        .setTextColor(R.id.tv_product_description, mContext.resources.getColor(R.color.qzB4))
                        .setText(R.id.tv_content, financialEntity.sellerNickName)
                        .setText(R.id.tv_total_price, "合计: ¥ " + CommonTool.bigDecimalMoney(financialEntity.specsPrice))
            }
        }
    }
}
