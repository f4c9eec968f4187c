/*
 * Lists goods categories from MultiShopGoodsEntity rows that carry an itemType. All three
 * registered types share one row layout, but convert fills in the title, highlight and badge only
 * for LIFE rows, reading their wrapped shopgoodsentity. typeStr is taken from a LIFE row only when
 * the first row is LIFE, so lists that start with another type keep it null. setType matches ids
 * against LIFE rows, selects the match and scrolls it into view, and the public fromClick flag
 * makes setType ignore ids until one equal to typeStr arrives.
 */
package com.lm.sgb.ui.shop

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.life.MultiShopGoodsEntity

import sgb.lm.com.commonlib.tools.KLog

@Suppress("UNCHECKED_CAST")
class GoodTypeMultAdapter(data: List<MultiShopGoodsEntity>)
    : BaseMultiItemQuickAdapter<MultiShopGoodsEntity, BaseViewHolder>(data) {
    private var typeStr: String?=null
    /**
     * This is an adapter position that counts rows of every type, and it starts at 0 even when row
     * 0 is not LIFE.
     */
    private var checkPosition = 0
    private var badges= hashMapOf<String,Long>()
    var  fromClick = false
    /**
     * Replaces the name-to-count map rather than merging into it, then redraws every row.
     */
    fun updateBadge(badges:HashMap<String,Long>){
        this.badges = badges
        notifyDataSetChanged()
    }

    init {
        addItemType(MultiShopGoodsEntity.LIFE,R.layout.view_type_item)
        addItemType(MultiShopGoodsEntity.HOUSES,R.layout.view_type_item)
        addItemType(MultiShopGoodsEntity.FINANCIAL,R.layout.view_type_item)
        // typeStr stays null when data is empty or when its first row is not LIFE.
        if (data.isNotEmpty()&&data[0].itemType== MultiShopGoodsEntity.LIFE) typeStr = data[0].shopgoodsentity.id.toString()

    }

    /**
     * entity!! throws on a null item. Rows of any type other than LIFE return without being bound.
     */
    override fun convert(helper: BaseViewHolder, entity: MultiShopGoodsEntity?) {
        if (entity!!.itemType == MultiShopGoodsEntity.LIFE){
            entity.shopgoodsentity.let {
                helper.setText(R.id.item_type, it?.name)
                    .setTag(R.id.rl_item,it?.id)
                if (helper.adapterPosition == checkPosition) {
                    helper.getView<RelativeLayout>(R.id.rl_item).isSelected = true
                    helper.getView<TextView>(R.id.item_type).isSelected = true
                    helper.setVisible(R.id.view_select, true)
                }else{
                    helper.getView<RelativeLayout>(R.id.rl_item).isSelected = false
                    helper.getView<TextView>(R.id.item_type).isSelected = false
                    helper.setVisible(R.id.view_select, false)
                }

                // A name found in badges has a non-null count, so the badge shows that number.
                if (badges.containsKey(it?.name) && badges.size>0){
                    helper.setVisible(R.id.item_badge, true)
                        .setText(R.id.item_badge,badges[it?.name].toString())
                }else{
                    helper.setVisible(R.id.item_badge, false)
                }

            }
        }
    }

    fun setChecked(checked:Int){
        this.checkPosition = checked

        // typeStr is updated only when the first row is LIFE; otherwise it keeps its previous
        // value while checkPosition moves.
        if (data[0].itemType== MultiShopGoodsEntity.LIFE) typeStr = (data[checked] as MultiShopGoodsEntity).shopgoodsentity.id.toString()
        notifyDataSetChanged()

    }

    fun setType(type:String){
        KLog.e("type:$type")
        if (fromClick){
            KLog.e("走到这里了")
            // While fromClick is set, each call returns early. With typeStr "5", a type of "3"
            // keeps the flag and a type of "5" clears it.
            fromClick = !(type==typeStr)
            return
        }
        if (type ==typeStr){
            KLog.e("走到这里了2")
            return
        }
        // Only LIFE rows are candidates; the first whose id string equals type and is not already
        // checked is selected and scrolled to.
        for (i in data.indices) {
            KLog.e("走到这里了3")
            if (data[i].itemType== MultiShopGoodsEntity.LIFE){
                KLog.e("typeId:"+(data[i] as MultiShopGoodsEntity).shopgoodsentity.id+"checkPosition"+checkPosition)
                if((data[i] as MultiShopGoodsEntity).shopgoodsentity.id.toString()==type&&i!=checkPosition){
                    setChecked(i)
                    moveToPosition(i)
                    break
                }
            }

        }
    }
    /**
     * Rows at or above the first visible one are scrolled to directly. For rows past the last
     * visible one, the adapter scrolls, then immediately reads the first visible position to find
     * the attached child and scrolls by that child's top. Visible rows cause no scroll.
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
                val n = i - layoutManager.findFirstVisibleItemPosition()
                // The bounds check skips the extra scroll when the target is not an attached
                // child; for example, first visible 3, target 20 and 10 children give n 17, so no
                // further scroll happens.
                if (0 <= n && n < recyclerView.childCount) {
                    val top = recyclerView.getChildAt(n).top
                    recyclerView.smoothScrollBy(0, top)
                }
            }
        }
    }
}
