/*
 * Cart grouped by seller: each seller holds a list of line items, and both levels carry an
 * isSelect flag that starts false.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class CartEntity {

    public String sellerId;
    public String sellerName;
    public List<OrderItemListBean> orderItemList;
    public boolean isSelect = false;

    public static class OrderItemListBean {

        public String goodsId;
        public String firsttypeId;
        public String sellerId;
        public String itemId;
        public String title;
        /**
         * spec starts empty and status starts at 0, so an unset item shows no spec text and a zero
         * status.
         */
        public String spec = "";
        public int num;
        public double price;
        /**
         * totalFee is stored apart from num and price, and nothing here recomputes it.
         */
        public double totalFee;
        public String picPath;
        public int status = 0;
        public boolean isSelect = false;


    }
}
