/*
 * Plain data for a payment code: payer, receiver, seller and card identifiers plus amounts.
 */
package com.lm.sgb.entity.card;

public class CodeEntity {
    public String logoImg="";
    public String phone="";
    public String name="";
    public String cardNo;
    public String paymentUserId;
    public double discount=0.0;
    public String memberCardId;
    public double receivablesMoney=0.0;
    public String codeType;
    public String sellerId;
    public double receivablesUser=0.0;
    /**
     * balance is a String defaulting to "0", while the other amounts are doubles defaulting to
     * 0.0.
     */
    public String  balance="0";
    public String receivablesUserId;
    public int isMembershipCard=0;//是否有会员卡

}
