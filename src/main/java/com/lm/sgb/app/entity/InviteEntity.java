/*
 * Holds eight values in private fields, each with a getter and setter that store and return it
 * unchanged, with no checks or derived state, extending BaseEnitity.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class InviteEntity extends BaseEnitity {
    private String INVITEREBATE_ID;
    private String LOGO_IMG;
    private String USER_ID;
    private String CREATE_TIME;
    /**
     * A double that reads 0.0 until set, so an unset value and an explicit zero look alike; it is
     * stored with binary precision.
     */
    private double REBATE;
    /**
     * Int code that defaults to 0; no constants in this class name its values.
     */
    private int TYPE;
    private String INVITE_USER_ID;
    private String NICKNAME;

    public String getINVITEREBATE_ID() {
        return INVITEREBATE_ID;
    }

    public void setINVITEREBATE_ID(String INVITEREBATE_ID) {
        this.INVITEREBATE_ID = INVITEREBATE_ID;
    }

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public double getREBATE() {
        return REBATE;
    }

    public void setREBATE(double REBATE) {
        this.REBATE = REBATE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getINVITE_USER_ID() {
        return INVITE_USER_ID;
    }

    public void setINVITE_USER_ID(String INVITE_USER_ID) {
        this.INVITE_USER_ID = INVITE_USER_ID;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }
}
