package com.lm.sgb.entity.release.housing;

public class HousePayType {
    /**
     * title : 季付
     * houseSignMonthId : 86463ef6aec24676a61f523453d59fb1
     * months : 3
     */


    public String title;
    public String houseSignMonthId;
    /**
     * months is a String such as "3" and must be parsed before any arithmetic.
     */
    public String months;
}
