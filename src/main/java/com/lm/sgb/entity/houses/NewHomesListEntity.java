/*
 * Single flat house record, not wrapped in a list. It mixes listing fields, numeric coordinates
 * with a nested location pair, and daily sales counters. Fields typed Object can hold any value
 * and need a type check before use. There is no Serializable marker and no logic.
 */
package com.lm.sgb.entity.houses;

public class NewHomesListEntity {


    public String attribute;
    public String firsttypeId;
    public String secondTypeId;
    public String label;
    public Object toConfigure;
    public String informationId;
    public String houseType;
    public String depositMode;
    public String electricRise;
    public String waterRise;
    public String sellerId;
    public String sellerNickName;
    public String houseCode;
    public String title;
    public double price;
    public String picture;
    public String region;
    public String address;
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
    public Object auditStatus;
    public Object createBy;
    public Object publicArea;
    public String floor;
    public String years;
    public String signing;
    public String createDate;
    public String checkTime;
    public String survey;
    public String squareMetre;
    public Object modifyBy;
    public int id;
    public int sellerGroupId;
    /**
     * Coordinates appear twice: as the latitude and longitude doubles here and as lat and lon
     * inside location. Nothing ties the two pairs together, so code that updates one pair must
     * also update the other if both are read.
     */
    public double latitude;
    public double longitude;
    public Object imgVideo;
    public LocationBean location;
    public Object updateTime;
    /**
     * These counters default to 0 when unset.
     */
    public int todayViews;
    public double todayOrderMoney;
    public int todayFinishedSpus;
    public int todayFinishedOrders;
    public int totalSales;
    public String city;
    public String distance;
    public String area;
    public String userId;
    public String suggest;
    public String isMarketable;
    /**
     * The four m-prefixed strings start empty rather than null, so they can be concatenated or
     * compared without null checks.
     */
    public String mDistance="";
    public String mHouseType="";
    public String mRentStart="";
    public String mRentEnd="";



    /**
     * Plain pair of doubles, both 0.0 until set.
     */
    public static class LocationBean {

        public double lon;
        public double lat;

    }
}
