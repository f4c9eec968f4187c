/*
 * A data holder extending BaseEnitity for an entry with text, image, link, schedule and
 * coupon-related fields. Each field has a plain getter and setter with no validation. Several
 * fields are declared after the accessors that use them, which Java allows because fields are
 * visible throughout the class body. Nothing here ties related fields together, such as a link and
 * its type or a start and end value, so callers must keep them consistent.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class BannerEntity extends BaseEnitity {

    /**
     * SKIP_URL and SKIP_TYPE are set independently. A URL can be stored with any SKIP_TYPE value,
     * including the default 0.
     */
    private String SKIP_URL;

    /**
     * These accessors read IS_EXCHANGE, RECEIVE_STATUS and COUPON_TITLE, which are declared
     * further down. Moving the declarations changes nothing at runtime.
     */
    public int getIS_EXCHANGE() {
        return IS_EXCHANGE;
    }

    public void setIS_EXCHANGE(int IS_EXCHANGE) {
        this.IS_EXCHANGE = IS_EXCHANGE;
    }

    public int getRECEIVE_STATUS() {
        return RECEIVE_STATUS;
    }

    public void setRECEIVE_STATUS(int RECEIVE_STATUS) {
        this.RECEIVE_STATUS = RECEIVE_STATUS;
    }

    public String getCOUPON_TITLE() {
        return COUPON_TITLE;
    }

    public void setCOUPON_TITLE(String COUPON_TITLE) {
        this.COUPON_TITLE = COUPON_TITLE;
    }

    /**
     * These int fields default to 0 and take any value through their setters. A caller cannot tell
     * "never set" apart from an explicit 0.
     */
    private int IS_EXCHANGE;
    private int RECEIVE_STATUS;

    private String COUPON_TITLE;



    public String getSKIP_URL() {
        return SKIP_URL;
    }

    public void setSKIP_URL(String SKIP_URL) {
        this.SKIP_URL = SKIP_URL;
    }

    /**
     * Times and dates are kept as raw strings and never parsed. Their format is whatever the
     * caller stores, and comparing them as strings only orders them correctly if all share one
     * fixed-width layout.
     */
    private String CREATE_TIME;
    public String getCREATE_TIME(){
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    private String COVER_IMG;
    public String getCOVER_IMG(){
        return COVER_IMG;
    }

    public void setCOVER_IMG(String COVER_IMG) {
        this.COVER_IMG = COVER_IMG;
    }

    private int IS_SELECT_COUPON;
    public int getIS_SELECT_COUPON(){
        return IS_SELECT_COUPON;
    }

    public void setIS_SELECT_COUPON(int IS_SELECT_COUPON) {
        this.IS_SELECT_COUPON = IS_SELECT_COUPON;
    }

    private String END_DATE;
    public String getEND_DATE(){
        return END_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    private String COUPON_ID;
    public String getCOUPON_ID(){
        return COUPON_ID;
    }

    public void setCOUPON_ID(String COUPON_ID) {
        this.COUPON_ID = COUPON_ID;
    }

    /**
     * START_TIME and START_DATE, like END_TIME and END_DATE, are separate fields with separate
     * setters. Updating one does not touch its partner.
     */
    private String START_TIME;
    public String getSTART_TIME(){
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    private int STATUS;
    public int getSTATUS(){
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    private int SKIP_TYPE;
    public int getSKIP_TYPE(){
        return SKIP_TYPE;
    }

    public void setSKIP_TYPE(int SKIP_TYPE) {
        this.SKIP_TYPE = SKIP_TYPE;
    }

    private String START_DATE;
    public String getSTART_DATE(){
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    /**
     * SORT is only stored here. Any ordering by this value must be done by the code that consumes
     * a list of these objects.
     */
    private int SORT;

    public int getSORT(){
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    private String BANNER_ID;

    public String getBANNER_ID(){
        return BANNER_ID;
    }

    public void setBANNER_ID(String BANNER_ID) {
        this.BANNER_ID = BANNER_ID;
    }

    private String CONTENT;

    public String getCONTENT(){
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }



    /**
     * EXCHANGE_STORE is a separate int from IS_EXCHANGE, and each is set on its own.
     */
    private int EXCHANGE_STORE;

    public int getEXCHANGE_STORE(){
        return EXCHANGE_STORE;
    }

    public void setEXCHANGE_STORE(int EXCHANGE_STORE) {
        this.EXCHANGE_STORE = EXCHANGE_STORE;
    }

    private String END_TIME;
    public String getEND_TIME(){
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    private String TITLE;
    public String getTITLE(){
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

}
