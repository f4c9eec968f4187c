/*
 * Response envelope holding a message, a result code string and a nested block of order
 * identifiers, all as public fields.
 */
package com.lm.sgb.entity.houses;

public class OrderCompletedEntity {


    public String message;
    public String resultCode;
    /**
     * Null until assigned, so check it before reading the identifiers.
     */
    public DataBean data;

    public static class DataBean  {

        public String orderCode;
        public String contractCode;
        public String sellerId;
        public String userId;
        public String releaseId;
        public String billCode;
        public String userOrderStatus;
        public String auditStatus;
    }
}
