/*
 * Binds each cart item to a `view_cart_good_item` row, showing its title, spec, formatted price,
 * quantity and image. The item's status sets the title color and a status message. Taps on the
 * status button, the minus and plus buttons, the image and the quantity are registered as child
 * clicks, so handling them is left to whoever listens on the adapter. `setmCurrentType` stores a
 * mode and redraws every row.
 */
package com.lm.sgb.ui.main.fragment.order

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.CartEntity

/**
 * 购物车商品item
 */
class OrderCartAdapter(data: List<CartEntity.OrderItemListBean>?) : BaseQuickAdapter<CartEntity.OrderItemListBean, BaseViewHolder>(R.layout.view_cart_good_item, data) {
    /**
     * Mode value that starts at 1; `setmCurrentType` replaces it and calls `notifyDataSetChanged`.
     */
    private var mCurrentType = 1;
    var sellerId: String = "";
    fun setmCurrentType(mCurrentType: Int) {
        this.mCurrentType = mCurrentType
        notifyDataSetChanged()
    }

    /**
     * Status sets color and text: 5 greys the title and asks to reselect the spec, 6 or 7 greys it
     * and says the item is delisted, and any other value keeps the default color with empty text.
     * In the `setGone(id, visible)` calls, true means shown. For example, status 6 shows the
     * message but hides both the button (only shown for 5) and the bottom row (only shown for 0).
     */
    override fun convert(helper: BaseViewHolder, item: CartEntity.OrderItemListBean) {
        var colorUrl = mContext.resources.getColor(R.color.qz1E)
        val status = item.status
        var description = ""
        if (status == 5) {
            colorUrl = mContext.resources.getColor(R.color.qzB4)
            description = "请重新选择规格"
        } else if (status == 6 || status == 7) {
            colorUrl = mContext.resources.getColor(R.color.qzB4)
            description = "商品已下架"
        }
        helper.setText(R.id.product, item.title)
                .setText(R.id.specification, String.format(mContext.getString(R.string.string_select_size_order), item.spec))
                .setText(R.id.promocode, CommonTool.bigDecimalMoney(item.price.toString()))
                .setText(R.id.status_description, description)
                .setTextColor(R.id.product, colorUrl)
                .setGone(R.id.status_description, item.status != 0)
                .setGone(R.id.status_button, item.status == 5)
                .setGone(R.id.status_bottom_ll, item.status == 0)
                .setGone(R.id.tvCartNum, false)
                .setGone(R.id.shopping_cart_num, true)
                .setText(R.id.shopping_cart_num, item.num.toString())
                .addOnClickListener(R.id.status_button)
                .addOnClickListener(R.id.ivSub)
                .addOnClickListener(R.id.ivAdd)
                .addOnClickListener(R.id.goods_item_image)
                .addOnClickListener(R.id.shopping_cart_num)
                .setChecked(R.id.itemCheck,item.isSelect)
        // The checkbox cannot be clicked, so its state only follows `item.isSelect` on each bind.
        // To change a selection, update the data and rebind.
        val checkbox = helper.getView<CheckBox>(R.id.itemCheck);
        checkbox.isClickable = false
        CommonTool.loadImage(mContext, item.picPath, helper.getView(R.id.goods_item_image))
    }
}
