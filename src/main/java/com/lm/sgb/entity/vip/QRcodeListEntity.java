package com.lm.sgb.entity.vip;

/**
 * payWay and flowNo may be null, as in the sample; type is an int with sample value 0.
 */
public class QRcodeListEntity {

    /**
     * createTime : 2019-05-15 00:00
     * flowNo : null
     * money : 1.0
     * payWay : null
     * reason : 后台添加
     * status : 已完成
     * type : 0
     * userId : 807634e618dd4c1794672ff5c4d65720
     * usercashflowId : e294600358bd4228aba51f58c61d04c1
     */
    public String payWay;

    public String flowNo;
    public String createTime;
    /**
     * money is kept as a String such as "1.0" and must be parsed before summing.
     */
    public String money;
    public String reason;
    public String status;
    public  int type;
    public String userId;
    public String usercashflowId;

}
