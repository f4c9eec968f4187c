/*
 * Serializable holder of one user's account, profile, company certification, personal
 * certification and commission fields, all public, with no accessors, logic or validation. Most
 * values, counts, statuses and times included, are kept as String, so callers must parse them.
 * Only the money-like amounts are double and realnameAuthenStatus is int; these read as 0 when
 * never assigned. Being Serializable, and with no transient fields, a whole instance can travel in
 * an Intent or Bundle or through Java serialization.
 */
package sgb.lm.com.commonlib.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes instances serialized earlier fail to deserialize.
 */
public class UserEntity implements Serializable {
    /**
     * String fields stay null until assigned, so calling methods on them needs a null check first.
     */
    public String appuserId;
    public String loginName;
    public String loginPassword;
    public String userType;
    public String status;
    public String createTime;
    public String lastLoginTime;
    public String sellerLogoPic;
    public String sellerNickName;
    public String isPush;
    public String isFalse;
    public String sessionId;
    public String serviceStar;
    public String serviceCount;
    public String refereeCode;
    public String jiguangId;
    public String logoImg;
    public String storeId;
    public String openId;
    public String rewardStatusUpdatetime;
    public String tbBanner;
    public String store;
    public String activeTime;
    public String whetherOpenStore;
    public String alreadyFirstOrderReward;
    public String whetherToCollectCoupons;
    public String nickname;
    public String sex;
    public String email;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String groundpushCommissionUpdateTime;
    /**
     * Primitive double, so a missing value is 0.0, not null, and can't be told apart from a real
     * zero; double arithmetic can also round, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double groundpushCommissionMoney;
    public double groundpushCommissionRejectMoney;
    public String withdrawCommissionUpdateTime;
    public double withdrawCommissionMoney;
    public double withdrawCommissionRejectMoney;
    public double withdrawYuMoney;
    public String collectCount;
    public String todayReceivingorderRewardFull;
    public String todayReceivingorderRewardStatus;
    public String personalBirthday;
    public String sessionkey;
    public double rewardMoney;
    public String qqLoginInfo;
    public String wechatLoginInfo;
    public String registerOrigin;
    public String companyAddress;
    public String companyCerStatus;
    public String companyPhone;
    public String companyBackCardImg;
    public String companyIntroduce;
    public String companyFaceCardImg;
    public String companyLeader;
    public String companyOtherTwoImg;
    public String companyHandCardImg;
    public String agentType;
    public String companyBusinessLicenseImg;
    public String companyName;
    public String companyIndustryNo;
    public String companyOtherOneImg;
    public String companyCerReason;
    public String isUpgrade;
    public String isUpdateLogo;
    public String userTypeChangeTime;
    public String companyCerApplyTime;
    public String companyCerAuditTime;
    public String agentTypeChangeTime;
    public String roleId;
    public String token;
    public String authenticationState;
    public String cashDepositStatus;
    public String companyLogoImg;
    public String updateTime;
    public String isGroundPush;
    public String groundPushType;
    public String groundPushMinute;
    public String isRegistered;
    public String refereeUserType;
    public String refereeId;
    public String cerType;
    public String personalTrueName;
    public String personalCardNo;
    public String personalCerReason;
    public String idcardFaceImg;
    public String personalCerStatus;
    public String personalFaceCardImg;
    public String personalBackCardImg;
    public String personalHandCardImg;
    public String personalCerApplyTime;
    public String personalCerAuditTime;
    public String idcardBackImg;
    public String rewardFullUpdatetime;
    public String idcardHandFaceImg;
    public String userSig;
    /**
     * Kept as int, unlike the status strings around it, so it compares numerically and is 0 when
     * unset.
     */
    public int realnameAuthenStatus;
    public String realnameAuthenReason;
    public String creditScore;
    public double orderAwardMoney;
    public String orderAwardmoneyStatisticsTime;
    public String historyRecordCount;
    public String  goodCommentCount;
    public String invitedCount;
    public String isTodaySign;
    public String needStar;
    public String needCount;
}
