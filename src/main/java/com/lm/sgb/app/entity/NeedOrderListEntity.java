/*
 * Holds one entry of the demand information feed as a mutable bean: the demand order's identity,
 * categories, location, prices, the demand side's profile and certification states, and evaluation
 * and visibility flags. The class touches each private field only in its own getter and setter,
 * with no validation, conversion or link between fields, so whatever a caller stores comes back
 * unchanged. Int flags and statuses start at 0, doubles at 0.0 and strings at null until set.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
* 
* 信息流 实体类
*
*/
public class NeedOrderListEntity extends BaseEnitity {
	/**
	 * id
	 */
	private  String NEEDORDER_ID;
	/**
	 * 用户id
	 */
	private  String USER_ID;
	/**
	 * 是否（1是 0否）收起
	 */
	private  int IS_SHIELD;
	/**
	 * Browse count has no comment of its own; it is a plain int that starts at 0, and this class
	 * never increments it, so it changes only when setBROWSE_COUNT is called with a new total.
	 */
	private  int BROWSE_COUNT;
	/**
	 * 创建时间
	 */
	private  String CREATE_TIME;
	/**
	 * 一级分类
	 */
	private  String FIRST_TYPE;
	/**
	 *  二级分类Name
	 */
	private  String SECOND_TYPE;
	/**
	 * 需求单号
	 */
	private  String ORDER_NO;
	/**
	 * 需求名称
	 */
	private  String NOT_FIXED;
	/**
	 * 定位地点
	 */
	private  String ADDRESS;
	/**
	 * 距离
	 */
	private  String DISTANCE;
	/**
	 * 收费方式{0面议，1固定价}'
	 */
	private  int CHARGE_TYPE;
	/**
	 * 经纬度
	 */
	private  String LATITUDE_LONGITUDE;
	/**
	 * 需求真实姓名
	 */
	private  String NEED_TRUE_NAME;
	/**
	 * 需求用户昵称
	 */
	private  String NEED_NICKNAME;
	/**
	 * 需求方电话
	 */
	private  String NEED_PHONE;
	/**
	 * 需求登录用户名
	 */
	private  String NEED_LOGIN_NAME;
	/**
	 * 需求用户类型(0个人，1团队）
	 */
	private  int NEED_USER_TYPE;
	/**
	 * 需求方案件数量
	 */
	private  int COUNT;
	/**
	 * 需求是否对服务商进行了评价
	 */
	private  int IS_EVALUATE_SERVICE;
	/**
	 * need是否对service进行了评价
	 */
	private  int IS_EVALUATE_NEED;
	/**
	 * need是否接受了pk第二轮pk开始
	 */
	private  int IS_RECEIVE_START;
	/**
	 * 需求服务评论是否隐藏（0显示 1隐藏）
	 */
	private  int SERVICE_EVALUATE_IS_SHIELD;
	/**
	 * 需求评论是否隐藏(0显示 1隐藏)
	 */
	private  int NEED_EVALUATE_IS_SHIELD;
	/**
	 * ORDER_MONEY
	 */
	private  double ORDER_MONEY;
	/**
	 * CONTACTS
	 */
	private  String CONTACTS;
	/**
	 * STATUS
	 */
	private  int STATUS;
	/**
	 * NEED_STAR
	 */
	private  double NEED_STAR;
	/**
	 * REMARK
	 */
	private  String REMARK;
	/**
	 * 用户电话
	 */
	private  String TEL;
	/**
	 * 费用
	 */
	private  double CHARGE_MONEY;
	/**
	 * 费用单位
	 */
	private  String CHARGE_UNIT;
	/**
	 * 需求方企业认证状态(0未填写，1待审核，2已通过，3未通过)
	 */
	private  int NEED_COMPANY_CER_STATUS;
	/**
	 * 是否需要经过本人确认(1是，0否）
	 */
	private  int IS_CONFIRM_CONSULT;
	/**
	 * 需求logo图片（帐号自定义或认证后的logo可能不同）
	 */
	private  String NEED_LOGO_IMG;
	/**
	 * 需求方个人认证状态（0未认证，1已认证）
	 */
	private  int NEED_PERSONAL_CER_STATUS;
	/**
	 *  城市
	 */
	private  String CITY;
	


	/**
	 * Accessor names repeat the upper-case field names, so under JavaBeans naming the property is
	 * NEED_NICKNAME itself, because a name whose first two letters are capitals is not
	 * lower-cased.
	 */
	public String getNEED_NICKNAME() {
		return NEED_NICKNAME;
	}
	/**
	 * Setters store the argument as given: a null or empty nickname is kept, and a later call
	 * simply overwrites the earlier value.
	 */
	public void setNEED_NICKNAME(String needNickname) {
		this.NEED_NICKNAME = needNickname;
	}
	public int getIS_EVALUATE_NEED() {
		return IS_EVALUATE_NEED;
	}
	public void setIS_EVALUATE_NEED(int isEvaluateNeed) {
		this.IS_EVALUATE_NEED = isEvaluateNeed;
	}
	public String getCREATE_TIME() {
		return CREATE_TIME;
	}
	public void setCREATE_TIME(String createTime) {
		this.CREATE_TIME = createTime;
	}
	public String getNEED_LOGIN_NAME() {
		return NEED_LOGIN_NAME;
	}
	public void setNEED_LOGIN_NAME(String needLoginName) {
		this.NEED_LOGIN_NAME = needLoginName;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String remark) {
		this.REMARK = remark;
	}
	/**
	 * ORDER_MONEY is a double, so an amount such as 0.10 is held as the nearest binary value; sums
	 * or equality checks on money need rounding by the caller.
	 */
	public double getORDER_MONEY() {
		return ORDER_MONEY;
	}
	public void setORDER_MONEY(double orderMoney) {
		this.ORDER_MONEY = orderMoney;
	}
	public String getFIRST_TYPE() {
		return FIRST_TYPE;
	}
	public void setFIRST_TYPE(String firstType) {
		this.FIRST_TYPE = firstType;
	}
	public String getCONTACTS() {
		return CONTACTS;
	}
	public void setCONTACTS(String contacts) {
		this.CONTACTS = contacts;
	}
	public int getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(int status) {
		this.STATUS = status;
	}
	/**
	 * CHARGE_TYPE defaults to 0, which by the field's own codes means a negotiated price, so an
	 * entity whose charge type was never set reads as negotiated; 1 marks a fixed price.
	 */
	public int getCHARGE_TYPE() {
		return CHARGE_TYPE;
	}
	public void setCHARGE_TYPE(int chargeType) {
		this.CHARGE_TYPE = chargeType;
	}
	public String getLATITUDE_LONGITUDE() {
		return LATITUDE_LONGITUDE;
	}
	public void setLATITUDE_LONGITUDE(String latitudeLongitude) {
		this.LATITUDE_LONGITUDE = latitudeLongitude;
	}
	public int getIS_SHIELD() {
		return IS_SHIELD;
	}
	public void setIS_SHIELD(int isShield) {
		this.IS_SHIELD = isShield;
	}
	public String getNEED_TRUE_NAME() {
		return NEED_TRUE_NAME;
	}
	public void setNEED_TRUE_NAME(String needTrueName) {
		this.NEED_TRUE_NAME = needTrueName;
	}
	public int getCOUNT() {
		return COUNT;
	}
	public void setCOUNT(int count) {
		this.COUNT = count;
	}
	public int getIS_EVALUATE_SERVICE() {
		return IS_EVALUATE_SERVICE;
	}
	public void setIS_EVALUATE_SERVICE(int isEvaluateService) {
		this.IS_EVALUATE_SERVICE = isEvaluateService;
	}
	public String getTEL() {
		return TEL;
	}
	public void setTEL(String tel) {
		this.TEL = tel;
	}
	public int getBROWSE_COUNT() {
		return BROWSE_COUNT;
	}
	public void setBROWSE_COUNT(int browseCount) {
		this.BROWSE_COUNT = browseCount;
	}
	/**
	 * NEED_USER_TYPE uses 0 for an individual and 1 for a team; since 0 is also the int default,
	 * an unset value cannot be told apart from an individual.
	 */
	public int getNEED_USER_TYPE() {
		return NEED_USER_TYPE;
	}
	public void setNEED_USER_TYPE(int needUserType) {
		this.NEED_USER_TYPE = needUserType;
	}
	public int getNEED_EVALUATE_IS_SHIELD() {
		return NEED_EVALUATE_IS_SHIELD;
	}
	public void setNEED_EVALUATE_IS_SHIELD(int needEvaluateIsShield) {
		this.NEED_EVALUATE_IS_SHIELD = needEvaluateIsShield;
	}
	public int getSERVICE_EVALUATE_IS_SHIELD() {
		return SERVICE_EVALUATE_IS_SHIELD;
	}
	public void setSERVICE_EVALUATE_IS_SHIELD(int serviceEvaluateIsShield) {
		this.SERVICE_EVALUATE_IS_SHIELD = serviceEvaluateIsShield;
	}
	public String getSECOND_TYPE() {
		return SECOND_TYPE;
	}
	public void setSECOND_TYPE(String secondType) {
		this.SECOND_TYPE = secondType;
	}
	public String getNOT_FIXED() {
		return NOT_FIXED;
	}
	public void setNOT_FIXED(String notFixed) {
		this.NOT_FIXED = notFixed;
	}
	/**
	 * DISTANCE is a String rather than a number, so it comes back exactly as stored, and if sorted
	 * as text "10" comes before "9".
	 */
	public String getDISTANCE() {
		return DISTANCE;
	}
	public void setDISTANCE(String distance) {
		this.DISTANCE = distance;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String userId) {
		this.USER_ID = userId;
	}
	public double getNEED_STAR() {
		return NEED_STAR;
	}
	public void setNEED_STAR(double needStar) {
		this.NEED_STAR = needStar;
	}
	public String getNEEDORDER_ID() {
		return NEEDORDER_ID;
	}
	public void setNEEDORDER_ID(String needorderId) {
		this.NEEDORDER_ID = needorderId;
	}
	/**
	 * CHARGE_MONEY is kept apart from ORDER_MONEY; this class never derives one from the other, so
	 * each must be set on its own.
	 */
	public double getCHARGE_MONEY() {
		return CHARGE_MONEY;
	}
	public void setCHARGE_MONEY(double chargeMoney) {
		this.CHARGE_MONEY = chargeMoney;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String address) {
		this.ADDRESS = address;
	}
	public String getORDER_NO() {
		return ORDER_NO;
	}
	public void setORDER_NO(String orderNo) {
		this.ORDER_NO = orderNo;
	}
	public String getNEED_PHONE() {
		return NEED_PHONE;
	}
	public void setNEED_PHONE(String needPhone) {
		this.NEED_PHONE = needPhone;
	}
	public String getCHARGE_UNIT() {
		return CHARGE_UNIT;
	}
	public void setCHARGE_UNIT(String chargeUnit) {
		this.CHARGE_UNIT = chargeUnit;
	}
	/**
	 * Company certification status runs 0 to 3 (not filled, pending, passed, not passed); a new
	 * instance reports 0, the not-filled state, until set.
	 */
	public int getNEED_COMPANY_CER_STATUS() {
		return NEED_COMPANY_CER_STATUS;
	}
	public void setNEED_COMPANY_CER_STATUS(int needCompanyCerStatus) {
		this.NEED_COMPANY_CER_STATUS = needCompanyCerStatus;
	}
	public int getIS_CONFIRM_CONSULT() {
		return IS_CONFIRM_CONSULT;
	}
	public void setIS_CONFIRM_CONSULT(int isConfirmConsult) {
		this.IS_CONFIRM_CONSULT = isConfirmConsult;
	}
	public String getNEED_LOGO_IMG() {
		return NEED_LOGO_IMG;
	}
	public void setNEED_LOGO_IMG(String needLogoImg) {
		this.NEED_LOGO_IMG = needLogoImg;
	}
	/**
	 * Personal certification status is separate from the company one, 0 uncertified and 1
	 * certified, and the two are never reconciled here.
	 */
	public int getNEED_PERSONAL_CER_STATUS() {
		return NEED_PERSONAL_CER_STATUS;
	}
	public void setNEED_PERSONAL_CER_STATUS(int needPersonalCerStatus) {
		this.NEED_PERSONAL_CER_STATUS = needPersonalCerStatus;
	}
	/**
	 * CITY is read through getUserCity but written through setCITY; under JavaBeans naming these
	 * form two properties, a read-only userCity and a write-only CITY, so anything that maps by
	 * property name sees them apart.
	 */
	public String getUserCity() {
		return CITY;
	}
	public void setCITY(String city) {
		this.CITY = city;
	}
	public int getIS_RECEIVE_START() {
		return IS_RECEIVE_START;
	}
	public void setIS_RECEIVE_START(int isReceiveStart) {
		this.IS_RECEIVE_START = isReceiveStart;
	}
	
	
}
