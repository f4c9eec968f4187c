/*
 * One sort chip: sort is its label, serverString is the code sent as the sort choice, and isSelect
 * is the adapter's selection flag.
 */
package com.lm.sgb.widget.popwindow;

public class SortEntity {

    public String sort;
    public String serverString;
    public boolean isSelect;

    public SortEntity(String sort, String serverString, boolean isSelect) {
        this.isSelect = isSelect;
        this.sort = sort;
        this.serverString = serverString;
    }

    public SortEntity() {
    }
}
