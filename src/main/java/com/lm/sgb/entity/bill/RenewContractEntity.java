/*
 * Plain data for a contract renewal: tenant and company identity, house, release and order
 * identifiers, and price terms for several payment periods with matching service charges. Every
 * field is a String, including price, deposit, liquidated damages and each service charge, so
 * amounts must be parsed before any arithmetic, and every field is null until assigned.
 */
package com.lm.sgb.entity.bill;

public class RenewContractEntity {

    public String userId;
    public String name;
    public String address;
    public String businessLicense;
    public String orderCode;
    public String deposit;
    public String title;
    public String managementExpense;
    public String specsPrice;
    public String firsttypeId;
    public String financeCode;
    public String price;
    public String specsName;
    public String houseType;
    public String companyName;
    public String contractCode;
    public String halfPay;
    public String specsId;
    public String liquidatedDamages;
    public String secondTypeId;
    public String companyAddress;
    public String houseCode;
    public String telephone;
    public String identityCard;
    public String releaseId;
    public String quarterlyPayment;
    public String yearPay;
    public String halfServicecharge;
    public String yearServicecharge;
    public String monthServicecharge;
    public String seasonServicecharge;
    public String picture;
    public String paMonthly;
    public String nickName;
    public String sellerId;
    public String sellerNickName;
    public String gender;
    public String idPicture;
}
