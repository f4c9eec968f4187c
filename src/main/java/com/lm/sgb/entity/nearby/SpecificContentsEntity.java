/*
 * Wraps a response: a result code, a message and a list of DataBean rows. Each row describes one
 * provider or order entry, with contact, location, certification, rating, credit and distance
 * fields.
 */
package com.lm.sgb.entity.nearby;

import java.util.List;

public class SpecificContentsEntity {

    public String resultCode;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public double SERVICE_STAR;
        public int STATUS;
        public String CITY;
        /**
         * Latitude and longitude are stored together in one String.
         */
        public String LATITUDE_LONGITUDE;
        public String CONTACTS;
        public int CREDIT_SCORE;
        public int COMPANY_CER_STATUS;
        public String SECOND_TYPE;
        public String LOGO_IMG;
        public String PHONE;
        public String ADDRESS;
        public int USER_TYPE;
        public String PERSONAL_TRUE_NAME;
        public int PERSONAL_CER_STATUS;
        /**
         * Distance appears twice, as juli (a double) and as DISTANCE (a String); these are
         * separate fields.
         */
        public double juli;
        public String NICKNAME;
        public double SERVICE_RANGE;
        public String CREATE_TIME;
        public String TEL;
        public String REMARK;
        public String FIRST_TYPE;
        public String LOGIN_NAME;
        public int IS_DELETE;
        public String ORDER_NO;
        public String SERVICEORDER_ID;
        public String NEED_LOGO_IMG;
        public String USER_ID;
        public String DISTANCE;
    }
}
