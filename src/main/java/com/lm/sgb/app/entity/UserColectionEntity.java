/*
 * Holds a collection of ids, profile strings, a USER_TYPE int and two double star ratings as
 * private fields. Each field has a plain getter and setter with no checks and no links between
 * fields, so values come back exactly as set. AAAA is the only field with an initializer. The
 * other strings start null and the numbers start at 0. The class extends BaseEnitity and adds no
 * other logic.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class UserColectionEntity extends BaseEnitity {

    /**
     * NEEDORDER_ID and SERVICEORDER_ID are independent. Nothing here requires either one, or both,
     * to be set.
     */
    private String NEEDORDER_ID ;
    private String ORDER_USER_ID ;

    public int getAAAA() {
        return AAAA;
    }

    public void setAAAA(int AAAA) {
        this.AAAA = AAAA;
    }

    /**
     * AAAA starts at 2, as it does in ServiceorderbrowserecordEntity, and keeps that value until
     * setAAAA is called.
     */
    private int AAAA  = 2;

    public String getNEEDORDER_ID() {
        return NEEDORDER_ID;
    }

    public void setNEEDORDER_ID(String NEEDORDER_ID) {
        this.NEEDORDER_ID = NEEDORDER_ID;
    }

    public String getSERVICEORDER_ID() {
        return SERVICEORDER_ID;
    }

    public void setSERVICEORDER_ID(String SERVICEORDER_ID) {
        this.SERVICEORDER_ID = SERVICEORDER_ID;
    }

    private String SERVICEORDER_ID ;

    public String getORDER_USER_ID() {
        return ORDER_USER_ID;
    }

    public void setORDER_USER_ID(String ORDER_USER_ID) {
        this.ORDER_USER_ID = ORDER_USER_ID;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    private String PHONE;

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    private String LOGO_IMG;

    public double getSERVICE_STAR() {
        return SERVICE_STAR;
    }

    public void setSERVICE_STAR(double SERVICE_STAR) {
        this.SERVICE_STAR = SERVICE_STAR;
    }

    private double SERVICE_STAR;

    public String getCOLLECTUSER_ID() {
        return COLLECTUSER_ID;
    }

    public void setCOLLECTUSER_ID(String COLLECTUSER_ID) {
        this.COLLECTUSER_ID = COLLECTUSER_ID;
    }
    private String COLLECTUSER_ID;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }
    /**
     * USER_ID, TO_USER_ID, ORDER_USER_ID, SERVICE_USER_ID and COLLECTUSER_ID are all separate
     * fields. No setter copies one into another.
     */
    private String USER_ID;

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    private String CREATE_TIME;

    public int getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(int USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    /**
     * USER_TYPE is an int that reads 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private int USER_TYPE;

    public String getLOGIN_NAME() {
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }
    private String LOGIN_NAME;

    public String getTO_USER_ID() {
        return TO_USER_ID;
    }

    public void setTO_USER_ID(String TO_USER_ID) {
        this.TO_USER_ID = TO_USER_ID;
    }
    private String TO_USER_ID;

    public String getPERSONAL_TRUE_NAME() {
        return PERSONAL_TRUE_NAME;
    }

    public void setPERSONAL_TRUE_NAME(String PERSONAL_TRUE_NAME) {
        this.PERSONAL_TRUE_NAME = PERSONAL_TRUE_NAME;
    }

    private  String PERSONAL_TRUE_NAME;

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }
    private String NICKNAME;

    public String getSERVICE_USER_ID() {
        return SERVICE_USER_ID;
    }

    public void setSERVICE_USER_ID(String SERVICE_USER_ID) {
        this.SERVICE_USER_ID = SERVICE_USER_ID;
    }
    private String SERVICE_USER_ID;

    public double getNEED_STAR() {
        return NEED_STAR;
    }

    public void setNEED_STAR(double NEED_STAR) {
        this.NEED_STAR = NEED_STAR;
    }

    /**
     * NEED_STAR and SERVICE_STAR are separate doubles that both default to 0.0. Neither is derived
     * from the other.
     */
    private double NEED_STAR;

}
