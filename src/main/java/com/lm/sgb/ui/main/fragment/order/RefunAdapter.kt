/*
 * Lists refund options and marks at most one row as selected at a time.
 */
package com.lm.sgb.ui.main.fragment.order

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R

/**
 * 可单选的退款选项适配器
 */
class RefunAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_refund_item, data) {

    /**
     * -1 means no row is selected, since no layoutPosition ever equals it.
     */
    private var selectPosition = -1


    override fun convert(helper: BaseViewHolder, item: String) {
        //设置值
        helper.setText(R.id.item_refund, item)
        // The divider is made invisible but keeps its space on the last row: with 3 options, that
        // is only position 2.
        helper.setVisible(R.id.item_line, helper.layoutPosition != data.size - 1)
        //背景
        val recyclerView: TextView = helper.getView(R.id.item_refund)
        recyclerView.setSelected(selectPosition == helper.layoutPosition)

    }


    fun getSelectPosition(): Int {
        return selectPosition
    }

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        // Every row is rebound, so the old row drops its selected state and the new one gains it.
        notifyDataSetChanged()
    }
}
