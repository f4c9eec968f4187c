/*
 * A plain data holder extending BaseEnitity, with one private String field and a public
 * getter/setter pair for each field. Every field starts as an empty string, and the accessors
 * store and return values unchanged.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class AboutUsEntity extends BaseEnitity{


    /**
     * Each String field here starts as "" rather than null. A fresh instance therefore returns ""
     * from every getter until a setter runs, but passing null to a setter does store null.
     */
    private String CREATE_TIME="";
    public String getCREATE_TIME(){
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    private String CONTENT="";
    public String getCONTENT(){
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    private String HELP_ID="";
    public String getHELP_ID(){
        return HELP_ID;
    }

    public void setHELP_ID(String HELP_ID) {
        this.HELP_ID = HELP_ID;
    }

    private String UPDATE_TIME="";
    public String getUPDATE_TIME(){
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    private String POSITION="";
    public String getPOSITION(){
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }


    private String TITLE="";
    public String getTITLE(){
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

}
