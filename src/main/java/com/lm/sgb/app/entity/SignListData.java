/*
 * Plain public-field holder for sign-in totals and two lists, one of SignListBean and one of
 * SignstoreruleListBean. Both lists stay null until they are assigned.
 */
package com.lm.sgb.app.entity;

import java.util.List;

public class SignListData {
    public List<SignListData.SignListBean> signList;

    public int store;//总积分
    public int isTodaySign;//是否签到
    public int continuityDays;//连续签到天数
    public int totalSignCount;//签到总次数

    public static class SignListBean {
        public String usersignId;
        public String userId;
        public int integral;
        public String createTime;
    }


    public List<SignstoreruleListBean> signstoreruleList;

    public static class SignstoreruleListBean {
        public String sginstoreruleId;
        public int status;
        public int days;
        /**
         * getStore is an int field, not an accessor method. SignstoreruleList declares a field
         * with the same name as a String.
         */
        public int getStore;
        public String createTime;
        public String updateTime;
    }
}
