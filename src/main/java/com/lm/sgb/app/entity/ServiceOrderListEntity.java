/*
 * Holds one order-list row as plain mutable state: each private field has a getter that returns it
 * and a setter that overwrites it, with no validation, conversion or computed values. The fields
 * cover order details, the posting user's profile and certification data, a service-order block,
 * and a need-order block whose names start with NEED. Those NEED fields are declared partway down
 * the class but belong to the same instance. Until a setter runs, int and double fields read 0 and
 * String fields read null, so an untouched field cannot be told apart from one set to those
 * values.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class ServiceOrderListEntity extends BaseEnitity {
	
	private String USER_ID;
	private String CREATE_TIME;
	private String ADDRESS;
	private String  ORDER_NO;
	private String REMARK;
	private String CONTACTS;
	private String FIRST_TYPE;
	/**
	 * An int that is never set reads 0, the first code listed beside it, so a row missing this
	 * value looks like a valid type.
	 */
	private int USER_TYPE;    //0 企业用户  1 个人用户
	/**
	 * An unset field reads 0, which the listed codes treat as finished, so whatever fills this
	 * object has to set unstarted or ongoing orders explicitly.
	 */
	private int STATUS;       //需求单状态（0 完成,1 未开始，2服务中）
	private String LOGIN_NAME;
	private String PERSONAL_TRUE_NAME;//个人实名
	
	private String SERVICEORDER_ID;
	/**
	 * Stored as a double, so fractional ratings survive here.
	 */
	private double SERVICE_STAR;
	private double SERVICE_RANGE;
	private String NICKNAME; //个人 用户昵称
	/**
	 * One string holds both coordinates; nothing here splits or parses it, so callers must agree
	 * on its layout.
	 */
	private String LATITUDE_LONGITUDE;
	private String PHONE;
	private String LOGO_IMG;
	private String TEL;
	private int     COMPANY_CER_STATUS;
	private int CREDIT_SCORE;
	private String CITY;
	/**
	 * Distance is kept as text, not a number, so sorting or comparing rows by distance means
	 * parsing it first; null means it was never set.
	 */
	private String DISTANCE;
	private String SECOND_TYPE;
	private int PERSONAL_CER_STATUS;
	private String NOT_FIXED;
	
	
	
	public String getNEED_LOGIN_NAME() {
		return NEED_LOGIN_NAME;
	}

	public void setNEED_LOGIN_NAME(String nEED_LOGIN_NAME) {
		NEED_LOGIN_NAME = nEED_LOGIN_NAME;
	}

	/**
	 * NEED_STAR is a double here, while ServiceorderGetNeedEntity_ declares the same name as an
	 * int, so copying a value from here into that class needs a cast that drops the fraction, e.g.
	 * 4.5 becomes 4.
	 */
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

	public String getDISTANCE() {
		return DISTANCE;
	}

	public void setDISTANCE(String dISTANCE) {
		DISTANCE = dISTANCE;
	}

	/**
	 * These fields are declared below accessors that already use them; Java allows that, and they
	 * are ordinary instance fields like those above.
	 */
	private String NEEDORDER_ID;
	
	private String NEED_LOGIN_NAME;
	private double NEED_STAR;
	private String NEED_LOGO_IMG;

	
	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public String getCREATE_TIME() {
		return CREATE_TIME;
	}

	public void setCREATE_TIME(String cREATE_TIME) {
		CREATE_TIME = cREATE_TIME;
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

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public String getCONTACTS() {
		return CONTACTS;
	}

	public void setCONTACTS(String cONTACTS) {
		CONTACTS = cONTACTS;
	}

	public String getFIRST_TYPE() {
		return FIRST_TYPE;
	}

	public void setFIRST_TYPE(String fIRST_TYPE) {
		FIRST_TYPE = fIRST_TYPE;
	}

	public int getUSER_TYPE() {
		return USER_TYPE;
	}

	public void setUSER_TYPE(int uSER_TYPE) {
		USER_TYPE = uSER_TYPE;
	}

	public int getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(int sTATUS) {
		STATUS = sTATUS;
	}

	public String getLOGIN_NAME() {
		return LOGIN_NAME;
	}

	public void setLOGIN_NAME(String lOGIN_NAME) {
		LOGIN_NAME = lOGIN_NAME;
	}

	public String getPERSONAL_TRUE_NAME() {
		return PERSONAL_TRUE_NAME;
	}

	public void setPERSONAL_TRUE_NAME(String pERSONAL_TRUE_NAME) {
		PERSONAL_TRUE_NAME = pERSONAL_TRUE_NAME;
	}

	public double getSERVICE_RANGE() {
		return SERVICE_RANGE;
	}

	public void setSERVICE_RANGE(double sERVICE_RANGE) {
		SERVICE_RANGE = sERVICE_RANGE;
	}

	public String getNICKNAME() {
		return NICKNAME;
	}

	public void setNICKNAME(String nICKNAME) {
		NICKNAME = nICKNAME;
	}

	public String getLATITUDE_LONGITUDE() {
		return LATITUDE_LONGITUDE;
	}

	public void setLATITUDE_LONGITUDE(String lATITUDE_LONGITUDE) {
		LATITUDE_LONGITUDE = lATITUDE_LONGITUDE;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String pHONE) {
		PHONE = pHONE;
	}

	public String getLOGO_IMG() {
		return LOGO_IMG;
	}

	public void setLOGO_IMG(String lOGO_IMG) {
		LOGO_IMG = lOGO_IMG;
	}

	public double getSERVICE_STAR() {
		return SERVICE_STAR;
	}

	public void setSERVICE_STAR(double sERVICE_STAR) {
		SERVICE_STAR = sERVICE_STAR;
	}

	public String getSERVICEORDER_ID() {
		return SERVICEORDER_ID;
	}

	public void setSERVICEORDER_ID(String sERVICEORDER_ID) {
		SERVICEORDER_ID = sERVICEORDER_ID;
	}

	public String getTEL() {
		return TEL;
	}

	public void setTEL(String tEL) {
		TEL = tEL;
	}

	public int getCOMPANY_CER_STATUS() {
		return COMPANY_CER_STATUS;
	}

	public void setCOMPANY_CER_STATUS(int cOMPANY_CER_STATUS) {
		COMPANY_CER_STATUS = cOMPANY_CER_STATUS;
	}

	public int getCREDIT_SCORE() {
		return CREDIT_SCORE;
	}

	public void setCREDIT_SCORE(int cREDIT_SCORE) {
		CREDIT_SCORE = cREDIT_SCORE;
	}

	/**
	 * The reader for CITY is named getUserCity while the writer is setCITY, so anything that pairs
	 * accessors by name, such as JavaBeans introspection, sees a read-only userCity property and a
	 * write-only CITY property.
	 */
	public String getUserCity() {
		return CITY;
	}

	public void setCITY(String cITY) {
		CITY = cITY;
	}

	public String getSECOND_TYPE() {
		return SECOND_TYPE;
	}

	public void setSECOND_TYPE(String sECOND_TYPE) {
		SECOND_TYPE = sECOND_TYPE;
	}

	public int getPERSONAL_CER_STATUS() {
		return PERSONAL_CER_STATUS;
	}

	public void setPERSONAL_CER_STATUS(int pERSONAL_CER_STATUS) {
		PERSONAL_CER_STATUS = pERSONAL_CER_STATUS;
	}

	public String getNOT_FIXED() {
		return NOT_FIXED;
	}

	public void setNOT_FIXED(String nOT_FIXED) {
		NOT_FIXED = nOT_FIXED;
	}

	public String getNEED_LOGO_IMG() {
		return NEED_LOGO_IMG;
	}

	public void setNEED_LOGO_IMG(String nEED_LOGO_IMG) {
		NEED_LOGO_IMG = nEED_LOGO_IMG;
	}
	

}
