/*
 * Shared click listener object whose onClick takes no action on the view.
 */
package com.lm.sgb.ui.life.deatil

import android.view.View

internal object DetailProvideActivityInitJetListener13 : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
