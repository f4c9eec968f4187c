/*
 * Flat record for a demand order joining the requester (NEED_*) and service provider (SERVICE_*)
 * sides with fees, status flags, contacts and address. Money fields such as TOTAL_ORDER_FEE,
 * SERVICE_MONEY, DELIVERY_MONEY and CHARGE_MONEY are ints, so they hold whole numbers only, and
 * every IS_* flag is an int, not a boolean.
 */
package com.lm.sgb.entity.home;

public class NeedEntity {

    public String GOODS_ID;
    public String NEEDORDER_ID;
    public int IS_RECEIVE_START;
    public String TEL;
    public String SERVICE_COMPANY_LEADER;
    public int TOTAL_ORDER_FEE;
    public String SERVICE_COMPANY_NAME;
    public String LOGO_IMG;
    public int IS_PAY;
    public String SERVICE_LOGO_IMG;
    public int COUNT;
    public int SERVICE_USER_TYPE;
    public int NEED_STAR;
    public String REMARK;
    public String CREATE_TIME;
    public String NEED_TRUE_NAME;
    public int IS_CART;
    public String CITY;
    public int IS_EVALUATE_NEED;
    public String SECOND_TYPE;
    public int BROWSE_COUNT;
    /**
     * DISTANCE is a String while juli at the end is an int; they are separate fields, and nothing
     * here derives one from the other.
     */
    public String DISTANCE;
    public int IS_EVALUATE_SERVICE;
    public String STORE_ID;
    public String NEED_LOGO_IMG;
    public int TOTAL_IMPORT_FEE;
    public int NEED_USER_TYPE;
    public String ADDRESS;
    public int STATUS;
    public int NEED_PERSONAL_CER_STATUS;
    public String NEED_NICKNAME;
    public String SERVICE_USER_ID;
    public int DELIVERY_MONEY;
    public String SERVICE_NICKNAME;
    public int NEED_COMPANY_CER_STATUS;
    public int SERVICE_IS_DELETE;
    public String LATITUDE_LONGITUDE;
    public int IS_SHIELD;
    public String CONTACTS;
    public int SERVICE_MONEY;
    public String DETAIL_ADDRESS;
    public String NEED_PHONE;
    public int SERVICE_CREDIT_SCORE;
    public String SERVICE_LOGIN_NAME;
    public String USER_ID;
    public String ORDER_NO;

    public String SERVICE_TIME;


    public int NEED_EVALUATE_IS_SHIELD;
    public String FIRST_TYPE;
    public int SERVICE_EVALUATE_IS_SHIELD;

    public int NEED_IS_DELETE;
    public int IS_CONFIRM_CONSULT;


    public int CHARGE_TYPE;
    public int CHARGE_MONEY;


    public String CHARGE_UNIT;
    public int juli;
}
