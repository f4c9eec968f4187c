/*
 * Models a goods listing in three parts: the goods record, its description and media, and a list
 * of sellable items, each with its own price, stock, image and spec. Every class here is
 * Serializable, so the whole tree can be serialized together. Most values are strings; normalPrice
 * is the only int.
 */
package com.lm.sgb.entity.release;

import java.io.Serializable;
import java.util.List;

public class ReleaseEntity implements Serializable {

    public GoodsBean goods;
    public GoodsDescBean goodsDesc;
    public List<ItemListBean> itemList;

    public static class GoodsBean implements Serializable {


        public String bookingMoney;
        public String caption;
        public String chargeType;
        public String city;
        public String goodsFirsttype;
        public String goodsName;
        public String goodsSecondtype;
        public String id;
        public int normalPrice;
        public String postFee;
        public String price;
        public String sellerGroupId;
        public String sellerGroupName;
        public String sellerId;
        public String serviceScope;
        public String importPrice;
        public String latitudeLongitude;
    }

    public static class GoodsDescBean implements Serializable {


        public String goodsId;
        public String imgVideo;
        public String introduction;
        public String itemImages;
        public String specificationItems;
    }

    /**
     * One purchasable variant of the goods.
     */
    public static class ItemListBean implements Serializable {


        public String importPrice;
        public String price;
        public String id;
        public String stockCount;
        /**
         * Starts as an empty string, so the no-argument constructor leaves it non-null; the other
         * constructors replace it with whatever they are passed.
         */
        public String image="";
        public String spec;

        /**
         * Sets price, image, spec and id to empty strings; stockCount and importPrice stay null.
         */
        public ItemListBean(){
            price="";
            image="";
            spec="";
            id="";
        }

        /**
         * Stores arguments by position: the first into price, the second into stockCount, the
         * third into image, the fourth into spec and the fifth into id. importPrice stays null.
         */
        public ItemListBean(String defPrice,String defStock,String defScore,String defSpec,String api1,String defIntro){
            price=defPrice;
            id=api1;
            stockCount=defStock;
            image=defScore;
            spec=defSpec;
        }

        /**
         * Sets only the image; price, id, spec, stockCount and importPrice stay null.
         */
        public ItemListBean(String image) {
           this.image=image;
        }
    }
}
