/*
 * Binds each FoundhotEntity to a view_search_history_item row, showing its value in item_view and
 * registering that view for the adapter's child-click callback.
 */
package com.lm.sgb.ui.life.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.FoundhotEntity

class HistoryAdapter(data: List<FoundhotEntity>) : BaseQuickAdapter<FoundhotEntity, BaseViewHolder>(R.layout.view_search_history_item,data) {
    override fun convert(helper: BaseViewHolder, item: FoundhotEntity) {
        helper.setText(R.id.item_view,item.value).addOnClickListener(R.id.item_view)
    }

}
