/*
 * Binds each HousingInfo row: it shows the cost and name, styles the action button, and wires up
 * click and text listeners. Taps on the two click areas go to the adapter's child-click listener.
 * Typing in the cost field writes back to the item through CostPriceTextWatcher. Row 0 acts as the
 * add button, and every later row acts as a delete button.
 */
package com.lm.sgb.ui.release

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.release.housing.HousingInfo
import com.xw.repo.XEditText

 class HousingInfoAdapter(private val activity: ReleaseActivity,
                          layoutResId: Int,
                          data: MutableList<HousingInfo>):BaseQuickAdapter<HousingInfo,BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: HousingInfo) {
        // On a rebind this setText fires the watcher that is already attached, which writes the
        // bound value back into the same row.
        helper.setText(R.id.financial_deposit_water_end,item.costPrice)
                .setText(R.id.houses_deposit_water_name,item.costName)
        helper.addOnClickListener(R.id.item_charge_ll)
        helper.addOnClickListener(R.id.item_housing_ll)
        // Only the first position gets the add style, so adding and deleting rows moves which item
        // shows "添加".
        if (helper.adapterPosition == 0){
            helper.setBackgroundRes(R.id.item_housing_ll, R.drawable.release_format_bg)
                    .setBackgroundRes(R.id.item_housing_imag , R.drawable.add_circle)
                    .setText(R.id.item_housing_text,"添加")
                    .setTextColor(R.id.item_housing_text, activity.resources.getColor(R.color.white))
        }else{
            helper.setBackgroundRes(R.id.item_housing_ll, R.drawable.release_format_del_bg)
                    .setBackgroundRes(R.id.item_housing_imag, R.drawable.del_release)
                    .setText(R.id.item_housing_text,  "删除")
                    .setTextColor(R.id.item_housing_text, activity.resources.getColor(R.color.qzF60))
        }
        val costPriceView = helper.getView<XEditText>(R.id.financial_deposit_water_end)
        // The tag marks a view that already has a watcher. Without it, each rebind of a recycled
        // holder would stack another watcher, and every keystroke would write to the item several
        // times.
        if (costPriceView.getTag(R.id.financial_deposit_water_end) == null) {
            costPriceView.addTextChangedListener(CostPriceTextWatcher(this, helper))
            costPriceView.setTag(R.id.financial_deposit_water_end, true)
        }
    }
}
