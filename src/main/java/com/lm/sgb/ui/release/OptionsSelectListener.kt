/*
 * Handles a payment-method pick. It shows the chosen option text and stores its index on the
 * activity, and OptionsClickListener uses that index as the default for its next picker.
 */
package com.lm.sgb.ui.release

import android.view.View
import android.widget.TextView
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener

internal class OptionsSelectListener(private val listener: OptionsClickListener) : OnOptionsSelectListener {
    override fun onOptionsSelect(v: View?, options1: Int, option2: Int, options3: Int): Boolean {
        val activity = listener.activity
        val textView = activity.findViewById<TextView>(R.id.housing_signing_time_et)
        // Only the first column index is used, since the picker is built with a single option
        // list.
        textView.text = CommonTool.stringEmpty(activity.mConstellationOption[options1])
        activity.constellationSelectOption = options1
        return false
    }
}
