/*
 * One type chip: title is its label, secondtypeinfoId is the id reported when it is selected, and
 * isSelect is the flag the adapter toggles.
 */
package com.lm.sgb.widget.popwindow;

public class PopTypeEntity {
    public String title;

    public String firstType;//一级类型id

    public String secondtypeinfoId;//二级类型id

    public String createTime;//创建时间

    public int type;

    public boolean isSelect;

    public PopTypeEntity(String title, String secondtypeinfoId) {
        this.title = title;
        this.secondtypeinfoId = secondtypeinfoId;
    }

    public PopTypeEntity() {
    }
}
