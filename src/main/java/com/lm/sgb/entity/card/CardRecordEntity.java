/*
 * Serializable page of card transaction records. Paging counters (total, size, current, pages,
 * searchCount) sit beside the records list, where each RecordsBean holds one flow entry with
 * money, reason, type, points and payment method.
 */
package com.lm.sgb.entity.card;

import java.io.Serializable;
import java.util.List;

public class CardRecordEntity implements Serializable {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;
    /**
     * The fields from here down repeat names and types found in RecordsBean, letting the outer
     * object also carry one record's values directly.
     */
    public String createTime;
    public String flowNo;
    public double money;
    public String paymentMethod;
    public String points;
    public String reason;

    public static class RecordsBean implements Serializable {

        public int id;
        public String type;
        public String reason;
        public String userId;
        public double money;
        public int isDelete;
        public String createTime;
        public String flowNo;
        public int memberCardId;
        public String paymentMethod;
        public int userMemberCardId;
        public String points;
    }
}
