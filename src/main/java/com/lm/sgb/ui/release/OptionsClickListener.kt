/*
 * Opens a single-column picker for payment method on each click. Its options come from the
 * activity's mConstellationOption, and the preselected row is the activity's
 * constellationSelectOption. OptionsSelectListener writes the choice back into both the activity
 * field and a text view, so reopening the picker starts at the last pick.
 */
package com.lm.sgb.ui.release

import android.view.View
import com.lm.sgb.R
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

internal class OptionsClickListener(internal val activity: ReleaseActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(activity, OptionsSelectListener(this))
                .isDialog(false)
                .setTitleText("选择付款方式")
                .setSelectOptions(activity.constellationSelectOption)//默认选中项
                .setSubmitColor(activity.resources.getColor(R.color.qzF60))//确定按钮文字颜色
                .setCancelColor(activity.resources.getColor(R.color.qzF60))
                .build<String>()
        // The list is copied with toList, so the picker gets its own snapshot of the options as
        // they were when it was clicked.
        pvOptions?.setPicker(activity.mConstellationOption.toList())
        pvOptions?.show()
    }
}
