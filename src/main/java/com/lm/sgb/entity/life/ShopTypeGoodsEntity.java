/*
 * A record of int id, int sort, name, seller id and creation time, with no behavior.
 */
package com.lm.sgb.entity.life;

public class ShopTypeGoodsEntity {

    public String createTime;
    public String sellerId;
    public String name;
    public int id;
    public int sort;
}
