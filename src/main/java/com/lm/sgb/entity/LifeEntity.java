/*
 * Bundles one page's data: a message count, one seller record in tbSeller, and two lists of
 * dynamic items. The two dynamic item classes share most field names but not their types, since
 * counts such as browseNumber are Strings in WheelPlantingDynamicListBean and ints in
 * UserDynamicListBean. Every field is public and starts null, zero or false, except tag, which
 * starts with a fixed label.
 */
package com.lm.sgb.entity;

import android.text.SpannableString;

import java.util.List;

public class LifeEntity {

    /**
     * Kept as a String, so any numeric use needs parsing and a null check first.
     */
    public String messageCount;
    public TbSellerBean tbSeller;
    public List<WheelPlantingDynamicListBean> wheelPlantingDynamicList;
    public List<UserDynamicListBean> userDynamicList;

    public static class WheelPlantingDynamicListBean {

        /**
         * A String here but an int in UserDynamicListBean, so shared display code must convert
         * before treating the two alike.
         */
        public String browseNumber;
        public String id;
        public String isHomePage;
        public String nickname;
        public String logoImg;
        /**
         * Appears in both bean classes; UserDynamicListBean also has an int numberOfPoints, and
         * nothing here links the two.
         */
        public String numberOfPoStrings;
        public String dynamicContent;
        public String sellerId;
        public String userId;
        public String commentNumber;
        public String dynamicPicture;
        public String createTime;
        /**
         * Every new instance starts with this label, so tag is non-null unless a caller overwrites
         * it.
         */
        public String tag = "热门";
        /**
         * Uses android.text.SpannableString, which ties this class to the Android framework; it is
         * never filled from the other fields here.
         */
        public SpannableString spannablestring;
    }

    public static class UserDynamicListBean {

        public String phone;

        /**
         * Status values in this class are ints, unlike the String flags in the other bean, so a
         * missing value reads as zero rather than null.
         */
        public int collectStatus;
        public int browseNumber;
        public int numberOfPoints;
        public int isGiveTheThumbsUp;
        public String id;
        public String isHomePage;
        public String nickname;
        public String logoImg;
        public String numberOfPoStrings;
        public String dynamicContent;
        public String sellerId;
        public String userId;
        public String commentNumber;
        public String dynamicPicture;
        public String createTime;
        /**
         * Separate from dynamicPicture; nothing here derives one from the other.
         */
        public List<String> pictureList;
    }

    /**
     * Keeps every seller value, including scores, fees, open times and flags, as a String, so
     * numeric or boolean use requires parsing and null checks by the caller.
     */
    public static class TbSellerBean {

        public String sellerId;
        public String storeHomepageBackground;
        public String nickName;
        public String userType;
        public String linkmanMobile;
        public String city;
        public String updateTime;
        public String logoPic;
        public String taxNumber;
        public String isCollect;
        public String todayFinishedOrders;
        public String distance;
        public String startingAndDeliveringFee;
        public String isOpenDate;
        public String linkmanName;
        public String fansNumber;
        public String password;
        public String collectionNum;
        public String linkmanEmail;
        public String legalPersonCardId;
        public String orgNumber;
        public String mobile;
        public String telephone;
        public String openEndTime;
        public String status;
        public String openEveryday;
        public String location;
        /**
         * Holds both coordinates in one String; this class fixes no format for splitting it.
         */
        public String latitudeLongitude;
        public String province;
        public String chatPhone;
        public String openStatsTime;
        public String logisticsServiceScore;
        public String ifShutdownManually;
        public String bankName;
        public String closeEndDate;
        public String todayViews;
        public String userId;
        public String address;
        public String cerType;
        public String type;
        public String licenseNumber;
        public String mainScore;
        public String openingMember;
        public String linkmanQq;
        public String monthlySale;
        public String inviteStatus;
        public String brief;
        public String area;
        public String legalPerson;
        public String deliveryFee;
        public String suggest;
        public String scopeOfService;
        public String closeStatsDate;
        public String serviceAttitudeScore;
        public String startOpenWeekday;
        public String authenticationState;
        public String addressDetail;
        public String name;
        public String email;
        public String goodsCount;
        public String tbMemberCard;
        public String bankUser;
        public String endOpenWeekday;
        public String isOpenOneDay;
        public String tallyWithScore;
        public String createTime;
        public String storeImageTwo;
        public String firstType;
        public String firstTypeId;
        public String secondTypeId;
        public String secondTypeIdTwo;
        public String isFalse;
        public String storeImageOne;
    }
}
