/*
 * Binds each entry's icon and title onto a SettingView row and adds extra vertical padding when
 * isspecial is set.
 */
package com.lm.sgb.ui.main.fragment.mine.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.mine.CommonFunctionsEntity
import com.lm.sgb.widget.SettingView

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * 功能介绍：更多列表
 */
class CommonFunctionsAdapter(data : List<CommonFunctionsEntity>) : BaseQuickAdapter<CommonFunctionsEntity, BaseViewHolder>(R.layout.item_mein_commonfunctions,data) {
    /**
     * Read at bind time, so set it before rows bind; true adds 10pt top and bottom padding, and
     * false leaves the padding as it is.
     */
    var isspecial =false
    override fun convert(helper: BaseViewHolder, item: CommonFunctionsEntity?) {
        helper.getView<SettingView>(R.id.item_my_qr_code)?.setImage(item?.ResourceId!!)?.setTitle(item?.Title)

        val  neirong_ll= helper.getView<LinearLayout>(R.id.neirong_ll)
        if (isspecial){
            neirong_ll.setPadding(0,DensityUtils.pt2px(mContext,10f),0,DensityUtils.pt2px(mContext,10f))
        }
    }
}
