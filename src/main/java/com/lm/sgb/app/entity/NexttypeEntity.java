/*
 * Describes one second-level category: its id, title, an int type, the first-level category it
 * sits under and its creation time, each kept in a private field behind a plain getter and setter.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
* 
* 二级分类 实体类
*
*/
public class NexttypeEntity extends BaseEnitity {

	/**
	 * SECONDTYPEINFO_ID
	 */
	private  String SECONDTYPEINFO_ID;
	/**
	 * 标题
	 */
	private  String TITLE;
	/**
	 * 类型
	 */
	private  int TYPE;
	/**
	 * FIRST_TYPE
	 */
	private  String FIRST_TYPE;
	/**
	 * 创建时间
	 */
	private  String CREATE_TIME;
	
	
	
	
	public String getSECONDTYPEINFO_ID() {
		return SECONDTYPEINFO_ID;
	}
	public void setSECONDTYPEINFO_ID(String secondtypeinfoId) {
		this.SECONDTYPEINFO_ID = secondtypeinfoId;
	}
	public String getCREATE_TIME() {
		return CREATE_TIME;
	}
	public void setCREATE_TIME(String createTime) {
		this.CREATE_TIME = createTime;
	}
	public String getFIRST_TYPE() {
		return FIRST_TYPE;
	}
	public void setFIRST_TYPE(String firstType) {
		this.FIRST_TYPE = firstType;
	}
	/**
	 * TYPE has no documented codes here; it starts at 0 and keeps any int set.
	 */
	public int getTYPE() {
		return TYPE;
	}
	public void setTYPE(int type) {
		this.TYPE = type;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String title) {
		this.TITLE = title;
	}
	
	
	
}
