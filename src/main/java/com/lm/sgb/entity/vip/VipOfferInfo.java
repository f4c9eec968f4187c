/*
 * Pairs a charge amount with a give amount as strings; the no-argument form leaves both as empty
 * strings, not null.
 */
package com.lm.sgb.entity.vip;

public class VipOfferInfo {
    public String charge = "";
    public String give = "";

    public VipOfferInfo() {
    }

    public VipOfferInfo(String charge, String give) {
        this.charge = charge;
        this.give = give;
    }
}
