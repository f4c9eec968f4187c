package com.lm.sgb.entity.nearby;

public class SecondaryNearbyEntity {

    /**
     * skipType : 0
     * coverImg : null
     * sort : 1
     * selectType : 0
     * title : 全部服务
     * secondtypeinfoId : null
     * createTime : null
     * skipUrl : null
     * skipPage : 0
     */

    public int skipType;
    public String coverImg;
    public int sort;
    public String selectType;
    public String title;
    public String secondtypeinfoId;
    public String createTime;
    public Object skipUrl;
    public int skipPage;

    /**
     * Sets only the title; the ints stay 0 and the other references stay null, as in the sample
     * above.
     */
    public SecondaryNearbyEntity(String title) {
        this.title = title;
    }
}
