/*
 * Binds each registered user of a hottest-activity entry to one item view. It loads that user's
 * headImg into the iv_logo ImageView through GlideUtil, and the list passed in becomes the
 * adapter's data.
 */
package com.lm.sgb.ui.life

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.HottestActivityEntity
import com.lm.sgb.luckpan.utils.GlideUtil

class UserListAdapter(data: List<HottestActivityEntity.ActivityRegisterUserList>) :
    BaseQuickAdapter<HottestActivityEntity.ActivityRegisterUserList, BaseViewHolder>(R.layout.view_userlist_imag_item, data) {
    override fun convert(helper: BaseViewHolder, item: HottestActivityEntity.ActivityRegisterUserList) {
        var imageView = helper.getView<ImageView>(R.id.iv_logo)
        GlideUtil.normal(mContext,item.headImg,imageView)


    }
}
