/*
 * Pairs a display name with an image address for one navigation entry, both set at construction.
 */
package com.lm.sgb.ui.main.fragment.nearby;

public class NearbyNavigationEntity {
    public NearbyNavigationEntity(String NAME, String IMAGURL) {
        this.NAME = NAME;
        this.IMAGURL = IMAGURL;
    }

    public String NAME;
    public String IMAGURL;
}
