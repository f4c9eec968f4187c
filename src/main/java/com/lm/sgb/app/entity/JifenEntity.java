/*
 * Holds six values, four strings and two ints, in private fields whose getters and setters store
 * and return them unchanged, extending BaseEnitity and keeping no other state.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class JifenEntity extends BaseEnitity {

    private String USERSTOREFLOW_ID;
    /**
     * Int codes such as this one default to 0 and accept any int.
     */
    private int REASON;
    private String USER_ID;
    private String CREATE_TIME;
    /**
     * An int count, so it holds only whole numbers within the int range.
     */
    private int STORE;
    private int TYPE;

    public String getUSERSTOREFLOW_ID() {
        return USERSTOREFLOW_ID;
    }

    public void setUSERSTOREFLOW_ID(String USERSTOREFLOW_ID) {
        this.USERSTOREFLOW_ID = USERSTOREFLOW_ID;
    }

    public int getREASON() {
        return REASON;
    }

    public void setREASON(int REASON) {
        this.REASON = REASON;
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

    public int getSTORE() {
        return STORE;
    }

    public void setSTORE(int STORE) {
        this.STORE = STORE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }
}
