/*
 * Holds one colleague entry as plain public fields; every value, including status, scores and
 * certification states, is a String with no parsing here.
 */
package com.lm.sgb.entity;

public class ColleagueEntity {

    public String userId;
    public String fromUserId;
    public String workUserId;
    public String createTime;
    public String status;
    public String content;
    public String addcolleaguemessageId;
    public String phone;
    public String logoImg;
    public String nickname;
    public String creditScore;
    public String personalCerStatus;
    public String companyCerStatus;
    public String colleagueId;
    public String userType;
}
