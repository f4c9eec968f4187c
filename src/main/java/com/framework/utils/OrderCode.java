/*
 * Holds string codes for order states: three payment-type codes, user and merchant status codes
 * for the normal shopping flow, and codes under liveCode grouped by stage, where the leading digit
 * of the three-digit codes marks the stage (1 unpaid, 5 processing, 8 after-sale, 9 ended). Values
 * repeat across groups, for example "1" is ORDER_PAY, both shopping-cart codes and NO_PAY.ID, so a
 * code only means something together with the group it is compared against. Some group codes break
 * the prefix pattern, such as 15, 210 and 33.
 */
package com.framework.utils;

public class OrderCode {
    /**
     * Unlike the nested constants these three are not final, so any code can reassign them;
     * ORDER_PAY has one digit while the other two are padded to two, so string comparison treats
     * "1" and "01" as different codes.
     */
    public static String ORDER_PAY = "1";
    public static String REFUND_PAY = "02";
    public static String RENEWAL_PAY = "03";

    //正常购物流程
    public static class HousesCode {
        //用户系统订单
        public static class UserCode {
            // 购物车
            public static final String ORDER_SHOPPING_CART = "1";
            //待付款
            public static final String ORDER_PENDING_PAYMENT = "2";
            //处理中
            public static final String ORDER_PROCESSING = "3";


            //待评论（已完成）
            public static final String ORDER_COMPLETED = "4";

            //已完成（互动）
            public static final String ORDER_COMMENT = "5";

            //待售后    已完成 待售后 已售后 不可售后 状态的集合
            public static final String ORDER_AFTER_SALE = "6";
        }

        //商家系统
        public static class Merchant {

            //订单--购物车
            public static final String Merchant_ORDER_SHOPPING_CART = "1";
            //订单---待付款
            public static final String Merchant_ORDER_PENDING_PAYMENT = "2";
            //订单---处理中
            public static final String Merchant_ORDER_PROCESSING = "3";
            //订单---已完成
            public static final String Merchant_ORDER_COMPLETED = "4";
            //订单---已完成(互动)完成
            public static final String Merchant_ORDER_COMMENT = "5";
        }
    }


    /**
     * Stage codes for the liveCode flow; the three codes declared directly here use 6xx and 7xx
     * prefixes that no nested stage group uses.
     */
    public static class liveCode {
        public static final String LIVECODE_COMMENT = "601";

        public static final String LIVECODE_COMPLETED = "701";

        public static final String LIVECODE_REJECT = "703";

        //1xx待付款
        public static class NO_PAY {
            // 购物车
            public static final String ORDER_SHOPPING_CART = "15";
            //待付款
            public static final String ID = "1";
            //待付款
            public static final String NO_PAY_Pending = "101";
            //待付款 部分付款  暂不支持积分抵现
            public static final String NO_PAY_Paydown = "102";
            // 待付款 支持全额
            public static final String NO_PAY_bargain = "103";

            //待付余款
            public static final String NO_PAY_Pending_balance = "104";

        }

        //处理中
        public static class PROCESSING {
            //处理中
            public static final String ID = "5";

            //处理中
            public static final String PROCESSED = "502";

            //已付尾款
            public static final String PROCESSING_PAID_FEE = "506";

            //外卖配送完成
            public static final String PROCESSING_DELIVERY_PAID = "504";

            //商家发货完成
            public static final String PROCESSING_MERCHANT_COMPLETED = "507";

            //处理中 待发货
            public static final String PROCESSING_WAITING_ORDER = "210";

            //处理中 处理中
            public static final String PROCESSING_TO_PROCESSED = "33";
        }

        //售后
        public static class AFTER_SALE {
            //待审核
            public static final String COMPLETED_APPLY_AFTER_1 = "801";

            //无法再次售后
            public static final String COMPLETED_APPLY_AFTER_2 = "802";

            //已售后
            public static final String COMPLETED_APPLY_AFTER_3 = "803";

            //可售后
            public static final String COMPLETED_APPLY_AFTER_4 = "804";

            // 平台取消   已完成(互动) 被退单
            public static final String COMPLETED_APPLY_AFTER_10 = "810";

            // 退单审核失败  已完成(互动) 退单审核失败
            public static final String COMPLETED_APPLY_AFTER_11 = "811";

            // 平台拒绝   已完成(互动) 平台拒绝
            public static final String COMPLETED_APPLY_AFTER_12 = "812";

            // 商家拒绝
            public static final String COMPLETED_APPLY_AFTER_13 = "813";
        }

        //已结束
        public static class End_TRANSACTION {
            //待审核
            public static final String UNDER_REVIEW = "903";

            /**
             * The only code in this group without a label; the group defines 901 and 903 to 906,
             * but not 902.
             */
            public static final String IF_OK = "904";

            //审核成功
            public static final String SUCCESS = "906";

            //审核失败
            public static final String FAILURE = "905";

            // 取消订单
            public static final String CANCEL_ORDER = "901";
        }
    }
}
