/*
 * Holds one entry of a function list: a resource id, a title and a flag for whether the entry is
 * shown.
 */
package com.lm.sgb.entity.mine;

public class CommonFunctionsEntity {
    public CommonFunctionsEntity(int resourceId, String title, boolean isShow) {
        ResourceId = resourceId;
        Title = title;
        this.isShow = isShow;
    }

    /**
     * Leaves isShow at its default of true.
     */
    public CommonFunctionsEntity(int resourceId, String title) {
        ResourceId = resourceId;
        Title = title;
    }
    public int ResourceId;
    public String Title;
    public boolean isShow=true;
}
