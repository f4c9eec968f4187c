/*
 * Debounces clicks on child views of list items: a click reaches onMultiListChildClick only 500 ms
 * or more after the last accepted one.
 */
package com.lm.sgb.callback

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import sgb.lm.com.commonlib.tools.KLog

abstract class OnMultiListChildClickListener : BaseQuickAdapter.OnItemChildClickListener {

    var lastClickTime: Long = 0
    val MIN_CLICK_DELAY_TIME: Int = 500

    abstract fun onMultiListChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var currentTime: Long = System.currentTimeMillis()
        // Only accepted clicks update lastClickTime. Clicks that come too fast are logged and
        // dropped.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onMultiListChildClick(adapter, view, position)
        } else {
            KLog.e("---点击过快被拦截")
        }

    }

}
