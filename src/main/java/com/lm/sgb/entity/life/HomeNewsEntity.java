/*
 * Holds one app user record and one seller record side by side as plain public fields with no
 * methods, so any code that reads or fills them works on the fields directly. The two nested beans
 * are independent: nothing here links tbAppuser to tbSeller or checks that either is present.
 * Because there are no accessors, renaming a field changes every place that uses it.
 */
package com.lm.sgb.entity.life;

public class HomeNewsEntity {

    /**
     * This class never assigns tbAppuser or tbSeller, so each stays null until assigned and
     * readers need a null check before dereferencing it.
     */
    public TbAppuserBean tbAppuser;
    public TbSellerBean tbSeller;

    /**
     * Every field here is a String, including counts, money and flags such as invitedCount,
     * creditScore and withdrawYuMoney, so numeric use needs parsing:
     * Integer.parseInt(invitedCount) turns "12" into 12 but throws NumberFormatException when the
     * field is null or not digits.
     */
    public static class TbAppuserBean {
        public String appuserId;
        public String authenticationState;
        public String createTime;
        public String phone;
        public String activeTime;
        public String sex;
        public String area;
        public String nickname;
        public String refereeCode;
        public String companyName;
        public String city;
        public String logoImg;
        public String refereeId;
        public String isRegistered;
        public String companyAddress;
        public String invitedCount;
        public String isPush;
        public String token;
        public String companyIndustryNo;
        public String lastLoginTime;
        public String isGroundPush;
        public String companyIntroduce;
        public String companyLeader;
        public String companyPhone;
        public String jiguangId;
        public String goodCommentCount;
        public String creditScore;
        public String status;
        public String cashDepositStatus;
        public String alreadyFirstOrderReward;
        public String updateTime;
        public String openId;
        public String personalCardNo;
        public String loginPassword;
        public String province;
        public String serviceCount;
        public String email;
        public String loginName;
        public String registerOrigin;
        public String userType;
        public String roleId;
        public String withdrawYuMoney;
        public String groundpushCommissionMoney;
        public String groundpushCommissionRejectMoney;
        public String groundpushCommissionUpdateTime;
        public String withdrawCommissionUpdateTime;
        public String companyHandCardImg;
        public String companyBusinessLicenseImg;
        public String companyOtherTwoImg;
        public String companyOtherOneImg;
        public String companyFaceCardImg;
        public String companyBackCardImg;
        public String personalHandCardImg;
        public String personalBackCardImg;
        public String personalFaceCardImg;
        public String personalTrueName;
        public String personalBirthday;
        public String isFalse;
        public String orderAwardMoney;
        public String orderAwardmoneyStatisticsTime;
        public String whetherOpenStore;
        public String whetherToCollectCoupons;
        public String userSig;
        public String isTodaySign;
        public String storeId;
        public String needCount;
        public String withdrawCommissionMoney;
        public String withdrawCommissionRejectMoney;
        public String groundPushType;
        public String groundPushMinute;
        public String refereeUserType;
        public String todayReceivingorderRewardFull;
        public String rewardFullUpdatetime;
        public String todayReceivingorderRewardStatus;
        public String rewardStatusUpdatetime;
        /**
         * tbBanner here and store below are plain Strings rather than nested objects, so any
         * structure they carry stays as text until a caller parses it.
         */
        public String tbBanner;
        public String agentType;
        public String agentTypeChangeTime;
        public String userTypeChangeTime;
        public String companyCerReason;
        public String personalCerStatus;
        public String personalCerApplyTime;
        public String personalCerAuditTime;
        public String personalCerReason;
        public String companyCerStatus;
        public String companyCerApplyTime;
        public String companyCerAuditTime;
        public String cerType;
        public String serviceStar;
        public String needStar;
        public String rewardMoney;
        public String historyRecordCount;
        public String companyLogoImg;
        public String isUpgrade;
        public String sessionkey;
        public String qqLoginInfo;
        public String wechatLoginInfo;
        public String collectCount;
        public String sessionId;
        public String store;
        public String isUpdateLogo;
    }

    /**
     * Mixes String and int fields. The int ones read as 0 when never set, so an unset value cannot
     * be told apart from a real 0, while unset String fields read as null.
     */
    public static class TbSellerBean {
        public String sellerId;
        public String name;
        public String type;
        public String status;
        public String password;
        public String mobile;
        public String email;
        public String updateTime;
        public String createTime;
        public String location;
        public String orgNumber;
        public String userId;
        public String licenseNumber;
        public String logoPic;
        public String address;
        public String phone;
        public String telephone;
        public String firstType;
        public String firstTypeId;
        public String secondTypeId;
        public String isFalse;
        public String secondTypeIdTwo;
        public String nickName;
        public String scopeOfService;
        public String authenticationState;
        public String city;
        public String province;
        public String area;
        public String latitudeLongitude;
        public String distance;
        public String fansNumber;
        public String collectionNum;
        public String isCollect;
        public String userType;
        public String tallyWithScore;
        public String serviceAttitudeScore;
        public String logisticsServiceScore;
        public String mainScore;
        public String suggest;
        public String legalPerson;
        public String cerType;
        public String openingMember;
        public String bankUser;
        public String bankName;
        public String addressDetail;
        public String logoImg;
        /**
         * These schedule values are ints, but the open and close times just below are Strings, so
         * comparing a time with them needs parsing first.
         */
        public int isOpenOneDay;
        public int ifShutdownManually;
        public int isOpenDate;
        public int startOpenWeekday;
        public int endOpenWeekday;
        public String openStatsTime;
        public String openEndTime;
        public String closeStatsDate;
        public String closeEndDate;
        public String linkmanName;
        public String linkmanMobile;
        public String linkmanQq;
        public String linkmanEmail;
        public String brief;
        public int openEveryday;
        /**
         * nickname and nickName above differ only in case and are two separate fields, so setting
         * one leaves the other unchanged.
         */
        public String nickname;
        public String legalPersonCardId;
        public int inviteStatus;
        public String chatPhone;
        public String deliveryFee;
        public String startingAndDeliveringFee;
        public String goodsCount;
        public String monthlySale;
        public String storeHomepageBackground;
        public String storeImageOne;
        public String storeImageTwo;
        public String taxNumber;
        /**
         * tbMemberCard is a String here, whereas ShopEntity holds the same name as a
         * TbMemberCardBean object, so the value cannot be copied between the two classes without
         * conversion.
         */
        public String tbMemberCard;
        /**
         * todayFinishedOrders and todayViews are ints, unlike the String counts goodsCount and
         * monthlySale above, so only these two work in arithmetic without parsing.
         */
        public int todayFinishedOrders;
        public int todayViews;
    }
}
