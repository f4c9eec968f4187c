/*
 * One row of a multi-type list: each instance wraps either a goods entity or an order-info entity,
 * and getItemType returns the type passed to its constructor so the adapter can choose the row
 * layout.
 */
package com.lm.sgb.ui.life.order.submit

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.OrderInfoEntity

class MultiSubmitEntity : MultiItemEntity {
    /**
     * Fixed at construction; nothing here changes it.
     */
    private var type = 0

    var goodsentity: GoodsEntity? = null

    var orderinfoentity: OrderInfoEntity? = null

    constructor(type: Int, goodsentity: GoodsEntity) {
        this.type = type
        this.goodsentity = goodsentity
    }

    constructor(type: Int, orderinfoentity: OrderInfoEntity) {
        this.type = type
        this.orderinfoentity = orderinfoentity
    }

    override fun getItemType(): Int {
        return type
    }
}
