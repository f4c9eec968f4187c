/*
 * Pairs remarks with a seller id; fields are package-private, without accessors.
 */
package com.lm.sgb.entity;

public class buyerMessage {
    String remarks;
    String sellerId; //卖家门店ID

    public buyerMessage(String remarks, String sellerId) {
        this.remarks = remarks;
        this.sellerId = sellerId;
    }
}
