/*
 * Wraps a single list of house listings. Each listing is a flat set of public fields with no
 * methods and no Serializable marker. Monetary amounts here are doubles, whereas
 * HouseEntity.HouseListBean keeps most of the same names as strings, so copying between the two
 * needs conversion.
 */
package com.lm.sgb.entity.houses;

import java.util.List;

public class HomesListEntity {


    /**
     * Null until assigned, which callers must treat differently from an empty list.
     */
    public List<HouseListBean> houseList;


    public static class HouseListBean {
        public int id;
        public String informationId;
        public String houseType;
        public String userId;
        public String sellerId;
        public String linkmanName;
        public String linkmanMobile;
        public String attribute;
        public String secondTypeId;
        /**
         * Spelled firstTypeId with a capital T here, unlike firsttypeId in
         * HouseEntity.HouseListBean, so code mapping one to the other must rename it.
         */
        public String firstTypeId;
        public String label;
        public String toConfigure;
        public String depositMode;
        public String electricRise;
        public String waterRise;
        public String houseCode;
        public String title;
        public double price;
        public String picture;
        public String region;
        public String address;
        /**
         * Deposit and the rent and service-charge doubles after it default to 0.0, so an unset
         * amount cannot be told apart from a real zero.
         */
        public double deposit;
        public double paMonthly;
        public double quarterlyPayment;
        public double halfPay;
        public double yearPay;
        public double monthServicecharge;
        public double seasonServicecharge;
        public double halfServicecharge;
        public double yearServicecharge;
        public double electricCost;
        public double waterCost;
        public double managementExpense;
        public double liquidatedDamages;
        public String auditStatus;
        public String publicArea;
        public String floor;
        public String years;
        /**
         * An int here but a String in HouseEntity.HouseListBean.
         */
        public int mainScore;
        public String signing;
        public String authenticationState;
        public String createDate;
        public String distance;
        public String checkTime;
        public String survey;
        public String squareMetre;
        public String logoPic;
        public String nickName;
        public String status;
        public String sellerAddress;
        public String modifyBy;
        public String modifyDate;
        public String createBy;
    }


}
