/*
 * Carries one flat record of values for callers to fill and read: id, name, phone and address
 * strings, int status and flag codes, and double money, star and distance amounts. Nothing is
 * computed or validated; each accessor reads or overwrites its own field, so the object is only as
 * consistent as the code that fills it. Unset ints and doubles read 0 and unset strings read null,
 * and a reader cannot tell an unset number from a real zero.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class SeachNeedEntity extends BaseEnitity {
    /**
     * This and the other int code fields, including the IS_ ones below, accept any integer; no
     * range or list of allowed codes is checked here.
     */
    private int NEED_EVALUATE_IS_SHIELD;
    /**
     * A single String that the class never splits or parses, so whatever format the setter
     * receives is returned as is.
     */
    private String LATITUDE_LONGITUDE;
    private int IS_EVALUATE_NEED;
    private String USER_ID;
    private String CITY;
    private String CONTACTS;
    /**
     * Text rather than a date type, so ordering by it depends on the string format the caller
     * supplies.
     */
    private String CREATE_TIME;
    private int NEED_COMPANY_CER_STATUS;
    private int SERVICE_EVALUATE_IS_SHIELD;
    private String NEED_TRUE_NAME;
    private int STATUS;
    private int IS_RECEIVE_START;
    private String SECOND_TYPE;
    private int NEED_USER_TYPE;
    /**
     * No increment method exists; the value changes only when setBROWSE_COUNT overwrites it, so
     * any counting happens outside this class.
     */
    private int BROWSE_COUNT;
    private int IS_EVALUATE_SERVICE;
    private String NEED_PHONE;
    /**
     * Also appears as a field in ServiceOrderEntity and OtherEntity.AdvertListBean, but the
     * classes hold no reference to each other, so matching records by it is left to callers.
     */
    private String NEEDORDER_ID;
    private String FIRST_TYPE;
    private String NEED_LOGO_IMG;
    private String TEL;
    private String REMARK;
    private String ADDRESS;
    private int IS_CONFIRM_CONSULT;
    /**
     * A double, so fractional values are kept as given; nothing here rounds or bounds them.
     */
    private double NEED_STAR;
    /**
     * An int here but a String in ServiceOrderEntity, so values cannot move between the two
     * classes without a conversion.
     */
    private int COUNT;
    private int IS_SHIELD;
    private int CHARGE_TYPE;
    private String NEED_NICKNAME;
    private String NEED_LOGIN_NAME;
    private int NEED_PERSONAL_CER_STATUS;
    private String CHARGE_UNIT;
    private String ORDER_NO;
    /**
     * A double while DISTANCE below is a String; they are separate fields, and setting one leaves
     * the other unchanged.
     */
    private double juli;
    /**
     * CHARGE_MONEY, ORDER_MONEY and CONSULT_MONEY are independent doubles; none is derived from
     * the others here.
     */
    private double CHARGE_MONEY;
    private String DISTANCE;
    private double ORDER_MONEY;
    private double CONSULT_MONEY;

    public String getNEED_NICKNAME() {
        return NEED_NICKNAME;
    }

    public void setNEED_NICKNAME(String NEED_NICKNAME) {
        this.NEED_NICKNAME = NEED_NICKNAME;
    }

    public int getIS_EVALUATE_NEED() {
        return IS_EVALUATE_NEED;
    }

    public void setIS_EVALUATE_NEED(int IS_EVALUATE_NEED) {
        this.IS_EVALUATE_NEED = IS_EVALUATE_NEED;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getNEED_LOGIN_NAME() {
        return NEED_LOGIN_NAME;
    }

    public void setNEED_LOGIN_NAME(String NEED_LOGIN_NAME) {
        this.NEED_LOGIN_NAME = NEED_LOGIN_NAME;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getFIRST_TYPE() {
        return FIRST_TYPE;
    }

    public void setFIRST_TYPE(String FIRST_TYPE) {
        this.FIRST_TYPE = FIRST_TYPE;
    }

    public String getCONTACTS() {
        return CONTACTS;
    }

    public void setCONTACTS(String CONTACTS) {
        this.CONTACTS = CONTACTS;
    }

    public double getORDER_MONEY() {
        return ORDER_MONEY;
    }

    public void setORDER_MONEY(double ORDER_MONEY) {
        this.ORDER_MONEY = ORDER_MONEY;
    }

    /**
     * Lower-case name, unlike the other fields; its accessors are getJuli and setJuli.
     */
    public double getJuli() {
        return juli;
    }

    public void setJuli(double juli) {
        this.juli = juli;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getCHARGE_TYPE() {
        return CHARGE_TYPE;
    }

    public void setCHARGE_TYPE(int CHARGE_TYPE) {
        this.CHARGE_TYPE = CHARGE_TYPE;
    }

    public String getLATITUDE_LONGITUDE() {
        return LATITUDE_LONGITUDE;
    }

    public void setLATITUDE_LONGITUDE(String LATITUDE_LONGITUDE) {
        this.LATITUDE_LONGITUDE = LATITUDE_LONGITUDE;
    }

    public double getCONSULT_MONEY() {
        return CONSULT_MONEY;
    }

    public void setCONSULT_MONEY(double CONSULT_MONEY) {
        this.CONSULT_MONEY = CONSULT_MONEY;
    }

    public int getIS_SHIELD() {
        return IS_SHIELD;
    }

    public void setIS_SHIELD(int IS_SHIELD) {
        this.IS_SHIELD = IS_SHIELD;
    }

    public String getNEED_TRUE_NAME() {
        return NEED_TRUE_NAME;
    }

    public void setNEED_TRUE_NAME(String NEED_TRUE_NAME) {
        this.NEED_TRUE_NAME = NEED_TRUE_NAME;
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    public int getIS_EVALUATE_SERVICE() {
        return IS_EVALUATE_SERVICE;
    }

    public void setIS_EVALUATE_SERVICE(int IS_EVALUATE_SERVICE) {
        this.IS_EVALUATE_SERVICE = IS_EVALUATE_SERVICE;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public int getBROWSE_COUNT() {
        return BROWSE_COUNT;
    }

    public void setBROWSE_COUNT(int BROWSE_COUNT) {
        this.BROWSE_COUNT = BROWSE_COUNT;
    }

    public int getNEED_USER_TYPE() {
        return NEED_USER_TYPE;
    }

    public void setNEED_USER_TYPE(int NEED_USER_TYPE) {
        this.NEED_USER_TYPE = NEED_USER_TYPE;
    }

    public int getNEED_EVALUATE_IS_SHIELD() {
        return NEED_EVALUATE_IS_SHIELD;
    }

    public void setNEED_EVALUATE_IS_SHIELD(int NEED_EVALUATE_IS_SHIELD) {
        this.NEED_EVALUATE_IS_SHIELD = NEED_EVALUATE_IS_SHIELD;
    }

    public int getSERVICE_EVALUATE_IS_SHIELD() {
        return SERVICE_EVALUATE_IS_SHIELD;
    }

    public void setSERVICE_EVALUATE_IS_SHIELD(int SERVICE_EVALUATE_IS_SHIELD) {
        this.SERVICE_EVALUATE_IS_SHIELD = SERVICE_EVALUATE_IS_SHIELD;
    }

    public String getSECOND_TYPE() {
        return SECOND_TYPE;
    }

    public void setSECOND_TYPE(String SECOND_TYPE) {
        this.SECOND_TYPE = SECOND_TYPE;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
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

    public double getCHARGE_MONEY() {
        return CHARGE_MONEY;
    }

    public void setCHARGE_MONEY(double CHARGE_MONEY) {
        this.CHARGE_MONEY = CHARGE_MONEY;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getNEED_PHONE() {
        return NEED_PHONE;
    }

    public void setNEED_PHONE(String NEED_PHONE) {
        this.NEED_PHONE = NEED_PHONE;
    }

    public String getCHARGE_UNIT() {
        return CHARGE_UNIT;
    }

    public void setCHARGE_UNIT(String CHARGE_UNIT) {
        this.CHARGE_UNIT = CHARGE_UNIT;
    }

    public int getNEED_COMPANY_CER_STATUS() {
        return NEED_COMPANY_CER_STATUS;
    }

    public void setNEED_COMPANY_CER_STATUS(int NEED_COMPANY_CER_STATUS) {
        this.NEED_COMPANY_CER_STATUS = NEED_COMPANY_CER_STATUS;
    }

    public int getIS_CONFIRM_CONSULT() {
        return IS_CONFIRM_CONSULT;
    }

    public void setIS_CONFIRM_CONSULT(int IS_CONFIRM_CONSULT) {
        this.IS_CONFIRM_CONSULT = IS_CONFIRM_CONSULT;
    }

    public String getNEED_LOGO_IMG() {
        return NEED_LOGO_IMG;
    }

    public void setNEED_LOGO_IMG(String NEED_LOGO_IMG) {
        this.NEED_LOGO_IMG = NEED_LOGO_IMG;
    }

    public int getNEED_PERSONAL_CER_STATUS() {
        return NEED_PERSONAL_CER_STATUS;
    }

    public void setNEED_PERSONAL_CER_STATUS(int NEED_PERSONAL_CER_STATUS) {
        this.NEED_PERSONAL_CER_STATUS = NEED_PERSONAL_CER_STATUS;
    }

    /**
     * Returns CITY under the name getUserCity; this class declares no getCITY, so a caller that
     * pairs accessors by name will not find a getter matching setCITY.
     */
    public String getUserCity() {
        return CITY;
    }

    /**
     * Writes the field that getUserCity reads; both methods must be updated together if CITY is
     * renamed.
     */
    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public int getIS_RECEIVE_START() {
        return IS_RECEIVE_START;
    }

    public void setIS_RECEIVE_START(int IS_RECEIVE_START) {
        this.IS_RECEIVE_START = IS_RECEIVE_START;
    }
}
