/*
 * Holds one received coupon as a serializable record: its spend threshold and reduction amount,
 * discount type and rate, validity dates and times, owner, status flags and a selection flag.
 * Every field is public, with no behavior of its own.
 */
package com.lm.sgb.entity.pay;

import java.io.Serializable;

public class SelectCouponEntiyt implements Serializable {
    public String couponreceiveId;
    public String couponId;
    public String createTime;
    public String userId;
    public double couponFullMoney;
    public double couponReduceMoney;
    public String couponTitle;
    public String couponRemark;
    public int status;
    public int isDelete;
    public int couponType;
    public int couponDiscountType;
    public double couponDiscountPer;
    public String nickname;
    public int couponReDaysUse;
    public String couponUseEndTime;
    public String couponUseStartTime;
    public String couponUseStartDate;
    public String couponUseEndDate;
    public int couponServiceColumn;

    public int available;
    /**
     * Starts false on every new instance, so a coupon stays unselected until code sets it.
     */
    public boolean isSelected=false;
}
