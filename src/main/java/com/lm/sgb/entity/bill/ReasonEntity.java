/*
 * Plain data for one selectable reason, tied to a first-level type id.
 */
package com.lm.sgb.entity.bill;

public class ReasonEntity {

    public String reasonName;
    public String createDate;
    public int id;
    public String firsttypeId;
}
