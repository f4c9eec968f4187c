/*
 * A Serializable bundle of the display text for one map pop-up item, plus a Drawable avatar.
 */
package com.lm.sgb.entity.nearby;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class MapPopEntity implements Serializable {
    public Drawable itemAvatar;
    /**
     * Several fields are declared on each line, and all of them are Strings, even numeric-looking
     * ones such as score, price and distance.
     */
    public String name,USER_ID,NEEDORDER_ID;
    public String score, price, distance;
    public String time, location, mainScore,firstTypeId,firstType,sellerId;
    public String goodsCount, monthlySale, demand,linkmanMobile;
    public String Iscertified;
    public String frequency;

}
