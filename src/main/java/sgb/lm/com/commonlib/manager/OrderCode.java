/*
 * String codes for order payment types and statuses. House orders split into merchant and user
 * codes. liveCode groups its codes into payment, processing, ending and after-sale classes, plus
 * three top-level codes. Codes are compared as strings, so "03" and "3" are different values.
 */
package sgb.lm.com.commonlib.manager;

public class OrderCode {

    /**
     * These three are not final, so they are not compile-time constants and cannot be case labels
     * in a switch on a String. Every nested code is final.
     */
    public static String ORDER_PAY = "1";
    public static String RENEWAL_PAY = "03";
    public static String REFUND_PAY = "02";

    public static class HousesCode {


        public static class Merchant {


            /**
             * These use the same values, "1" to "5", as UserCode, so a value alone does not show
             * whether it is a merchant code or a user code.
             */
            public static final String Merchant_ORDER_SHOPPING_CART = "1";
            public static final String Merchant_ORDER_PENDING_PAYMENT = "2";
            public static final String Merchant_ORDER_PROCESSING = "3";
            public static final String Merchant_ORDER_COMPLETED = "4";
            public static final String Merchant_ORDER_COMMENT = "5";

        }


        public static class UserCode {


            public static final String ORDER_SHOPPING_CART = "1";
            public static final String ORDER_PENDING_PAYMENT = "2";
            public static final String ORDER_PROCESSING = "3";
            public static final String ORDER_COMPLETED = "4";
            public static final String ORDER_COMMENT = "5";
            /**
             * Only the user codes go up to "6".
             */
            public static final String ORDER_AFTER_SALE = "6";

        }


    }


    public static class liveCode {

        public static class NO_PAY {

            /**
             * ID "1" and PROCESSING.ID "5" are separate from the three-digit detail codes.
             * ORDER_SHOPPING_CART is "15" here but "1" in HousesCode.
             */
            public static final String ID = "1";
            public static final String ORDER_SHOPPING_CART = "15";
            public static final String NO_PAY_Pending = "101";
            public static final String NO_PAY_Paydown = "102";
            public static final String NO_PAY_bargain = "103";
            public static final String NO_PAY_Pending_balance = "104";

        }

        public static class PROCESSING {

            public static final String ID = "5";
            public static final String PROCESSING_WAITING_ORDER = "210";
            public static final String PROCESSED = "502";
            public static final String PROCESSING_DELIVERY_PAID = "504";
            public static final String PROCESSING_PAID_FEE = "506";
            public static final String PROCESSING_MERCHANT_COMPLETED = "507";
            /**
             * This is two digits, unlike the other processing codes.
             */
            public static final String PROCESSING_TO_PROCESSED = "33";
        }

        public static class End_TRANSACTION {

            /**
             * The codes are 901 and 903 to 906. No constant here holds "902".
             */
            public static final String CANCEL_ORDER = "901";
            public static final String UNDER_REVIEW = "903";
            public static final String IF_OK = "904";
            public static final String FAILURE = "905";
            public static final String SUCCESS = "906";

        }

        public static class AFTER_SALE {

            /**
             * The codes are 801 to 804 and 810 to 813. 805 to 809 have no constants.
             */
            public static final String COMPLETED_APPLY_AFTER_1 = "801";
            public static final String COMPLETED_APPLY_AFTER_2 = "802";
            public static final String COMPLETED_APPLY_AFTER_3 = "803";
            public static final String COMPLETED_APPLY_AFTER_4 = "804";

            public static final String COMPLETED_APPLY_AFTER_10 = "810";
            public static final String COMPLETED_APPLY_AFTER_11 = "811";
            public static final String COMPLETED_APPLY_AFTER_12 = "812";
            public static final String COMPLETED_APPLY_AFTER_13 = "813";

        }



        /**
         * These top-level codes are 601, 701 and 703, and no constant here holds "702".
         */
        public static final String LIVECODE_COMMENT = "601";
        public static final String LIVECODE_COMPLETED = "701";
        public static final String LIVECODE_REJECT = "703";

    }
}
