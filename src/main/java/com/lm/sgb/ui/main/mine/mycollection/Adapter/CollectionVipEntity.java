/*
 * A plain data holder for a saved membership card. Price and totalSale are strings, so callers
 * must parse them before doing arithmetic.
 */
package com.lm.sgb.ui.main.mine.mycollection.Adapter;

public class CollectionVipEntity {
    public String price;
    public String totalSale;
    public String sellerId;
    public String cardId;
    public String cardType;
    public String userId;
    public int id;
    public String createTime;
    public String title;
    public String firstPictures;
}
