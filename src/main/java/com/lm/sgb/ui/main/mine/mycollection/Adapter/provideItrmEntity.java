/*
 * Describes one page of a supply listing: the item and page totals, plus the rows on this page.
 * Each row is a RowsBean with a goods name, picture, price and collection count.
 */
package com.lm.sgb.ui.main.mine.mycollection.Adapter;

import java.util.List;

/**
 * 供应的实体
 */
public class provideItrmEntity {

    public int total;
    public int totalPage;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String smallPic;
        public String goodsName;
        public String goodsFirsttype;
        public String userId;
        /**
         * Price is a double here, unlike the String price in CollectionProvideEntity.
         */
        public double price;
        public String createTime;
        public int id;
        public int collectionNum;
        public String goodsId;
    }
}
