/*
 * Pairs a spec name with an amount, both strings set through the constructor.
 */
package com.lm.sgb.entity.release.housing;

public class HouseSpec {
    public String name;
    public String amount;

    public HouseSpec(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }
}
