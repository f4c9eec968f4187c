/*
 * Copies each edit of a row's cost field back into that row's HousingInfo, so the list data always
 * holds what the user last typed.
 */
package com.lm.sgb.ui.release

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseViewHolder

internal class CostPriceTextWatcher(private val adapter: HousingInfoAdapter, private val helper: BaseViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Empty text is stored too, so a cleared field fails the release's charge check.
        val adapterPosition = helper.adapterPosition
        val housingInfo = adapter.getItem(adapterPosition)!!
        housingInfo.costPrice = s.toString().trim { it <= ' ' }
    }
}
