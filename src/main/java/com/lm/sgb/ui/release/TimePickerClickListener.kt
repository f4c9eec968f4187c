/*
 * Opens a date picker titled "可入住日期" on each click. TimeSelectListener then writes the chosen date
 * into the activity's check-in text view.
 */
package com.lm.sgb.ui.release

import android.view.View
import com.lm.sgb.R
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder

internal class TimePickerClickListener(internal val activity: ReleaseActivity): View.OnClickListener {

    /**
     * A new picker is built on every click, so no earlier choice carries over into its starting
     * date.
     */
    override fun onClick(v: View?) {
        //时间选择器
        TimePickerBuilder(activity, TimeSelectListener(this))
                .setTitleText("可入住日期")//标题文字
                .setSubmitColor(activity.resources.getColor(R.color.qzF60))//确定按钮文字颜色
                .setCancelColor(activity.resources.getColor(R.color.qzF60))//取消按钮文字颜色
                .build()
                .show()
    }
}
