/*
 * Pairs a cost name with a price string; the no-argument form keeps the defaults of an empty name
 * and a price of "0".
 */
package com.lm.sgb.entity.release.housing;

public class HousingInfo {
    public String costName = "";
    public String costPrice = "0";

    public HousingInfo() {
    }

    public HousingInfo(String name, String price) {
        this.costName = name;
        this.costPrice = price;
    }
}
