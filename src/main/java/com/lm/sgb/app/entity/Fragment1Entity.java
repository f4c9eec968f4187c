/*
 * Holds one record as fifty private fields, each with a plain getter and setter, and does no
 * computation, validation or conversion of its own. Values go in through the setters and come back
 * out of the getters unchanged, so any rule about ranges, formats or agreement between fields has
 * to be kept by the code that fills or reads the object. A field that is never set keeps the Java
 * default: null for String, 0 for int and 0.0 for double. Callers therefore can't tell an unset
 * number from a real zero. It inherits whatever BaseEnitity provides and overrides nothing from
 * it.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
 * Every accessor repeats its field's upper-case spelling after get or set, so a caller names a
 * value exactly as the field is written. The one exception is the getter for CITY.
 */
public class Fragment1Entity extends BaseEnitity {
	private String SERVICE_NICKNAME;
	private String NEED_NICKNAME;
	private String NEED_LOGIN_NAME;
	/**
	 * Times such as this one, PAY_TIME and SERVICE_TIME are kept as String. No format is checked,
	 * and any comparison between them is a comparison of text unless the caller parses them first.
	 */
	private String CREATE_TIME;
	private String SERVICE_USER_ID;
	private String REMARK;
	private String FIRST_TYPE;
	private String SERVICE_TIME;
	/**
	 * Codes such as this one, STATUS, PAY_WAY and the IS_ flags are plain int with no range
	 * enforced, so any int, including a negative one, is stored as given.
	 */
	private int CHARGE_TYPE;
	private String PAY_TIME;
	private String NEED_TRUE_NAME;
	private int COUNT;
	private int IS_EVALUATE_SERVICE;
	private String SECOND_TYPE;
	private int SERVICE_EVALUATE_IS_SHIELD;
	private int NEED_EVALUATE_IS_SHIELD;
	private String SERVICE_LOGIN_NAME;
	/**
	 * Amounts such as this one, ORDER_MONEY, ACTUAL_MONEY and DISCOUNT_MONEY are double, so
	 * arithmetic on them carries binary rounding. For example, 0.1 plus 0.2 gives
	 * 0.30000000000000004, so exact equality checks on totals need rounding first.
	 */
	private double CHARGE_MONEY;
	private int NEED_COMPANY_CER_STATUS;
	private String SERVICE_TRUE_NAME;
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
	 * Both coordinates share one String. The class never splits or checks it, so its layout is
	 * whatever the code that filled it wrote.
	 */
	private String LATITUDE_LONGITUDE;
	private double CONSULT_MONEY;
	private int IS_SHIELD;
	private String TEL;
	private int BROWSE_COUNT;
	private int NEED_USER_TYPE;
	private int SERVICE_CREDIT_SCORE;
	private String USER_ID;
	private double DISCOUNT_MONEY;
	/**
	 * Unlike SERVICE_CREDIT_SCORE, which is an int, this value is a double, so fractional values
	 * such as 4.5 survive here.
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
	
	public String getSERVICE_NICKNAME() {
		return SERVICE_NICKNAME;
	}

	/**
	 * The parameter differs from the field only by its lower-case first letter, so the bare
	 * assignment writes the field. If the parameter were given the field's exact name, this line
	 * would assign the parameter to itself and leave the field unchanged. Every other setter here
	 * relies on the same pattern.
	 */
	public void setSERVICE_NICKNAME(String sERVICE_NICKNAME) {
		SERVICE_NICKNAME = sERVICE_NICKNAME;
	}

	public String getNEED_NICKNAME() {
		return NEED_NICKNAME;
	}

	public void setNEED_NICKNAME(String nEED_NICKNAME) {
		NEED_NICKNAME = nEED_NICKNAME;
	}

	public String getNEED_LOGIN_NAME() {
		return NEED_LOGIN_NAME;
	}

	public void setNEED_LOGIN_NAME(String nEED_LOGIN_NAME) {
		NEED_LOGIN_NAME = nEED_LOGIN_NAME;
	}

	public String getCREATE_TIME() {
		return CREATE_TIME;
	}

	public void setCREATE_TIME(String cREATE_TIME) {
		CREATE_TIME = cREATE_TIME;
	}

	public String getSERVICE_USER_ID() {
		return SERVICE_USER_ID;
	}

	public void setSERVICE_USER_ID(String sERVICE_USER_ID) {
		SERVICE_USER_ID = sERVICE_USER_ID;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public String getFIRST_TYPE() {
		return FIRST_TYPE;
	}

	public void setFIRST_TYPE(String fIRST_TYPE) {
		FIRST_TYPE = fIRST_TYPE;
	}

	public String getSERVICE_TIME() {
		return SERVICE_TIME;
	}

	public void setSERVICE_TIME(String sERVICE_TIME) {
		SERVICE_TIME = sERVICE_TIME;
	}

	public int getCHARGE_TYPE() {
		return CHARGE_TYPE;
	}

	public void setCHARGE_TYPE(int cHARGE_TYPE) {
		CHARGE_TYPE = cHARGE_TYPE;
	}

	public String getPAY_TIME() {
		return PAY_TIME;
	}

	public void setPAY_TIME(String pAY_TIME) {
		PAY_TIME = pAY_TIME;
	}

	public String getNEED_TRUE_NAME() {
		return NEED_TRUE_NAME;
	}

	public void setNEED_TRUE_NAME(String nEED_TRUE_NAME) {
		NEED_TRUE_NAME = nEED_TRUE_NAME;
	}

	public int getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(int cOUNT) {
		COUNT = cOUNT;
	}

	public int getIS_EVALUATE_SERVICE() {
		return IS_EVALUATE_SERVICE;
	}

	public void setIS_EVALUATE_SERVICE(int iS_EVALUATE_SERVICE) {
		IS_EVALUATE_SERVICE = iS_EVALUATE_SERVICE;
	}

	public String getSECOND_TYPE() {
		return SECOND_TYPE;
	}

	public void setSECOND_TYPE(String sECOND_TYPE) {
		SECOND_TYPE = sECOND_TYPE;
	}

	public int getSERVICE_EVALUATE_IS_SHIELD() {
		return SERVICE_EVALUATE_IS_SHIELD;
	}

	public void setSERVICE_EVALUATE_IS_SHIELD(int sERVICE_EVALUATE_IS_SHIELD) {
		SERVICE_EVALUATE_IS_SHIELD = sERVICE_EVALUATE_IS_SHIELD;
	}

	public int getNEED_EVALUATE_IS_SHIELD() {
		return NEED_EVALUATE_IS_SHIELD;
	}

	public void setNEED_EVALUATE_IS_SHIELD(int nEED_EVALUATE_IS_SHIELD) {
		NEED_EVALUATE_IS_SHIELD = nEED_EVALUATE_IS_SHIELD;
	}

	public String getSERVICE_LOGIN_NAME() {
		return SERVICE_LOGIN_NAME;
	}

	public void setSERVICE_LOGIN_NAME(String sERVICE_LOGIN_NAME) {
		SERVICE_LOGIN_NAME = sERVICE_LOGIN_NAME;
	}

	public double getCHARGE_MONEY() {
		return CHARGE_MONEY;
	}

	/**
	 * Accepts any double, including negatives and NaN, with no check.
	 */
	public void setCHARGE_MONEY(double cHARGE_MONEY) {
		CHARGE_MONEY = cHARGE_MONEY;
	}

	public int getNEED_COMPANY_CER_STATUS() {
		return NEED_COMPANY_CER_STATUS;
	}

	public void setNEED_COMPANY_CER_STATUS(int nEED_COMPANY_CER_STATUS) {
		NEED_COMPANY_CER_STATUS = nEED_COMPANY_CER_STATUS;
	}

	public String getSERVICE_TRUE_NAME() {
		return SERVICE_TRUE_NAME;
	}

	public void setSERVICE_TRUE_NAME(String sERVICE_TRUE_NAME) {
		SERVICE_TRUE_NAME = sERVICE_TRUE_NAME;
	}

	/**
	 * CITY is read through getUserCity but written through setCITY. Code or tools that pair
	 * accessors by name therefore see a read-only userCity and a write-only CITY rather than one
	 * property.
	 */
	public String getUserCity() {
		return CITY;
	}

	/**
	 * The value stored here is what getUserCity returns later.
	 */
	public void setCITY(String cITY) {
		CITY = cITY;
	}

	public int getNEED_PERSONAL_CER_STATUS() {
		return NEED_PERSONAL_CER_STATUS;
	}

	public void setNEED_PERSONAL_CER_STATUS(int nEED_PERSONAL_CER_STATUS) {
		NEED_PERSONAL_CER_STATUS = nEED_PERSONAL_CER_STATUS;
	}

	public String getSERVICE_LOGO_IMG() {
		return SERVICE_LOGO_IMG;
	}

	public void setSERVICE_LOGO_IMG(String sERVICE_LOGO_IMG) {
		SERVICE_LOGO_IMG = sERVICE_LOGO_IMG;
	}

	public int getIS_EVALUATE_NEED() {
		return IS_EVALUATE_NEED;
	}

	public void setIS_EVALUATE_NEED(int iS_EVALUATE_NEED) {
		IS_EVALUATE_NEED = iS_EVALUATE_NEED;
	}

	public int getDEDUCTION_STORE() {
		return DEDUCTION_STORE;
	}

	public void setDEDUCTION_STORE(int dEDUCTION_STORE) {
		DEDUCTION_STORE = dEDUCTION_STORE;
	}

	public String getCONTACTS() {
		return CONTACTS;
	}

	public void setCONTACTS(String cONTACTS) {
		CONTACTS = cONTACTS;
	}

	public double getORDER_MONEY() {
		return ORDER_MONEY;
	}

	public void setORDER_MONEY(double oRDER_MONEY) {
		ORDER_MONEY = oRDER_MONEY;
	}

	public int getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(int sTATUS) {
		STATUS = sTATUS;
	}

	public double getSTORE_DEDUCTION_MONEY() {
		return STORE_DEDUCTION_MONEY;
	}

	/**
	 * No setter touches any field but its own. Related values, such as the several money amounts,
	 * match each other only if the caller sets each one.
	 */
	public void setSTORE_DEDUCTION_MONEY(double sTORE_DEDUCTION_MONEY) {
		STORE_DEDUCTION_MONEY = sTORE_DEDUCTION_MONEY;
	}

	public String getLATITUDE_LONGITUDE() {
		return LATITUDE_LONGITUDE;
	}

	public void setLATITUDE_LONGITUDE(String lATITUDE_LONGITUDE) {
		LATITUDE_LONGITUDE = lATITUDE_LONGITUDE;
	}

	public double getCONSULT_MONEY() {
		return CONSULT_MONEY;
	}

	public void setCONSULT_MONEY(double cONSULT_MONEY) {
		CONSULT_MONEY = cONSULT_MONEY;
	}

	public int getIS_SHIELD() {
		return IS_SHIELD;
	}

	public void setIS_SHIELD(int iS_SHIELD) {
		IS_SHIELD = iS_SHIELD;
	}

	public String getTEL() {
		return TEL;
	}

	public void setTEL(String tEL) {
		TEL = tEL;
	}

	public int getBROWSE_COUNT() {
		return BROWSE_COUNT;
	}

	/**
	 * This replaces the count outright. There is no increment method, so counting up means read,
	 * add, then set. With no synchronization, two threads doing that on one object can lose an
	 * update.
	 */
	public void setBROWSE_COUNT(int bROWSE_COUNT) {
		BROWSE_COUNT = bROWSE_COUNT;
	}

	public int getNEED_USER_TYPE() {
		return NEED_USER_TYPE;
	}

	public void setNEED_USER_TYPE(int nEED_USER_TYPE) {
		NEED_USER_TYPE = nEED_USER_TYPE;
	}

	
	public int getSERVICE_CREDIT_SCORE() {
		return SERVICE_CREDIT_SCORE;
	}

	public void setSERVICE_CREDIT_SCORE(int sERVICE_CREDIT_SCORE) {
		SERVICE_CREDIT_SCORE = sERVICE_CREDIT_SCORE;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public double getDISCOUNT_MONEY() {
		return DISCOUNT_MONEY;
	}

	public void setDISCOUNT_MONEY(double dISCOUNT_MONEY) {
		DISCOUNT_MONEY = dISCOUNT_MONEY;
	}

	public double getNEED_STAR() {
		return NEED_STAR;
	}

	public void setNEED_STAR(double nEED_STAR) {
		NEED_STAR = nEED_STAR;
	}

	public String getNEEDORDER_ID() {
		return NEEDORDER_ID;
	}

	public void setNEEDORDER_ID(String nEEDORDER_ID) {
		NEEDORDER_ID = nEEDORDER_ID;
	}

	public int getSERVICE_USER_TYPE() {
		return SERVICE_USER_TYPE;
	}

	public void setSERVICE_USER_TYPE(int sERVICE_USER_TYPE) {
		SERVICE_USER_TYPE = sERVICE_USER_TYPE;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}

	public String getORDER_NO() {
		return ORDER_NO;
	}

	public void setORDER_NO(String oRDER_NO) {
		ORDER_NO = oRDER_NO;
	}

	public String getNEED_PHONE() {
		return NEED_PHONE;
	}

	public void setNEED_PHONE(String nEED_PHONE) {
		NEED_PHONE = nEED_PHONE;
	}

	public String getCHARGE_UNIT() {
		return CHARGE_UNIT;
	}

	public void setCHARGE_UNIT(String cHARGE_UNIT) {
		CHARGE_UNIT = cHARGE_UNIT;
	}

	public double getACTUAL_MONEY() {
		return ACTUAL_MONEY;
	}

	public void setACTUAL_MONEY(double aCTUAL_MONEY) {
		ACTUAL_MONEY = aCTUAL_MONEY;
	}

	public String getNEED_LOGO_IMG() {
		return NEED_LOGO_IMG;
	}

	public void setNEED_LOGO_IMG(String nEED_LOGO_IMG) {
		NEED_LOGO_IMG = nEED_LOGO_IMG;
	}

	public int getIS_CONFIRM_CONSULT() {
		return IS_CONFIRM_CONSULT;
	}

	public void setIS_CONFIRM_CONSULT(int iS_CONFIRM_CONSULT) {
		IS_CONFIRM_CONSULT = iS_CONFIRM_CONSULT;
	}

	public int getPAY_WAY() {
		return PAY_WAY;
	}

	public void setPAY_WAY(int pAY_WAY) {
		PAY_WAY = pAY_WAY;
	}

	public int getIS_RECEIVE_START() {
		return IS_RECEIVE_START;
	}

	public void setIS_RECEIVE_START(int iS_RECEIVE_START) {
		IS_RECEIVE_START = iS_RECEIVE_START;
	}
	
	
}
