/*
 * A Serializable record of a single cash-flow entry, with its amount, time, payment way, status,
 * reason, direction and flow number.
 */
package com.lm.sgb.entity.mine;

import java.io.Serializable;

public class PaymentEntity implements Serializable {

    public String userId;
    public String usercashflowId;
    public double money;
    public String createTime;
    public int payWay;//1 wechat 2 alipay
    public int status;
    public int reason;
    public int type;//1/2 支出/收益
    public String flowNo;
    public String store;
}
