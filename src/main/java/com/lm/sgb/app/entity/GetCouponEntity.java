/*
 * Carries coupon values in twenty-four public fields and no methods, so callers read and write
 * them directly; reduceMoney and fullMoney are strings, while discountPer is a double.
 */
package com.lm.sgb.app.entity;

public class GetCouponEntity {

    public String couponId;
    public String useStartTime;
    public String useStartDate;
    public int type;
    public String createTime;
    public int count;
    public int exchangeStore;
    public String useEndDate;
    public int isDelete;
    public String reStartTime;
    public String reduceMoney;
    public String reEndTime;
    public String useEndTime;
    public String title;
    public double discountPer;
    public int reDaysUse;
    public int receiveStatus;
    public int discountType;
    public String fullMoney;
    public String remark;
    public String reEndDate;
    public int status;
    public String reStartDate;
    public int isExchange;
}
