/*
 * Holds one after-sales application: its mode, reason, explanation, photos, audit opinion and
 * time, status, and the related order, seller and user ids.
 */
package com.lm.sgb.entity.order;

public class AfterSalesOrderDetailsEntity {

    public String id;
    public String createTime;
    public Object firsttypeId;
    public String applyMode;
    public String applyReason;
    public String applyExplain;
    /**
     * The photo list is held as a single String, not a List.
     */
    public String applyPhotoList;
    public String auditOpinion;
    public String auditTime;
    public Object goodsOrderItemId;
    public int status;
    public int type;
    public String finishTime;
    public String sellerId;
    public String userId;
    public String goodsOrderId;
    public Object goodsOrderItem;
    public Object sellerNickName;
    public Object orderItemList;
}
