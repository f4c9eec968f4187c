/*
 * Data holder for one user account, covering login and messaging credentials, real-name, personal
 * and company verification, referral data, store and push settings, counters and commission
 * balances. It has no behavior: public fields are written and read directly by other code. Nearly
 * every field is a String, including counts, flags, statuses and timestamps, so callers parse them
 * themselves; realnameAuthenStatus is an int and the six money totals are doubles, which read as 0
 * and 0.0 when never set, whereas unset String fields stay null.
 */
package com.lm.sgb.entity;

import java.io.Serializable;


/**
 * Serializable lets a whole instance travel in an Intent or Bundle extra; with no declared
 * serialVersionUID, adding or removing fields changes the computed one, so instances serialized
 * before such a change cannot be read back.
 */
public class UserEntity implements Serializable {

    public String userSig;//tim的token
    public String appuserId;//用户ID
    public String loginName;
    public String loginPassword;//密码
    public String userType;//用户类型
    public String sellerNickName;//店铺昵称
    public String sellerLogoPic;//店铺logo
    public String roleId;//角色ID
    public String alreadyFirstOrderReward;//是否已经完成首个单
    public String nickname;//昵称
    public String realnameAuthenReason;//实名认证拒绝原因
    /**
     * Being an int, an unset value reads as 0 and cannot be told apart from a real status 0.
     */
    public int realnameAuthenStatus;//实名认证状态
    public String phone;//手机号
    public String sex;//性别
    public String refereeCode;//推荐人编号
    public String email;//邮箱
    public String logoImg;//头像
    public String registerOrigin;//注册来源
    public String status;//状态
    public String area;
    public String city;
    public String province;
    public String token;
    public String creditScore;//信用分
    public String cerType;//公司/个人认证类型
    public String personalCardNo;//身份证号
    public String personalTrueName;//认证姓名
    public String personalHandCardImg;//个人手持身份证
    public String personalBackCardImg;//个人身份证反面
    public String personalFaceCardImg;//个人身份证正面
    public String personalCerReason;//个人认证拒绝原因
    /**
     * Statuses here are Strings, so checks must compare text and allow for null.
     */
    public String personalCerStatus; //个人认证状态
    public String personalCerApplyTime;//个人认证申请时间
    public String personalCerAuditTime;//个人认证审核时间
    public String companyHandCardImg;
    public String companyBackCardImg;
    public String companyFaceCardImg;
    public String companyCerReason;
    public String companyCerStatus;//公司认证状态
    public String companyCerApplyTime;
    public String companyCerAuditTime;
    public String jiguangId;
    public String activeTime;
    /**
     * Counts are kept as text; callers converting with Integer.parseInt must handle null or
     * non-numeric values.
     */
    public String collectCount;//收藏数
    public String invitedCount;//被邀请
    public String historyRecordCount;
    public String qqLoginInfo;
    public String wechatLoginInfo;
    public String tbBanner;
    public String needStar;//需求星级
    public String needCount;//发布的需求数量
    public String serviceStar;//服务星级
    public String serviceCount;//发布的服务数量
    public String goodCommentCount;//好评个数
    public String store;//店铺名
    public String isRegistered;//是否注册
    public String isPush;//是否允许消息推送
    public String refereeId;//推荐人id
    public String refereeUserType;//推荐人用户类型
    /**
     * 买家类型
     */
    public String agentType;
    /**
     * 代理类型变更时间
     */
    public String agentTypeChangeTime;
    /**
     * 用户类别变更时间
     */
    public String userTypeChangeTime;
    /**
     * 保证金提交状态
     */
    public String cashDepositStatus;

    public String storeId;
    /**
     * 手持身份证标记
     */
    public String idcardHandFaceImg;
    /**
     * 身份证正面标记
     */
    public String idcardFaceImg;
    /**
     * 身份证反面标记
     */
    public String idcardBackImg;
    /**
     * Timestamps are plain Strings; their format is whatever the data source supplied.
     */
    public String createTime;
    public String updateTime;
    public String isGroundPush;
    public String isUpgrade;
    public String lastLoginTime;
    public String orderAwardmoneyStatisticsTime;
    public String groundpushCommissionUpdateTime;
    public String groundPushType;
    public String groundPushMinute;
    public String isUpdateLogo;
    public String todayReceivingorderRewardFull;
    public String todayReceivingorderRewardStatus;
    public String rewardFullUpdatetime;
    public String rewardStatusUpdatetime;
    /**
     * 收单金额
     */
    public double orderAwardMoney;
    /**
     * 提现佣金净值
     */
    public double withdrawCommissionMoney;
    /**
     * Like the other money totals here it is a double, so sums carry binary floating-point results
     * that need rounding for display.
     */
    public double withdrawYuMoney;
    /**
     * 失败被拒绝提佣金额
     */
    public double withdrawCommissionRejectMoney;
    /**
     * 地推佣金净值
     */
    public double groundpushCommissionMoney;
    /**
     * 失败被拒绝地推佣金净值
     */
    public double groundpushCommissionRejectMoney;

    public String sessionId;
    public String sessionkey;

    public String openId;

    public String isFalse;

    public String whetherOpenStore;

    public String isTodaySign;

    public String whetherToCollectCoupons;

    /**
     * 公司名称
     */
    public String companyName;
    /**
     * 公司电话
     */
    public String companyPhone;
    /**
     * 公司地址
     */
    public String companyAddress;
    /**
     * 公司法人
     */
    public String companyLeader;
    /**
     * 公司logo
     */
    public String companyLogoImg;
    /**
     * 公司行业标识
     */
    public String companyIndustryNo;
    /**
     * 公司介绍
     */
    public String companyIntroduce;
    /**
     * 公司营业执照
     */
    public String companyBusinessLicenseImg;
    /**
     * 公司其他证件1
     */
    public String companyOtherOneImg;
    /**
     * 公司其他证件2
     */
    public String companyOtherTwoImg;


    /**
     * Stored as text like the other personal verification fields.
     */
    public String personalBirthday;//个人认证--生日

}
