/*
 * Binds each image resource id in the list to the itemStar image of one view_item_star row, one
 * row per list entry.
 */
package com.lm.sgb.ui.order.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R

/**
 *  @Description:     星级图片列表适配器，每项为一个图片资源 id
 */
class StarAdapter(data : List<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.view_item_star, data) {

    override fun convert(helper: BaseViewHolder, item: Int?) {
        helper.setImageResource(R.id.itemStar, item!!)
    }
}
