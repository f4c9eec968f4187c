/*
 * Plain data holder for a newcomer response: one help entry plus a list of coupons, all as public
 * fields with no logic. Most values, including money amounts, dates and flags, are kept as
 * strings, so callers must parse them themselves; only discountPer, isReceive and type have
 * numeric or boolean types.
 */
package com.lm.sgb.ui.newuser;

import java.util.List;

public class NewcomersEntity {

    public TbHelpBean tbHelp;
    /**
     * Starts as null, since no default list is created.
     */
    public List<ListCouponBean> listCoupon;

    public static class TbHelpBean {

        public String content;
        public String createTime;
        public String helpId;
        public String position;
        public String title;
        public String updateTime;

    }

    public static class ListCouponBean {
        public String canReceive;
        public String canUse;
        public String count;
        public String couponId;
        public String createTime;
        /**
         * Unlike fullMoney and reduceMoney, which are strings, this is a double.
         */
        public double discountPer;
        public String discountType;
        public String exchangeStore;
        public String fullMoney;
        public String isDelete;
        public String isExchange;
        public String reDaysUse;
        public String reEndDate;
        public String reEndDateTime;
        public boolean isReceive;
        public String reStartDate;
        public String reStartDateTime;
        public String reduceMoney;
        public String remark;
        public String serviceColumn;
        public String status;
        public String title;
        public int type;
        public String updateTime;
        public String useEndDate;
        public String useEndDateTime;
        public String useStartDate;
        public String receiveStatus;
        public String useStartDateTime;
    }


}
