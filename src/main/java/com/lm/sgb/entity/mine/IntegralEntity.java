/*
 * Holds three balance figures as doubles, so a whole-number value such as 15209 also fits.
 */
package com.lm.sgb.entity.mine;

public class IntegralEntity {

    /**
     * REWARD_MONEY : 0
     * STORE : 15209
     * WITHDRAW_YU_MONEY : 9853.25
     */

    public double REWARD_MONEY;
    public double STORE;
    public double WITHDRAW_YU_MONEY;
}
