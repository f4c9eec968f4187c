/*
 * Plain data holder for a distribution-center summary: commission totals, head counts, user-type
 * flags and a bound invitation code, all as public fields with no behaviour.
 */
package com.lm.sgb.entity.DistributionCen;

public class DistributionCenterEntity {

    public String list;
    public String totalCommission;
    public String todayTotalCommission;
    public String totalPersonCount;
    public String commissionCount;
    public String orderReward;
    public String addtime;
    public int userType;
    public String bindedInvitationCode;
    public int showToggleButton;
    public int lastShowUserType;
    public String canWithdrawCommission;

}
