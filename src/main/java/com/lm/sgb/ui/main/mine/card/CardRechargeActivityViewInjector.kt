/*
 * Wires the back and confirm views of CardRechargeActivity to its onViewClicked, which tells them
 * apart by view id. findRequiredView gets the handler name to use in its error message.
 */
package com.lm.sgb.ui.main.mine.card

import android.view.View

import butterknife.ButterKnife
import com.lm.sgb.R

class `CardRechargeActivity$$ViewInjector` {

    companion object {

        @JvmStatic
        fun inject(finder: ButterKnife.Finder, target: CardRechargeActivity, source: Any) {
            finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    target.onViewClicked(view)
                }
            })
            finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'").setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    target.onViewClicked(view)
                }
            })
        }

        /**
         * Left empty because no view references are stored on the target.
         */
        @JvmStatic
        fun reset(target: CardRechargeActivity) {
        }
    }
}
