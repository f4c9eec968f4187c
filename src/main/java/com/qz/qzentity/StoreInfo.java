/*
 * Holds a store's fields, set one by one through setters, with no getters. The numeric fields
 * start at zero, so a score or coordinate never set reads as 0 rather than as missing.
 */
package com.qz.qzentity;

import java.util.List;

/**
 * A store as the old store pages show it: identity, location, scores and certification
 * (1, 2 or 3 as the server's state maps to them).
 */
public class StoreInfo {
    private String store_id;
    private String store_no;
    private String store_name;
    private String store_url;
    private String store_firstType;
    /**
     * Stored as passed, not copied, so later changes the caller makes to the list show here.
     */
    private List<String> store_commodityType;
    /**
     * A whole number, unlike store_score, which is a double and can hold fractions.
     */
    private int store_creditScore;
    private double store_score;
    /**
     * Latitude and longitude are both 0 when never set, which is also a real point on the map.
     */
    private double store_latitude;
    private double store_longitude;
    /**
     * Starts at 0, outside the values 1, 2 and 3, until the setter is called.
     */
    private int store_authentication;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_no(String store_no) {
        this.store_no = store_no;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_url(String store_url) {
        this.store_url = store_url;
    }

    public void setStore_firstType(String store_firstType) {
        this.store_firstType = store_firstType;
    }

    public void setStore_commodityType(List<String> store_commodityType) {
        this.store_commodityType = store_commodityType;
    }

    public void setStore_creditScore(int store_creditScore) {
        this.store_creditScore = store_creditScore;
    }

    public void setStore_score(double store_score) {
        this.store_score = store_score;
    }

    public void setStore_latitude(double store_latitude) {
        this.store_latitude = store_latitude;
    }

    public void setStore_longitude(double store_longitude) {
        this.store_longitude = store_longitude;
    }

    public void setStore_authentication(int store_authentication) {
        this.store_authentication = store_authentication;
    }
}
