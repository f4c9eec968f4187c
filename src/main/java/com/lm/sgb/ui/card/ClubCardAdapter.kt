/*
 * Binds each ClubCardEntity to a list row showing a rounded picture via GlideUtil, the title, the
 * sales count, the price and a distance text built by CommonTool.
 */
package com.lm.sgb.ui.card

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.card.ClubCardEntity
import com.lm.sgb.luckpan.utils.GlideUtil

class ClubCardAdapter(data: List<ClubCardEntity>?)
    : BaseQuickAdapter<ClubCardEntity, BaseViewHolder>(R.layout.view_club_card_item, data) {
    override fun convert(helper: BaseViewHolder, item: ClubCardEntity) {
        GlideUtil.Fillet(mContext,item.carPic,helper.getView(R.id.item_avatar))
        helper.setText(R.id.item_club_content,item.title)
                .setText(R.id.item_club_people_num,String.format("办理人数%s",item.totalSale))
                .setText(R.id.item_single_price,if(item.price<=0.0) "免费办理" else item.price.toString())
                .setGone(R.id.item_single_price_flag,item.price>0.0)
                .setText(R.id.item_distance,CommonTool.mConversionkm(item.distance))

    }
}
