package com.lm.sgb.entity.mine;

/**
 * Every count defaults to 0, so a state missing from the data shows as zero.
 */
public class ShopOrderquantityEntity {

    /**
     * pendingDisposalCount : 0                待处理
     * evaluateCount : 0                       待评价
     * receiptCount : 0                        待收货
     * afterSaleCount : 0                      售后
     * payCount : 0                            待付款
     * notPayCount : 0                         对账  1
     */

  public int pendingDisposalCount;
  public int evaluateCount;
  public int receiptCount;
  public int afterSaleCount;
  public int payCount;
  public int notPayCount;
}
