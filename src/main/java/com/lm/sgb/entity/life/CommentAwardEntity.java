/*
 * Feedback entry with its author details and a list of replies, each reply carrying a feedbackId
 * string.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class CommentAwardEntity {

    public String feedbackId;
    public String userId;
    public String logoImg;
    public String nickname;
    public String img;
    /**
     * isRead is an int, so it is 0 when unset.
     */
    public int isRead;
    public String createTime;
    public String updateTime;
    public String content;
    public String type;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String feedbackId;
        public String replyTime;
        public String replyContent;
    }
}
