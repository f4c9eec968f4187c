/*
 * Holds one record as private fields with plain getters and setters and no validation or
 * conversion. Its own id, USER_ID and CREATE_TIME sit next to a group of mostly ORDER_-prefixed
 * values, plus DISTANCE and SERVICE_STAR. AAAA is the only field with an initializer. The other
 * strings start null and the numbers start at 0. The class extends BaseEnitity and adds no other
 * logic.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class ServiceorderbrowserecordEntity extends BaseEnitity {

    private String SERVICEORDERBROWSERECORD_ID ;

    public int getAAAA() {
        return AAAA;
    }

    public void setAAAA(int AAAA) {
        this.AAAA = AAAA;
    }

    /**
     * AAAA starts at 2 instead of the int default 0, so a new instance reports 2 until setAAAA
     * changes it. UserColectionEntity declares the same field with the same starting value.
     */
    private int AAAA  = 2;

    public String getSERVICEORDERBROWSERECORD_ID() {
        return SERVICEORDERBROWSERECORD_ID;
    }

    public void setSERVICEORDERBROWSERECORD_ID(String SERVICEORDERBROWSERECORD_ID) {
        this.SERVICEORDERBROWSERECORD_ID = SERVICEORDERBROWSERECORD_ID;
    }

    public String getORDER_SECOND_TYPE() {
        return ORDER_SECOND_TYPE;
    }

    public void setORDER_SECOND_TYPE(String ORDER_SECOND_TYPE) {
        this.ORDER_SECOND_TYPE = ORDER_SECOND_TYPE;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    /**
     * ORDER_SECOND_TYPE and DISTANCE are Strings, while ORDER_SERVICE_RANGE is a double. No
     * conversion between them happens in this class.
     */
    private String ORDER_SECOND_TYPE ;
    private String DISTANCE;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    /**
     * USER_ID and ORDER_USER_ID are separate fields, and so are CREATE_TIME and ORDER_CREATE_TIME.
     * Each pair can hold different values, and setting one never changes the other.
     */
    private String USER_ID;

    public double getORDER_SERVICE_RANGE() {
        return ORDER_SERVICE_RANGE;
    }

    public void setORDER_SERVICE_RANGE(double ORDER_SERVICE_RANGE) {
        this.ORDER_SERVICE_RANGE = ORDER_SERVICE_RANGE;
    }

    private double ORDER_SERVICE_RANGE;

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    private String CREATE_TIME;

    public double getSERVICE_STAR() {
        return SERVICE_STAR;
    }

    public void setSERVICE_STAR(double SERVICE_STAR) {
        this.SERVICE_STAR = SERVICE_STAR;
    }

    public String getORDER_USER_NICKNAME() {
        return ORDER_USER_NICKNAME;
    }

    public void setORDER_USER_NICKNAME(String ORDER_USER_NICKNAME) {
        this.ORDER_USER_NICKNAME = ORDER_USER_NICKNAME;
    }

    public String getORDER_USER_LOGO_IMG() {
        return ORDER_USER_LOGO_IMG;
    }

    public void setORDER_USER_LOGO_IMG(String ORDER_USER_LOGO_IMG) {
        this.ORDER_USER_LOGO_IMG = ORDER_USER_LOGO_IMG;
    }

    public String getORDER_FIRST_TYPE() {
        return ORDER_FIRST_TYPE;
    }

    public void setORDER_FIRST_TYPE(String ORDER_FIRST_TYPE) {
        this.ORDER_FIRST_TYPE = ORDER_FIRST_TYPE;
    }

    public String getSERVICEORDER_ID() {
        return SERVICEORDER_ID;
    }

    public void setSERVICEORDER_ID(String SERVICEORDER_ID) {
        this.SERVICEORDER_ID = SERVICEORDER_ID;
    }

    public String getORDER_LATITUDE_LONGITUDE() {
        return ORDER_LATITUDE_LONGITUDE;
    }

    public void setORDER_LATITUDE_LONGITUDE(String ORDER_LATITUDE_LONGITUDE) {
        this.ORDER_LATITUDE_LONGITUDE = ORDER_LATITUDE_LONGITUDE;
    }

    public String getORDER_USER_ID() {
        return ORDER_USER_ID;
    }

    public void setORDER_USER_ID(String ORDER_USER_ID) {
        this.ORDER_USER_ID = ORDER_USER_ID;
    }

    public String getORDER_CREATE_TIME() {
        return ORDER_CREATE_TIME;
    }

    public void setORDER_CREATE_TIME(String ORDER_CREATE_TIME) {
        this.ORDER_CREATE_TIME = ORDER_CREATE_TIME;
    }

    public String getORDER_ADDRESS() {
        return ORDER_ADDRESS;
    }

    public void setORDER_ADDRESS(String ORDER_ADDRESS) {
        this.ORDER_ADDRESS = ORDER_ADDRESS;
    }

    /**
     * SERVICE_STAR is a double that reads 0.0 until it is set. The ORDER_ strings below all start
     * null.
     */
    private double SERVICE_STAR;
    private String ORDER_USER_NICKNAME ;
    private String ORDER_USER_LOGO_IMG ;
    private String ORDER_FIRST_TYPE ;
    private String SERVICEORDER_ID ;
    private String ORDER_LATITUDE_LONGITUDE ;
    private String ORDER_USER_ID ;
    private String ORDER_CREATE_TIME ;
    private String ORDER_ADDRESS ;
}
