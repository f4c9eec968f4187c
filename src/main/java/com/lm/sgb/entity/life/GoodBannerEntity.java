/*
 * Banner entry made of two strings, a url and a show value.
 */
package com.lm.sgb.entity.life;

public class GoodBannerEntity {
    public String url;
    public String show;
}
