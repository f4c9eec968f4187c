/*
 * List entry for a multi-type adapter that wraps one of three order entity kinds and reports which
 * kind through getItemType. Each typed constructor sets the type and fills only its matching
 * entity field, leaving the other two null, so readers must check the type before choosing a
 * field. The HOUSE and FINANCIAL codes 1 and 5 line up with the firsttypeId values that the order
 * view model switches on.
 */
package com.lm.sgb.ui.order.provide;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lm.sgb.entity.order.OrderFinancialEntity;
import com.lm.sgb.entity.order.OrderHousesEntity;
import com.lm.sgb.entity.order.OrderProvideEntity;

public class MultipleProvideItem implements MultiItemEntity {
    /**
     * Integer.valueOf parses these strings when the class is initialised, giving NORMAL 8, HOUSE 1
     * and FINANCIAL 5.
     */
    public static final int NORMAL = Integer.valueOf("8");
    public static final int HOUSE = Integer.valueOf("1");
    public static final int FINANCIAL = Integer.valueOf("5");

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
    /**
     * Changes only the type code; the entity fields stay as they are.
     */
    public void setItemType(int type){
        itemType=type;

    }

    public OrderProvideEntity orderEntity;
    public OrderHousesEntity housesEntity;
    public OrderFinancialEntity financialEntity;
    //构造方法
    public MultipleProvideItem(int itemType, OrderProvideEntity orderEntity) {
        this.itemType = itemType;
        this.orderEntity = orderEntity;
    }
    public MultipleProvideItem(int itemType, OrderHousesEntity housesEntity) {
        this.itemType = itemType;
        this.housesEntity = housesEntity;
    }
    public MultipleProvideItem(int itemType, OrderFinancialEntity financialEntity) {
        this.itemType = itemType;
        this.financialEntity = financialEntity;
    }

    /**
     * Leaves itemType at 0, which matches none of the three codes, and all entity fields null.
     */
    public MultipleProvideItem() {
    }

}
