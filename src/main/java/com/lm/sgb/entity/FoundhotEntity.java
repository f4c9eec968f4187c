/*
 * The only constructor sets value and leaves every other field at its default.
 */
package com.lm.sgb.entity;

public class FoundhotEntity {

    public int id;
    public String firstTypeId;
    public String value;
    public int sort;
    public String createTime;

    public FoundhotEntity(String value) {
        this.value = value;
    }
}
