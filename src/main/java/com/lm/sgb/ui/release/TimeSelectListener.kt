/*
 * Receives the date chosen in the picker and shows it, formatted by CommonTool.getProcessingTime,
 * in the activity's check-in field.
 */
package com.lm.sgb.ui.release

import android.view.View
import android.widget.TextView
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import java.util.Date

internal class TimeSelectListener(private val listener: TimePickerClickListener): OnTimeSelectListener {
    override fun onTimeSelected(date: Date, v: View?) {
        val timeTv = listener.activity.findViewById<TextView>(R.id.housing_check_time)
        // The safe call skips the update when the layout has no such view, instead of throwing.
        timeTv?.text = CommonTool.getProcessingTime(date)
    }
}
