/*
 * Wires the back button of MyBillActivity: inject finds the required iv_left view in source and
 * sends its clicks to target.onViewClicked, while reset does nothing.
 */
package com.lm.sgb.ui.main.mine.bill

import android.view.View

import butterknife.ButterKnife

object `MyBillActivity$$ViewInjector` {
    @JvmStatic
    fun reset(activity: MyBillActivity) {}

    @JvmStatic
    fun inject(finder: ButterKnife.Finder, target: MyBillActivity, source: Any) {
        finder.findRequiredView(source, com.lm.sgb.R.id.iv_left, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                target.onViewClicked(view)
            }
        })
    }
}
