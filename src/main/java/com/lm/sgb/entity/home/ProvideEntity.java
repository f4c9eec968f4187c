/*
 * Plain data for one goods listing, with seller, category ids, distance, price, booking money and
 * collected flag.
 */
package com.lm.sgb.entity.home;

import com.lm.sgb.R;

public class ProvideEntity {

    public String id;
    public String smallPic;
    public String goodsName;
    public String caption;
    public String sellerId;
    public String sellerNickName;
    public String isEnableSpec;
    public String typeTemplateId;
    public String brandId;
    public String goodsSecondtype;
    public String goodsFirsttype;
    /**
     * The category ids are boxed Long, so they stay null until set, unlike the int fields, which
     * default to 0.
     */
    public Long category1Id;
    public Long category2Id;
    public Long category3Id;
    public String defaultItemId;
    public String isDelete;
    public String isMarketable;
    public String auditStatus;
    public String latitudeLongitude;
    public String distance;
    public int isCollect;
    public String price;
    public String bookingMoney;//订金
    public int chargeType;
    public String postFee="";
    /**
     * Holds a drawable resource id, and every new item starts with R.drawable.price_all_imag.
     */
    public int inc_new_group_price_imag_bg = R.drawable.price_all_imag;//    图片选中背景
    public int monthSale=0;
}
