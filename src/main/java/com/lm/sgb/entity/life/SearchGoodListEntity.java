/*
 * Holds one goods search result with no methods. Many fields are typed as Object, while price,
 * normalPrice, postFee, bookingMoney and the counts are ints.
 */
package com.lm.sgb.entity.life;

public class SearchGoodListEntity {

    /**
     * Object-typed fields accept any value, so reading one such as distance needs an instanceof
     * check or a cast before arithmetic or display.
     */
    public Object brandId;
    public Object caption;
    public Object chargeType;
    public Object sellerNickName;
    public Object category2Id;
    public Object category3Id;
    public Object sellerGroupName;
    public Object importPrice;
    public Object isCollect;
    public Object typeTemplateId;
    public Object firsttypeTitle;
    public Object pushUserId;
    public Object deliveryFee;
    public Object category1Id;
    public Object suggest;
    public Object distance;
    public Object location;
    public String goodsFirsttype;
    /**
     * The int price fields cannot hold fractions, so a value such as 9.5 stored through an (int)
     * cast becomes 9.
     */
    public int price;
    public String city;
    public String area;
    public int sellerGroupId;
    public int serviceScope;
    public String defaultItemId;
    public int score;
    public int todayViews;
    public int todayFinishedSpus;
    public String latitudeLongitude;
    public String auditStatus;
    public int normalPrice;
    public String goodsName;
    public String isDelete;
    public String goodsSecondtype;
    public String isMarketable;
    public String isEnableSpec;
    public int monthSale;
    public int postFee;
    public String createTime;
    public String smallPic;
    public int totalSale;
    public int todayOrderMoney;
    public int collectionNum;
    public String updateTime;
    public String sellerId;
    public String id;
    public int todayFinishedOrders;
    public int bookingMoney;

}
