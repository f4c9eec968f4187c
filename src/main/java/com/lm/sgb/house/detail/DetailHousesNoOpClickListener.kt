/*
 * Stateless singleton click listener that ignores every click, for places that need a listener but
 * no behaviour.
 */
package com.lm.sgb.house.detail

import android.view.View

internal object DetailHousesNoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}
}
