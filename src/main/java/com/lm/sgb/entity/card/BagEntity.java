/*
 * Plain data for one member card held by a user: holder details, card number, balance and points.
 */
package com.lm.sgb.entity.card;

public class BagEntity {

    public int id;
    public int memberCardId;
    public String userId;
    public String sellerId;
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
    /**
     * isDelete and isAvailableNearby are int flags here, whereas CardInfoEntity types them as
     * boolean.
     */
    public int isDelete;
    public int isAvailableNearby;
    public String carPic;
}
