/*
 * A data holder for one saved supply entry, carried in MultipleTripleItem.databean. Fields typed
 * Object accept whatever JSON value arrives, so check the runtime type before casting. Price is a
 * String but normalPrice is a double, so the two need different handling.
 */
package com.lm.sgb.ui.main.mine.mycollection;

/**
 * 供应实体
 */
public class CollectionProvideEntity {

    /**
     * The id is a String here, while the shop and card entities use an int id.
     */
    public String id;
    public String auditStatus;
    public String city;
    public Object brandId;
    public Object pushUserId;
    public String financeCode;
    public String latitudeLongitude;
    public Object category1Id;
    public Object typeTemplateId;
    public Object chargeType;
    public String createTime;
    public Object category2Id;
    /**
     * collectionNum and the other int counters default to 0 when the JSON omits them, so 0 cannot
     * be told apart from a missing value.
     */
    public int collectionNum;
    public String houseId;
    public int score;
    public int serviceScope;
    public int monthSale;
    public String goodsName;
    public String goodsSecondtype;
    public Object sellerGroupName;
    public String title;
    public String isEnableSpec;
    public Object category3Id;
    public Object caption;
    public Object importPrice;
    public Object bookingMoney;
    public String goodsId;
    public String postFee;
    public Object isCollect;
    public String sellerId;
    public String price;
    public Object distance;
    public int totalSale;
    public String smallPic;
    public String defaultItemId;
    public String isDelete;
    public String goodsFirsttype;
    public int sellerGroupId;
    public String sellerNickName;

    public double normalPrice;
    public int isMarketable;

}
