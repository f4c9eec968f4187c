/*
 * Carries one record of a user having browsed a demand order, together with a copy of that order's
 * details: owner nickname and id, service time, star rating, distance, logo, categories, address,
 * coordinates and creation time. Fields are private and reached only through matching getter and
 * setter pairs that store and return values unchanged, with no checks or cross-field logic.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
* 
* 浏览需求列表 实体类
*
*/
public class Needorderbrowserecord extends BaseEnitity {

	/**
	 * AAAA starts at 2 on every new instance, unlike the other fields, which begin at 0, 0.0 or
	 * null; setAAAA replaces it with any int.
	 */
	private  int AAAA=2;
	private  String ORDER_SECOND_TYPE;
	
	/**
	 * id
	 */
	private  String NEEDORDERBROWSERECORD_ID;
	/**
	 * 用户id
	 */
	private  String USER_ID;
	/**
	 * 需求单id
	 */
	private  String NEEDORDER_ID;
	/**
	 * 创建时间
	 */
	private  String CREATE_TIME;
	/**
	 * 需求方昵称
	 */
	private  String ORDER_USER_NICKNAME;
	
	/**
	 * 服务时间
	 */
	private  String ORDER_SERVICE_TIME;
	/**
	 * 需求方信用星级
	 */
	private  double NEED_STAR;
	/**
	 * 距离
	 */
	private  String DISTANCE;
	/**
	 * 用户头像
	 */
	private  String ORDER_USER_LOGO_IMG;
	/**
	 * 一级分类
	 */
	private  String ORDER_FIRST_TYPE;
	/**
	 * 定位
	 */
	private  String ORDER_ADDRESS;
	/**
	 * 经纬度
	 */
	private  String ORDER_LATITUDE_LONGITUDE;
	/**
	 * 需求方的UserId
	 */
	private  String ORDER_USER_ID;
	/**
	 * 需求创建时间
	 */
	private  String ORDER_CREATE_TIME;
	
	
	
	
	
	public int getAAAA() {
		return AAAA;
	}
	public void setAAAA(int aAAA) {
		AAAA = aAAA;
	}
	public String getORDER_SECOND_TYPE() {
		return ORDER_SECOND_TYPE;
	}
	/**
	 * Assigns without this. because the parameter orderSecondType does not shadow the field
	 * ORDER_SECOND_TYPE.
	 */
	public void setORDER_SECOND_TYPE(String orderSecondType) {
		ORDER_SECOND_TYPE = orderSecondType;
	}
	/**
	 * DISTANCE is text, so it is returned exactly as stored and is never recomputed from
	 * ORDER_LATITUDE_LONGITUDE.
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
	public String getCREATE_TIME() {
		return CREATE_TIME;
	}
	public void setCREATE_TIME(String createTime) {
		this.CREATE_TIME = createTime;
	}
	public String getORDER_USER_NICKNAME() {
		return ORDER_USER_NICKNAME;
	}
	public void setORDER_USER_NICKNAME(String orderUserNickname) {
		this.ORDER_USER_NICKNAME = orderUserNickname;
	}
	public String getORDER_SERVICE_TIME() {
		return ORDER_SERVICE_TIME;
	}
	public void setORDER_SERVICE_TIME(String orderServiceTime) {
		this.ORDER_SERVICE_TIME = orderServiceTime;
	}
	public String getORDER_USER_LOGO_IMG() {
		return ORDER_USER_LOGO_IMG;
	}
	public void setORDER_USER_LOGO_IMG(String orderUserLogoImg) {
		this.ORDER_USER_LOGO_IMG = orderUserLogoImg;
	}
	public String getORDER_FIRST_TYPE() {
		return ORDER_FIRST_TYPE;
	}
	public void setORDER_FIRST_TYPE(String orderFirstType) {
		this.ORDER_FIRST_TYPE = orderFirstType;
	}
	public String getORDER_LATITUDE_LONGITUDE() {
		return ORDER_LATITUDE_LONGITUDE;
	}
	public void setORDER_LATITUDE_LONGITUDE(String orderLatitudeLongitude) {
		this.ORDER_LATITUDE_LONGITUDE = orderLatitudeLongitude;
	}
	/**
	 * USER_ID and ORDER_USER_ID are separate fields, the record's user and the demand side's user
	 * per their comments, and nothing here keeps them in step.
	 */
	public String getORDER_USER_ID() {
		return ORDER_USER_ID;
	}
	public void setORDER_USER_ID(String orderUserId) {
		this.ORDER_USER_ID = orderUserId;
	}
	/**
	 * ORDER_CREATE_TIME is the demand's own creation time, distinct from CREATE_TIME on this
	 * record; both are strings with no parsing.
	 */
	public String getORDER_CREATE_TIME() {
		return ORDER_CREATE_TIME;
	}
	public void setORDER_CREATE_TIME(String orderCreateTime) {
		this.ORDER_CREATE_TIME = orderCreateTime;
	}
	public String getNEEDORDERBROWSERECORD_ID() {
		return NEEDORDERBROWSERECORD_ID;
	}
	public void setNEEDORDERBROWSERECORD_ID(String needorderbrowserecordId) {
		this.NEEDORDERBROWSERECORD_ID = needorderbrowserecordId;
	}
	public String getORDER_ADDRESS() {
		return ORDER_ADDRESS;
	}
	public void setORDER_ADDRESS(String orderAddress) {
		this.ORDER_ADDRESS = orderAddress;
	}
	
	
	
	
}
