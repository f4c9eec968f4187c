/*
 * Holds three head counts as strings: merchants, normal users and everyone.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter;

public class PeopleEntity {

    public String totalMerchantCount;
    public String totalNormalUserCount;
    public String totalPersonCount;
}
