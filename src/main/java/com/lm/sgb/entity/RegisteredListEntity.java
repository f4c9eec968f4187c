/*
 * Summarizes a registration list: totals and cost type at the top, with one
 * ActivityRegisterViewListBean per entry in activityRegisterViewList.
 */
package com.lm.sgb.entity;

import java.util.List;

public class RegisteredListEntity {

    /**
     * A String while totalRegisterPersons is an int, so sums or comparisons need parsing and a
     * null check.
     */
    public String totalRefundCost;
    public int totalRegisterPersons;
    public int costType;
    public List<ActivityRegisterViewListBean> activityRegisterViewList;

    public static class ActivityRegisterViewListBean {

        public String leaveMessage;
        public int registerNumber;
        public String headImg;
        public int processStatus;
        public String emergencyContactPhone;
        public String emergencyContact;
        public String appuserId;
        public String registerTime;
        public int whetherReleaseUser;
        public String activityRegisterId;
        public int gender;
        public String phone;
        public String nickname;
    }
}
