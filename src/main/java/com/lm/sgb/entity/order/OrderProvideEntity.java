package com.lm.sgb.entity.order;

import java.util.List;

public class OrderProvideEntity {

    public String type;//	订单类型
    public String paymentType;//	付款方式
    public String userId;//		买家id
    public String userNickName;//		买家昵称
    /**
     * payment and bookingMoney are doubles, while postFee is a String.
     */
    public double payment;//			实付款
    public String orderId;//		订单id
    public String postFee;//		邮费
    public String status;//		订单状态
    public double bookingMoney;//     预约金金额
    public String viceStatus;//	副状态
    public String sellerId;//		卖家id
    public String createTime;//		交易创建时间
    public String closeTime;//	交易关闭时间
    public String updateTime;//	交易更新时间
    public String finishTime;//	交易成交时间
    public String expire;//		交易未付款关闭超时时间
    public String receiver;//	收货人姓名
    public String receiverMobile;//	收货人手机
    public String receiverAreaName;//	收货人地区名称
    public String sourceType;//	//订单来源 0:b-b，1:b-c
    public String buyerMessage;//	//买家留言
    public String applyMode;//	申请方式(仅供货订单使用)
    public String applyReason;//	申请原因(仅供货订单使用)
    public String chatPhone;//	客服电话
    public String applyExplain;//	申请说明(仅供货订单使用)
    public String id;
    public String goodsOrderId;
    public String receiptUrl;
    public String firsttypeId;
    /**
     * Held as a String, so compare with "0", "1" or "2" as text.
     */
    public String isPartsPower;//	是否有零配件权限   1 有  0 未 未取消     2 有未取消
    /**
     * Both lists share one item type and either may be the one filled, so check both for null
     * before reading items.
     */
    public List<GoodsOrderItemListBean> goodsOrderItemList; //新接口--goodsOrderItemList  或老接口goodsOrderItem
    public List<GoodsOrderItemListBean> goodsOrderItem;

    /**
     * Shared by both item lists; fields start null or zero until set.
     */
    public static class GoodsOrderItemListBean {
        public String itemId;
        public String orderItemId;
        public String title;
        public String sellerId;//		卖家id
        public String goodsId;//?	商品id
        public String buyerMessage;//	买家留言
        public int num;//	购买数量
        public String spec;//	商品属性
        public double importPrice;//	零售价
        public String firsttypeId;//	类型
        public double totalFee;//	实付金额
        public String orderId;//	原订单ID
        public double price;//	创客价
        public String picPath;//	商品图片
    }
}
