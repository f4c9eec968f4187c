/*
 * A data holder extending BaseEnitity with identity, naming, contact, image and several status and
 * score values. Each field is read and written through a matching getter and setter that neither
 * validate nor convert. String fields start as null and numeric fields start as 0.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class ColleagueEntity extends BaseEnitity {



    /**
     * USER_ID, COLLEAGUE_ID and WORK_USER_ID are three independent String fields. This class does
     * not check that they agree or differ.
     */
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
     * USER_TYPE and STATUS accept any int. Their default of 0 cannot be told apart from an
     * explicit 0.
     */
    private int USER_TYPE;
    public int getUSER_TYPE(){
        return USER_TYPE;
    }

    public void setUSER_TYPE(int USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }
    private String COLLEAGUE_ID;
    public String getCOLLEAGUE_ID(){
        return COLLEAGUE_ID;
    }

    public void setCOLLEAGUE_ID(String COLLEAGUE_ID) {
        this.COLLEAGUE_ID = COLLEAGUE_ID;
    }

    private String LOGIN_NAME;
    public String getLOGIN_NAME(){
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }

    private int STATUS;
    public int getSTATUS(){
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * PERSONAL_TRUE_NAME, NICKNAME and LOGIN_NAME are stored separately, and none is filled in
     * from another when empty.
     */
    private String PERSONAL_TRUE_NAME;
    public String getPERSONAL_TRUE_NAME(){
        return PERSONAL_TRUE_NAME;
    }

    public void setPERSONAL_TRUE_NAME(String PERSONAL_TRUE_NAME) {
        this.PERSONAL_TRUE_NAME = PERSONAL_TRUE_NAME;
    }

    private String NICKNAME;
    public String getNICKNAME(){
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    private String PHONE;
    public String getPHONE(){
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    private String LOGO_IMG;
    public String getLOGO_IMG(){
        return LOGO_IMG;
    }

    private double SERVICE_STAR;  // 服务评星

    public double getSERVICE_STAR() {
        return SERVICE_STAR;
    }

    public void setSERVICE_STAR(double SERVICE_STAR) {
        this.SERVICE_STAR = SERVICE_STAR;
    }

    /**
     * This setter belongs to LOGO_IMG, whose field and getter sit above the SERVICE_STAR block.
     * Only the placement is split, not the behaviour.
     */
    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    private String  WORK_USER_ID;

    public String getWORK_USER_ID() {
        return WORK_USER_ID;
    }

    public void setWORK_USER_ID(String WORK_USER_ID) {
        this.WORK_USER_ID = WORK_USER_ID;
    }

    /**
     * COMPANY_CER_STATUS and PERSONAL_CER_STATUS are separate ints, and each is set without
     * reference to the other.
     */
    private int  COMPANY_CER_STATUS;

    public int getCOMPANY_CER_STATUS() {
        return COMPANY_CER_STATUS;
    }

    public void setCOMPANY_CER_STATUS(int COMPANY_CER_STATUS) {
        this.COMPANY_CER_STATUS = COMPANY_CER_STATUS;
    }

    /**
     * CREDIT_SCORE is an int with no bounds check, so negative or very large scores are stored as
     * given.
     */
    private int  CREDIT_SCORE;

    public int getCREDIT_SCORE() {
        return CREDIT_SCORE;
    }

    public void setCREDIT_SCORE(int CREDIT_SCORE) {
        this.CREDIT_SCORE = CREDIT_SCORE;
    }

    private int  PERSONAL_CER_STATUS;

    public int getPERSONAL_CER_STATUS() {
        return PERSONAL_CER_STATUS;
    }

    public void setPERSONAL_CER_STATUS(int PERSONAL_CER_STATUS) {
        this.PERSONAL_CER_STATUS = PERSONAL_CER_STATUS;
    }
}
