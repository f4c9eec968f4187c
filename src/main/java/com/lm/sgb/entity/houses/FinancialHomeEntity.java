/*
 * Flat finance item record with price held as a double and no behaviour.
 */
package com.lm.sgb.entity.houses;

public class FinancialHomeEntity {

    public int id;
    public String userId;
    public String sellerId;
    public String firstTypeId;
    public String secondTypeId;
    public String title;
    public String picture;
    public String details;
    public String financeType;
    public double price;
    public String loanQuota;
    public String loanTimelimit;
    public String applyCondition;
    public String applyMainpoints;
    public String applyMaterial;
    public String distance;
    public String createDate;
    public String financeCode;
    /**
     * These three start with defaults instead of null, so display code can show them without null
     * checks. monthSale defaults to the text "0".
     */
    public String insuranceAmount = "";
    public String loanRates = "";
    public String monthSale = "0";
}
