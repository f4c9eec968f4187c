/*
 * Goods detail split into three parts: the main goods record, its descriptive block and a list of
 * purchasable item variants. The outer class and all three nested types implement Serializable, so
 * the whole object can go through Java serialization together. GoodListEntity extends GoodsBean,
 * so fields added to GoodsBean appear there too.
 */
package com.lm.sgb.entity.life;

import java.io.Serializable;
import java.util.List;

public class GoodsEntity implements Serializable {


    public GoodsBean goods;
    public GoodsDescBean goodsDesc;
    /**
     * Null until assigned. Each entry holds a goodsId string.
     */
    public List<ItemListBean> itemList;

    public static class GoodsBean implements Serializable {

        public String auditStatus;
        public String bookingMoney;
        public String brandId;
        public String category1Id;
        public String category2Id;
        public String category3Id;
        public String createTime;
        public String defaultItemId;
        public String goodsName;
        public String isEnableSpec;
        public String isMarketable;
        /**
         * postFee, normalPrice and price are doubles that default to 0.0, while bookingMoney and
         * importPrice are strings here. ItemListBean keeps bookingMoney and importPrice as
         * doubles, so copying between the two needs parsing.
         */
        public double postFee;
        public String sellerId;
        public String sellerName;
        public String sellerGroupId;
        public String sellerGroupName;
        public String serviceUserId;
        public String pushUserId;
        public String id;
        public String typeTemplateId;
        public double normalPrice;
        public double price;
        public String importPrice;
        public String city;
        public String distance;

        public String goodsFirsttype;
        public String goodsSecondtype;
        /**
         * caption starts as an empty string, so it is not null unless null is assigned later.
         */
        public String caption = "";
        public String smallPic;
        public String isDelete;
        public String latitudeLongitude;
        /**
         * These int fields default to 0 when unset.
         */
        public int serviceScope;
        public int chargeType;
        public int score;
        public int collectionNum;
        public int totalSale;
        public int monthSale;
        public int isCollect;
    }

    public static class GoodsDescBean implements Serializable {

        public String goodsId;
        public String packageList;
        public String saleService;
        public String introduction;
        /**
         * These string fields are kept raw, so any structure inside them must be parsed by the
         * reader.
         */
        public String specificationItems;
        public String customAttributeItems;
        public String itemImages;
        public String imgVideo;

    }

    public static class ItemListBean implements Serializable {

        public String goodsItemId;
        public String goodsId;
        public String title;
        public double price;
        public int stockCount;
        public String sellPoint;
        public double bookingMoney;
        public String image;
        public String categoryId;
        public String status;
        public String createTime;
        public String updateTime;
        public String barcode;
        public String cartThumbnail;
        public String category;
        public String brand;
        public double importPrice;
        public String sellerId;
        public String spec;
        public String seller;
        /**
         * isDefault is a string, not a boolean.
         */
        public String isDefault;


    }
}
