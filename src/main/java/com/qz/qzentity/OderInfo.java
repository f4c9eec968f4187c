/*
 * Serializable record of one order. It carries both parties' ids, nicknames and avatar links, the
 * store, the category pair, the address, creation time, star rating, delivery fee, the commodity
 * list and an int status code. The members are plain getters and setters with no validation. The
 * static getStatusString turns any status code, including the value from getOder_status, into a
 * Chinese label without needing an instance.
 */
package com.qz.qzentity;

import java.io.Serializable;
import java.util.List;

public class OderInfo implements Serializable{
    //订单id
    private String oder_id;
    //订单号
    private String oder_no;
    //需求方ID
    private String oder_userId;
    //需求方昵称
    private String oder_userNickName;
    //需求方头像
    private String oder_userLogoUrl;
    //需求等级星数
    private String oder_needStar;
    //一级分类
    private String oder_firstType;
    //二级分类
    private String oder_secondType;
    //订单状态
    private int oder_status;
    //订单生成时间
    private String oder_createTime;
    //订单收货地址
    private String oder_address;
    //服务方Id
    private String oder_serviceId;
    //服务方昵称
    private String oder_serviceNickName;
    //服务方头像
    private String oder_serviceLogoUrl;
    //订单商品清单
    private List<Commodity> oder_commodities;
    //订单配送费
    private double oder_deliveryMoney;

    /**
     * This is set separately from oder_storeId, and nothing keeps the two in step.
     */
    private String oder_storeName;
    //商家id
    private String oder_storeId;

    public String getOder_id() {
        return oder_id;
    }

    public void setOder_id(String oder_id) {
        this.oder_id = oder_id;
    }

    public String getOder_no() {
        return oder_no;
    }

    public void setOder_no(String oder_no) {
        this.oder_no = oder_no;
    }

    public String getOder_userId() {
        return oder_userId;
    }

    public void setOder_userId(String oder_userId) {
        this.oder_userId = oder_userId;
    }

    public String getOder_userNickName() {
        return oder_userNickName;
    }

    public void setOder_userNickName(String oder_userNickName) {
        this.oder_userNickName = oder_userNickName;
    }

    public String getOder_userLogoUrl() {
        return oder_userLogoUrl;
    }

    public void setOder_userLogoUrl(String oder_userLogoUrl) {
        this.oder_userLogoUrl = oder_userLogoUrl;
    }

    public String getOder_needStar() {
        return oder_needStar;
    }

    public void setOder_needStar(String oder_needStar) {
        this.oder_needStar = oder_needStar;
    }

    public String getOder_firstType() {
        return oder_firstType;
    }

    public void setOder_firstType(String oder_firstType) {
        this.oder_firstType = oder_firstType;
    }

    public String getOder_secondType() {
        return oder_secondType;
    }

    public void setOder_secondType(String oder_secondType) {
        this.oder_secondType = oder_secondType;
    }

    public int getOder_status() {
        return oder_status;
    }

    /**
     * Any int is accepted; getStatusString returns an empty label for codes it does not list.
     */
    public void setOder_status(int oder_status) {
        this.oder_status = oder_status;
    }

    public String getOder_createTime() {
        return oder_createTime;
    }

    public void setOder_createTime(String oder_createTime) {
        this.oder_createTime = oder_createTime;
    }

    public String getOder_address() {
        return oder_address;
    }

    public void setOder_address(String oder_address) {
        this.oder_address = oder_address;
    }

    public String getOder_serviceId() {
        return oder_serviceId;
    }

    public void setOder_serviceId(String oder_serviceId) {
        this.oder_serviceId = oder_serviceId;
    }

    public String getOder_serviceNickName() {
        return oder_serviceNickName;
    }

    public void setOder_serviceNickName(String oder_serviceNickName) {
        this.oder_serviceNickName = oder_serviceNickName;
    }

    public String getOder_serviceLogoUrl() {
        return oder_serviceLogoUrl;
    }

    public void setOder_serviceLogoUrl(String oder_serviceLogoUrl) {
        this.oder_serviceLogoUrl = oder_serviceLogoUrl;
    }

    public List<Commodity> getOder_commodities() {
        return oder_commodities;
    }

    /**
     * This keeps the caller's list reference rather than a copy. Later changes to that list show
     * in this order, and the getter hands out the same list.
     */
    public void setOder_commodities(List<Commodity> oder_commodities) {
        this.oder_commodities = oder_commodities;
    }

    public double getOder_deliveryMoney() {
        return oder_deliveryMoney;
    }

    public void setOder_deliveryMoney(double oder_deliveryMoney) {
        this.oder_deliveryMoney = oder_deliveryMoney;
    }

    public String getOder_storeName() {
        return oder_storeName;
    }

    public void setOder_storeName(String oder_storeName) {
        this.oder_storeName = oder_storeName;
    }

    public String getOder_storeId() {
        return oder_storeId;
    }

    public void setOder_storeId(String oder_storeId) {
        this.oder_storeId = oder_storeId;
    }

    /**
     * Maps a status code to a label. Ten codes (2, 3, 4, 5, 7, 8, 12, 14, 15, 16) get their own
     * text. For example, 5 gives 商家已接单 (merchant has accepted) and 16 gives 退款成功 (refund
     * succeeded).
     */
    public static String getStatusString(int status){
        // The starting value 交易完成 (transaction complete) is the result for any case that breaks
        // without assigning.
        String statusString = "交易完成";
        switch (status){
            case 2:
                statusString = "等待商家接单";
                break;
            case 3:
                statusString = "暂停订单";
                break;
            case 4:
                statusString = "议价中";
                break;
            case 5:
                statusString = "商家已接单";
                break;
            // Code 6 keeps the starting label, so getStatusString(6) returns 交易完成.
            case 6:
                break;
            case 7:
                statusString = "已取消";
                break;
            case 8:
                statusString = "等待买家付款";
                break;
            case 12:
                statusString = "售后处理中";
                break;
            case 14:
                statusString = "配送中";
                break;
            case 15:
                statusString = "退款中";
                break;
            case 16:
                statusString = "退款成功";
                break;
            // This case sits after 16, but switch order does not matter. Code 13 also returns
            // 交易完成.
            case 13:
                break;
            // Any unlisted code, such as 0, 1, 9, 10, 11 or a negative value, yields an empty
            // string, never null.
            default:
                statusString = "";
                break;
        }
        return statusString;
    }
}
