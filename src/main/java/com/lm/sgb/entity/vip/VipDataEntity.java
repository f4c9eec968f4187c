package com.lm.sgb.entity.vip;

import java.util.List;

/**
 * discount, price and stock are Strings such as "10.0" and "500.0", while defaultBalance and
 * defaultPoints are numbers.
 */
public class VipDataEntity {

    /**
     * auditStatus : null
     * createTime : 2019-04-02 15:31
     * grade : null
     * id : 45
     * isDiscount : 0
     * sellerId : 3244264c5b3011e9ac9c525400f4bf53
     * serviceScope : null
     * status : null
     * title : 测试普通会员卡
     * updateTime : 2019-04-02 15:31
     */

    public String auditStatus;
    public String createTime;
    public String details;
    public String firstPictures;
    public String grade;
    public int id;
    public int isDiscount;
    public String picturesList;
    public String sellerId;
    public String status;
    public String title;
    public String updateTime;

    /**
     * discount : 10.0
     * expiration : 120
     * introduction : 心好累呀好嘛宝宝宝宝宝宝宝宝报复，宝宝活着便便滚，补兑扣了波波，积分换礼品
     * isAvailableNearby : 1
     * price : 500.0
     * stock : 10000.0
     * type : 3
     */

    public String carPic;
    public String discount;
    public String exchangeSet;
    public String expiration;
    public String introduction;
    public int isAvailableNearby;
    public String price;
    public String stock;
    public String type;


    /**
     * latitudeLongitude: "116.4,30.9"
     * cardType:1 //1实体 2虚拟
     * defaultBalance:20000 //默认余额
     * defaultPoints:3000 //默认积分
     * consumeSet:"56363" //消费设置 ，前期实现为积分补足
     *
     */

    public String cardType;
    /**
     * A double, so a sample balance of 20000 arrives as 20000.0.
     */
    public double defaultBalance;
    public int defaultPoints;
    public String consumeSet;


    /**
     * totalSale: 0 //总销量
     * isCollect: false //是否收藏
     * distance: null //距离
     * serviceUserId: null //邀请的业务员id
     * isHandle: null
     */

    public int totalSale;

    /**
     * Object because the sample values are null or a boolean; check the runtime type before use.
     */
    public Object isCollect;

    public Object distance;

    public Object serviceUserId;

    public Object isHandle;

    /**
     * Object; the sample is the string "116.4,30.9", whose two numbers are split by a comma.
     */
    public Object latitudeLongitude;

    public List<TbMemberCardRechargeCtivitieListBean> tbMemberCardRechargeCtivitieList;

    /**
     * One recharge activity; charge and give are Strings, such as the sample "0".
     */
    public static class TbMemberCardRechargeCtivitieListBean {
        /**
         * memberCardId: 4
         * id: 1
         * charge: 0 //充值
         * give: 0 //赠送
         * title: 3
         * startTime: //活动开始时间 没有就是长期有效
         * expiration: //活动到期时间 没有就是
         */
        public String charge;
        public String give;
        public String title;
        public int memberCardId;
        public int id;

        /**
         * Object, since these values may be absent.
         */
        public Object startTime;
        public Object expiration;
    }

    public List<tbMemberCardHandleCtivities> tbMemberCardHandleCtivities;

    /**
     * Same fields as the recharge bean without the time fields; the class name starts lowercase
     * and matches its list field.
     */
    public static class tbMemberCardHandleCtivities {
        /**
         * memberCardId: 4
         * id: 1
         * charge: 0 //充值
         * give: 0 //赠送
         * title: 3
         */
        public String charge;
        public String give;
        public String title;
        public int memberCardId;
        public int id;

    }
}
