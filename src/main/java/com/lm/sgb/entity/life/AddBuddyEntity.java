/*
 * User profile record whose fields are all strings. The only constructor fills just the group id,
 * nickname and logo image, and every other field stays null until set directly.
 */
package com.lm.sgb.entity.life;

public class AddBuddyEntity {

    public String appuserId;
    public String phone;
    public String loginPassword;
    public String storeId;
    public String jiguangId;
    public String sex;
    public String city;
    public String province;
    public String createTime;
    public String lastLoginTime;
    public String status;
    public String userType;
    public String activeTime;
    public String wechatLoginInfo;
    public String registerOrigin;
    public String isUpdateLogo;
    public String isUpgrade;
    public String companyCerStatus;
    public String personalCerStatus;
    public String area;
    public String rewardMoney;
    public String creditScore;
    public String withdrawYuMoney;
    public String store;
    public String personalTrueName;
    public String personalCardNo;
    public String personalBackCardImg;
    public String personalFaceCardImg;
    public String personalHandCardImg;
    public String isPush;

    /**
     * The capitalised name Groupid is what the constructor and direct field access use, so
     * renaming it breaks those uses.
     */
    public String Groupid;
    public String nickname;
    public String logoImg;

    /**
     * This is the only constructor, so every instance starts with exactly these three values set.
     */
    public AddBuddyEntity(String groupid, String nickname, String logoImg) {
        Groupid = groupid;
        this.nickname = nickname;
        this.logoImg = logoImg;
    }
}
