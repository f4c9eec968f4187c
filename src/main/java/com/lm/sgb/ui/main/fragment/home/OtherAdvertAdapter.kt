/*
 * Shows each advert's cover image, loaded through GlideApp, in a list row whose height is fixed at
 * 200 pt converted to pixels.
 */
package com.lm.sgb.ui.main.fragment.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.AdvertEntity
import sgb.lm.com.commonlib.image.GlideApp
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class OtherAdvertAdapter(layoutResId: Int, data: List<AdvertEntity.AdvertListBean>?) :
        BaseQuickAdapter<AdvertEntity.AdvertListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: AdvertEntity.AdvertListBean?) {
        // Null items are skipped, so a recycled row keeps whatever it showed before.
        item?.apply {
            val params = helper!!.itemView.layoutParams
            // Only the height is overridden; the width keeps whatever the row's existing layout
            // params give.
            params?.height=DensityUtils.pt2px(mContext,200f)
            helper.itemView.layoutParams = params
            GlideApp.with(mContext).load(item.coverImg).into(helper.getView<ImageView>(R.id.otherImg))
        }
    }
}
