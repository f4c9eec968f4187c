/*
 * Describes one field of a dynamic form: its title, input type, filter and required flags, option
 * text and sort order, with ids for the form and the field. Every value is stored and returned as
 * is through its getter and setter.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

/**
* 
*动态表单字段
*/
public class NotfixedformGetFormForNeedEntity extends BaseEnitity {

	/**
	 * NOTFIXEDFORM_ID
	 */
	private  String NOTFIXEDFORM_ID;
	/**
	 * 标题
	 */
	private  String TITLE;
	/**
	 * 类型(0单选，1是多选？，2填写，3日期，4开关)
	 */
	private  int TYPE;
	/**
	 * 表单字段id
	 */
	private  String FORMFIELD_ID;  
	/**
	 * 是否为筛选字段 1是 0否
	 */
	private  int IS_FILTER;
	/**
	 * 是否必选（1是 0否）
	 */
	private  int IS_MUST;
	/**
	 * 表单字段创建时间
	 */
	private  String CREATE_TIME;
	/**
	 * （表单字段值）在类型为单选时选项如A有,B无
	 */
	private  String OPTION;
	/**
	 * 排序，同一页排大于同一表单的Id排序
	 */
	private  int SORT;
	
	
	
	
	
	
	
	
	/**
	 * SORT is an int defaulting to 0, so fields never given a sort value tie at 0 and their
	 * relative order is left to whoever sorts them.
	 */
	public int getSORT() {
		return SORT;
	}
	public void setSORT(int sort) {
		this.SORT = sort;
	}
	/**
	 * OPTION holds all choices of a single-choice field in one string, as in the documented
	 * example of two comma-separated items; splitting it is left to the caller.
	 */
	public String getOPTION() {
		return OPTION;
	}
	public void setOPTION(String option) {
		this.OPTION = option;
	}
	public String getCREATE_TIME() {
		return CREATE_TIME;
	}
	public void setCREATE_TIME(String createTime) {
		this.CREATE_TIME = createTime;
	}
	public String getFORMFIELD_ID() {
		return FORMFIELD_ID;
	}
	public void setFORMFIELD_ID(String formfieldId) {
		this.FORMFIELD_ID = formfieldId;
	}
	public int getIS_FILTER() {
		return IS_FILTER;
	}
	public void setIS_FILTER(int isFilter) {
		this.IS_FILTER = isFilter;
	}
	public int getIS_MUST() {
		return IS_MUST;
	}
	public void setIS_MUST(int isMust) {
		this.IS_MUST = isMust;
	}
	public int getTYPE() {
		return TYPE;
	}
	public void setTYPE(int type) {
		this.TYPE = type;
	}
	public String getNOTFIXEDFORM_ID() {
		return NOTFIXEDFORM_ID;
	}
	public void setNOTFIXEDFORM_ID(String notfixedformId) {
		this.NOTFIXEDFORM_ID = notfixedformId;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String title) {
		this.TITLE = title;
	}
	
}
