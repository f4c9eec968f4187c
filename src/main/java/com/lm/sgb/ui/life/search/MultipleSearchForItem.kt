/*
 * Pairs a LifeSearchEntity with a view-type code that a multi-type adapter reads through
 * getItemType to pick a row layout.
 */
package com.lm.sgb.ui.life.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lm.sgb.entity.LifeSearchEntity

class MultipleSearchForItem   constructor(itemType: Int, var provideentity: LifeSearchEntity) : MultiItemEntity{
    private val itemType: Int=itemType

    override fun getItemType(): Int = itemType

    companion object {
        val SEARCH_COMMODITY = 9593
        val SEARCH_BUSINESS = 9608
    }
}
