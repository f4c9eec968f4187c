/*
 * Flattens one search hit into a single class that mixes goods fields such as goodsName, price and
 * category ids with seller fields such as legalPerson, bank and scores, so a given result fills
 * only the subset that applies. Apart from type, chargeType and location, every field is a String.
 */
package com.lm.sgb.entity;

public class LifeSearchEntity {

    /**
     * Starts at 2 for every new instance rather than 0, so an object whose type is never set still
     * reports 2; code that branches on type must account for that default.
     */
    public int type = 2;
    public String isCollect;
    public String brandId;
    public String caption;
    public String category1Id;
    public String category2Id;
    public String category3Id;
    public String defaultItemId;
    public String email;
    public String fansNumber;
    public String financeCode;
    public String firstType;
    public String goodsCount;
    public String goodsFirsttype;
    public String goodsName;
    public String goodsSecondtype;
    public String id;
    public String importPrice;
    public String isFalse;
    public String isOpenDate;
    public String isOpenOneDay;
    public String legalPerson;
    public String legalPersonCardId;
    public String licenseNumber;
    public String linkmanEmail;
    public String linkmanMobile;
    public String linkmanName;
    public String linkmanQq;
    /**
     * Holds coordinates as a nested object with String lon and lat, while latitudeLongitude keeps
     * them in one String; nothing here keeps both in step.
     */
    public LocationBean location;
    public String mainScore;
    public String mobile;
    public String monthSale;
    public String name;
    public String nickName;
    public String normalPrice;
    public String openEndTime;
    public String openStatsTime;
    public String openingMember;
    public String orgNumber;
    public String password;
    public String picture;
    public String postFee;
    public String price;
    public String pushUserId;
    public String serviceAttitudeScore;
    public String serviceScope;
    public String sellerGroupId;
    public String sellerGroupName;
    public String smallPic;
    public String telephone;
    public String score;
    public String address;
    public String addressDetail;
    public String auditStatus;
    public String bankName;
    public String bankUser;
    public String brief;
    public String cerType;
    public String createTime;
    public String deliveryFee;
    /**
     * Differs from firstTypeId only in letter case; they are separate fields, and filling one
     * leaves the other null.
     */
    public String firsttypeId;
    public String firsttypeTitle;
    public String isDelete;
    public String isEnableSpec;
    public String isMarketable;
    public String latitudeLongitude;
    public String logoPic;
    public String sellerId;
    public String sellerNickName;
    public String status;
    public String taxNumber;
    public String typeTemplateId;
    public String updateTime;
    public String userId;
    public String userType;
    public String authenticationState;
    public String bookingMoney;
    public String city;
    public String closeEndDate;
    public String closeStatsDate;
    public String collectionNum;
    public String distance;
    public String firstTypeId;
    public String logisticsServiceScore;
    public String scopeOfService;
    public String startingAndDeliveringFee;
    public String tallyWithScore;
    public int chargeType;
    public String title;
    /**
     * totalSale, monthlySale and monthSale are three separate fields; nothing here keeps them
     * consistent.
     */
    public String totalSale;
    public String monthlySale;

    public static class LocationBean {

        public String lon;
        public String lat;
    }
}
