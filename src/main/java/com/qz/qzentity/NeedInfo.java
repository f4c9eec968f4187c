/*
 * Serializable data holder for one posted need: who posted it, where and when it is needed, what
 * is wanted, its category pair, contact numbers, and the poster's score and task count. Nearly
 * every member is a plain getter or setter over a private field, with no checks on the values. Two
 * helpers add logic. mathDistance compares the stored distance with 1000. setLongitudeAndLatitude
 * fills both coordinate fields from one comma-separated string. Coordinates, times and the id are
 * kept as strings and never parsed here.
 */
package com.qz.qzentity;

import java.io.Serializable;

public class NeedInfo implements Serializable{

    //自定义需求单个认证类型
    public static final int NEED_AUTHENTICATION_PERSON = 1;
    public static final int NEED_AUTHENTICATION_COMPANY = 2;
    public static final int NEED_AUTHENTICATION_NONE = 3;

    //需求id
    private String info_id;

    //需求人用户名
    private String info_userName;

    //需求时间
    private String info_needTime;

    //需求地址
    private String info_location;

    //需求详细地址
    private String info_detailAddress;

    //发布时间
    private String info_createTime;

    //需求人评分
    private double info_userScore;

    //需求人需求任务单数
    private int info_count;

    //定制需求图片
    private String info_imageUrl;
    //需求项目（image无图片时 显示文字内容）
    private String info_needThings;
    //是否认证
    private int info_authentication;
    //需求-项目距离自己距离
    private double info_distance;
    //需求标注
    private String info_remark;
    //需求一级菜单
    private String info_firstType;
    //需求二级菜单
    private String info_secondType;
    //需求纬度
    private String info_latitude;
    //需求经度
    private String info_longitude;
    //发布人id
    private String info_userId;
    //需求固定电话
    private String info_fix;
    //需求人电话
    private String info_userPhone;
    //需求人昵称
    private String info_userNickName;

    /**
     * 判断距离自己是否不小于1000
     */
    public boolean mathDistance(){
        // The boundary is inclusive: a distance of 1000 returns true and 999.99 returns false. An
        // unset distance is 0.0, so it returns false.
        return info_distance >= 1000;
    }

    /**
     * 经度和纬度用,隔开
     */
    public void setLongitudeAndLatitude(String longitudeAndLatitude){
        // String.split drops trailing empty parts. "116.4,39.9" gives ["116.4", "39.9"]. "116.4,"
        // gives one element, and reading index 1 then throws ArrayIndexOutOfBoundsException. A
        // null argument throws NullPointerException. Any parts after the second are ignored.
        String longitude_latitude[] = longitudeAndLatitude.split(",");
        // Longitude is written before index 1 is read. On input with no second part, longitude has
        // already changed when the exception is thrown.
        info_longitude = longitude_latitude[0];
        info_latitude = longitude_latitude[1];
    }

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String getInfo_userName() {
        return info_userName;
    }

    public void setInfo_userName(String info_userName) {
        this.info_userName = info_userName;
    }

    public String getInfo_needTime() {
        return info_needTime;
    }

    public void setInfo_needTime(String info_needTime) {
        this.info_needTime = info_needTime;
    }

    public String getInfo_location() {
        return info_location;
    }

    public void setInfo_location(String info_location) {
        this.info_location = info_location;
    }

    public String getInfo_createTime() {
        return info_createTime;
    }

    public void setInfo_createTime(String info_createTime) {
        this.info_createTime = info_createTime;
    }

    public double getInfo_userScore() {
        return info_userScore;
    }

    public void setInfo_userScore(double info_userScore) {
        this.info_userScore = info_userScore;
    }

    public int getInfo_count() {
        return info_count;
    }

    public void setInfo_count(int info_count) {
        this.info_count = info_count;
    }

    public String getInfo_imageUrl() {
        return info_imageUrl;
    }

    public void setInfo_imageUrl(String info_imageUrl) {
        this.info_imageUrl = info_imageUrl;
    }

    public String getInfo_needThings() {
        return info_needThings;
    }

    public void setInfo_needThings(String info_needThings) {
        this.info_needThings = info_needThings;
    }

    public int getInfo_authentication() {
        return info_authentication;
    }

    /**
     * Any int is stored as given; nothing checks it against the NEED_AUTHENTICATION_* codes.
     */
    public void setInfo_authentication(int info_authentication) {
        this.info_authentication = info_authentication;
    }

    public double getInfo_distance() {
        return info_distance;
    }

    /**
     * mathDistance reads this value, so set it before calling that method.
     */
    public void setInfo_distance(double info_distance) {
        this.info_distance = info_distance;
    }

    public String getInfo_remark() {
        return info_remark;
    }

    public void setInfo_remark(String info_remark) {
        this.info_remark = info_remark;
    }

    public String getInfo_firstType() {
        return info_firstType;
    }

    public void setInfo_firstType(String info_firstType) {
        this.info_firstType = info_firstType;
    }

    public String getInfo_latitude() {
        return info_latitude;
    }

    /**
     * setLongitudeAndLatitude also writes this field and overwrites any value set here.
     */
    public void setInfo_latitude(String info_latitude) {
        this.info_latitude = info_latitude;
    }

    public String getInfo_longitude() {
        return info_longitude;
    }

    public void setInfo_longitude(String info_longitude) {
        this.info_longitude = info_longitude;
    }

    public String getInfo_userId() {
        return info_userId;
    }

    public void setInfo_userId(String info_userId) {
        this.info_userId = info_userId;
    }

    public String getInfo_detailAddress() {
        return info_detailAddress;
    }

    public void setInfo_detailAddress(String info_detailAddress) {
        this.info_detailAddress = info_detailAddress;
    }

    public String getInfo_userPhone() {
        return info_userPhone;
    }

    public void setInfo_userPhone(String info_userPhone) {
        this.info_userPhone = info_userPhone;
    }

    public String getInfo_fix() {
        return info_fix;
    }

    public void setInfo_fix(String info_fix) {
        this.info_fix = info_fix;
    }

    public String getInfo_userNickName() {
        return info_userNickName;
    }

    public void setInfo_userNickName(String info_userNickName) {
        this.info_userNickName = info_userNickName;
    }

    public String getInfo_secondType() {
        return info_secondType;
    }

    public void setInfo_secondType(String info_secondType) {
        this.info_secondType = info_secondType;
    }
}
