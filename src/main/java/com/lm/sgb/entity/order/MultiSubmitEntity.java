/*
 * Wraps either a house order or a financial order as one item of a multi-type list. getItemType
 * reports which of HOUSE or FINANCIAL the item is.
 */
package com.lm.sgb.entity.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiSubmitEntity implements MultiItemEntity {
    public static final int HOUSE = 4098;
    public static final int FINANCIAL = 4099;
    private int itemType;
    public OrderHousesEntity housesEntity;
    public OrderFinancialEntity financialEntity;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Sets only housesEntity, and financialEntity stays null. The type is stored unchecked, so
     * callers must pass HOUSE here.
     */
    public MultiSubmitEntity(int type, OrderHousesEntity housesEntity) {
        this.itemType = type;
        this.housesEntity = housesEntity;
    }

    /**
     * Sets only financialEntity, and the type is stored unchecked, so callers must pass FINANCIAL
     * here.
     */
    public MultiSubmitEntity(int type, OrderFinancialEntity financialEntity) {
        this.itemType = type;
        this.financialEntity = financialEntity;
    }
}
