/*
 * Holds a list of house listings plus a top-level isCollect flag, and each listing carries its own
 * equipment list. The outer class and both nested types implement Serializable, so the whole tree
 * can go through Java serialization at once. There is no logic, and every field is public and read
 * or written directly. Most amounts are strings, while the four cost fields are doubles.
 */
package com.lm.sgb.entity.houses;

import java.io.Serializable;
import java.util.List;

public class HouseEntity  implements Serializable{


    /**
     * isCollect exists both here and on each listing. The two ints are independent, and nothing
     * keeps them in step.
     */
    public int isCollect;
    public List<HouseListBean> houseList;

    public static class HouseListBean implements Serializable{

        public String informationId;
        public String houseType;
        public String userId;
        public String sellerId;
        public String linkmanName;
        public String linkmanMobile;
        public String attribute;
        public String secondTypeId;
        /**
         * Lower-case t in firsttypeId, unlike HomesListEntity.
         */
        public String firsttypeId;
        public String label;
        public String toConfigure;
        public String depositMode;
        public String electricRise;
        public String waterRise;
        public String houseCode;
        public String title;
        /**
         * price through yearServicecharge are strings, so an unset value is null rather than 0.
         */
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
         * These four are doubles and default to 0.0 when unset.
         */
        public double electricCost;
        public double waterCost;
        public double managementExpense;
        public double liquidatedDamages;
        public String auditStatus;
        public String publicArea;
        public String floor;
        public String years;
        public String mainScore;
        public String signing;
        public String authenticationState;
        public String createDate;
        public String distance;
        public String checkTime;
        public String survey;
        public String squareMetre;
        public String logoPic;
        public String status;
        public String modifyBy;
        public String modifyDate;
        public String createBy;
        public String id;
        public String sellerGroupId;
        public String latitude;
        public String longitude;
        public String nickName;
        public int isCollect;
        public String isMarketable;
        public String imgVideo;
        public String houseSignMonthId;
        public String signingMonths;
        /**
         * rentType is an int that defaults to 0, so 0 cannot mark a missing value.
         */
        public int rentType;
        /**
         * Each entry names one equipment item with an amount and an icon. The list is null until
         * assigned.
         */
        public List<InformationListBean> informationList;
        public String sellerAddress;

        /**
         * Must stay Serializable, otherwise serializing a listing with a non-empty informationList
         * throws NotSerializableException.
         */
        public static class InformationListBean implements Serializable{

            public String houseEquipId;
            public String amount;
            public String iconImg;
            public String name;

        }
    }
}
