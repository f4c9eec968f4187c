/*
 * Wraps one saved entry for a multi-type list adapter. getItemType tells the adapter which layout
 * to use. Each constructor fills just one of the three payload fields, so the other two stay null.
 * The item type is passed in separately from the payload, so a reader must pick the field that
 * matches the constructor that was used.
 */
package com.lm.sgb.ui.main.mine.mycollection.Adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lm.sgb.ui.main.mine.mycollection.CollectionProvideEntity;

public class MultipleTripleItem implements MultiItemEntity {
    /**
     * These are type codes meant to be passed as itemType. The constructors do not check that the
     * code matches the kind of payload they receive.
     */
    public static int HOUSE = 1;
    public static int SHOP = 2;
    public static int VIP = 3;

    private int itemType;
    public CollectionProvideEntity databean;
    public CollectionShopEntity coctionshopentity;
    public CollectionVipEntity collectionvipentity;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type after construction does not move or clear the payload fields. The new type
     * must still match whichever field holds data.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 收藏的供应
     */
    public MultipleTripleItem(int itemType, CollectionProvideEntity entity) {
        this.itemType = itemType;
        this.databean = entity;
    }

    /**
     * 收藏的店铺
     */
    public MultipleTripleItem(int itemType, CollectionShopEntity entity) {
        this.itemType = itemType;
        this.coctionshopentity = entity;
    }

    /**
     * 收藏的会员
     */
    public MultipleTripleItem(int itemType, CollectionVipEntity entity) {
        this.itemType = itemType;
        this.collectionvipentity = entity;
    }
}
