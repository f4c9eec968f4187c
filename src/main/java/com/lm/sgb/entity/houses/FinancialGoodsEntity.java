/*
 * Groups two lists, categories and finance items, each described only by public fields with no
 * logic. Neither the outer class nor its nested types implement Serializable, so they cannot go
 * where Java serialization is required. Many fields are typed Object, so their runtime type is
 * whatever was assigned and must be checked before use.
 */
package com.lm.sgb.entity.houses;

import java.util.List;

public class FinancialGoodsEntity {


    /**
     * Both lists stay null until assigned, so code iterating them must check for null first.
     */
    public List<FinanceTypeListBean> financeTypeList;
    public List<FinanceListBean> financeList;

    public static class FinanceTypeListBean {

        public String id;
        public String sellerId;
        public String name;
        public String sort;
        public String createTime;
        /**
         * These three are untyped Object holders, and nothing here reads them.
         */
        public Object tbReleaseHousesList;
        public Object tbGoodsResultViewList;
        public Object goodsList;

    }

    public static class FinanceListBean {

        /**
         * id is Object while financeCode and financeId are strings, so comparing items by id
         * cannot assume any one type.
         */
        public Object id;
        public String financeCode;
        public String financeId;
        public String userId;
        public String sellerId;
        public String sellerGroupId;
        public String firstTypeId;
        public String secondTypeId;
        public String title;
        public String picture;
        public Object details;
        public String financeType;
        /**
         * Price is a string here, unlike FinancialHomeEntity where it is a double, so moving
         * values between the two needs parsing.
         */
        public String price;
        public Object loanQuota;
        public Object loanRates;
        public Object loanTimelimit;
        public Object insuranceAmount;
        public Object applyCondition;
        public Object applyMainpoStrings;
        public Object applyMaterial;
        public String authenticationState;
        public String address;
        public Object area;
        public Object city;
        public Object location;
        public Object longitude;
        public Object latitude;
        public Object distance;
        public String isMarketable;
        public Object todayViews;
        public Object todayOrderMoney;
        public Object todayFinishedSpus;
        public Object todayFinishedOrders;
        public Object totalSales;
        public Object suggest;
        public String nickName;
        public String logoPic;
        public String mainScore;
        public String monthSale;
        public Object userType;
        public Object sellerNickName;
        public Object fansNumber;
        public Object imgVideo;
        public Object updateTime;
        public String createDate;

    }
}
