/*
 * Carries data only: an outer object with a few int and String settings plus a list of
 * AdvertListBean rows, and the nested row type with its own text, image, order, date and jump
 * fields. No member computes or checks anything; each private field has a getter that returns it
 * and a setter that overwrites it, so values read back exactly as written. Until a setter runs,
 * int fields read 0 and the String and List fields read null, so callers that read before filling
 * must handle those defaults.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

import java.util.List;

/**
 * Adds fields and accessors on top of BaseEnitity; nothing in this class overrides or calls into
 * the base type.
 */
public class OtherEntity extends BaseEnitity {
    private int SHOW_PAGE;
    private int SORT;
    private String OTHERADVERT_ID;
    /**
     * Kept as raw text with no parsing or format check, so any comparison or sorting by time has
     * to work on the string value the caller supplied.
     */
    private String CREATE_TIME;
    private int ADVERT_TYPE;
    private int SHOW_POSITION;
    /**
     * Null until setAdvertList is called; the setter stores and the getter returns the same List
     * object, so changes a caller makes to that list after setting it show up in this entity.
     */
    private List<AdvertListBean> advertList;

    public int getSHOW_PAGE() {
        return SHOW_PAGE;
    }

    public void setSHOW_PAGE(int SHOW_PAGE) {
        this.SHOW_PAGE = SHOW_PAGE;
    }

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    public String getOTHERADVERT_ID() {
        return OTHERADVERT_ID;
    }

    public void setOTHERADVERT_ID(String OTHERADVERT_ID) {
        this.OTHERADVERT_ID = OTHERADVERT_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public int getADVERT_TYPE() {
        return ADVERT_TYPE;
    }

    public void setADVERT_TYPE(int ADVERT_TYPE) {
        this.ADVERT_TYPE = ADVERT_TYPE;
    }

    public int getSHOW_POSITION() {
        return SHOW_POSITION;
    }

    public void setSHOW_POSITION(int SHOW_POSITION) {
        this.SHOW_POSITION = SHOW_POSITION;
    }

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<AdvertListBean> advertList) {
        this.advertList = advertList;
    }

    /**
     * Static, so rows can be built and filled without an OtherEntity instance; they become part of
     * one only by being placed in the list passed to setAdvertList or returned by getAdvertList.
     */
    public static class AdvertListBean {
        private String NEEDORDER_ID;
        private String COVER_IMG;
        private String CREATE_TIME;
        /**
         * Held as an int, not a boolean, and no range is enforced, so any integer set here is
         * returned unchanged.
         */
        private int IS_SKIP_ORDER;
        /**
         * END_DATE, START_TIME, START_DATE and END_TIME are four separate strings; the class never
         * combines them or checks that a start comes before an end.
         */
        private String END_DATE;
        private String ORDER_NO;
        private String START_TIME;
        private int STATUS;
        private int SKIP_TYPE;
        private String START_DATE;
        /**
         * Independent of the outer SORT field; setting one never changes the other.
         */
        private int SORT;
        /**
         * Shares its name with the outer OTHERADVERT_ID, but the two are separate fields and
         * nothing here keeps them equal.
         */
        private String OTHERADVERT_ID;
        private String CONTENT;
        private String STRIPADVERT_ID;
        private String END_TIME;
        private String TITLE;
        private String SKIP_URL;

        public String getNEEDORDER_ID() {
            return NEEDORDER_ID;
        }

        public void setNEEDORDER_ID(String NEEDORDER_ID) {
            this.NEEDORDER_ID = NEEDORDER_ID;
        }

        public String getCOVER_IMG() {
            return COVER_IMG;
        }

        public void setCOVER_IMG(String COVER_IMG) {
            this.COVER_IMG = COVER_IMG;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getIS_SKIP_ORDER() {
            return IS_SKIP_ORDER;
        }

        public void setIS_SKIP_ORDER(int IS_SKIP_ORDER) {
            this.IS_SKIP_ORDER = IS_SKIP_ORDER;
        }

        public String getEND_DATE() {
            return END_DATE;
        }

        public void setEND_DATE(String END_DATE) {
            this.END_DATE = END_DATE;
        }

        public String getORDER_NO() {
            return ORDER_NO;
        }

        public void setORDER_NO(String ORDER_NO) {
            this.ORDER_NO = ORDER_NO;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getSKIP_TYPE() {
            return SKIP_TYPE;
        }

        public void setSKIP_TYPE(int SKIP_TYPE) {
            this.SKIP_TYPE = SKIP_TYPE;
        }

        public String getSTART_DATE() {
            return START_DATE;
        }

        public void setSTART_DATE(String START_DATE) {
            this.START_DATE = START_DATE;
        }

        public int getSORT() {
            return SORT;
        }

        public void setSORT(int SORT) {
            this.SORT = SORT;
        }

        public String getOTHERADVERT_ID() {
            return OTHERADVERT_ID;
        }

        public void setOTHERADVERT_ID(String OTHERADVERT_ID) {
            this.OTHERADVERT_ID = OTHERADVERT_ID;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getSTRIPADVERT_ID() {
            return STRIPADVERT_ID;
        }

        public void setSTRIPADVERT_ID(String STRIPADVERT_ID) {
            this.STRIPADVERT_ID = STRIPADVERT_ID;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getSKIP_URL() {
            return SKIP_URL;
        }

        public void setSKIP_URL(String SKIP_URL) {
            this.SKIP_URL = SKIP_URL;
        }
    }
}
