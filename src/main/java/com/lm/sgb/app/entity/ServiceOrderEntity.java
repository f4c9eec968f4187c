/*
 * Carries one flat record of strings, ints and doubles behind getters and setters, with no logic
 * of its own; every setter overwrites one field and every getter returns it. Several fields, such
 * as PHONE, LOGO_IMG, TEL, PERSONAL_CER_STATUS, NOT_FIXED, DISTANCE, ADDRESS, ORDER_NO and CITY,
 * are declared below the accessors that use them, which Java allows because field position inside
 * a class does not affect method bodies. Until a setter runs, numbers read 0 and strings read
 * null.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class ServiceOrderEntity extends BaseEnitity {
    private String SERVICE_TIME;
    private String SECOND_TYPE;
    private String SERVICEORDER_ID;
    /**
     * No bound is applied; any int set here is returned unchanged.
     */
    private int CREDIT_SCORE;
    private String NEED_LOGO_IMG;
    private double NEED_STAR;
    /**
     * A String here, unlike the int COUNT in SeachNeedEntity, so it may hold non-numeric text and
     * needs parsing before any arithmetic.
     */
    private String COUNT;
    private int STATUS;
    private String CONTACTS;
    private int COMPANY_CER_STATUS;
    private String CHARGE_UNIT;
    private String USER_ID;
    /**
     * SERVICE_STAR and NEED_STAR are separate doubles; neither is computed from the other.
     */
    private double SERVICE_STAR;
    private String REMARK;
    private String COMPANY_LEADER;
    private String COMPANY_NAME;
    private String LATITUDE_LONGITUDE;
    private String CREATE_TIME;
    /**
     * A double while DISTANCE is a String; the class never compares the two, so any in-range test
     * belongs to callers.
     */
    private double SERVICE_RANGE;
    private String FIRST_TYPE;
    private String NEEDORDER_ID;
    /**
     * NICKNAME and NEED_NICKNAME, like LOGO_IMG and NEED_LOGO_IMG, are distinct fields; filling
     * one never fills its counterpart.
     */
    private String NICKNAME;
    private String LOGIN_NAME;
    private String NEED_NICKNAME;
    /**
     * USER_TYPE and the two CER_STATUS fields are plain ints; the class maps none of them to names
     * and checks none of their values.
     */
    private int USER_TYPE;

    public String getSERVICE_TIME() {
        return SERVICE_TIME;
    }

    public void setSERVICE_TIME(String SERVICE_TIME) {
        this.SERVICE_TIME = SERVICE_TIME;
    }

    public double getNEED_STAR() {
        return NEED_STAR;
    }

    public void setNEED_STAR(double NEED_STAR) {
        this.NEED_STAR = NEED_STAR;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getCHARGE_UNIT() {
        return CHARGE_UNIT;
    }

    public void setCHARGE_UNIT(String CHARGE_UNIT) {
        this.CHARGE_UNIT = CHARGE_UNIT;
    }

    public String getNEEDORDER_ID() {
        return NEEDORDER_ID;
    }

    public void setNEEDORDER_ID(String NEEDORDER_ID) {
        this.NEEDORDER_ID = NEEDORDER_ID;
    }

    public String getNEED_LOGO_IMG() {
        return NEED_LOGO_IMG;
    }

    public void setNEED_LOGO_IMG(String NEED_LOGO_IMG) {
        this.NEED_LOGO_IMG = NEED_LOGO_IMG;
    }

    public String getCOMPANY_LEADER() {
        return COMPANY_LEADER;
    }

    public void setCOMPANY_LEADER(String COMPANY_LEADER) {
        this.COMPANY_LEADER = COMPANY_LEADER;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getCOMPANY_NAME() {
        return COMPANY_NAME;
    }

    public void setCOMPANY_NAME(String COMPANY_NAME) {
        this.COMPANY_NAME = COMPANY_NAME;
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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public double getSERVICE_RANGE() {
        return SERVICE_RANGE;
    }

    public void setSERVICE_RANGE(double SERVICE_RANGE) {
        this.SERVICE_RANGE = SERVICE_RANGE;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    /**
     * Declared after its accessors; moving it higher would change nothing at run time.
     */
    private String PHONE;
    public String getLATITUDE_LONGITUDE() {
        return LATITUDE_LONGITUDE;
    }

    public void setLATITUDE_LONGITUDE(String LATITUDE_LONGITUDE) {
        this.LATITUDE_LONGITUDE = LATITUDE_LONGITUDE;
    }

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    private String LOGO_IMG;

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    private String TEL;
    public int getCOMPANY_CER_STATUS() {
        return COMPANY_CER_STATUS;
    }

    public void setCOMPANY_CER_STATUS(int COMPANY_CER_STATUS) {
        this.COMPANY_CER_STATUS = COMPANY_CER_STATUS;
    }

    public int getCREDIT_SCORE() {
        return CREDIT_SCORE;
    }

    public void setCREDIT_SCORE(int CREDIT_SCORE) {
        this.CREDIT_SCORE = CREDIT_SCORE;
    }

    public String getSECOND_TYPE() {
        return SECOND_TYPE;
    }

    public void setSECOND_TYPE(String SECOND_TYPE) {
        this.SECOND_TYPE = SECOND_TYPE;
    }

    /**
     * Kept beside its accessors instead of with the fields at the top; like COMPANY_CER_STATUS it
     * reads 0 until set.
     */
    private int PERSONAL_CER_STATUS;

    public int getPERSONAL_CER_STATUS() {
        return PERSONAL_CER_STATUS;
    }

    public void setPERSONAL_CER_STATUS(int PERSONAL_CER_STATUS) {
        this.PERSONAL_CER_STATUS = PERSONAL_CER_STATUS;
    }

    /**
     * A String, not a flag, so whatever text is set comes back as is; nothing checks it.
     */
    private String NOT_FIXED;

    public String getNOT_FIXED() {
        return NOT_FIXED;
    }

    public void setNOT_FIXED(String NOT_FIXED) {
        this.NOT_FIXED = NOT_FIXED;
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

    private String DISTANCE;

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    private String ADDRESS;

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    /**
     * ORDER_NO, NEEDORDER_ID and SERVICEORDER_ID are three separate strings; no method here builds
     * one from another.
     */
    private String ORDER_NO;


    public int getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(int USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    public String getLOGIN_NAME() {
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }

    public double getSERVICE_STAR() {
        return SERVICE_STAR;
    }

    public void setSERVICE_STAR(double SERVICE_STAR) {
        this.SERVICE_STAR = SERVICE_STAR;
    }

    public String getSERVICEORDER_ID() {
        return SERVICEORDER_ID;
    }

    public void setSERVICEORDER_ID(String SERVICEORDER_ID) {
        this.SERVICEORDER_ID = SERVICEORDER_ID;
    }

    /**
     * Reads CITY under the name getUserCity; this class declares no getCITY, so setCITY has no
     * getter of the same name.
     */
    public String getUserCity() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    /**
     * Declared after both of its accessors; it stays null until setCITY runs.
     */
    private String CITY;

    public String getNEED_NICKNAME() {
        return NEED_NICKNAME;
    }

    public void setNEED_NICKNAME(String NEED_NICKNAME) {
        this.NEED_NICKNAME = NEED_NICKNAME;
    }
}
