/*
 * Wraps one image URL string, which the constructor sets.
 */
package com.lm.sgb.entity.release;

public class ItemImagesBean {

    public String url;

    public ItemImagesBean(String api1) {
        url=api1;
    }
}
