/*
 * Holds one goods group of a shop: String header fields, a goodsList of GoodsListBean records and
 * two Object-typed slots. MultiShopGoodsEntity wraps an instance for the multi-item list. The
 * class has no behavior beyond its constructor.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class ShopGoodsEntity {

    public String id;
    public String name;
    public String sellerId;
    public String createTime;
    public String sort;
    /**
     * These are typed as Object, so any value fits, and readers need a cast or an instanceof check
     * before use.
     */
    public Object tbGoodsResultViewList;
    public Object tbReleaseHousesList;
    public List<GoodsListBean> goodsList;//此属性为对应的商品



    /**
     * Takes only the five header values; none of the list fields is an argument, so each needs
     * separate assignment.
     */
    public ShopGoodsEntity(String id, String name, String sellerId, String createTime, String sort) {
        this.id = id;
        this.name = name;
        this.sellerId = sellerId;
        this.createTime = createTime;
        this.sort = sort;
        this.goodsList = goodsList;
    }


    /**
     * price is a String while normalPrice, bookingMoney and postFee are doubles, so comparing or
     * adding them needs parsing. floor and squareMetre start as empty strings, so they never read
     * as null before assignment.
     */
    public static class GoodsListBean {

        public String auditStatus;
        public Object brandId;
        public Object caption;
        public String price;
        public String goodsFirsttype;
        public Object pushUserId;
        public String goodsSecondtype;
        public String id;
        public int monthSale;
        public int score;
        public String smallPic;
        public Object category1Id;
        public String sellerGroupId;
        public String sellerGroupName;
        public int collectionNum;
        public int serviceScope;
        public Object category2Id;
        public String defaultItemId;
        public Object distance;
        public Object importPrice;
        public Object chargeType;
        public Object category3Id;
        public String city;
        public String isDelete;
        public String isMarketable;
        public String isEnableSpec;
        public Object typeTemplateId;
        public double normalPrice;
        public String sellerId;
        public String createTime;
        public Object isCollect;
        public String goodsName;
        public double bookingMoney;
        public String firstTypeId;
        public String financeId;
        public String financeCode;
        public String floor = "";//楼层
        public String squareMetre = "";//面积
        public double postFee;
        public String latitudeLongitude;
        public int totalSale;


    }
}
