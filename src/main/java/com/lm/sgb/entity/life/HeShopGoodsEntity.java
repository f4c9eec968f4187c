/*
 * Shop page data with two lists: house listings and house type categories. Every listing field is
 * a string, including amounts and coordinates, so arithmetic or map use needs parsing, and an
 * unset value is null rather than 0. No class here implements Serializable, and there is no logic.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class HeShopGoodsEntity {


    /**
     * Both lists are null until assigned.
     */
    public List<HouseListBean> houseList;
    public List<HouseTypeListBean> houseTypeList;

    public static class HouseListBean {

        public String informationId;
        public String houseType;
        public String userId;
        public String sellerId;
        public String linkmanName;
        public String linkmanMobile;
        public String attribute;
        public String secondTypeId;
        /**
         * Lower-case firsttypeId, matching HouseEntity rather than HomesListEntity.
         */
        public String firsttypeId;
        public String label;
        public String depositMode;
        public String electricRise;
        public String waterRise;
        public String houseCode;
        public String title;
        public String price;
        public String picture;
        public String region;
        public String address;
        public String deposit;
        public String paMonthly;
        public String quarterlyPayment;
        public String halfPay;
        public String yearPay;
        public String monthServicecharge;
        public String seasonServicecharge;
        public String halfServicecharge;
        public String yearServicecharge;
        /**
         * Unlike HouseEntity, these four costs are strings too.
         */
        public String electricCost;
        public String waterCost;
        public String managementExpense;
        public String liquidatedDamages;
        public String floor;
        public String years;
        public String mainScore;
        public String signing;
        public String authenticationState;
        public String createDate;
        public String checkTime;
        public String survey;
        public String squareMetre;
        public String logoPic;
        public String nickName;
        public String status;
        public String sellerAddress;
        public String isMarketable;

        public String legalPersonCardId;
        public String longitude;
        public String latitude;
        public String id;
        public String sellerGroupId;

        /**
         * Each entry holds only an amount and a name, fewer fields than the equipment entries in
         * HouseEntity.
         */
        public List<InformationListBean> informationList;

        public static class InformationListBean {

            public String amount;
            public String name;

        }
    }

    public static class HouseTypeListBean {

        public String id;
        public String name;
        public String sellerId;
        public String sort;
        public String createTime;
        /**
         * Three untyped Object holders, and nothing here reads them.
         */
        public Object tbReleaseHousesList;
        public Object tbGoodsResultViewList;
        public Object goodsList;

    }
}
