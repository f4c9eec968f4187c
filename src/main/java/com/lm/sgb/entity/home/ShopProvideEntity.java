/*
 * Plain data for a shop: contact and license details, bank info, scores, opening hours and fees.
 * Every field is a String.
 */
package com.lm.sgb.entity.home;

public class ShopProvideEntity {

    public String createTime;
    public String userId;
    public String linkmanMobile;
    public String licenseNumber;
    public String taxNumber;
    public String orgNumber;
    public String legalPerson;
    public String legalPersonCardId;
    public String linkmanName;
    public String linkmanQq;
    public String linkmanEmail;
    public String bankUser;
    public String bankName;
    public String isCollect;
    public String nickName;
    public String goodsCount;
    public String monthlySale;
    public String fansNumber;
    public String distance;
    public String latitudeLongitude;
    public String authenticationState;
    public String address;
    public String addressDetail;
    public String logoPic;
    public String name;
    /**
     * Opening state is spread over several string fields (start and end times and dates, plus
     * isOpenDate and isOpenOneDay), so no single field gives it.
     */
    public String openStatsTime;
    public String closeEndDate;
    public String openEndTime;
    public String openingMember;
    public String status;
    public String isOpenDate;
    public String closeStatsDate;
    public String isOpenOneDay;
    public String userType;
    public String logisticsServiceScore;
    /**
     * Only startingAndDeliveringFee and deliveryFee default to an empty string. Every other field
     * is null until assigned, so reads of those fields need a null check.
     */
    public String startingAndDeliveringFee="";
    public String deliveryFee="";
    public String firstType;
    public String firstTypeId;
    public String mainScore;
    public String tallyWithScore;
    public String scopeOfService;
    public String serviceAttitudeScore;
    public String brief;
    public String mobile;
    public String email;
    public String sellerId;
    public String password;
    public String telephone;
}
