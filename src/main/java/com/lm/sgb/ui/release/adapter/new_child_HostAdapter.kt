/*
 * Shows subcategory titles as toggles and allows at most two choices. Each item's isSelected holds
 * its own choice, and num counts the choices. setItemChecked handles taps, and with IsClearAll it
 * first clears every item and the count. IsAllSelPos returns the current count.
 */
package com.lm.sgb.ui.release.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.lm.sgb.R
import com.lm.sgb.entity.nearby.NewQueryTypeEntity
import com.lm.sgb.ui.toast.ToastBlack

/**
 *子分类adapter，最多可选两个
 **/
class new_child_HostAdapter(data: List<NewQueryTypeEntity.TbSecondtypeinfoSellerBean>):BaseQuickAdapter<NewQueryTypeEntity.TbSecondtypeinfoSellerBean,BaseViewHolder>(R.layout.item_nearby_view,data){

    private var num = 0        //已选中个数

    override fun convert(helper: BaseViewHolder, item: NewQueryTypeEntity.TbSecondtypeinfoSellerBean) {

        //初始化控件
        val tvShou = helper.getView<TextView>(R.id.item_text)
        tvShou.text = item.title + "服务"

        if(item.isSelected){
            tvShou.setTextColor(mContext.resources.getColor(R.color.qzF60))
            tvShou.background = mContext.resources.getDrawable(R.drawable.card_off_selected_bg)
        } else {
            tvShou.setTextColor(mContext.resources.getColor(R.color.qz1E))
            tvShou.background = mContext.resources.getDrawable(R.drawable.card_on_selected_bg)
        }
    }

    fun setItemChecked(position: Int, IsClearAll: Boolean){


        //初始化num=0 以及item的isSelected都为false
        if(IsClearAll){
            //初始化子分类item的选择状态
            num = 0
            for(i in data.indices){
                data[i].isSelected=false
            }
        }


        if (data[position] != null) {
            // A third choice is refused with a toast. For example, with num at 2, tapping an
            // unselected row changes no flag or count, while tapping a selected row still
            // deselects it and brings num to 1.
            if (num >= 2 && !data[position].isSelected) {
                //如果已选中2个及以上子分类 并且当前的没有被选中，提示
                ToastBlack.showText(BaseKTApplication.getSApplication() as Context,"最多可选两个",false)
            } else  {
                //如果当前点击的item已被选中，取消选中 否则选中
                if (data[position].isSelected) {
                    data[position].isSelected = false

                    //取消选中时num减一
                    if(num>0){
                        num--
                    }

                } else {
                    data[position].isSelected = true
                    num++
                }
            }
        }
        // Redraws every row because a clear can change items other than the tapped one.
        notifyDataSetChanged()
    }

    fun IsAllSelPos(): Int {
        return num
    }


}
