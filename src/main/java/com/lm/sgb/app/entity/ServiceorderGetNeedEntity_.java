/*
 * Holds the details of one need order as plain mutable state: order data, charges, the poster's
 * profile and certification flags, evaluation and shield flags, counters and distance. Every field
 * is private, and its getter and setter pass the value in or out unchanged; nothing is derived,
 * validated or shared between instances. The money fields and NEED_STAR are ints here, while
 * ServiceorderGetSearchEntity holds the same names as doubles. This class also has DETAIL_ADDRESS,
 * CONSULT_MONEY and juli, which that class lacks, so converting between the two loses those three
 * and needs casts for the others.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class ServiceorderGetNeedEntity_ extends BaseEnitity{

    private String NEEDORDER_ID;
    private String USER_ID;
    /**
     * Unset, this reads 0; any int is accepted, because the setter does no range check.
     */
    private int STATUS;
    private String SECOND_TYPE;
    private String FIRST_TYPE;
    private String REMARK;
    private String CITY;
    private String CONTACTS;
    /**
     * Kept separate from ADDRESS; neither setter touches the other field.
     */
    private String DETAIL_ADDRESS;
    private String ADDRESS;
    private String ORDER_NO;
    /**
     * Nothing limits this to the two documented values. Any int is stored as given, and an unset
     * field reads 0, which matches neither value.
     */
    private int CHARGE_TYPE;  //1.为初次点咨询 2.为确认可以维修进度显示
    /**
     * Whole units only, since this is an int, so a fractional amount has to be rounded before
     * setCHARGE_MONEY. Nothing here chooses which amount to show based on CHARGE_TYPE; callers do
     * that.
     */
    private int CHARGE_MONEY;//需求费用 若CHARGE_TYPE=2则显示支付费用
    /**
     * An int, like CHARGE_MONEY. The two are independent fields, and setting one never changes the
     * other.
     */
    private int ORDER_MONEY;//需求费用
    private String NOT_FIXED;
    private String LATITUDE_LONGITUDE;
    /**
     * Free text with no link to the int amounts; nothing checks that it fits them.
     */
    private String CHARGE_UNIT;
    private String NEED_PHONE;
    private String TEL;
    private String CREATE_TIME;
    private int NEED_COMPANY_CER_STATUS; //用户企业认证状态
    private int NEED_PERSONAL_CER_STATUS;//用户个人认证状态
    private String NEED_LOGIN_NAME;
    private String NEED_TRUE_NAME;
    private String NEED_NICKNAME;// 需求发单人员
    private String NEED_LOGO_IMG;

    private int NEED_USER_TYPE;
    /**
     * Held as an int, so a rating such as 4.5 must be rounded or truncated before it is stored.
     */
    private int NEED_STAR;
    /**
     * Plain int flags with no fixed range; an unset flag reads 0.
     */
    private int NEED_EVALUATE_IS_SHIELD;
    private int SERVICE_EVALUATE_IS_SHIELD;
    /**
     * This amount exists only in this class, not in ServiceorderGetSearchEntity.
     */
    private int CONSULT_MONEY;//确认维修需要支付的咨询费
    /**
     * An unset field reads 0, the same as "not evaluated", so a missing value and a real "no" look
     * alike.
     */
    private int IS_EVALUATE_SERVICE; //维修单服务方是否已经对需需求方进行评价(0:未评价，1:已评价)
    private int IS_EVALUATE_NEED;//   需求单需求方是否已经对服务方进行评价(0:未评价，1:已评价)
    private int IS_SHIELD;
    private int IS_CONFIRM_CONSULT; //	确认咨询需要0统计的是确认维修但未开始的次数需要1统计所有招单已结束的单子
    /**
     * A stored count, not a counter: the setter replaces the value outright, and nothing here
     * increments it.
     */
    private int BROWSE_COUNT;
    private int COUNT;//确认维修人数
    /**
     * DISTANCE is text and juli is an int; they are separate fields, so setting one leaves the
     * other unchanged.
     */
    private String DISTANCE;
    /**
     * An unset field reads 0, the first code listed, so it reports the same as an order whose
     * start was clicked.
     */
    private int IS_RECEIVE_START;//如果点过开始服务则返回0,否则返回1.必须是进行中状态才执行这个方法

    private int juli;


    public String getNEED_NICKNAME() {
        return NEED_NICKNAME;
    }

    /**
     * Each setter here gives its parameter the same name as the field, so the this. qualifier is
     * what makes the assignment reach the field. Without it, the parameter would be assigned to
     * itself and the field would stay unchanged.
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

    public int getORDER_MONEY() {
        return ORDER_MONEY;
    }

    public void setORDER_MONEY(int ORDER_MONEY) {
        this.ORDER_MONEY = ORDER_MONEY;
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

    /**
     * The only accessor pair built from a lower-case field, so by bean naming its property name is
     * juli, while the other fields keep their upper-case names.
     */
    public int getJuli() {
        return juli;
    }

    public void setJuli(int juli) {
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

    public String getDETAIL_ADDRESS() {
        return DETAIL_ADDRESS;
    }

    public void setDETAIL_ADDRESS(String DETAIL_ADDRESS) {
        this.DETAIL_ADDRESS = DETAIL_ADDRESS;
    }

    public String getLATITUDE_LONGITUDE() {
        return LATITUDE_LONGITUDE;
    }

    public void setLATITUDE_LONGITUDE(String LATITUDE_LONGITUDE) {
        this.LATITUDE_LONGITUDE = LATITUDE_LONGITUDE;
    }

    public int getCONSULT_MONEY() {
        return CONSULT_MONEY;
    }

    public void setCONSULT_MONEY(int CONSULT_MONEY) {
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

    public int getNEED_STAR() {
        return NEED_STAR;
    }

    public void setNEED_STAR(int NEED_STAR) {
        this.NEED_STAR = NEED_STAR;
    }

    public String getNEEDORDER_ID() {
        return NEEDORDER_ID;
    }

    public void setNEEDORDER_ID(String NEEDORDER_ID) {
        this.NEEDORDER_ID = NEEDORDER_ID;
    }

    public int getCHARGE_MONEY() {
        return CHARGE_MONEY;
    }

    public void setCHARGE_MONEY(int CHARGE_MONEY) {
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
     * The reader is named getUserCity while the writer is setCITY, so name-based pairing of
     * accessors sees a read-only userCity property and a write-only CITY property.
     */
    public String getUserCity() {
        return CITY;
    }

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
