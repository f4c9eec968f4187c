/*
 * Pairs a ShopGoodsEntity with an int item type that getItemType returns to the library's
 * multi-item adapter, which picks a layout from it. The three constants are type values a caller
 * can pass in.
 */
package com.lm.sgb.entity.life;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiShopGoodsEntity implements MultiItemEntity {

    public static final int HOUSES = 1027;
    public static final int LIFE = 1042;
    public static final int FINANCIAL = 1075;


    int ItemType;
    public ShopGoodsEntity shopgoodsentity;


    public MultiShopGoodsEntity(int ItemType, ShopGoodsEntity shopgoodsentity) {
        this.shopgoodsentity = shopgoodsentity;
        this.ItemType = ItemType;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }
}
