/*
 * Plain data for a member card offer, with seller, stock, sale and price details, location and
 * distance strings, and collected and handled markers as strings. Several flags that
 * CardInfoEntity types as boolean are ints here (isDiscount, isDelete, isAvailableNearby), and the
 * recharge activity data is a single String rather than a list.
 */
package com.lm.sgb.entity.card;

public class ClubCardEntity {

    public int id;
    public String sellerId;
    public String cardType;
    public String title;
    public String firstPictures;
    public String introduction;
    public int stock;
    public String details;
    public int totalSale;
    public String grade;
    public double price;
    public String status;
    public int consumeSet;
    public String type;
    public double exchangeSet;
    public int isDiscount;
    public double defaultBalance;
    public int defaultPoints;
    public String createTime;
    public String updateTime;
    public int isDelete;
    public String expiration;
    public String auditStatus;
    public String serviceUserId;
    public String tbMemberCardRechargeCtivitieList;
    public String latitudeLongitude;
    public String distance;
    public String picturesList;
    public String isCollect;
    public String isHandle;
    public String picturesLists;
    public String discount;
    public int isAvailableNearby;
    public String carPic;
}
