package com.lm.sgb.entity;

import java.io.Serializable;

/**
 * Serializable, but the Object-typed fields must hold serializable values at runtime, or
 * serialization throws.
 */
public class AddressEntity implements Serializable {

    public String receiverAddressId;   //收货地址id
    public String userId;           //用户id
    public String receiverPhone;    //收货人电话
    public String receiverName;     //收货人姓名
    public String receiverAddress;  //收货人收货地址
    public Object haveIllustrate;   //是否有说明
    public String setDefaultAddress;    //是否设置默认地址
    public int status;              //地址状态
    public String createTime;       //创建时间
    public Object updateTime;       //修改时间
    /**
     * Region fields start as empty strings, not null; the other String fields start as null.
     */
    public String receiverProvince = "";  //收货所在省
    public String receiverChooseAddress = "";//收货具体所在位置
    public String receiverCity = "";      //收货所在市
    public String receiverDistrict = "";  //收货所在区
    public boolean exceedDeliveryRange;//是否超出范围
    public Object addressTag;
    /**
     * Coordinates are Strings; parse them before any distance math.
     */
    public String latitude;  //纬度
    public String longitude; //经度

}
