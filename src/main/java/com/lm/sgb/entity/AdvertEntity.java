/*
 * Groups advertisement entries under one placement record: the outer object carries advertType,
 * showPage, showPosition and sort, and advertList holds the individual entries.
 */
package com.lm.sgb.entity;

import java.util.List;

public class AdvertEntity {

    public String otheradvertId;
    public String createTime;
    public int advertType;
    public int showPage;
    public int showPosition;
    public int sort;
    /**
     * Stays null until assigned, since nothing here creates an empty list, so callers must check
     * it before iterating.
     */
    public List<AdvertListBean> advertList;

    /**
     * Each entry carries both startTime/endTime and startDate/endDate pairs; no code here checks
     * one against the other.
     */
    public static class AdvertListBean {

        public int id;
        public String firstTypeId;
        public String stripadvertId;
        public String title;
        public String endTime;
        public String startTime;
        public String otheradvertId;
        public String needorderId;
        public String coverImg;
        public String createTime;
        public int skipType;
        public String skipId;
        public String skipUrl;
        public int sort;
        public int status;
        public String financeCode;
        public String content;
        public String endDate;
        public String isSkipOrder;
        public String orderNo;
        public String startDate;
    }
}
