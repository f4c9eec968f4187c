/*
 * A data holder extending BaseEnitity that keeps ids, time, amount and three integer codes for one
 * entry. Each field has a matching getter and setter that copy the value with no checks or
 * conversion.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class BalanceDetailEntity extends BaseEnitity{

    /**
     * Unlike AboutUsEntity, no field here has an initializer. The String fields start as null, and
     * the int and double fields start as 0 until a setter is called.
     */
    private String FLOW_NO;
    public String getFLOW_NO(){
        return FLOW_NO;
    }

    public void setFLOW_NO(String FLOW_NO) {
        this.FLOW_NO = FLOW_NO;
    }

    private String USERCASHFLOW_ID;
    public String getUSERCASHFLOW_ID(){
        return USERCASHFLOW_ID;
    }

    public void setUSERCASHFLOW_ID(String USERCASHFLOW_ID) {
        this.USERCASHFLOW_ID = USERCASHFLOW_ID;
    }

    /**
     * REASON, PAY_WAY and TYPE accept any int. 0 is both their default and a storable value, so
     * this class cannot tell an unset code from a code of 0.
     */
    private int REASON;
    public int getREASON(){
        return REASON;
    }

    public void setREASON(int REASON) {
        this.REASON = REASON;
    }

    private String USER_ID;
    public String getUSER_ID(){
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    private String CREATE_TIME;
    public String getCREATE_TIME(){
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    /**
     * MONEY accepts any double, including negative or zero, because the setter does no range
     * check.
     */
    private double MONEY;
    public double getMONEY(){
        return MONEY;
    }

    public void setMONEY(double MONEY) {
        this.MONEY = MONEY;
    }

    private int PAY_WAY;
    public int getPAY_WAY(){
        return PAY_WAY;
    }

    public void setPAY_WAY(int PAY_WAY) {
        this.PAY_WAY = PAY_WAY;
    }

    private int TYPE;
    public int getTYPE(){
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

}
