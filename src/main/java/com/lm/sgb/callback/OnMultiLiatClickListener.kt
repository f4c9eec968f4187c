/*
 * Debounces list item clicks: onMultiListClick runs only when 500 ms or more have passed since the
 * last accepted click.
 */
package com.lm.sgb.callback

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

abstract class OnMultiLiatClickListener : BaseQuickAdapter.OnItemClickListener {
    var lastClickTime: Long = 0
    val MIN_CLICK_DELAY_TIME: Int = 500

    abstract fun onMultiListClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var currentTime: Long = System.currentTimeMillis()
        // For example, after a click accepted at 1000 ms, a click at 1300 is dropped and one at
        // 1500 passes. Dropped clicks don't reset the timer.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onMultiListClick(adapter, view, position)
        }
    }
}
