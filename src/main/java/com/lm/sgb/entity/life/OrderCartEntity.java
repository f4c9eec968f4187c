/*
 * Groups cart lines by seller: each instance holds one seller's OrderItemListBean list. Both the
 * seller and each line carry their own isSelect flag, and nothing here keeps the two in step.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class OrderCartEntity {

    public String sellerId;
    public String sellerName;
    public List<OrderItemListBean> orderItemList;
    public boolean isSelect;

    public static class OrderItemListBean {

        public String itemId;
        public String goodsId;
        public String title;
        public String picPath;
        public String sellerId;
        public double price;
        public double totalFee;
        public int num;
        public boolean isSelect;
    }
}
