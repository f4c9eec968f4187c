/*
 * Wraps one order payload for a multi-type list adapter. Each constructor stores the given view
 * type plus one of three entities and leaves the other two fields null. getItemType returns the
 * stored type so the adapter can pick a layout.
 */
package com.lm.sgb.ui.main.fragment.mine.order

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lm.sgb.entity.life.OrderTypeEntity
import com.lm.sgb.entity.order.OrderFinancialEntity
import com.lm.sgb.entity.order.OrderHousesEntity

class MultipleOrderItem : MultiItemEntity{
    companion object {
     val NORMAL="8".toInt()
     val HOUSE="1".toInt()
     val FINANCIAL="5".toInt()
    }
    private var itemType = 0
    override fun getItemType() = itemType


    var orderEntity: OrderTypeEntity? = null
    var housesEntity: OrderHousesEntity? = null
    var financialEntity: OrderFinancialEntity? = null
    /**
     * The type is stored as given, so callers must pass the constant that matches the payload.
     */
    constructor(itemType: Int, orderEntity: OrderTypeEntity) {
        this.itemType = itemType
        this.orderEntity = orderEntity
    }

    constructor(itemType: Int, housesEntity: OrderHousesEntity) {
        this.itemType = itemType
        this.housesEntity = housesEntity
    }

    constructor(itemType: Int, financialEntity: OrderFinancialEntity) {
        this.itemType = itemType
        this.financialEntity = financialEntity
    }

}
