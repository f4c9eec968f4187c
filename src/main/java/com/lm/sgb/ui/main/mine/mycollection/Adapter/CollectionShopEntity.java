/*
 * A plain data holder for a shop the user has saved, with public fields and no behavior.
 * MultipleTripleItem wraps one of these in its coctionshopentity field.
 */
package com.lm.sgb.ui.main.mine.mycollection.Adapter;

/**
 * 商家的实体
 */
public class CollectionShopEntity {
    public String nickName;
    public String userId;
    public String sellerId;
    public int id;
    public String firstTypeId;
    public String deliveryFee;
    public String startingAndDeliveringFee;
    public String monthlySale;
    public String createTime;
    public int mainScore;
    public String goodsCount;
    public String logoPic;
    public String address;
}
