/*
 * Stores one record as mutable fields behind plain get/set pairs, with no validation, conversion
 * or derived values. The field set matches MyNeedEntity name for name and type for type, except
 * that SERVICE_TRUE_NAME is absent. Declaration order differs, and the PAY_WAY and
 * IS_RECEIVE_START pairs are placed before the main accessor block. Reading a field before its
 * setter runs gives the Java default: null, 0 or 0.0.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
 * A subclass of BaseEnitity with 50 fields of its own. Because it does not extend MyNeedEntity, a
 * value set on one class is never visible through the other, and a shared field changed in one
 * class has to be changed in the other by hand.
 */
public class MySearviceEntity extends BaseEnitity {
    /**
     * Accessor names keep the uppercase field spelling after get or set. Under JavaBeans naming
     * the property is therefore SERVICE_NICKNAME and not serviceNickname, since names starting
     * with two capitals are left as they are. Keep spellings identical when editing, or name-based
     * mapping will no longer match.
     */
    private String SERVICE_NICKNAME;
    private String NEED_NICKNAME;
    private String NEED_LOGIN_NAME;
    /**
     * CREATE_TIME and SERVICE_TIME are plain Strings. No format is enforced, and ordering them
     * compares characters, not times; for example "2:00" sorts after "11:00".
     */
    private String CREATE_TIME;
    private String SERVICE_USER_ID;
    private String REMARK;
    private String FIRST_TYPE;
    private String SERVICE_TIME;
    /**
     * The int codes in this class accept any value and have no constants attached. A code that was
     * never set reads as 0, exactly like one set to 0.
     */
    private int CHARGE_TYPE;
    private String NEED_TRUE_NAME;
    private int COUNT;
    private int IS_EVALUATE_SERVICE;
    private String SECOND_TYPE;
    private int SERVICE_EVALUATE_IS_SHIELD;
    private int NEED_EVALUATE_IS_SHIELD;
    private String SERVICE_LOGIN_NAME;
    /**
     * Money fields are doubles, so decimal amounts are approximate: 0.1 + 0.2 yields
     * 0.30000000000000004. Round when comparing or displaying. Setters accept negatives and NaN
     * unchanged.
     */
    private double CHARGE_MONEY;
    private String NEED_COMPANY_NAME;
    private int NEED_COMPANY_CER_STATUS;

    /**
     * The getter for CITY is getUserCity and the setter is setCITY. Bean introspection therefore
     * reports a read-only userCity and a write-only CITY instead of a single property, which
     * matters to any tool that pairs getters with setters by name.
     */
    public String getUserCity() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    /**
     * Declared after the methods that reference it. Java allows this for instance fields, so the
     * position has no run-time effect.
     */
    private String CITY;
    private int NEED_PERSONAL_CER_STATUS;
    private String SERVICE_LOGO_IMG;
    private int IS_EVALUATE_NEED;
    private int DEDUCTION_STORE;
    private String CONTACTS;
    private double ORDER_MONEY;
    private int STATUS;
    private double STORE_DEDUCTION_MONEY;
    /**
     * One String carries both coordinates. Splitting, parsing and range checks all happen outside
     * this class, if anywhere.
     */
    private String LATITUDE_LONGITUDE;
    private double CONSULT_MONEY;
    private int IS_SHIELD;
    private String NEED_COMPANY_LEADER;
    private String TEL;
    private int BROWSE_COUNT;//浏览人数
    private int NEED_USER_TYPE;//用户类型
    private int SERVICE_CREDIT_SCORE;//服务方信用积分
    private String USER_ID;
    private double DISCOUNT_MONEY;//优惠价格
    private double NEED_STAR;//订单星级评价
    /**
     * NEEDORDER_ID and ORDER_NO are unrelated as far as this class goes, so updating one never
     * touches the other.
     */
    private String NEEDORDER_ID;//订单编号
    private int SERVICE_USER_TYPE;
    private String ADDRESS;
    private String ORDER_NO;
    private String NEED_PHONE;
    private String CHARGE_UNIT;
    /**
     * ACTUAL_MONEY is a stored value, not computed from ORDER_MONEY, DISCOUNT_MONEY or
     * STORE_DEDUCTION_MONEY. If the others change, callers must reset it; for example, 200.0 with
     * a 50.0 discount still reads the old value until 150.0 is set.
     */
    private double ACTUAL_MONEY;
    private String NEED_LOGO_IMG;
    /**
     * Its accessors appear last in the class, after the PAY_WAY and IS_RECEIVE_START pairs that
     * precede the main block. Member order makes no difference to behaviour.
     */
    private int IS_CONFIRM_CONSULT;

    public int getPAY_WAY() {
        return PAY_WAY;
    }

    public void setPAY_WAY(int PAY_WAY) {
        this.PAY_WAY = PAY_WAY;
    }

    /**
     * PAY_WAY is an int code with no range check. Any integer is stored, and an unset value reads
     * as 0.
     */
    private int PAY_WAY;

    public int getIS_RECEIVE_START() {
        return IS_RECEIVE_START;
    }

    public void setIS_RECEIVE_START(int IS_RECEIVE_START) {
        this.IS_RECEIVE_START = IS_RECEIVE_START;
    }

    /**
     * The field follows its accessors. It is still an ordinary instance field, set to 0 when the
     * object is created.
     */
    private int IS_RECEIVE_START;


    /**
     * This pair and those after it store and return the reference or value as given, with no
     * copying, trimming or null handling.
     */
    public String getSERVICE_NICKNAME() {
        return SERVICE_NICKNAME;
    }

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

    public String getSECOND_TYPE() {
        return SECOND_TYPE;
    }

    public void setSECOND_TYPE(String SECOND_TYPE) {
        this.SECOND_TYPE = SECOND_TYPE;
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

    public String getNEED_COMPANY_NAME() {
        return NEED_COMPANY_NAME;
    }

    public void setNEED_COMPANY_NAME(String NEED_COMPANY_NAME) {
        this.NEED_COMPANY_NAME = NEED_COMPANY_NAME;
    }

    public int getNEED_COMPANY_CER_STATUS() {
        return NEED_COMPANY_CER_STATUS;
    }

    public void setNEED_COMPANY_CER_STATUS(int NEED_COMPANY_CER_STATUS) {
        this.NEED_COMPANY_CER_STATUS = NEED_COMPANY_CER_STATUS;
    }

    public int getNEED_PERSONAL_CER_STATUS() {
        return NEED_PERSONAL_CER_STATUS;
    }

    public void setNEED_PERSONAL_CER_STATUS(int NEED_PERSONAL_CER_STATUS) {
        this.NEED_PERSONAL_CER_STATUS = NEED_PERSONAL_CER_STATUS;
    }

    public String getSERVICE_LOGO_IMG() {
        return SERVICE_LOGO_IMG;
    }

    public void setSERVICE_LOGO_IMG(String SERVICE_LOGO_IMG) {
        this.SERVICE_LOGO_IMG = SERVICE_LOGO_IMG;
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

    /**
     * Any int is stored; the class does not restrict the flag to 0 or 1, so readers of the flag
     * define what other values mean.
     */
    public void setIS_SHIELD(int IS_SHIELD) {
        this.IS_SHIELD = IS_SHIELD;
    }

    public String getNEED_COMPANY_LEADER() {
        return NEED_COMPANY_LEADER;
    }

    public void setNEED_COMPANY_LEADER(String NEED_COMPANY_LEADER) {
        this.NEED_COMPANY_LEADER = NEED_COMPANY_LEADER;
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

    public int getSERVICE_CREDIT_SCORE() {
        return SERVICE_CREDIT_SCORE;
    }

    public void setSERVICE_CREDIT_SCORE(int SERVICE_CREDIT_SCORE) {
        this.SERVICE_CREDIT_SCORE = SERVICE_CREDIT_SCORE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    /**
     * Changes only USER_ID. SERVICE_USER_ID is a separate field and is not kept in step with it.
     */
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

    /**
     * Final accessor in the class. Unlike MyNeedEntity, this class declares no SERVICE_TRUE_NAME,
     * so any value for that key has no field to land in.
     */
    public void setIS_CONFIRM_CONSULT(int IS_CONFIRM_CONSULT) {
        this.IS_CONFIRM_CONSULT = IS_CONFIRM_CONSULT;
    }
}
