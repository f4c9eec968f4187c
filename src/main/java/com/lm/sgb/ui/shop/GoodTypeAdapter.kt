/*
 * Lists goods categories. The row at checkPosition is highlighted with a bold title and an
 * indicator, and a count badge appears on each category whose name is a key in badges. setChecked
 * selects a row by position and records its id in typeStr. setType maps an id string back to a
 * row, selects it and scrolls it into view. The public fromClick flag makes setType ignore
 * incoming ids until one equal to typeStr arrives.
 */
package com.lm.sgb.ui.shop

import android.graphics.Typeface
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.life.ShopGoodsEntity

class GoodTypeAdapter(data: List<ShopGoodsEntity>) :
    BaseQuickAdapter<ShopGoodsEntity, BaseViewHolder>(
        R.layout.view_type_item, data
    ) {
    /**
     * Holds the selected category's id as a string, so setType can skip ids that are already
     * selected.
     */
    private var typeStr: String?=null
    private var checkPosition = 0
    /**
     * Maps a category name to its badge count; updateBadge replaces the whole map and does not
     * merge into it.
     */
    private var badges= hashMapOf<String,Long>()
    var  fromClick = false
    fun updateBadge(badges:HashMap<String,Long>){
        this.badges = badges
        notifyDataSetChanged()
    }

    /**
     * Sets typeStr from row 0 to match the initial checkPosition of 0; with empty data, typeStr
     * stays null.
     */
    init {
        if (data.isNotEmpty()){
            typeStr = data[0].id.toString()
        }
    }
    override fun convert(helper: BaseViewHolder, item: ShopGoodsEntity?) {
        helper.setText(R.id.item_type, item?.name)
            .setTag(R.id.rl_item,item?.id)

        if (helper.adapterPosition == checkPosition) {
            helper.getView<RelativeLayout>(R.id.rl_item).isSelected = true
            helper.getView<TextView>(R.id.item_type).isSelected = true
            helper.setTypeface(R.id.item_type, Typeface.defaultFromStyle(Typeface.BOLD))
            helper.setVisible(R.id.view_select,true)
        }else{
            helper.getView<RelativeLayout>(R.id.rl_item).isSelected = false
            helper.getView<TextView>(R.id.item_type).isSelected = false
            helper.setTypeface(R.id.item_type, Typeface.defaultFromStyle(Typeface.NORMAL))
            helper.setVisible(R.id.view_select,false)
        }

        // containsKey already passed, so the lookup is non-null and the badge shows the count
        // itself.
        if (badges.containsKey(item?.name) && badges.size>0){
            helper.setVisible(R.id.item_badge,true)
                .setText(R.id.item_badge,badges[item?.name].toString())
        }else{
            helper.setVisible(R.id.item_badge,false)
        }


    }

    /**
     * checked must be a valid index into data, or data[checked] throws. Every row is redrawn so
     * that the old highlight clears.
     */
    fun setChecked(checked:Int){
        this.checkPosition = checked
        typeStr = data[checked].id.toString()
        notifyDataSetChanged()

    }

    fun setType(type:String){
        if (fromClick){
            // With typeStr "5", a type of "3" keeps fromClick true and a type of "5" clears it;
            // both calls return without selecting anything.
            fromClick = !(type==typeStr)
            return
        }
        if (type ==typeStr){
            return
        }
        // Selects the first row whose id string equals type. Nothing changes if no row matches or
        // if the match is already checked.
        for (i in data.indices) {
            if(data[i].id.toString()==type&&i!=checkPosition){
                setChecked(i)
                moveToPosition(i)
                break
            }
        }
    }
    /**
     * Rows at or above the first visible one are scrolled to directly. Rows past the last visible
     * one are scrolled into view and, after the next layout (post), moved up by their top offset.
     * Rows that are already visible cause no scroll.
     */
    private fun moveToPosition(i: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val firstItem = layoutManager!!.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        when {
            i<=firstItem -> {
                recyclerView.scrollToPosition(i)
            }
            i>lastItem -> {
                recyclerView.scrollToPosition(i)
                recyclerView.post {
                    // n is the target's index among the attached children; for example, target 12
                    // with first visible 8 gives child 4.
                    val n = i - layoutManager.findFirstVisibleItemPosition()
                    if (0 <= n && n < recyclerView.childCount) {
                        val top = recyclerView.getChildAt(n).top
                        recyclerView.smoothScrollBy(0, top)
                    }
                }
            }
        }
    }
}
