/*
 * Holds one set of values as plain fields: an int SORT, two double money amounts, a creation time
 * string and an id string, each with a getter and a setter that only read or overwrite it.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class RechargeEntity extends BaseEnitity {
    private int SORT;
    /**
     * RECHARGE_MONEY and SEND_MONEY are stored independently; no total or ratio is derived from
     * them in this class.
     */
    private double RECHARGE_MONEY;
    private String CREATE_TIME;
    private double SEND_MONEY;
    private String RECHARGESETTING_ID;

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    public double getRECHARGE_MONEY() {
        return RECHARGE_MONEY;
    }

    public void setRECHARGE_MONEY(double RECHARGE_MONEY) {
        this.RECHARGE_MONEY = RECHARGE_MONEY;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public double getSEND_MONEY() {
        return SEND_MONEY;
    }

    public void setSEND_MONEY(double SEND_MONEY) {
        this.SEND_MONEY = SEND_MONEY;
    }

    public String getRECHARGESETTING_ID() {
        return RECHARGESETTING_ID;
    }

    public void setRECHARGESETTING_ID(String RECHARGESETTING_ID) {
        this.RECHARGESETTING_ID = RECHARGESETTING_ID;
    }
}
