/*
 * Holds one bill record as public fields with no behaviour, plus a nested list of named cost
 * lines. Being Serializable, a bill and its cost entries can go through Java serialization as a
 * whole. Amounts and times are kept as strings, so callers must parse them before arithmetic or
 * comparison.
 */
package com.lm.sgb.entity.houses;

import java.io.Serializable;
import java.util.List;

public class BillingDetailsilsEntity implements Serializable {

    public int id;
    public String billType;
    public String billStarttime;
    public String billEndtime;
    public String receivablesState;
    public String paymentState;
    public String sellerId;
    public int signingId;
    public String orderCode;
    public String contractCode;
    public String userId;
    public String sum;
    public int releaseId;
    public Object financeCode;
    public String paymentMethod;
    public Object paymentType;
    public String remarks;
    public String createDate;
    public Object createBy;
    public String modifyDate;
    public Object updateBy;
    public Object updateDate;
    public Object userDelete;
    public Object storeDelete;
    public String picture;
    public String title;
    public String address;
    public String billCode;
    public String secondTypeId;
    public Object paymentPeriod;
    public Object pay;
    public String companyName;
    /**
     * Each element pairs a cost name with a price string. The field stays null until assigned.
     */
    public List<CostListBean> costList;

    /**
     * Also Serializable, otherwise serializing a bill with a non-empty costList would throw
     * NotSerializableException.
     */
    public static class CostListBean implements Serializable {

        public String costName;
        public String costPrice;
    }
}
