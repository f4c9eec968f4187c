/*
 * Holds a category ID and a sorting choice as public strings; the no-argument constructor leaves
 * both null.
 */
package com.lm.sgb.ui.main.fragment.nearby;

public class FilterEntity {
    public FilterEntity(String type, String sort) {
        this.type = type;
        this.sort = sort;
    }

    public FilterEntity() {
    }

    public String type;//分类ID
    public String sort;//分类方案
}
