/*
 * Binds a list of attribute groups, with each row showing the group's name above a nested
 * flow-layout list of its values. Tapping a value makes it the only selected one in its group and
 * reports the name and value to SelectTypeCallback. Selection lives in each value's isSelect flag
 * and in the inner adapter's selectBean.
 */
package com.lm.sgb.ui.life.deatil.type

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lm.sgb.R
import com.lm.sgb.callback.SelectTypeCallback
import com.lm.sgb.entity.life.ProvideTypeEntity
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class SelectAdapter(data: List<ProvideTypeEntity>, private var selectTypeCallback: SelectTypeCallback) :
        BaseQuickAdapter<ProvideTypeEntity, BaseViewHolder>(R.layout.view_attribute_item, data) {
    override fun convert(holder: BaseViewHolder, item: ProvideTypeEntity) {
        holder.setText(R.id.item_type, item.attributeName)
        val recyclerView = holder.getView<RecyclerView>(R.id.ry_value)
        val layoutManager = FlowLayoutManager()

        // Rows are recycled, so the tag marks rows that already have spacing. Without it, every
        // rebind would add another decoration and the gaps would grow.
        if (holder.itemView.tag == null) {
            val space = DensityUtils.pt2px(mContext, 10f)
            recyclerView.addItemDecoration(SpaceItemDecoration(space))
            holder.itemView.tag = "item"
        }

        // Each bind installs a fresh layout manager and a fresh child adapter, so selectBean
        // starts again as null.
        recyclerView.layoutManager = layoutManager


        val childAdapter = FlowAdapter(item.des, selectTypeCallback)
        recyclerView.adapter = childAdapter
    }

    inner class FlowAdapter(data: List<ProvideTypeEntity.Des>, private var selectTypeCallback: SelectTypeCallback) :
            BaseQuickAdapter<ProvideTypeEntity.Des, BaseViewHolder>(R.layout.view_value_item, data) {
        /**
         * Holds the currently selected value, or null until the first bind sets it.
         */
        private var selectBean: ProvideTypeEntity.Des? = null
        override fun convert(holder: BaseViewHolder, item: ProvideTypeEntity.Des) {
            // Takes the first value already flagged isSelect, if there is one.
            if (selectBean == null) {
                selectBean = data.firstOrNull { it.isSelect }
            }
            // If no value was preselected, the item at position 0 becomes the default. For
            // example, with values S, M and L all unselected, binding S marks it selected.
            if (selectBean == null && holder.adapterPosition == 0) {
                item.isSelect = true
                selectBean = item
            }
            (holder.getView<View>(R.id.item_view) as TextView).isSelected = item.isSelect
            holder.setText(R.id.item_view, item.attributeValue)
            holder.setOnClickListener(R.id.item_view) {
                // Clears the previous choice so that only one value per group keeps isSelect.
                if (selectBean != item && selectBean != null)
                    selectBean?.isSelect = false
                item.isSelect = true
                selectBean = item
                // Reports the attributeName and attributeValue of the tapped Des item.
                selectTypeCallback.selectItem(selectBean!!.attributeName, selectBean!!.attributeValue)
                // Rebinds every value so that each view's selected state matches its flag.
                notifyDataSetChanged()
            }
        }
    }

}
