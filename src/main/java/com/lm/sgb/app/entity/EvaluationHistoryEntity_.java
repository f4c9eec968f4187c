/*
 * Holds one order together with both sides' evaluations as a plain mutable bean on top of
 * BaseEnitity. It covers the order facts (number, ids, charge type and unit, several amounts,
 * status, pay time and way), the need side and the service side (names, login, phone, logo, type
 * and scores), and each side's evaluation text, time, star and shield flag. Every field is private
 * and is reached only through a getter and setter pair that copy the value in or out with no
 * checks, conversion or side effects. Whatever code fills the object therefore decides what each
 * value means and what format it takes.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
 * Field declarations are scattered among the accessors rather than grouped at the top, so a field
 * may be declared after the code that uses it; read the whole body before adding or renaming one.
 */
public class EvaluationHistoryEntity_ extends BaseEnitity {

    private String CITY;

    /**
     * 昵称
     */
    private String SERVICE_NICKNAME;// 昵称
    private String NEED_NICKNAME;// 需求方 昵称
    private String NEED_LOGIN_NAME;// 需求方登录名
    /**
     * CREATE_TIME, SERVICE_TIME, PAY_TIME and both evaluation times are kept as raw strings.
     * Nothing here parses, compares or orders them, so their format comes from whoever sets them,
     * and each stays null until it is set.
     */
    private String CREATE_TIME;// 创建时间
    private String SERVICE_USER_ID;// 服务方ID
    private String REMARK; // 备注
    private String FIRST_TYPE;// 一级栏目
    private String SERVICE_TIME; // 服务时间
    /**
     * When never set this reads as 0, the first code in the list beside it. The setter does no
     * range check, so a value outside the listed codes, such as 7, is stored and returned
     * unchanged.
     */
    private int CHARGE_TYPE; // 收费方式 0
    // 按需(面议)；1时；2日；3点；4次
    private String SERVICE_EVALUATE_TIME; // 服务方评价时间
    private String PAY_TIME;

    private String SERVICE_EVALUATE_CONTENT; // 服务方评价内容

    private String NEED_TRUE_NAME;// 需求方真实姓名
    private int COUNT;// 次数
    /**
     * The evaluated and shield flags on both sides are plain ints, not booleans. On an instance
     * that was never filled, every one of them reports 0.
     */
    private int IS_EVALUATE_SERVICE;// 服务方是否评价
    private int NEED_EVALUATE_IS_SHIELD;// 需求方评论是否屏蔽
    private int SERVICE_EVALUATE_IS_SHIELD;// 服务方评论是否屏蔽
    private String SECOND_TYPE;// 二级栏目
    private String SERVICE_LOGIN_NAME;// 服务方登录名
    /**
     * No amount in this class is derived from another. ORDER_MONEY is not worked out from
     * CHARGE_MONEY and COUNT, and DISCOUNT_MONEY or STORE_DEDUCTION_MONEY are not subtracted
     * anywhere here, so each amount must be set on its own and stays 0.0 if left out.
     */
    private double CHARGE_MONEY; // 收费金额
    /**
     * NEED_COMPANY_CER_STATUS and NEED_PERSONAL_CER_STATUS are independent ints with no link to
     * NEED_USER_TYPE in this class. Setting one leaves the others as they were.
     */
    private int NEED_COMPANY_CER_STATUS;

    private String NEED_EVALUATE_CONTENT;// 需求方评价内容

    private String SERVICE_TRUE_NAME;// 服务方真实姓名

    private int NEED_PERSONAL_CER_STATUS;
    private String NEED_EVALUATE_TIME;// 需求方评价时间
    private String SERVICE_LOGO_IMG;
    private int SERVICE_AGING;// 服务方服务时效
    private int IS_EVALUATE_NEED;// 需求方是否评价
    /**
     * A new instance starts with STATUS 0, the first state listed, so a caller that forgets to set
     * it gets a record that looks like an ordinary order in that state rather than an error.
     * Values outside 0 to 2 are kept as given.
     */
    private int STATUS;// 0 待付款，1待完成，2已完成
    /**
     * The listed codes are 1 and 2, so the default 0 matches neither of them. Readers of this
     * field should expect 0 on records where it was never set.
     */
    private int DEDUCTION_STORE;// 是否扣除门店实收款标识

    // 1：扣除，2：未扣除

    private String NEED_PHONE;// 需求方电话
    private String CHARGE_UNIT; // 收费单位
    private double ACTUAL_MONEY; // 实付押金
    /**
     * Stored as a double, so it can hold fractional stars such as 4.5. NEED_EVALUATE_STAR further
     * down is an int and cannot carry a half star.
     */
    private double SERVICE_STAR; // 星级

    /**
     * This pair and the ADDRESS pair below read fields that are declared after them. Java resolves
     * instance fields anywhere in the class body, so this order has no effect on behaviour.
     */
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

    private int SERVICE_USER_TYPE;// 服务方类型

    private String ADDRESS;// 地址

    /**
     * ORDER_NO and NEEDORDER_ID are separate fields with independent setters, and nothing here
     * keeps the two consistent with each other.
     */
    private String ORDER_NO;// 订单编号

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

    public double getSERVICE_STAR() {
        return SERVICE_STAR;
    }

    public void setSERVICE_STAR(double SERVICE_STAR) {
        this.SERVICE_STAR = SERVICE_STAR;
    }

    public String getNEED_LOGO_IMG() {
        return NEED_LOGO_IMG;
    }

    public void setNEED_LOGO_IMG(String NEED_LOGO_IMG) {
        this.NEED_LOGO_IMG = NEED_LOGO_IMG;
    }

    private String NEED_LOGO_IMG;// 需求方LOGO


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
     * This getter returns CITY, but it is the only getter whose name does not follow its field.
     * Tools that pair accessors by bean naming see a readable userCity and a writable CITY as two
     * different properties.
     */
    public String getUserCity() {
        return CITY;
    }

    /**
     * The parameter name differs from the field only in letter case, so the plain assignment
     * reaches the field without needing this.
     */
    public void setCITY(String cITY) {
        CITY = cITY;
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

    public String getNEEDORDER_ID() {
        return NEEDORDER_ID;
    }

    public void setNEEDORDER_ID(String NEEDORDER_ID) {
        this.NEEDORDER_ID = NEEDORDER_ID;
    }

    /**
     * NEEDORDER_ID is declared here, after the accessors that already use it.
     */
    private String NEEDORDER_ID; // 需求订单ID
    private String TEL; // 电话
    private double DISCOUNT_MONEY;

    private String USER_ID;// 评论人Id
    /**
     * Defaults to 0, the first of the three listed states, so an unset record reads as not needing
     * to be received.
     */
    private int IS_RECEIVE_START;// 是否领取了返佣红包 0-不需要领取，1-需要领取，2-已经领取
    private int SERVICE_SKILL;// 服务方能力
    /**
     * Defaults to 0, so an instance whose need-side type was never set reads as a personal need
     * side.
     */
    private int NEED_USER_TYPE;// 0:个人需求方，1:公司需求方
    private int NEED_EVALUATE_STAR;// 需求方评价星级分
    private int BROWSE_COUNT;// 浏览量
    private double ORDER_MONEY;// 订单金额
    /**
     * Latitude and longitude share one string. Nothing here splits it or checks it, so the
     * separator and order are set by the producer.
     */
    private String LATITUDE_LONGITUDE;// 经纬度
    private double CONSULT_MONEY; // 咨询费
    private int SERVICE_BEARING;// 服务方承接力
    private double STORE_DEDUCTION_MONEY;
    /**
     * This is a single record-level flag, kept apart from the need-side and service-side
     * evaluation shield flags above. Changing one never changes the others, and the default 0
     * reads as not shielded.
     */
    private int IS_SHIELD;// 是否屏蔽0：不屏蔽，1：屏蔽
    private String CONTACTS;// 需求人名称
    /**
     * This is an int flag with no values listed. In this class it is not tied to CONSULT_MONEY, so
     * the two must be set together by the caller.
     */
    private int IS_CONFIRM_CONSULT; // 是否扣除信息费
    private int SERVICE_CREDIT_SCORE;// 服务方信用分
    /**
     * Defaults to 0, the first payment way listed, so an instance whose payment way was never set
     * reads the same as one explicitly set to 0.
     */
    private int PAY_WAY; //列表中支付方式 0 微信 1 对公

    public int getPAY_WAY() {
        return PAY_WAY;
    }

    public void setPAY_WAY(int PAY_WAY) {
        this.PAY_WAY = PAY_WAY;
    }

    public int getIS_RECEIVE_START() {
        return IS_RECEIVE_START;
    }

    public void setIS_RECEIVE_START(int IS_RECEIVE_START) {
        this.IS_RECEIVE_START = IS_RECEIVE_START;
    }


    public int getIS_CONFIRM_CONSULT() {
        return IS_CONFIRM_CONSULT;
    }

    public void setIS_CONFIRM_CONSULT(int IS_CONFIRM_CONSULT) {
        this.IS_CONFIRM_CONSULT = IS_CONFIRM_CONSULT;
    }
}
