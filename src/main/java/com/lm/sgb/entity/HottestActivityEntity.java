/*
 * Describes one activity with its schedule, place, cost and registration counts, plus nested lists
 * of registered users and refund rules. The outer class and both nested classes implement
 * Serializable, so an instance can pass through Java serialization as a whole; any field type
 * added must keep that property.
 */
package com.lm.sgb.entity;

import java.io.Serializable;
import java.util.List;

public class HottestActivityEntity implements Serializable {

    public int status;
    public int collectStatus;
    public String activityId;
    public String appuserId;
    public String title;
    public int refreshStatus;
    public int operationStatus;
    public String codeArea;
    public int costType;
    public String description;
    public int cutOffStatus;
    public String nameArea;
    public String startTime;
    public String endTime;
    public String assembleTime;
    public String latitudeStr;
    public String departurePlace;
    public String longitudeStr;
    public String deposit;
    public String holdingTime;
    public String photoList;
    public String payAmount;
    public String appuserHeadimg;
    public int registerPersonNumber;
    public String destination;
    public int endStatus;
    public String nickname;
    public String participateTime;
    public String personNumber;
    public String activityRegisterId;
    public String phone;
    public String allExpenses;
    public int leavePersonNumber;
    public String releaseTime;
    /**
     * Holds rules as structured items, while refundRuleStrList holds them as plain Strings;
     * nothing here keeps the two lists in step.
     */
    public List<RefundRuleItemList> refundRuleItemList;
    public List<String> refundRuleStrList;
    public List<ActivityRegisterUserList> activityRegisterUserList;

    /**
     * Must stay Serializable because the outer class keeps a list of it.
     */
    public static class ActivityRegisterUserList implements Serializable {

        public String headImg;
        public String appuserId;
    }

    public static class RefundRuleItemList implements Serializable {

        public String percent;
        public String beforeDays;
        public String refundType;

        /**
         * Arguments come as beforeDays, percent, refundType, not in field order; all three are
         * Strings, so swapping the first two still compiles.
         */
        public RefundRuleItemList(String beforeDays, String percent, String refundType) {
            this.beforeDays = beforeDays;
            this.percent = percent;
            this.refundType = refundType;
        }
    }
}
