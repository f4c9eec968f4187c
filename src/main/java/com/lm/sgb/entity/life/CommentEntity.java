/*
 * Page of comments: a total count plus the list itself. total is a separate field and does not
 * have to equal the list size.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class CommentEntity {

    public int total;
    public List<GoodCommentListBean> goodCommentList;

    public static class GoodCommentListBean {

        public String commentId;
        public String userId;
        public String logoImg;
        public String nickName;
        public String financeCode;
        /**
         * Three separate int scores per comment, each 0 when not set.
         */
        public int serviceScore;
        public int goodScore;
        public int deliveryScore;
        public String spec;
        public String goodsId;
        public String price;
        public String title;
        public String content;
        public String img;
        public String status;
        public String createTime;
        /**
         * These flags and counters are typed Object, so their runtime type must be checked before
         * use.
         */
        public Object isShield;
        public Object isPraise;
        public Object browseNumber;
        public Object praiseNumber;
        public String sellerId;
        public String smallPic;
        public String orderId;
        public String firsttypeId;
        public Object comId;
    }
}
