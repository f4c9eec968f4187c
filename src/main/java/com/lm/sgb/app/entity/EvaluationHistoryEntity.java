/*
 * Carries one flat record as private fields. Each field has a public getter that returns it
 * unchanged and a setter that overwrites it, so callers fill an instance field by field and read
 * it back in any order. Nothing is computed, checked or converted: text fields hold whatever
 * String is passed, including null, and numeric fields keep Java's defaults of 0 or 0.0 until set.
 * Extending BaseEnitity lets an instance be passed wherever that base type is accepted. The one
 * irregular pair is for CITY, which is read through getUserCity but written through setCITY.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
 *评价
 */

public class EvaluationHistoryEntity extends BaseEnitity {

    /**
     * Field names are upper case with underscores, and each accessor repeats the name exactly
     * after get or set, so renaming a field means renaming its getter and setter together to keep
     * the pairs matched.
     */
    private String SERVICE_NICKNAME;

    /**
     * The accessors for USER_ID sit near the end of the class rather than beside this declaration;
     * neither the order of fields nor that of methods changes behavior.
     */
    private String USER_ID;
    private String NEED_NICKNAME;//用户
    private String NEED_LOGIN_NAME;
    /**
     * Time values such as this one, SERVICE_TIME, PAY_TIME and the two evaluate times are plain
     * Strings, so the class neither parses nor checks a date format, and any sorting or comparison
     * by time has to be done by the caller on the text.
     */
    private String CREATE_TIME;
    private String SERVICE_USER_ID;
    private String REMARK;
    private String FIRST_TYPE;
    private String SERVICE_TIME;
    /**
     * Int fields like this one start at 0, and the object cannot tell an unset value from an
     * explicit 0, so a caller that must tell them apart has to track that itself.
     */
    private int CHARGE_TYPE;
    private String SERVICE_EVALUATE_TIME;
    private String PAY_TIME;
    private String SERVICE_EVALUATE_CONTENT;
    private String NEED_TRUE_NAME;
    private int COUNT;
    private int IS_EVALUATE_SERVICE;
    private int NEED_EVALUATE_IS_SHIELD;
    private int SERVICE_EVALUATE_IS_SHIELD;
    private String SECOND_TYPE;
    private String SERVICE_LOGIN_NAME;
    /**
     * Amounts such as CHARGE_MONEY, ORDER_MONEY and CONSULT_MONEY are stored as double, so sums of
     * them carry binary floating-point rounding; for example 0.1 plus 0.2 gives
     * 0.30000000000000004, and display or equality code must round accordingly.
     */
    private double CHARGE_MONEY;
    private int NEED_COMPANY_CER_STATUS;
    private String NEED_EVALUATE_CONTENT;
    private String SERVICE_TRUE_NAME;
    /**
     * CITY is the only field whose getter does not follow the get-plus-field-name pattern, because
     * it is read through getUserCity. Reflection or bean tooling that pairs accessors by name
     * therefore sees getUserCity and setCITY as two separate properties.
     */
    private String CITY;
    private int NEED_PERSONAL_CER_STATUS;
    private String NEED_EVALUATE_TIME;
    private String SERVICE_LOGO_IMG;
    private int SERVICE_AGING;
    private int IS_EVALUATE_NEED;
    private int DEDUCTION_STORE;
    private String CONTACTS;
    private double ORDER_MONEY;
    private int STATUS;
    private int SERVICE_BEARING;
    private double STORE_DEDUCTION_MONEY;
    private String LATITUDE_LONGITUDE;
    private double CONSULT_MONEY;
    private int IS_SHIELD;
    /**
     * Phone values here and in NEED_PHONE are Strings, which keeps leading zeros and plus signs as
     * given; parsing one to a number would drop them, turning 0123 into 123.
     */
    private String TEL;
    private int BROWSE_COUNT;
    private int NEED_USER_TYPE;
    private int NEED_EVALUATE_STAR;
    private int SERVICE_SKILL;
    private int SERVICE_CREDIT_SCORE;
    private double DISCOUNT_MONEY;
    /**
     * NEED_STAR is a double while NEED_EVALUATE_STAR is an int, so moving a value from the first
     * to the second needs an explicit cast that cuts off the fraction; for example 4.5 becomes 4.
     */
    private double NEED_STAR;
    private String NEEDORDER_ID;
    private int SERVICE_USER_TYPE;
    private String ADDRESS;
    private String ORDER_NO;
    private String NEED_PHONE;
    private String CHARGE_UNIT;
    private double ACTUAL_MONEY;
    private String NEED_LOGO_IMG;
    private int IS_CONFIRM_CONSULT;
    private int PAY_WAY;
    private int IS_RECEIVE_START;

    /**
     * Each getter hands back exactly what is held, so for String fields the caller receives the
     * same object that the setter stored.
     */
    public String getSERVICE_NICKNAME() {
        return SERVICE_NICKNAME;
    }

    /**
     * Every setter overwrites its field with the argument without validation, so passing null
     * clears a text field, and a later call replaces any earlier one.
     */
    public void setSERVICE_NICKNAME(String SERVICE_NICKNAME) {
        this.SERVICE_NICKNAME = SERVICE_NICKNAME;
    }

    public String getNEED_NICKNAME() {
        return NEED_NICKNAME;
    }

    public void setNEED_NICKNAME(String NEED_NICKNAME) {
        this.NEED_NICKNAME = NEED_NICKNAME;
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

    public String getSERVICE_TIME() {
        return SERVICE_TIME;
    }

    public void setSERVICE_TIME(String SERVICE_TIME) {
        this.SERVICE_TIME = SERVICE_TIME;
    }

    public int getCHARGE_TYPE() {
        return CHARGE_TYPE;
    }

    public void setCHARGE_TYPE(int CHARGE_TYPE) {
        this.CHARGE_TYPE = CHARGE_TYPE;
    }

    public String getSERVICE_EVALUATE_TIME() {
        return SERVICE_EVALUATE_TIME;
    }

    public void setSERVICE_EVALUATE_TIME(String SERVICE_EVALUATE_TIME) {
        this.SERVICE_EVALUATE_TIME = SERVICE_EVALUATE_TIME;
    }

    public String getPAY_TIME() {
        return PAY_TIME;
    }

    public void setPAY_TIME(String PAY_TIME) {
        this.PAY_TIME = PAY_TIME;
    }

    public String getSERVICE_EVALUATE_CONTENT() {
        return SERVICE_EVALUATE_CONTENT;
    }

    public void setSERVICE_EVALUATE_CONTENT(String SERVICE_EVALUATE_CONTENT) {
        this.SERVICE_EVALUATE_CONTENT = SERVICE_EVALUATE_CONTENT;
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

    public String getSERVICE_LOGIN_NAME() {
        return SERVICE_LOGIN_NAME;
    }

    public void setSERVICE_LOGIN_NAME(String SERVICE_LOGIN_NAME) {
        this.SERVICE_LOGIN_NAME = SERVICE_LOGIN_NAME;
    }

    public double getCHARGE_MONEY() {
        return CHARGE_MONEY;
    }

    public void setCHARGE_MONEY(double CHARGE_MONEY) {
        this.CHARGE_MONEY = CHARGE_MONEY;
    }

    public int getNEED_COMPANY_CER_STATUS() {
        return NEED_COMPANY_CER_STATUS;
    }

    public void setNEED_COMPANY_CER_STATUS(int NEED_COMPANY_CER_STATUS) {
        this.NEED_COMPANY_CER_STATUS = NEED_COMPANY_CER_STATUS;
    }

    public String getNEED_EVALUATE_CONTENT() {
        return NEED_EVALUATE_CONTENT;
    }

    public void setNEED_EVALUATE_CONTENT(String NEED_EVALUATE_CONTENT) {
        this.NEED_EVALUATE_CONTENT = NEED_EVALUATE_CONTENT;
    }

    public String getSERVICE_TRUE_NAME() {
        return SERVICE_TRUE_NAME;
    }

    public void setSERVICE_TRUE_NAME(String SERVICE_TRUE_NAME) {
        this.SERVICE_TRUE_NAME = SERVICE_TRUE_NAME;
    }

    /**
     * Returns CITY even though the name suggests a different property, so a lookup that expects
     * getCITY will not find this method.
     */
    public String getUserCity() {
        return CITY;
    }

    /**
     * Stores the value that getUserCity later returns; this is the only writer of CITY.
     */
    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public int getNEED_PERSONAL_CER_STATUS() {
        return NEED_PERSONAL_CER_STATUS;
    }

    public void setNEED_PERSONAL_CER_STATUS(int NEED_PERSONAL_CER_STATUS) {
        this.NEED_PERSONAL_CER_STATUS = NEED_PERSONAL_CER_STATUS;
    }

    public String getNEED_EVALUATE_TIME() {
        return NEED_EVALUATE_TIME;
    }

    public void setNEED_EVALUATE_TIME(String NEED_EVALUATE_TIME) {
        this.NEED_EVALUATE_TIME = NEED_EVALUATE_TIME;
    }

    public String getSERVICE_LOGO_IMG() {
        return SERVICE_LOGO_IMG;
    }

    public void setSERVICE_LOGO_IMG(String SERVICE_LOGO_IMG) {
        this.SERVICE_LOGO_IMG = SERVICE_LOGO_IMG;
    }

    public int getSERVICE_AGING() {
        return SERVICE_AGING;
    }

    public void setSERVICE_AGING(int SERVICE_AGING) {
        this.SERVICE_AGING = SERVICE_AGING;
    }

    public int getIS_EVALUATE_NEED() {
        return IS_EVALUATE_NEED;
    }

    public void setIS_EVALUATE_NEED(int IS_EVALUATE_NEED) {
        this.IS_EVALUATE_NEED = IS_EVALUATE_NEED;
    }

    public int getDEDUCTION_STORE() {
        return DEDUCTION_STORE;
    }

    public void setDEDUCTION_STORE(int DEDUCTION_STORE) {
        this.DEDUCTION_STORE = DEDUCTION_STORE;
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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getSERVICE_BEARING() {
        return SERVICE_BEARING;
    }

    public void setSERVICE_BEARING(int SERVICE_BEARING) {
        this.SERVICE_BEARING = SERVICE_BEARING;
    }

    public double getSTORE_DEDUCTION_MONEY() {
        return STORE_DEDUCTION_MONEY;
    }

    public void setSTORE_DEDUCTION_MONEY(double STORE_DEDUCTION_MONEY) {
        this.STORE_DEDUCTION_MONEY = STORE_DEDUCTION_MONEY;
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

    public int getNEED_EVALUATE_STAR() {
        return NEED_EVALUATE_STAR;
    }

    public void setNEED_EVALUATE_STAR(int NEED_EVALUATE_STAR) {
        this.NEED_EVALUATE_STAR = NEED_EVALUATE_STAR;
    }

    public int getSERVICE_SKILL() {
        return SERVICE_SKILL;
    }

    public void setSERVICE_SKILL(int SERVICE_SKILL) {
        this.SERVICE_SKILL = SERVICE_SKILL;
    }

    public int getSERVICE_CREDIT_SCORE() {
        return SERVICE_CREDIT_SCORE;
    }

    public void setSERVICE_CREDIT_SCORE(int SERVICE_CREDIT_SCORE) {
        this.SERVICE_CREDIT_SCORE = SERVICE_CREDIT_SCORE;
    }

    /**
     * These accessors belong to the USER_ID field declared near the top. It is separate from
     * SERVICE_USER_ID, so setting one leaves the other untouched.
     */
    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public double getDISCOUNT_MONEY() {
        return DISCOUNT_MONEY;
    }

    public void setDISCOUNT_MONEY(double DISCOUNT_MONEY) {
        this.DISCOUNT_MONEY = DISCOUNT_MONEY;
    }

    public double getNEED_STAR() {
        return NEED_STAR;
    }

    public void setNEED_STAR(double NEED_STAR) {
        this.NEED_STAR = NEED_STAR;
    }

    /**
     * Identifiers such as this one and ORDER_NO are Strings, so comparing records by identifier
     * must use equals rather than ==, which only checks whether two references point to the same
     * object.
     */
    public String getNEEDORDER_ID() {
        return NEEDORDER_ID;
    }

    public void setNEEDORDER_ID(String NEEDORDER_ID) {
        this.NEEDORDER_ID = NEEDORDER_ID;
    }

    public int getSERVICE_USER_TYPE() {
        return SERVICE_USER_TYPE;
    }

    public void setSERVICE_USER_TYPE(int SERVICE_USER_TYPE) {
        this.SERVICE_USER_TYPE = SERVICE_USER_TYPE;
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

    /**
     * ACTUAL_MONEY is stored on its own, apart from ORDER_MONEY, DISCOUNT_MONEY and
     * STORE_DEDUCTION_MONEY. The class never derives one of them from the others, so whoever sets
     * them must keep them consistent.
     */
    public double getACTUAL_MONEY() {
        return ACTUAL_MONEY;
    }

    public void setACTUAL_MONEY(double ACTUAL_MONEY) {
        this.ACTUAL_MONEY = ACTUAL_MONEY;
    }

    public String getNEED_LOGO_IMG() {
        return NEED_LOGO_IMG;
    }

    public void setNEED_LOGO_IMG(String NEED_LOGO_IMG) {
        this.NEED_LOGO_IMG = NEED_LOGO_IMG;
    }

    public int getIS_CONFIRM_CONSULT() {
        return IS_CONFIRM_CONSULT;
    }

    public void setIS_CONFIRM_CONSULT(int IS_CONFIRM_CONSULT) {
        this.IS_CONFIRM_CONSULT = IS_CONFIRM_CONSULT;
    }

    public int getPAY_WAY() {
        return PAY_WAY;
    }

    public void setPAY_WAY(int PAY_WAY) {
        this.PAY_WAY = PAY_WAY;
    }

    /**
     * Like the other int flags, IS_RECEIVE_START is a raw int with no range check, so any value,
     * including a negative one, is stored and returned as given.
     */
    public int getIS_RECEIVE_START() {
        return IS_RECEIVE_START;
    }

    public void setIS_RECEIVE_START(int IS_RECEIVE_START) {
        this.IS_RECEIVE_START = IS_RECEIVE_START;
    }
}
