/*
 * A Serializable record of one financial order. It holds the order and bill codes, the contract
 * signing period, deposit, instalment and payment details, the buyer and seller, and rescission
 * and transfer data. Every value is a String, including amounts such as deposit and sum.
 */
package com.lm.sgb.entity.order;

import java.io.Serializable;

public class OrderFinancialEntity implements Serializable {
    public String financeCode;//订单号
    public String receiverMobile;//收货人手机号码
    public String signingStartTime;//租房合同
    public String signingEndTime;//租房合同
    public String financeType; //金融类型
    public String deposit; //保证金
    /**
     * These two fields use snake_case names, unlike the camelCase fields around them.
     */
    public String linkman_name;
    public String linkman_mobile;
    public String rescissionReason;
    public String rescissionBillcode;
    public String sum;
    public String appointmentDate; //分期 预约还款时间
    public String receiptUrl;
    public String name;
    public String createDate;
    public String picture;
    public String id;
    public String telephone;
    public String orderType;
    public String paymentType;
    public String status; //月供
    public String title;
    public String userOrderStatus;//用户通用订单状态
    /**
     * sumDou is a separate String that sits beside sum; nothing here links the two.
     */
    public String sumDou;
    public String specsPrice;
    public String specsName;
    public String specsId;
    public String specsPicture;
    public String userId;
    public String orderCode;//订单编号
    public String userNickName;//用户名
    public String firsttypeId;// 一级类型
    public String secondTypeId;//二级类型id
    public String sellerId;//商家id
    public String sellerNickName;//商家名字
    public String sellerLinkmanName;//商家 名字
    public String chatPhone;//客服电话

    public String storeOrderStatus;//解约订单的状态
    public String firstBillcode;//解约的账单编号
    public String identityCard;//身份证
    public String changeName;//被转让人
    public String changeAppointment;//转让时间
}
