/*
 * Binds second-level type entries into cells whose width depends on the firstTypeId given at
 * construction, showing each entry's icon and title. It also builds page indicator dots in the
 * supplied RadioGroup. Cell width and dot count are worked out separately, so the ten-per-page
 * split in setIndicator does not follow the four- or five-column width chosen in convert.
 */
package com.lm.sgb.ui.main.fragment.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.nearby.NewQueryTypeEntity
import com.lm.sgb.luckpan.Util
import com.lm.sgb.luckpan.utils.GlideUtil
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class NewHorizontalTypeAdapter(layoutResId: Int, data: List<NewQueryTypeEntity.TbSecondtypeinfoSellerBean>?,
                               var rg: RadioGroup,private val firstTypeId: String
) :
        BaseQuickAdapter<NewQueryTypeEntity.TbSecondtypeinfoSellerBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: NewQueryTypeEntity.TbSecondtypeinfoSellerBean) {
        val parent=helper.getView<View>(R.id.parent)
              var  screenWidth=DensityUtils.getScreenWidth(mContext)
               // Only firstTypeId "10" takes 40 pt off the screen width before dividing, so its
               // cells share a narrower row.
               when(firstTypeId){
                   "10"->{
                       screenWidth= (screenWidth - DensityUtils.pt2px(mContext, 40f))
                   }
               }

        // Types "1", "5" and "10" get four cells per width and all others get five. On a 1080 px
        // screen, type "1" cells are 270 px and type "2" cells are 216 px, while type "10" divides
        // what remains after the 40 pt by four.
        val layoutParams=LinearLayout.LayoutParams(
                when(firstTypeId){
                    "1","5","10"-> {
                        screenWidth/4
                    }
                    else ->{ screenWidth/5}
                }

                ,LinearLayout.LayoutParams.WRAP_CONTENT)

        parent.layoutParams=layoutParams
        GlideUtil.Fillet(mContext,item.iconImg,helper.getView<ImageView>(R.id.typeImg))

        helper.setText(R.id.typeTitle,item.title)
    }

    //每页十个分类，超过十个显示两个指示点
    fun setIndicator(tempList: List<NewQueryTypeEntity.TbSecondtypeinfoSellerBean>) {
        rg.run {
            removeAllViews()
            val leftMargin = Util.dip2px(MyApplication.getContext(), 2.5f)
            val params = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dip2px(MyApplication.getContext(), 3f))
            params.leftMargin = leftMargin
            params.rightMargin = leftMargin
            // The threshold stays at ten entries whatever column count convert used: 10 entries
            // give one dot, and 11 give two.
            val i1 = if (tempList.size <= 10) {
                1
            } else 2
            for (index in 0 until i1) {
                val rb = RadioButton(MyApplication.getContext())
                rb.id = index
                rb.buttonDrawable = null
                rb.layoutParams = params
                rb.setBackgroundResource(R.drawable.banner_indicate_not_selected)
                rb.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        buttonView?.setBackgroundResource(R.drawable.banner_indicate_selected)
                    } else {
                        buttonView?.setBackgroundResource(R.drawable.banner_indicate_not_selected)
                    }
                }
                // The first dot starts selected; the listener set above switches it to the
                // selected background.
                rb.isChecked = index == 0
                addView(rb)
            }
        }
    }
}
