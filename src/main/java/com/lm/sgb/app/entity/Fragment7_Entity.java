/*
 * Declares the same twenty-five fields, types and plain accessors as Fragment7Entity, but as a
 * separate type, so an instance of one cannot be assigned to a variable of the other and values
 * must be copied field by field to move between them. Each setter stores its argument unchecked
 * and each getter returns it unchanged, so the object only carries values set by its callers.
 * Strings start as null, ints as 0 and doubles as 0.0 until set, and nothing in the class depends
 * on the order of calls.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class Fragment7_Entity extends BaseEnitity {
    private String NEED_NICKNAME;
    /**
     * Reads 0 until set; the setter takes any int, negative values included.
     */
    private int IS_EVALUATE_NEED;
    private String NEED_LOGIN_NAME;
    /**
     * Kept as text exactly as supplied; no format is enforced, so a malformed time is stored just
     * as readily as a valid one.
     */
    private String CREATE_TIME;
    private String SERVICE_USER_ID;
    private String ORDER_SERVICE_TIME;
    private String ORDER_FIRST_TYPE;
    private String NEED_TRUE_NAME;
    private int IS_EVALUATE_SERVICE;
    private String ORDER_PAY_TIME;
    /**
     * Status code held as a bare int with no named values in this class, defaulting to 0.
     */
    private int BACK_STATUS;
    private String BACKORDER_ID;
    private String ORDER_CREATE_TIME;
    private int SERVICE_EVALUATE_IS_SHIELD;
    private int NEED_EVALUATE_IS_SHIELD;
    private String ORDER_SECOND_TYPE;
    /**
     * A double, so decimal amounts are kept as binary approximations; for example 0.1 plus 0.2
     * computed in doubles comes out as 0.30000000000000004.
     */
    private double ORDER_ACTUAL_MONEY;
    private String USER_ID;
    /**
     * Defaults to 0.0, which is indistinguishable here from an explicitly stored zero rating.
     */
    private double NEED_STAR;
    private String NEEDORDER_ID;
    private String APPLY_REASON;
    private String ORDER_NO;
    /**
     * Int code stored unchanged; no check limits it to any set of values.
     */
    private int ORDER_PAY_WAY;
    private String NEED_LOGO_IMG;
    private String ORDER_ADDRESS;

    /**
     * Returns whatever was last set, or null if the setter was never called.
     */
    public String getNEED_NICKNAME() {
        return NEED_NICKNAME;
    }

    /**
     * Overwrites the stored value with no validation, so passing null clears it.
     */
    public void setNEED_NICKNAME(String NEED_NICKNAME) {
        this.NEED_NICKNAME = NEED_NICKNAME;
    }

    public int getIS_EVALUATE_NEED() {
        return IS_EVALUATE_NEED;
    }

    public void setIS_EVALUATE_NEED(int IS_EVALUATE_NEED) {
        this.IS_EVALUATE_NEED = IS_EVALUATE_NEED;
    }

    public String getNEED_LOGIN_NAME() {
        return NEED_LOGIN_NAME;
    }

    public void setNEED_LOGIN_NAME(String NEED_LOGIN_NAME) {
        this.NEED_LOGIN_NAME = NEED_LOGIN_NAME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getSERVICE_USER_ID() {
        return SERVICE_USER_ID;
    }

    public void setSERVICE_USER_ID(String SERVICE_USER_ID) {
        this.SERVICE_USER_ID = SERVICE_USER_ID;
    }

    public String getORDER_SERVICE_TIME() {
        return ORDER_SERVICE_TIME;
    }

    public void setORDER_SERVICE_TIME(String ORDER_SERVICE_TIME) {
        this.ORDER_SERVICE_TIME = ORDER_SERVICE_TIME;
    }

    public String getORDER_FIRST_TYPE() {
        return ORDER_FIRST_TYPE;
    }

    public void setORDER_FIRST_TYPE(String ORDER_FIRST_TYPE) {
        this.ORDER_FIRST_TYPE = ORDER_FIRST_TYPE;
    }

    public String getNEED_TRUE_NAME() {
        return NEED_TRUE_NAME;
    }

    public void setNEED_TRUE_NAME(String NEED_TRUE_NAME) {
        this.NEED_TRUE_NAME = NEED_TRUE_NAME;
    }

    public int getIS_EVALUATE_SERVICE() {
        return IS_EVALUATE_SERVICE;
    }

    public void setIS_EVALUATE_SERVICE(int IS_EVALUATE_SERVICE) {
        this.IS_EVALUATE_SERVICE = IS_EVALUATE_SERVICE;
    }

    public String getORDER_PAY_TIME() {
        return ORDER_PAY_TIME;
    }

    public void setORDER_PAY_TIME(String ORDER_PAY_TIME) {
        this.ORDER_PAY_TIME = ORDER_PAY_TIME;
    }

    public int getBACK_STATUS() {
        return BACK_STATUS;
    }

    public void setBACK_STATUS(int BACK_STATUS) {
        this.BACK_STATUS = BACK_STATUS;
    }

    public String getBACKORDER_ID() {
        return BACKORDER_ID;
    }

    public void setBACKORDER_ID(String BACKORDER_ID) {
        this.BACKORDER_ID = BACKORDER_ID;
    }

    public String getORDER_CREATE_TIME() {
        return ORDER_CREATE_TIME;
    }

    public void setORDER_CREATE_TIME(String ORDER_CREATE_TIME) {
        this.ORDER_CREATE_TIME = ORDER_CREATE_TIME;
    }

    public int getSERVICE_EVALUATE_IS_SHIELD() {
        return SERVICE_EVALUATE_IS_SHIELD;
    }

    public void setSERVICE_EVALUATE_IS_SHIELD(int SERVICE_EVALUATE_IS_SHIELD) {
        this.SERVICE_EVALUATE_IS_SHIELD = SERVICE_EVALUATE_IS_SHIELD;
    }

    public int getNEED_EVALUATE_IS_SHIELD() {
        return NEED_EVALUATE_IS_SHIELD;
    }

    public void setNEED_EVALUATE_IS_SHIELD(int NEED_EVALUATE_IS_SHIELD) {
        this.NEED_EVALUATE_IS_SHIELD = NEED_EVALUATE_IS_SHIELD;
    }

    public String getORDER_SECOND_TYPE() {
        return ORDER_SECOND_TYPE;
    }

    public void setORDER_SECOND_TYPE(String ORDER_SECOND_TYPE) {
        this.ORDER_SECOND_TYPE = ORDER_SECOND_TYPE;
    }

    public double getORDER_ACTUAL_MONEY() {
        return ORDER_ACTUAL_MONEY;
    }

    public void setORDER_ACTUAL_MONEY(double ORDER_ACTUAL_MONEY) {
        this.ORDER_ACTUAL_MONEY = ORDER_ACTUAL_MONEY;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public double getNEED_STAR() {
        return NEED_STAR;
    }

    public void setNEED_STAR(double NEED_STAR) {
        this.NEED_STAR = NEED_STAR;
    }

    public String getNEEDORDER_ID() {
        return NEEDORDER_ID;
    }

    public void setNEEDORDER_ID(String NEEDORDER_ID) {
        this.NEEDORDER_ID = NEEDORDER_ID;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getAPPLY_REASON() {
        return APPLY_REASON;
    }

    public void setAPPLY_REASON(String APPLY_REASON) {
        this.APPLY_REASON = APPLY_REASON;
    }

    public int getORDER_PAY_WAY() {
        return ORDER_PAY_WAY;
    }

    public void setORDER_PAY_WAY(int ORDER_PAY_WAY) {
        this.ORDER_PAY_WAY = ORDER_PAY_WAY;
    }

    public String getNEED_LOGO_IMG() {
        return NEED_LOGO_IMG;
    }

    public void setNEED_LOGO_IMG(String NEED_LOGO_IMG) {
        this.NEED_LOGO_IMG = NEED_LOGO_IMG;
    }

    public String getORDER_ADDRESS() {
        return ORDER_ADDRESS;
    }

    public void setORDER_ADDRESS(String ORDER_ADDRESS) {
        this.ORDER_ADDRESS = ORDER_ADDRESS;
    }
}
