/*
 * Holds a Long and an image URL string, both set once by the constructor.
 */
package com.lm.sgb.ui.shop;

public class UpImageEntity {
    Long Logo;
    String imagUrl;

    public UpImageEntity(Long logo, String imagUrl) {
        Logo = logo;
        this.imagUrl = imagUrl;
    }

}
