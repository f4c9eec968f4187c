/*
 * Holds one member card record with its recharge offers in tbMemberCardRechargeCtivitieList.
 * isHandle, isCollect and each offer's isSelect are booleans that start false. It has no methods.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class VipEntity {

    public boolean isHandle;
    public boolean isCollect;
    public int id;
    public int isDelete;
    public String sellerId;
    public int isAvailableNearby;
    public int isDiscount;
    public String title;
    public String grade;
    public int consumeSet;
    public String expiration;
    public double exchangeSet;
    public int defaultPoints;
    public double defaultBalance;
    /**
     * distance, latitudeLongitude and tbMemberCardHandleCtivities are typed as Object, so callers
     * must cast or test with instanceof before use.
     */
    public Object distance;
    public Object latitudeLongitude;
    public String details;
    public String type;
    public String serviceUserId;
    public String discount;
    public String status;
    public String auditStatus;
    public String createTime;
    public String updateTime;
    public Object tbMemberCardHandleCtivities;
    public List<TbMemberCardRechargeCtivitieListBean> tbMemberCardRechargeCtivitieList;
    public String carPic;
    public String firstPictures;
    public String cardType;
    public int stock;
    public String picturesList;
    /**
     * price and defaultBalance are doubles while discount is a String, so applying a discount to a
     * price needs parsing first.
     */
    public double price;
    public int totalSale;
    public String introduction;


    public static class TbMemberCardRechargeCtivitieListBean {

        public int id;
        public int memberCardId;
        public String title;
        public double charge;
        public double give;
        public Object startTime;
        public Object expiration;
        public boolean isSelect=false;

    }
}
