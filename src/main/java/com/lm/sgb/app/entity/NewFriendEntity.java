/*
 * Holds one friend request message and the profile of the user behind it: real name, nickname,
 * phone, login name, avatar, service star rating, user type and company details. Values go in and
 * out through paired getters and setters with no checks, so any int or string given is stored and
 * returned unchanged.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
* 
* 新的朋友 实体类
*
*/
public class NewFriendEntity extends BaseEnitity {

	/**
	 * id
	 */
	private  String ADDCOLLEAGUEMESSAGE_ID;
	/**
	 * 请求方的用户id
	 */
	private  String USER_ID;
	/**
	 * 一句话介绍
	 */
	private  String CONTENT;
	/**
	 * 状态{0]待同意1已同意2不同意}
	 */
	private  int STATUS;
	/**
	 * 创建时间
	 */
	private  String CREATE_TIME;
	/**
	 * 真实姓名
	 */
	private  String PERSONAL_TRUE_NAME;
	/**
	 * 用户昵称
	 */
	private  String NICKNAME;
	/**
	 * 用户电话
	 */
	private  String PHONE;
	
	/**
	 * 服务商星级
	 */
	private  double SERVICE_STAR;
	/**
	 * 登录用户名
	 */
	private  String LOGIN_NAME;
	/**
	 * 用户头像
	 */
	private  String LOGO_IMG;
	/**
	 * 用户类型0个人，1团队）
	 */
	private  int USER_TYPE;
	/**
	 * 企业联系人
	 */
	private  String COMPANY_LEADER;
	/**
	 * 企业名称
	 */
	private  String COMPANY_NAME;
	/**
	 * 记录请求方的用户id
	 */
	private  String FROM_USER_ID;
	
	
	
	
	
	public String getCOMPANY_LEADER() {
		return COMPANY_LEADER;
	}
	public void setCOMPANY_LEADER(String companyLeader) {
		this.COMPANY_LEADER = companyLeader;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String userId) {
		this.USER_ID = userId;
	}
	public String getCREATE_TIME() {
		return CREATE_TIME;
	}
	public void setCREATE_TIME(String createTime) {
		this.CREATE_TIME = createTime;
	}
	public String getCOMPANY_NAME() {
		return COMPANY_NAME;
	}
	public void setCOMPANY_NAME(String companyName) {
		this.COMPANY_NAME = companyName;
	}
	/**
	 * USER_TYPE is 0 for an individual and 1 for a team; 0 is also the default, so an unset type
	 * reads as individual.
	 */
	public int getUSER_TYPE() {
		return USER_TYPE;
	}
	public void setUSER_TYPE(int userType) {
		this.USER_TYPE = userType;
	}
	public String getLOGIN_NAME() {
		return LOGIN_NAME;
	}
	public void setLOGIN_NAME(String loginName) {
		this.LOGIN_NAME = loginName;
	}
	/**
	 * STATUS uses 0 pending, 1 agreed and 2 declined; a new instance reads 0, so a request whose
	 * status was never set looks pending.
	 */
	public int getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(int status) {
		this.STATUS = status;
	}
	public String getADDCOLLEAGUEMESSAGE_ID() {
		return ADDCOLLEAGUEMESSAGE_ID;
	}
	public void setADDCOLLEAGUEMESSAGE_ID(String addcolleaguemessageId) {
		this.ADDCOLLEAGUEMESSAGE_ID = addcolleaguemessageId;
	}
	public String getPERSONAL_TRUE_NAME() {
		return PERSONAL_TRUE_NAME;
	}
	public void setPERSONAL_TRUE_NAME(String personalTrueName) {
		this.PERSONAL_TRUE_NAME = personalTrueName;
	}
	public String getNICKNAME() {
		return NICKNAME;
	}
	public void setNICKNAME(String nickname) {
		this.NICKNAME = nickname;
	}
	public String getPHONE() {
		return PHONE;
	}
	public void setPHONE(String phone) {
		this.PHONE = phone;
	}
	public String getLOGO_IMG() {
		return LOGO_IMG;
	}
	public void setLOGO_IMG(String logoImg) {
		this.LOGO_IMG = logoImg;
	}
	/**
	 * SERVICE_STAR is a double that starts at 0.0 and accepts any value, including negatives or
	 * NaN, since no range is enforced.
	 */
	public double getSERVICE_STAR() {
		return SERVICE_STAR;
	}
	public void setSERVICE_STAR(double serviceStar) {
		this.SERVICE_STAR = serviceStar;
	}
	public String getCONTENT() {
		return CONTENT;
	}
	public void setCONTENT(String content) {
		this.CONTENT = content;
	}
	/**
	 * USER_ID and FROM_USER_ID are independent fields, each with its own setter; this class copies
	 * nothing between them, so callers get whichever one was filled.
	 */
	public String getFROM_USER_ID() {
		return FROM_USER_ID;
	}
	public void setFROM_USER_ID(String fromUserId) {
		this.FROM_USER_ID = fromUserId;
	}
}
