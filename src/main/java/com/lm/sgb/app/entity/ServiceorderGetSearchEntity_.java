/*
 * Holds a flat set of string, int and double values as private fields, each read and written
 * through a public getter and setter. Nothing checks, converts or links one value to another, so a
 * caller or binding library gets back exactly what was stored. Fields are declared between the
 * accessors, and that order has no effect on behaviour. Until set, the string fields are null and
 * the int and double fields are 0. The class extends BaseEnitity and adds no other logic.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class ServiceorderGetSearchEntity_ extends BaseEnitity {

    public String getNEED_LOGO_IMG() {
        return NEED_LOGO_IMG;
    }

    public void setNEED_LOGO_IMG(String NEED_LOGO_IMG) {
        this.NEED_LOGO_IMG = NEED_LOGO_IMG;
    }

    /**
     * DISTANCE is kept as a String, so its units and formatting are whatever the setter was given.
     * Nothing here parses or rounds it.
     */
    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    private String NEED_LOGO_IMG ;
    private String DISTANCE ;
    /**
     * NOT_FIXED is a String, not a boolean, and passes through unchanged, so callers must compare
     * it by its text.
     */
    private String NOT_FIXED ;
    private String USER_ID ;
    private String CREATE_TIME ;
    private String ADDRESS ;
    private String ORDER_NO ;

    public String getSECOND_TYPE() {
        return SECOND_TYPE;
    }

    public void setSECOND_TYPE(String SECOND_TYPE) {
        this.SECOND_TYPE = SECOND_TYPE;
    }

    private String SECOND_TYPE ;

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    private String REMARK ;

    public String getCONTACTS() {
        return CONTACTS;
    }

    public void setCONTACTS(String CONTACTS) {
        this.CONTACTS = CONTACTS;
    }

    private String CONTACTS ;
    private String FIRST_TYPE ;
    /**
     * USER_TYPE and STATUS are ints that start at 0. An instance whose setter was never called
     * reads 0, which looks the same as an explicit 0.
     */
    private int USER_TYPE ;
    private int STATUS ;

    /**
     * The getter for CITY is named getUserCity, while its setter is setCITY. Tools that pair
     * accessors by JavaBeans naming therefore see two separate properties: userCity, which can
     * only be read, and CITY, which can only be written. Callers must use these exact names.
     */
    public String getUserCity() {
        return CITY;
    }

    /**
     * COMPANY_CER_STATUS and CREDIT_SCORE are ints that default to 0 when unset, like
     * PERSONAL_CER_STATUS further down.
     */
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

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    private String CITY ;

    private int COMPANY_CER_STATUS ;
    private int CREDIT_SCORE ;
    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    private String TEL ;

    public int getPERSONAL_CER_STATUS() {
        return PERSONAL_CER_STATUS;
    }

    public void setPERSONAL_CER_STATUS(int PERSONAL_CER_STATUS) {
        this.PERSONAL_CER_STATUS = PERSONAL_CER_STATUS;
    }

    private int PERSONAL_CER_STATUS ;
    public String getSERVICEORDER_ID() {
        return SERVICEORDER_ID;
    }

    public void setSERVICEORDER_ID(String SERVICEORDER_ID) {
        this.SERVICEORDER_ID = SERVICEORDER_ID;
    }

    private String SERVICEORDER_ID ;

    /**
     * SERVICE_STAR is a double, so an unset rating reads as 0.0 and fractional values are kept as
     * given.
     */
    public double getSERVICE_STAR() {
        return SERVICE_STAR;
    }

    public void setSERVICE_STAR(double SERVICE_STAR) {
        this.SERVICE_STAR = SERVICE_STAR;
    }

    private double SERVICE_STAR ;


    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    private String LOGO_IMG ;

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    private String PHONE ;
    /**
     * LATITUDE_LONGITUDE holds both coordinates in a single String. Nothing here splits, orders or
     * validates them.
     */
    public String getLATITUDE_LONGITUDE() {
        return LATITUDE_LONGITUDE;
    }

    public void setLATITUDE_LONGITUDE(String LATITUDE_LONGITUDE) {
        this.LATITUDE_LONGITUDE = LATITUDE_LONGITUDE;
    }

    private String LATITUDE_LONGITUDE ;

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    private String NICKNAME ;

    /**
     * SERVICE_RANGE is a double, while DISTANCE is a String. Comparing the two means the caller
     * has to convert DISTANCE first.
     */
    public double getSERVICE_RANGE() {
        return SERVICE_RANGE;
    }

    public void setSERVICE_RANGE(double SERVICE_RANGE) {
        this.SERVICE_RANGE = SERVICE_RANGE;
    }

    private double SERVICE_RANGE ;

    public String getPERSONAL_TRUE_NAME() {
        return PERSONAL_TRUE_NAME;
    }

    public void setPERSONAL_TRUE_NAME(String PERSONAL_TRUE_NAME) {
        this.PERSONAL_TRUE_NAME = PERSONAL_TRUE_NAME;
    }

    private String PERSONAL_TRUE_NAME ;

    public String getLOGIN_NAME() {
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }

    private String LOGIN_NAME ;

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }


    public int getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(int USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }


    public String getFIRST_TYPE() {
        return FIRST_TYPE;
    }

    public void setFIRST_TYPE(String FIRST_TYPE) {
        this.FIRST_TYPE = FIRST_TYPE;
    }

    /**
     * The getter and setter for ORDER_NO are split by the NOT_FIXED accessors. This only affects
     * layout.
     */
    public String getORDER_NO() {
        return ORDER_NO;
    }

    public String getNOT_FIXED() {
        return NOT_FIXED;
    }

    public void setNOT_FIXED(String NOT_FIXED) {
        this.NOT_FIXED = NOT_FIXED;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }


}
