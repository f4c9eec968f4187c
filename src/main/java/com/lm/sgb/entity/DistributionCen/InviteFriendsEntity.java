/*
 * Holds totals for invited friends and a list of per-friend rows. Both the outer class and its
 * nested row type implement Serializable, so a whole instance, list included, can go through Java
 * serialization.
 */
package com.lm.sgb.entity.DistributionCen;

import java.io.Serializable;
import java.util.List;

public class InviteFriendsEntity implements Serializable {

    public String todayTotalCommission;
    public String totalPersonCount;
    public String totalNormalUserCount;
    public String totalCommission;
    public String totalMerchantCount;
    public List<ListBean> list;


    public static class ListBean implements Serializable{

        public String headImg;
        public String appuserId;
        public String createTime;
        public String name;
        public String dateTimeStr;
        public String commission;
        public int daysInUse;
        public String type;
        public String title;
        /**
         * revenue is a double while commission is a String, so the two can't be summed or compared
         * without parsing commission first.
         */
        public double revenue;//营收
    }
}
