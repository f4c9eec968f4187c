/*
 * Holds the signed parameters of one payment order, all as strings: app and partner ids, prepay
 * id, nonce, timestamp, signature and a new bill code.
 */
package com.lm.sgb.entity.pay;

public class WeChatPayEntity {

    public String appid;
    public String noncestr;
    public String packageValue;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
    public String newBillCode;

}
