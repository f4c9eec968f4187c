/*
 * A data holder extending BaseEnitity that describes one coupon: money thresholds, discount
 * settings, validity dates and times, ids and status values. Every field has a plain getter and
 * setter. The class computes nothing, so any discount arithmetic or validity check happens in the
 * code that reads these values. Numeric fields start at 0 and String fields at null.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class CouponEntity extends BaseEnitity {


    /**
     * The class does not compare this amount with COUPON_REDUCE_MONEY. For example, a threshold of
     * 100.0 with a reduction of 150.0 is stored without complaint.
     */
    private double COUPON_FULL_MONEY; // 满足金额

    public double getCOUPON_FULL_MONEY() {
        return COUPON_FULL_MONEY;
    }

    public void setCOUPON_FULL_MONEY(double COUPON_FULL_MONEY) {
        this.COUPON_FULL_MONEY = COUPON_FULL_MONEY;
    }

    private double COUPON_REDUCE_MONEY; // 减免金额

    public double getCOUPON_REDUCE_MONEY() {
        return COUPON_REDUCE_MONEY;
    }

    public void setCOUPON_REDUCE_MONEY(double COUPON_REDUCE_MONEY) {
        this.COUPON_REDUCE_MONEY = COUPON_REDUCE_MONEY;
    }



    /**
     * Use windows come in two forms: date fields (COUPON_USE_START_DATE, COUPON_USE_END_DATE) and
     * time fields (COUPON_USE_START_TIME, COUPON_USE_END_TIME). Each is a separate raw string, so
     * setting one pair leaves the other unchanged.
     */
    private String COUPON_USE_START_DATE;
    public String getCOUPON_USE_START_DATE(){
        return COUPON_USE_START_DATE;
    }

    public void setCOUPON_USE_START_DATE(String COUPON_USE_START_DATE) {
        this.COUPON_USE_START_DATE = COUPON_USE_START_DATE;
    }

    private String COUPON_TITLE;


    public String getCOUPON_TITLE(){
        return COUPON_TITLE;
    }

    public void setCOUPON_TITLE(String COUPON_TITLE) {
        this.COUPON_TITLE = COUPON_TITLE;
    }



    private String USER_ID;
    public String getUSER_ID(){
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }
    private String CREATE_TIME;
    public String getCREATE_TIME(){
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }
    /**
     * COUPON_ID and COUPONRECEIVE_ID are distinct ids that are set independently. Code must pick
     * the right one when looking up or updating a record.
     */
    private String COUPON_ID;
    public String getCOUPON_ID(){
        return COUPON_ID;
    }

    public void setCOUPON_ID(String COUPON_ID) {
        this.COUPON_ID = COUPON_ID;
    }
    /**
     * IS_DELETE is an int rather than a boolean, so it accepts any value. It starts at 0.
     */
    private int IS_DELETE;
    public int getIS_DELETE(){
        return IS_DELETE;
    }

    public void setIS_DELETE(int IS_DELETE) {
        this.IS_DELETE = IS_DELETE;
    }
    private String COUPONRECEIVE_ID;
    public String getCOUPONRECEIVE_ID(){
        return COUPONRECEIVE_ID;
    }

    public void setCOUPONRECEIVE_ID(String COUPONRECEIVE_ID) {
        this.COUPONRECEIVE_ID = COUPONRECEIVE_ID;
    }
    private String COUPON_USE_END_DATE;
    public String getCOUPON_USE_END_DATE(){
        return COUPON_USE_END_DATE;
    }

    public void setCOUPON_USE_END_DATE(String COUPON_USE_END_DATE) {
        this.COUPON_USE_END_DATE = COUPON_USE_END_DATE;
    }
    private int STATUS;
    public int getSTATUS(){
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }
    private String LOGIN_NAME;
    public String getLOGIN_NAME(){
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }
    private String COUPON_USE_END_TIME;
    public String getCOUPON_USE_END_TIME(){
        return COUPON_USE_END_TIME;
    }

    public void setCOUPON_USE_END_TIME(String COUPON_USE_END_TIME) {
        this.COUPON_USE_END_TIME = COUPON_USE_END_TIME;
    }
    private String NICKNAME;
    public String getNICKNAME(){
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }
    /**
     * COUPON_RE_DAYS_USE is an int day count with no lower bound, so 0 and negative values are
     * kept as given.
     */
    private int COUPON_RE_DAYS_USE;
    public int getCOUPON_RE_DAYS_USE(){
        return COUPON_RE_DAYS_USE;
    }

    public void setCOUPON_RE_DAYS_USE(int COUPON_RE_DAYS_USE) {
        this.COUPON_RE_DAYS_USE = COUPON_RE_DAYS_USE;
    }
    /**
     * COUPON_DISCOUNT_TYPE and COUPON_TYPE are separate ints. Nothing here links a type value to
     * which money or ratio fields apply.
     */
    private int COUPON_DISCOUNT_TYPE;
    public int getCOUPON_DISCOUNT_TYPE(){
        return COUPON_DISCOUNT_TYPE;
    }

    public void setCOUPON_DISCOUNT_TYPE(int COUPON_DISCOUNT_TYPE) {
        this.COUPON_DISCOUNT_TYPE = COUPON_DISCOUNT_TYPE;
    }

    private String COUPON_USE_START_TIME;

    public String getCOUPON_USE_START_TIME() {
        return COUPON_USE_START_TIME;
    }

    public void setCOUPON_USE_START_TIME(String COUPON_USE_START_TIME) {
        this.COUPON_USE_START_TIME = COUPON_USE_START_TIME;
    }

    /**
     * USE_OVER_TIME is a separate string. It is not derived from COUPON_USE_END_TIME or
     * COUPON_USE_END_DATE.
     */
    private String USE_OVER_TIME;

    public String getUSE_OVER_TIME() {
        return USE_OVER_TIME;
    }

    public void setUSE_OVER_TIME(String USE_OVER_TIME) {
        this.USE_OVER_TIME = USE_OVER_TIME;
    }


    private int COUPON_TYPE;

    public int getCOUPON_TYPE() {
        return COUPON_TYPE;
    }

    public void setCOUPON_TYPE(int COUPON_TYPE) {
        this.COUPON_TYPE = COUPON_TYPE;
    }


    /**
     * The ratio accepts any double, and its scale is fixed only by whoever sets it. Readers must
     * use the same scale when applying it.
     */
    private double COUPON_DISCOUNT_PER; // 折扣比例
    public double getCOUPON_DISCOUNT_PER(){
        return COUPON_DISCOUNT_PER;
    }

    public void setCOUPON_DISCOUNT_PER(double COUPON_DISCOUNT_PER) {
        this.COUPON_DISCOUNT_PER = COUPON_DISCOUNT_PER;
    }

    private String  COUPON_REMARK;

    public String getCOUPON_REMARK() {
        return COUPON_REMARK;
    }

    public void setCOUPON_REMARK(String COUPON_REMARK) {
        this.COUPON_REMARK = COUPON_REMARK;
    }
}
