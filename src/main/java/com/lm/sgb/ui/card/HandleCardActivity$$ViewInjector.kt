/*
 * Binds click handling for a HandleCardActivity: inject looks up four views by id in the given
 * source and gives each a listener that forwards the clicked view to target.onViewClicked, which
 * branches on the view's id. reset leaves the target untouched.
 */
package com.lm.sgb.ui.card

import android.view.View

import butterknife.ButterKnife

import com.lm.sgb.R

object `HandleCardActivity$$ViewInjector` {
    @JvmStatic
    fun reset(target: HandleCardActivity?) {}

    @JvmStatic
    fun inject(finder: ButterKnife.Finder, target: HandleCardActivity, source: Any) {
        // One local is reused for each lookup; each listener captures only target, not the view it
        // was set on.
        var view: View
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'")
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })
        view = finder.findRequiredView(source, R.id.tv_handler, "method 'onViewClicked'")
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })
        view = finder.findRequiredView(source, R.id.tv_identify, "method 'onViewClicked'")
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })
        view = finder.findRequiredView(source, R.id.hanble_time, "method 'onViewClicked'")
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })

    }
}
