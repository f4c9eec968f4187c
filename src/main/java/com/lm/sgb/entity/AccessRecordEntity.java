/*
 * Holds one access record as public fields with no logic; unset references stay null, numbers zero
 * and isOpen false.
 */
package com.lm.sgb.entity;

public class AccessRecordEntity {

    public String id;
    public String firstTypeInfoId;
    public String financeCode;
    public String userId;
    public String mainId;
    public String sellerId;
    public String pic;
    public String title;
    public double price;
    public String createTime;
    public int isMarketable;
    public boolean isOpen;

}
