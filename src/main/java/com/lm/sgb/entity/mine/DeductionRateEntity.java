/*
 * A plain public-field holder of four numeric rate settings, with no logic.
 */
package com.lm.sgb.entity.mine;

public class DeductionRateEntity {
    public double exchangeMoney;

    public double maxPerStorePay;

    public int exchangeStore;

    public int fullStoreUse;
}
