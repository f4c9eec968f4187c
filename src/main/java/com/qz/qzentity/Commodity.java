/*
 * Holds one product as the app passes it around: identity, unit and original price, quantity,
 * fees, shop, category, order and user data, images, comments and a score map. The static helpers
 * total a list of products, and the instance method gives one product's cost with its fees.
 * Standard serialization covers every field except the score map. writeObject and readObject
 * handle that map by hand as a counted list of key and value pairs, in the same order on both
 * sides.
 */
package com.qz.qzentity;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class Commodity implements Serializable {
    private String commodityId;// 商品id
    private int commodityDistance;//商品距离,距离该用户位置的距离
    private int commodityNumber;//购买数量
    private MyAddress commodityAddress;//发货地址
    private String commodityName;// 商品name
    private String commodityTitle;//商品title
    private double commodityPrice;// 商品price
    private double commodityNormal;//原价
    private int commodityMonthSale;// 月销量
    private int commodityIndex;//商品的index
    private double commodityServicePrice;//店铺服务费
    private double commodityDeliveryPrice;// 商品店铺配送费
    private String commodityDistribution;//配送方式
    /**
     * 1包邮，2自提，0不包邮
     */
    private String commodityFix;
    private List<String> commodityImageUrl;// 图片地址
    private List<CommodityComment> commodityComment;//评论
    private int commodityStatus;//商品状态，电商类型存储
    private String commodityFirstType;//商品第一分类
    private String commoditySecondType;//商品第二分类
    private int commodityUserType;//商家的类型
    private String commodityOderId;//订单号
    private String commodityStoreId;// 所属商铺
    private String commodityUserId;//用户id
    private String commodityCreateTime;//商品创建时间
    private String commodityNo;//商品编号
    private String commodityUpdateTime;// 商品更新时间
    /**
     * SparseArray does not implement Serializable, so this field is transient and carried by
     * writeObject and readObject instead.
     */
    private transient SparseArray<String> commodityScore; //商品评分 key 0：综合评分 key 1：商家信誉 key 2：发货时长 key 3：配送时长
    private String commodityStoreName;//店铺name
    private String commodityUserName;//商品具体用户名称
    private String commodityAfterId;//服务业type
    /**
     * Adds up each item's countSumPriceWithService, and an empty list gives 0. E.g. two items at
     * price 10, quantity 2, delivery 5 and service 1 give 26 each, so 52.
     */
    public static double countSumPriceWithService(List<Commodity> data) {
        double sum_price = 0;
        for (int i = 0; i < data.size(); i++) {
            sum_price = sum_price + data.get(i).countSumPriceWithService();
        }
        return sum_price;
    }

    /**
     * Price is multiplied by quantity, while the delivery and service fees are added once; e.g.
     * 12.5 × 3 + 4 + 1 = 42.5.
     */
    public double countSumPriceWithService() {
        return (commodityPrice * commodityNumber) + commodityDeliveryPrice+ commodityServicePrice;
    }

    /**
     * Adds unit prices only, without quantity or fees; e.g. an item at 10 with quantity 3 plus one
     * at 5 with quantity 1 gives 15.
     */
    public static double countSumPrice(List<Commodity> data) {
        double sum_price = 0;
        for (int i = 0; i < data.size(); i++) {
            sum_price = sum_price + data.get(i).getCommodityPrice();
        }
        return sum_price;
    }

    /**
     * Totals the quantities of all items as an int, and an empty list gives 0.
     */
    public static int countSumNumber(List<Commodity> data) {
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            num = num + data.get(i).getCommodityNumber();
        }
        return num;
    }


    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public double getCommodityNormal() {
        return commodityNormal;
    }

    public void setCommodityNormal(double commodityNormal) {
        this.commodityNormal = commodityNormal;
    }

    public String getCommodityDistribution() {
        return commodityDistribution;
    }

    public void setCommodityDistribution(String commodityDistribution) {
        this.commodityDistribution = commodityDistribution;
    }

    /**
     * Returns the stored list itself, so changes made through it change this product.
     */
    public List<String> getCommodityImageUrl() {
        return commodityImageUrl;
    }

    public void setCommodityImageUrl(List<String> commodityImageUrl) {
        this.commodityImageUrl = commodityImageUrl;
    }

    public List<CommodityComment> getCommodityComment() {
        return commodityComment;
    }

    public void setCommodityComment(List<CommodityComment> commodityComment) {
        this.commodityComment = commodityComment;
    }

    /**
     * May be null, including after deserialization when the map was null on write.
     */
    public SparseArray<String> getCommodityScore() {
        return commodityScore;
    }

    public void setCommodityScore(SparseArray<String> commodityScore) {
        this.commodityScore = commodityScore;
    }

    /**
     * Writes the normal fields first, then the map size, then each key and value in index order. A
     * size of -1 marks a null map so it can be told apart from an empty one; e.g. two entries are
     * written as 2, key, value, key, value.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        int size = commodityScore == null ? -1 : commodityScore.size();
        // The size is written even for a null map, so readObject can always read one int after the
        // default fields.
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeInt(commodityScore.keyAt(i));
            out.writeObject(commodityScore.valueAt(i));
        }
    }

    /**
     * Must read in exactly the order writeObject wrote: default fields, size, then pairs. A size
     * of -1 leaves the map null. Otherwise a map sized for that count is filled, so an empty map
     * comes back empty, not null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int size = in.readInt();
        if (size >= 0) {
            // Presizing with the count avoids regrowth while filling.
            commodityScore = new SparseArray<>(size);
            for (int i = 0; i < size; i++) {
                // Each value is cast back to String, matching the String values written, and put
                // keeps keys in sorted order.
                commodityScore.put(in.readInt(), (String) in.readObject());
            }
        }
    }


    public int getCommodityMonthSale() {
        return commodityMonthSale;
    }

    public void setCommodityMonthSale(int commodityMonthSale) {
        this.commodityMonthSale = commodityMonthSale;
    }


    public double getCommodityDeliveryPrice() {
        return commodityDeliveryPrice;
    }

    /**
     * An int argument picks this overload and is widened to double; the double overload below
     * stores the value the same way.
     */
    public void setCommodityDeliveryPrice(int commodityDeliveryPrice) {
        this.commodityDeliveryPrice = commodityDeliveryPrice;
    }

    public String getCommodityStoreId() {
        return commodityStoreId;
    }

    public void setCommodityStoreId(String commodityStoreId) {
        this.commodityStoreId = commodityStoreId;
    }

    public String getCommodityCreateTime() {
        return commodityCreateTime;
    }

    public void setCommodityCreateTime(String commodityCreateTime) {
        this.commodityCreateTime = commodityCreateTime;
    }

    public String getCommodityUpdateTime() {
        return commodityUpdateTime;
    }

    public void setCommodityUpdateTime(String commodityUpdateTime) {
        this.commodityUpdateTime = commodityUpdateTime;
    }

    public String getCommodityFirstType() {
        return commodityFirstType;
    }

    public void setCommodityFirstType(String commodityFirstType) {
        this.commodityFirstType = commodityFirstType;
    }

    public String getCommoditySecondType() {
        return commoditySecondType;
    }

    public void setCommoditySecondType(String commoditySecondType) {
        this.commoditySecondType = commoditySecondType;
    }

    public int getCommodityNumber() {
        return commodityNumber;
    }

    public void setCommodityNumber(int commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public String getCommodityUserId() {
        return commodityUserId;
    }

    public void setCommodityUserId(String commodityUserId) {
        this.commodityUserId = commodityUserId;
    }

    public double getCommodityServicePrice() {
        return commodityServicePrice;
    }

    public void setCommodityServicePrice(double commodityServicePrice) {
        this.commodityServicePrice = commodityServicePrice;
    }


    public int getCommodityDistance() {
        return commodityDistance;
    }

    public void setCommodityDistance(int commodityDistance) {
        this.commodityDistance = commodityDistance;
    }

    public String getCommodityStoreName() {
        return commodityStoreName;
    }

    public void setCommodityStoreName(String commodityStoreName) {
        this.commodityStoreName = commodityStoreName;
    }

    public String getCommodityUserName() {
        return commodityUserName;
    }

    public void setCommodityUserName(String commodityUserName) {
        this.commodityUserName = commodityUserName;
    }

    public String getCommodityFix() {
        return commodityFix;
    }

    public void setCommodityFix(String commodityFix) {
        this.commodityFix = commodityFix;
    }

    /**
     * Stores a fractional delivery fee, which getCommodityDeliveryPrice returns as a double.
     */
    public void setCommodityDeliveryPrice(double commodityDeliveryPrice) {
        this.commodityDeliveryPrice = commodityDeliveryPrice;
    }

    public String getCommodityNo() {
        return commodityNo;
    }
    public void setCommodityNo(String commodityNo) {
        this.commodityNo =commodityNo;
    }

    public int getCommodityStatus() {
        return commodityStatus;
    }

    public void setCommodityStatus(int commodityStatus) {
        this.commodityStatus =commodityStatus;
    }

    public String getCommodityOderId() {
        return commodityOderId;
    }

    public void setCommodityOderId(String commodityOderId) {
        this.commodityOderId =commodityOderId;
    }
    public int getCommodityUserType() {
        return commodityUserType;
    }

    public void setCommodityUserType(int commodityUserType) {
        this.commodityUserType =commodityUserType;
    }

    /**
     * Returns the stored address object, not a copy.
     */
    public MyAddress getCommodityAddress() {
        return commodityAddress;
    }

    public void setCommodityAddress(MyAddress commodityAddress) {
        this.commodityAddress = commodityAddress;
    }
    public String getCommodityAfterId() {
        return commodityAfterId;
    }

    public void setCommodityAfterId(String commodityAfterId) {
        this.commodityAfterId = commodityAfterId;
    }

    public int getCommodityIndex() {
        return commodityIndex;
    }

    /**
     * The index is a plain stored int; no method here reads or changes it except this setter and
     * its getter.
     */
    public void setCommodityIndex(int commodityIndex) {
        this.commodityIndex = commodityIndex;
    }
}
