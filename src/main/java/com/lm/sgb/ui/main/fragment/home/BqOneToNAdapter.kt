/*
 * Binds each advert entry to an item_other_advert row: the row's image view is resized to a fixed
 * size, then the entry's cover image is loaded into it through GlideUtil.Fillet with the value 15.
 */
package com.lm.sgb.ui.main.fragment.home

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.home.HomeEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.makeramen.roundedimageview.RoundedImageView
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class BqOneToNAdapter :
    BaseQuickAdapter<HomeEntity.AdvertObjBean.DataBeanXX.AdvertListBean, BaseViewHolder>(R.layout.item_other_advert) {


    override fun convert(
        helper: BaseViewHolder?,
        item: HomeEntity.AdvertObjBean.DataBeanXX.AdvertListBean?
    ) {
        updateViewSize(helper?.getView(R.id.otherImg))
        // The !! throws if the holder is null or the row has no otherImg view; a null item passes
        // a null cover URL.
        GlideUtil.Fillet(
            mContext, item?.COVER_IMG, helper?.getView<RoundedImageView>(R.id.otherImg)!! as ImageView, 15
        )

    }

    // Fixes the cover image to 444 x 290 pt.
    private fun updateViewSize(otherImg: RoundedImageView?) {
        // A null view skips every step through the safe calls; setting the params back makes the
        // view apply the new size.
        val layoutParams: ViewGroup.LayoutParams? = otherImg?.layoutParams
        layoutParams?.width = DensityUtils.pt2px(mContext, 444f)
        layoutParams?.height = DensityUtils.pt2px(mContext, 290f)
        otherImg?.layoutParams = layoutParams

    }
}
