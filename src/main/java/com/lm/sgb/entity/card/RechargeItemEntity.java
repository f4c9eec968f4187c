/*
 * One recharge option: amount charged, amount given, and a selection flag defaulting to false.
 */
package com.lm.sgb.entity.card;

public class RechargeItemEntity{

    public int id;
    public int memberCardId;
    public String title;
    public double charge;
    public double give;
    public boolean isSelect;
}
