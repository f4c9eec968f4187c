/*
 * Wraps one refund or return record for a multi-item list. The constructor is chosen by argument
 * type, fills exactly one of the three payload fields, leaves the other two null, and stores the
 * given type for getItemType. Nothing checks that the type matches the payload: new
 * MultipleOrderRefundSalesEntity(HOUSE, housesEntity) gives type 1 with only housesEntity set.
 */
package com.lm.sgb.entity.life;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lm.sgb.entity.order.OrderFinancialEntity;
import com.lm.sgb.entity.order.OrderHousesEntity;

public class MultipleOrderRefundSalesEntity implements MultiItemEntity {
    /**
     * Integer.valueOf is unboxed to int when the class loads, so these are not compile-time
     * constants and cannot be used as switch case labels.
     */
    public static final int NORMAL = Integer.valueOf("8");//普通商品退货
    public static final int HOUSE = Integer.valueOf("1");//房源退货
    public static final int FINANCIAL = Integer.valueOf("5");//理财退货
    private int itemType; //上面方式都是int,多个item类型的字段,根据这个判断要选择的item
    public OrderRefundSalesEntity orderrefundsalesentity;
    public OrderFinancialEntity financialentity;
    public OrderHousesEntity housesEntity;


    public MultipleOrderRefundSalesEntity(int itemType, OrderRefundSalesEntity orderrefundsalesentity) {
        this.orderrefundsalesentity = orderrefundsalesentity;
        this.itemType = itemType;
    }

    public MultipleOrderRefundSalesEntity(int itemType, OrderHousesEntity housesEntity) {
        this.housesEntity = housesEntity;
        this.itemType = itemType;
    }

    public MultipleOrderRefundSalesEntity(int itemType, OrderFinancialEntity financialentity) {
        this.financialentity = financialentity;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
