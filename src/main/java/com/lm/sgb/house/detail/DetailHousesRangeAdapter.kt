/*
 * Binds each price-range entry to a row of the caller's layout, which must contain the
 * rang_te_left and rang_te_right views.
 */
package com.lm.sgb.house.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.houses.FinancialInfoEntity

class DetailHousesRangeAdapter(layoutId:Int) : BaseQuickAdapter<FinancialInfoEntity.RangeListBean, BaseViewHolder>(layoutId){
    override fun convert(helper: BaseViewHolder, item: FinancialInfoEntity.RangeListBean) {
        // The price gets a currency suffix, so rangePrice "1200" displays as "1200元".
        helper.setText(R.id.rang_te_left,item.rangeName)
            .setText(R.id.rang_te_right,item.rangePrice+"元")
    }
}
