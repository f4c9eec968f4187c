/*
 * Holds a full user account record as public fields. Many fields are typed Object rather than a
 * concrete type, so reading them needs a cast or instanceof check, and a wrong guess fails only at
 * run time. Status values such as personalCerStatus, companyCerStatus, userType and isUpgrade are
 * ints.
 */
package com.lm.sgb.entity;

public class ThirdUserEntity {

    public String appuserId;
    /**
     * Typed Object like most identity fields here, so it may hold any value type, or null.
     */
    public Object loginName;
    public Object phone;
    public String loginPassword;
    public int status;
    public int isPush;
    public Object serviceStar;
    public Object serviceCount;
    public Object refereeCode;
    public Object refereeId;
    public Object jiguangId;
    public Object nickname;
    public String logoImg;
    public Object sex;
    public Object email;
    public int personalCerStatus;
    public Object personalCerReason;
    public Object personalBirthday;
    public Object personalTrueName;
    public Object personalHandCardImg;
    public Object personalFaceCardImg;
    public Object personalBackCardImg;
    public Object personalCardNo;
    public Object personalCerApplyTime;
    public Object personalCerAuditTime;
    public int companyCerStatus;
    public Object companyCerReason;
    public Object companyName;
    public Object companyAddress;
    public Object companyIntroduce;
    public Object companyIndustryNo;
    public Object companyLeader;
    public Object companyFaceCardImg;
    public Object companyHandCardImg;
    public Object companyBackCardImg;
    public Object companyBusinessLicenseImg;
    public Object companyCerApplyTime;
    public Object companyCerAuditTime;
    /**
     * Kept as a String, as are createTime and lastLoginTime; this class fixes no format for them.
     */
    public String activeTime;
    public Object needStar;
    public Object needCount;
    public String token;
    public Object sessionkey;
    public Object sessionId;
    public int userType;
    public Object openId;
    public String userSig;
    public String wechatLoginInfo;
    public Object qqLoginInfo;
    public Object province;
    public Object city;
    public Object area;
    public Object roleId;
    /**
     * rewardMoney and withdrawYuMoney are doubles, so decimal amounts may not be exact and
     * rounding is left to callers.
     */
    public double rewardMoney;
    public int registerOrigin;
    public int isUpdateLogo;
    public int isUpgrade;
    public Object isTodaySign;
    public Object storeId;
    public int creditScore;
    public int store;
    public double withdrawYuMoney;
    public String createTime;
    public String lastLoginTime;
}
