/*
 * One comment to submit for a goods item, with three int scores, spec, image and text.
 */
package com.lm.sgb.entity.life;

public class CommentListEntity {

    public String firsttypeId;
    public int serviceScore;
    public int goodScore;
    public int deliveryScore;
    public String goodsId;
    public String spec;
    public String img;
    public String content;
}
