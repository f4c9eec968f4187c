/*
 * Holds one first-level category with its list of second-level entries. Each second-level entry
 * has an isSelected flag for local selection.
 */
package com.lm.sgb.entity.nearby;

import java.util.List;

public class NewQueryTypeEntity {

    public String firsttypeinfoId;
    public String title;
    /**
     * These fields are typed as Object, so they take any value and need a cast before use.
     */
    public Object coverImg;
    public Object sort;
    public Object skipType;
    public Object skipUrl;
    public Object skipPage;
    public Object selectType;
    public Object createTime;
    public List<TbSecondtypeinfoSellerBean> tbSecondtypeinfoSeller;

    public static class TbSecondtypeinfoSellerBean {

        public String secondtypeinfoId;
        public String title;
        public String iconImg;
        public String firstTypeId;
        public String createTime;
        public boolean isSelected;
    }
}
