/*
 * Seller header row for an expandable multi-type list. Its children are CartEntityTwo items, and
 * it defines both row type constants.
 */
package com.lm.sgb.entity.life;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CartEntityOne extends AbstractExpandableItem<CartEntityTwo> implements MultiItemEntity {


    /**
     * Both constants live here, and CartEntityTwo returns TYPE_CARTENTITY_TWO from this class, so
     * the two values must stay distinct.
     */
    public static final int TYPE_CARTENTITY_ONE = 1366;
    public static final int TYPE_CARTENTITY_TWO = 1367;
    public String sellerId;
    public String sellerName;

    public boolean isSelect = false;

    public CartEntityOne(String sellerId, String sellerName) {
        this.sellerId = sellerId;
        this.sellerName = sellerName;
    }

    @Override
    public int getItemType() {
        return TYPE_CARTENTITY_ONE;
    }

    @Override
    public int getLevel() {
        return 1;
    }

}
