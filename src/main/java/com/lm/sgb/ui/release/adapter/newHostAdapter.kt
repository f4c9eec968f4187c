/*
 * Shows service category titles with at most one highlighted, using a per-position flag map that
 * convert reads to choose text color and background. The caller sets the chosen index with
 * setmLastCheckedPosition and fills the flags with setmBooleanArray. Each tap then goes through
 * setItemChecked.
 */
package com.lm.sgb.ui.release.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.nearby.NewQueryTypeEntity

/**
 *服务分类adapter，单选
 **/
class newHostAdapter(data: List<NewQueryTypeEntity>): BaseQuickAdapter<NewQueryTypeEntity,BaseViewHolder>(R.layout.item_nearby_view,data){

    private var mLastCheckedPosition = -1                // 当前选中的位置
    private val mBooleanArray = HashMap<Int, Boolean>()  //各位置是否选中，决定background颜色


    override fun convert(helper: BaseViewHolder, item: NewQueryTypeEntity) {

        //初始化控件
        val tvShou = helper.getView<TextView>(R.id.item_text)
        tvShou.text = item.title + "服务"

        // The !! needs a flag for every bound position, so setmBooleanArray must have covered the
        // whole list before rows are drawn.
        if (mBooleanArray[helper.position]!!) {  //true
            //字体改变
            tvShou.setTextColor(mContext.resources.getColor(R.color.qzF60))
            tvShou.background = mContext.resources.getDrawable(R.drawable.card_off_selected_bg)
        } else {
            tvShou.setTextColor(mContext.resources.getColor(R.color.qz1E))
            tvShou.background = mContext.resources.getDrawable(R.drawable.card_on_selected_bg)
        }
    }



    fun setmLastCheckedPosition(mLastCheckedPosition: Int){
        this.mLastCheckedPosition= mLastCheckedPosition
    }

    /**
     * Flags positions 0 to position-1 and sets only the stored index to true; with index 2 and
     * position 4 the map becomes false, false, true, false.
     */
    fun setmBooleanArray(position: Int){
        for(i in 0 until position){
            mBooleanArray.put(i,mLastCheckedPosition==i)
        }
    }

    fun setItemChecked(position: Int){

        // Tapping the highlighted row again changes nothing, so this call cannot clear a choice.
        if (mLastCheckedPosition == position) {
            return
        }
        mBooleanArray.put(position, true)
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false)
            notifyItemChanged(mLastCheckedPosition)
        }
        notifyDataSetChanged()
        mLastCheckedPosition = position
    }

    /**
     * Returns the chosen position, or -1 when nothing has been chosen.
     */
    fun IsAllSelPos(): Int {
        return mLastCheckedPosition
    }


}
