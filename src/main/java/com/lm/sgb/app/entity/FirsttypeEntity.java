/*
 * Holds one first-level category entry as a plain bean on BaseEnitity. The entry has an id, a
 * title, a first-level selection title, a cover image and a creation time, plus a sort key and two
 * ints, SKIP_PAGE and SKIP_TYPE, that choose a jump target. Each field has a getter and setter
 * that copy the value in and out unchecked.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class FirsttypeEntity extends BaseEnitity {

    private String FIRSTTYPEINFO_ID;//ID
    private String TITLE;//标题
    private String SELECT_TYPE;//一级目录标题
    private String COVER_IMG;//封面
    private String CREATE_TIME;//创建时间
    /**
     * The sort key is only stored here; nothing in this class compares entries, and an unset key
     * is 0.
     */
    private int SORT;//排序
    /**
     * An unset SKIP_PAGE is 0, the one value its comment names, so an entry never given a page
     * reads the same as one explicitly set to it.
     */
    private int SKIP_PAGE;//跳转页面 0 招工兼职账号



    private int SKIP_TYPE;//跳转类型

    public int getSKIP_TYPE() {
        return SKIP_TYPE;
    }

    public void setSKIP_TYPE(int SKIP_TYPE) {
        this.SKIP_TYPE = SKIP_TYPE;
    }

    public int getSKIP_PAGE() {
        return SKIP_PAGE;
    }

    public void setSKIP_PAGE(int SKIP_PAGE) {
        this.SKIP_PAGE = SKIP_PAGE;
    }

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getCOVER_IMG() {
        return COVER_IMG;
    }

    public void setCOVER_IMG(String COVER_IMG) {
        this.COVER_IMG = COVER_IMG;
    }

    public String getSELECT_TYPE() {
        return SELECT_TYPE;
    }

    public void setSELECT_TYPE(String SELECT_TYPE) {
        this.SELECT_TYPE = SELECT_TYPE;
    }

    public String getFIRSTTYPEINFO_ID() {
        return FIRSTTYPEINFO_ID;
    }

    public void setFIRSTTYPEINFO_ID(String FIRSTTYPEINFO_ID) {
        this.FIRSTTYPEINFO_ID = FIRSTTYPEINFO_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

}
