/*
 * Holds one refund request with a single goods item and an item list, both typed with
 * OrderTypeEntity's Serializable line-item bean. The whole record can therefore go through Java
 * serialization when the list objects are serializable too. totalPrice and postFee start as empty
 * strings rather than null, and total and totalPage are plain ints.
 */
package com.lm.sgb.entity.life;

import java.io.Serializable;
import java.util.List;

public class OrderRefundSalesEntity implements Serializable {
    public String id;
    public String goodsOrderItemId;
    public String goodsOrderId;
    public String sellerId;
    public String applyExplain;
    public String applyPhotoList;
    public String applyReason;
    public String applyMode;
    public String userId;
    public int type;
    public String sellerNickName;
    public int status;
    public String createTime;
    public OrderTypeEntity.GoodsOrderItemListBean goodsOrderItem;
    public List<OrderTypeEntity.GoodsOrderItemListBean> orderItemList;
    public String totalPrice = "";//总计价格
    public String postFee = "";//邮费
    public String  firsttypeId;

    public int total;
    public int totalPage;



}
