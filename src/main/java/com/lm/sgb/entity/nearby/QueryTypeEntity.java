/*
 * Holds one first-level category entry. Unlike NewQueryTypeEntity, most of its fields are typed
 * rather than Object.
 */
package com.lm.sgb.entity.nearby;

public class QueryTypeEntity {

    public int skipType;
    public String coverImg;
    public int sort;
    public String selectType;
    public String title;
    public String firsttypeinfoId;
    public String createTime;
    public Object skipUrl;
    public int skipPage;
}
