/*
 * Plain data for a held member card's detail view; it repeats BagEntity's fields and adds an
 * exchangeSet value and a type string.
 */
package com.lm.sgb.entity.card;

public class CardDetailEntity {

    /**
     * exchangeSet is a double here but an int in CardInfoEntity, so values moved between them need
     * a conversion.
     */
    public double exchangeSet;
    public int id;
    public String userId;
    public int memberCardId;
    public String sellerId;
    public String type;
    public String fullName;
    public String nickName;
    public int sex;
    public String birthDate;
    public String mobileNumber;
    public String cardNo;
    public String logoPic;
    public double balance;
    public int points;
    public String createTime;
    public String updateTime;
    public int isDelete;
    public int isAvailableNearby;
    public String carPic;
}
