/*
 * A Serializable record of one property order. It carries order and contract codes, rent, fee,
 * deposit and penalty amounts, buyer and seller details, audit and sign status, and transfer and
 * rescission data. All amounts are Strings, and signStatus is the only int field.
 */
package com.lm.sgb.entity.order;

import java.io.Serializable;

public class OrderHousesEntity implements Serializable {
    public String id;
    public String telephone;
    public String orderCode;//订单编号
    public String paymentType;//0 未支付 1 平台支付 2线下支付

    public String createDate;
    public String chatPhone;
    public String rescissionReason;
    public String rescissionBillcode;
    //商品不为空
    public String sellerNickName;//不为空
    public String sellerId;//不为空

    //房产类型订单所需要字段
    public String contractCode;//合同编号
    public String financeCode;
    public String name;
    public String address;

    public String releaseId;//发布需求id
    public String rental;//租金
    public String completeDate;//完工日期
    public String userId;
    public String managementExpense;//物业费
    public String identityCard;//身份证
    public String auditStatus;//审核状态
    public String deposit;
    public String liquidatedDamages;//违约金
    public String legalPersonCardId;//法人身份证
    public String userNickName;
    public String linkmanName;
    public String firsttypeId;
    public String linkmanMobile;
    public String refundAmount;//退款金额

    /**
     * This starts as an empty string, so it is non-null until overwritten, unlike the other String
     * fields.
     */
    public String changeAppointment = "";//转让预约时间
    public String changeName;//转让名字

    public String picture;
    public String title;
    public String firstBillcode;
    public String serviceCharge;
    public String secondTypeId;
    public String changeUser;//转让人的用户Id
    public String evacuateDate;// 腾出日期

    public String duration;//租赁时长
    public int signStatus;
    /**
     * This is a separate field from linkmanName and linkmanMobile above.
     */
    public String sellerLinkmanName;//商家 名字
    public String sellerUserId;

    public String userOrderStatus;//用户通用订单状态
    public String sum;
    public String receiptUrl;
    public String receiverMobile;
    public String paymentMethod;
}
