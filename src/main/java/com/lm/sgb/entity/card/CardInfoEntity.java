/*
 * Serializable description of a member card offer: sale info, default balance and points, and a
 * list of recharge activities. The nested ListBean has the same fields as RechargeItemEntity but
 * is a separate type, so moving values between them means copying field by field.
 */
package com.lm.sgb.entity.card;

import java.io.Serializable;
import java.util.List;

public class CardInfoEntity implements Serializable {

    public int id;
    public String sellerId;
    public String cardType;
    public String title;
    public String firstPictures;
    public String introduction;
    public int stock;
    public String details;
    public String totalSale;
    public String grade;
    public double price;
    public String status;
    public int consumeSet;
    public int exchangeSet;
    public boolean isDiscount;
    public String defaultBalance;
    public String defaultPoints;
    public String createTime;
    public String updateTime;
    public boolean isDelete;
    public String expiration;
    public String auditStatus;
    public boolean isAvailableNearby;
    public String picturesList;
    public String carPic;
    /**
     * Recharge activity rows for this card; null until assigned.
     */
    public List<ListBean> memberCardHandleCtivityList;

    public static class ListBean {

        public int id;
        public int memberCardId;
        public String title;
        public double charge;
        public double give;
        /**
         * Per-row selection flag, false by default.
         */
        public boolean isSelect;
    }
}
