/*
 * Binds payment options to rows that show each option's name. The selected option is drawn with
 * the qzF60 background and white text, and the others with a white background and qz1E text.
 */
package com.framework.utils

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.houses.PayMethodEntity

class PayMethodAdapter(private val context: Context, private val items: List<*>, layoutResId: Int, data: List<PayMethodEntity>?) :
    BaseQuickAdapter<PayMethodEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PayMethodEntity) {
        helper.setText(R.id.uri_name, item.name)

        // Both branches set both colors, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isSelected) {
            helper.setBackgroundColor(R.id.uri_name, context.resources.getColor(R.color.qzF60))
                .setTextColor(R.id.uri_name, context.resources.getColor(R.color.white))
        } else {
            helper.setBackgroundColor(R.id.uri_name, context.resources.getColor(R.color.white))
                .setTextColor(R.id.uri_name, context.resources.getColor(R.color.qz1E))

        }

    }


}
