/*
 * Plain holder filled through setters only, with no getters; every field but the scores is kept as
 * a string.
 */
package com.qz.qzentity;

/**
 * A comment on a commodity from the legacy replies; the scores are goods, delivery, service.
 */
public class CommodityComment {
    private String commentId;
    private String commentCommodityId;
    private String commentUserId;
    private String commentUserName;
    private String commentContent;
    /**
     * Stored as given, with no parsing or format check.
     */
    private String commentTime;
    /**
     * The array is stored as passed, not copied, so later changes the caller makes to it show here
     * too.
     */
    private double[] commentScore;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentCommodityId(String commentCommodityId) {
        this.commentCommodityId = commentCommodityId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommentScore(double[] commentScore) {
        this.commentScore = commentScore;
    }
}
