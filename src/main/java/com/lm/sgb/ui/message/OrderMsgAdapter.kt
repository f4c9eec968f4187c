/*
 * Binds each MessageEntity's title, content and creation time into one order-message row.
 */
package com.lm.sgb.ui.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.app.entity.MessageEntity

class OrderMsgAdapter(data: List<MessageEntity>) : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.view_order_msg_item, data) {
    override fun convert(helper: BaseViewHolder, item: MessageEntity?) {
        helper.setText(R.id.item_title, item?.title)
            .setText(R.id.item_content, item?.content)
            .setText(R.id.item_date, item?.createTime)
        // Taps on rl_content go to the adapter's item-child click listener instead of the row
        // click listener.
        helper.addOnClickListener(R.id.rl_content)
    }
}
