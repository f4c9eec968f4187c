/*
 * Holds one shop record with no methods, mixing String fields with int flags and counts, double
 * scores and a nested member card object. It implements Serializable, and TbMemberCardBean does
 * too, which Java serialization needs to write the tbMemberCard field. No serialVersionUID is
 * declared, so Java derives one from the class shape, and adding or removing a field makes
 * previously serialized instances fail to read back.
 */
package com.lm.sgb.entity.life;

import java.io.Serializable;

public class ShopEntity implements Serializable {

    public String password;
    public String mobile;
    public String email;
    public String updateTime;
    public String createTime;
    public String userId;
    public String logoPic;
    public String address;
    public String legalPersonCardId;
    public String firstType;
    public String scopeOfService;
    public String brief;
    public int openEveryday;
    public String secondTypeId;
    public String secondTypeIdTwo;
    public String latitudeLongitude;
    public String bankUser;
    public String personalTrueName;
    public String status;
    public String province;
    public String city;
    public String area;
    /**
     * isFalse and cerType are ints here, while HomeNewsEntity's seller bean keeps them as Strings,
     * so values cannot be copied between the two without conversion.
     */
    public int isFalse;
    public String openStatsTime;
    public String companyName;
    public String personalCardNo;
    public String nickName;
    public String addressDetail;
    public TbMemberCardBean tbMemberCard;
    public String name;
    public String chatPhone;
    public String telephone;
    public String taxNumber;
    public String deliveryFee;
    public String startingAndDeliveringFee;
    public String orgNumber;
    public String firstTypeId;
    public String closeEndDate;
    public String companyAddress;
    public String companyLeader;
    public int userType;
    public String sellerLabelOne;
    public String sellerLabelTwo;
    public String sellerId;
    public String bankName;
    public String licenseNumber;
    public String legalPerson;
    public String linkmanName;
    public String linkmanEmail;
    /**
     * The three detail scores are doubles but mainScore is an int, so storing an overall score
     * such as 4.5 needs a cast that keeps only 4.
     */
    public double logisticsServiceScore;
    public int isOpenOneDay;
    public int ifShutdownManually;
    public int cerType;
    public int isOpenDate;
    public int startOpenWeekday;
    public int endOpenWeekday;
    public String openEndTime;
    public String linkmanMobile;
    public String closeStatsDate;
    public String linkmanQq;
    public String openingMember;
    public String companyPhone;
    public String personalBackCardImg;
    public String storeImageTwo;
    public String personalHandCardImg;
    public String personalFaceCardImg;
    public String companyBusinessLicenseImg;
    public String storeHomepageBackground;
    public int monthlySale;
    public int todayFinishedOrders;
    public double serviceAttitudeScore;
    public String storeImageOne;
    public int todayViews;
    public double tallyWithScore;
    public int mainScore;
    public int isCollect;
    public String authenticationState;


    /**
     * Must stay Serializable; otherwise serializing a ShopEntity with a non-null tbMemberCard
     * throws NotSerializableException.
     */
    public static class TbMemberCardBean implements Serializable {

        public String id;
        public String title;
        public String discount;



    }
}
