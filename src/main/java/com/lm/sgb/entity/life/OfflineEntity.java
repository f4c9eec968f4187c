/*
 * Holds one goods record with no behavior. price, normalPrice and postFee are doubles, while ids
 * and flags such as isDelete and auditStatus are Strings, so unset numbers read as 0 and unset
 * strings read as null.
 */
package com.lm.sgb.entity.life;

public class OfflineEntity {

    public String isDelete;
    public int monthSale;
    public int totalSale;
    public double postFee;
    public String createTime;
    public String sellerId;
    public double normalPrice;
    public String goodsSecondtype;
    public int score;
    public int sellerGroupId;
    public String smallPic;
    public int serviceScope;
    public String auditStatus;
    public String goodsFirsttype;
    public String city;
    public String id;
    public double price;
    public String latitudeLongitude;
    public String isEnableSpec;
    public String defaultItemId;
    public String goodsName;
    public String isMarketable;
    public int collectionNum;
}
