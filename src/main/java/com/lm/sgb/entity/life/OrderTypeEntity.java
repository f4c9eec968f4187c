/*
 * Holds one order in a single wide record with no methods: header fields, two lists of line items
 * and an after-sales details object. It implements Serializable, so Java serialization of an
 * instance succeeds only if every field value at run time, including salesOrderDetails and the
 * list objects, is serializable as well.
 */
package com.lm.sgb.entity.life;

import com.lm.sgb.entity.order.AfterSalesOrderDetailsEntity;

import java.io.Serializable;
import java.util.List;

public class OrderTypeEntity implements Serializable {

    public String id;
    public String orderId;
    /**
     * goodsOrderId, chatPhone and several fields below start as empty strings, so calls such as
     * isEmpty() on them do not throw before assignment; the other String fields start null.
     */
    public String goodsOrderId = "";
    public String chatPhone = "";
    public String sellerId;
    public String sellerNickName;
    public String name;
    public String title;
    public String nickName;
    public String receiver;
    public String receiverMobile;
    public String contractCode;
    public String financeCode;
    public int signStatus;
    public String userNickName;
    public String userId;
    public String picture;
    public String releaseFinanceId;
    public String releaseId;
    public String rental;
    public String signingDate;
    public String duration;
    public String receiptUrl;
    public String deposit;
    public String receiptTime;
    public String consignTime;
    public String viceStatus;
    public String liquidatedDamages;
    public String expire;
    public String from;
    public String idPicture;
    public int type;
    public String serviceCharge;
    public String evacuateDate = "";
    public String serviceMoney;
    public String serviceStartTime;
    public String serviceEndTime;
    public String rescissionReason = "";
    public String otherMoney;
    public String totalPrice = "";


    public String orderCode;
    public String sellerUserId;
    public String logoPic;
    public String receiverAreaName;
    public String userOrderStatus;
    public String receiverZipCode;
    public int status;
    public String paymentMethod = "";
    public String signingStartTime;
    public String signingEndTime;
    public String buyerNick;
    public String transactionNo;
    public String identityCard;
    public String shippingName;
    public String firsttypeId;
    public String sellerPhone = "";
    public String buyerRate;
    public String shippingCode;
    public String isPay;
    public String payWay;
    /**
     * Set explicitly to 0, the same as the int default, so a record never given a countdown reads
     * as zero days and zero hours.
     */
    public int countDownDay = 0;
    public int countDownHour = 0;
    public String paymentType;
    public String postFee;
    public String buyerMessage;
    public String outTradeNo;
    public String payBookingWay;
    public String isPayBooking;
    public String paymentTime;
    /**
     * Money values mix types: bookingMoney, payment and parteSumMoney are doubles, while postFee,
     * partsMoney and totalPrice are Strings. Totals across them need parsing, and double sums can
     * carry binary rounding, as 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double bookingMoney;
    public String bookingOrderNo;
    public String bookingPayTime;
    public String bookingTransactionNo;
    public String partsMoney;
    public String isPayParts;
    public String sourceType;
    public double payment;
    public String payPartsWay;
    public double parteSumMoney;
    public String partsPayTime;
    public String partsOrderNo;
    public String partsTransactionNo;
    public String updateTime;
    public String createDate;
    public String createTime;
    public String invoiceType;
    public String specsPicture;
    public String telephone;
    public String endTime;
    public String closeTime;
    public String newBillCode;
    public String isPartsPower;
    public String total;
    /**
     * Both lists hold GoodsOrderItemListBean but are independent fields. Nothing here copies one
     * into the other, so a reader must know which one its source filled.
     */
    public List<GoodsOrderItemListBean> goodsOrderItemList;
    public List<GoodsOrderItemListBean> orderItemList;
    public AfterSalesOrderDetailsEntity salesOrderDetails;


    public static class GoodsOrderItemListBean implements Serializable {

        public String SellerNickName;
        public double bookingMoney;
        public String buyerMessage;
        public double consultMoney;
        public String financeCode;
        public String firsttypeId;
        public String goodsId;
        public double importPrice;
        public String isServiceConfirmConsult;
        public String isUserConfirmConsult;
        public String itemId;
        public int num;
        public String orderId;
        public String orderItemId;
        public String picPath;
        public double postFee;
        /**
         * price is a String while totalFee is a double, so a line total needs Double.parseDouble
         * first: price "2.5" with num 4 gives 10.0.
         */
        public String price;
        public String releaseFinanceId;
        public String releaseId;
        public String spec;
        public String title;
        public double totalBookingMoney;
        public double totalFee;
        public String sellerId;
        public String duration;

        /**
         * Sets twelve fields. itemId, orderId, orderItemId, SellerNickName, buyerMessage and the
         * two confirm flags stay null, and the double amounts stay 0.0. There is no no-argument
         * constructor.
         */
        public GoodsOrderItemListBean(String goodsId, String title, String price, int num, String picPath,
                                      String spec, String sellerId, String financeCode, String releaseId,
                                      String releaseFinanceId, String duration, String firsttypeId) {
            this.goodsId = goodsId;
            this.title = title;
            this.price = price;
            this.num = num;
            this.picPath = picPath;
            this.spec = spec;
            this.sellerId = sellerId;
            this.financeCode = financeCode;
            this.releaseId = releaseId;
            this.releaseFinanceId = releaseFinanceId;
            this.duration = duration;
            this.firsttypeId = firsttypeId;
        }
    }
}
