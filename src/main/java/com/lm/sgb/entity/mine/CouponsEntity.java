/*
 * A plain public-field holder for one coupon record, with its money threshold, discount settings,
 * validity dates and times, status flags and the owner's nickname. It has no behaviour of its own.
 */
package com.lm.sgb.entity.mine;

public class CouponsEntity {

    public String couponId;
    public String userId;
    public double couponFullMoney;
    /**
     * This is kept as a String, while couponFullMoney and couponDiscountPer beside it are doubles.
     */
    public String couponReduceMoney;
    public int couponDiscountType;
    public double couponDiscountPer;
    public int couponReDaysUse;
    public String couponTitle;
    public String couponUseStartDate;
    public String couponUseEndDate;
    public String couponUseStartTime;
    public String couponUseEndTime;
    public String createTime;
    public int isDelete;
    public int couponType;
    public int status;
    public String couponreceiveId;
    public String couponServiceColumn;
    public String couponRemark;
    public String nickname;
}
