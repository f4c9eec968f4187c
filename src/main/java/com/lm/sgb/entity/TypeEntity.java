/*
 * Holds one type entry with display, sort and skip settings; unset ints default to zero.
 */
package com.lm.sgb.entity;

public class TypeEntity {

    public String coverImg;
    public String title;
    public String firsttypeinfoId;
    public int sort;
    public String selectType;
    public int skipType;
    public String createTime;
    public String skipUrl;
    public int skipPage;
}
