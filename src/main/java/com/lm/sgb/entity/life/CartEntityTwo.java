/*
 * Cart line item row that reports the second type constant from CartEntityOne, so an adapter can
 * tell it apart from seller header rows.
 */
package com.lm.sgb.entity.life;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CartEntityTwo implements MultiItemEntity {


    public String itemId;
    public String goodsId;
    public String title;
    public String spec = "";
    public int status = 0;
    public int num;
    public double price;
    public double totalFee;
    public String sellerId;
    public String picPath;
    public String firsttypeId;
    public boolean isSelect = false;

    /**
     * The parameter order differs from the field order: status comes before price, and price
     * before num. Positional arguments must follow this signature, for example (item, goods,
     * title, spec, 0, 9.5, 2, 19.0, ...), which sets price 9.5 and num 2.
     */
    public CartEntityTwo(String itemId, String goodsId, String title, String spec, int status, double price, int num, double totalFee, String sellerId, String picPath, String firsttypeId) {
        this.itemId = itemId;
        this.goodsId = goodsId;
        this.title = title;
        this.spec = spec;
        this.status = status;
        this.price = price;
        this.num = num;
        // totalFee is stored as given, not computed from price times num.
        this.totalFee = totalFee;
        this.sellerId = sellerId;
        this.picPath = picPath;
        this.firsttypeId = firsttypeId;
    }

    @Override
    public int getItemType() {
        return CartEntityOne.TYPE_CARTENTITY_TWO;
    }


}
