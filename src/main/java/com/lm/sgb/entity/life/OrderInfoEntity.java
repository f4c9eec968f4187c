/*
 * Carries one seller's order with String header fields and a list of line items. On each line
 * price and totalFee are doubles and num is an int, and nothing here checks that totalFee equals
 * price times num.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class OrderInfoEntity {

    public String sellerId;
    public String firsttypeId;
    public String sellerName;
    public String payment;
    public String remarks;
    public String postFee;
    public List<OrderItemListBean> orderItemList;

    public static class OrderItemListBean {

        public String itemId;
        public String goodsId;
        public String title;
        public String picPath;
        public String sellerId;
        public String firsttypeId;
        public String spec;
        public double price;
        public double totalFee;
        public int num;
    }
}
