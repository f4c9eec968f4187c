/*
 * A Serializable holder for one contract. It joins a rental-contract block (house, parties,
 * tenancy and signing periods, payment method) with an electronic-contract block (bill, seller,
 * parties, company, pricing and payment state). It has no methods, and every field is public and
 * set directly.
 */
package com.lm.sgb.entity.mycontract;

import java.io.Serializable;

public class MyContractEntity implements Serializable {

    public int contractState;
    public String houseCode;
    public String partyaName;
    public String partybPhone;
    public String contractCode;
    public String releaseId;
    public String rental;
    public String tenancyStart;
    public String tenancyEnd;
    public String signingStarttime;
    public String signingEndtime;
    public String contractStarttime;
    public String contractEndtime;
    public String paymentMethod;
    public String partybId;
    public String confirmProperty;
    /**
     * This starts as an empty string rather than null, unlike the other String fields.
     */
    public String firsttypeId="";

    /**
     * 电子合同部分
     */
    public String billId;//账单id

    public String orderCode;//合同编号
    public String sellerId;//商家id
    public String sellerUserId;//商家用户ID
    public String partyAId;//甲方用户id
    /**
     * These names use a capital A and B, so they are separate fields from partyaName and
     * partybPhone above.
     */
    public String partyAName;
    public String partyBName;
    public String partyBPhone;
    public String signingDate;// 签约日期
    public String companyAddress;//公司地址
    public String userDelete;//业主是否删除
    public String storeDelete;//商家是否删除
    public String createDate;//创建日期
    public String identityCard;//身份证
    public String userId;//用户id
    public String telephone;//电话
    public String content;
    public String chatPhone; //客服电话
    public String picture;
    public String title;
    public String specsName;
    public String companyName;//公司名字
    /**
     * This is the only numeric field in the class; rental and the state fields stay Strings.
     */
    public double specsPrice;
    public String financeCode;
    public String paymentState; //缴费状态 0-未缴费 1-已缴费2
    public String receivablesState;
    public String billCode;//账单编号
    public String userNickName;
}
