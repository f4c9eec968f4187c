/*
 * Holds one house payment option as a title, a month count and a sign-month id, all strings, with
 * an apartment name, a pay type string and an int id.
 */
package com.lm.sgb.entity.release.housing;

public class HouseTypeInfo {
    /**
     * houseSignMonthId : 86463ef6aec24676a61f523453d59fb1
     * title : 季付
     * months : 3
     */


    public String housePayType;
    public String houseSignMonthId;
    public String title;
    public String months;
    public String houseApartmentName;
    public int id;

}
