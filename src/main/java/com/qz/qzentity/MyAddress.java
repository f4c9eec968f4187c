/*
 * Holds one address filled through setters only, with no getters; all fields are strings except
 * the default-address flag.
 */
package com.qz.qzentity;

/**
 * A delivery address of the user (or the shipping address of a commodity).
 */
public class MyAddress {
    private String address_id;
    private String address_userName;
    /**
     * Kept as a string, so leading zeros and symbols in the number stay as entered.
     */
    private String address_userPhone;
    private String address_city;
    private String address_area;
    private String address_content;
    /** True for the user's default address. */
    private boolean address_isNormal;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setAddress_userName(String address_userName) {
        this.address_userName = address_userName;
    }

    public void setAddress_userPhone(String address_userPhone) {
        this.address_userPhone = address_userPhone;
    }

    public void setAddress_city(String address_city) {
        this.address_city = address_city;
    }

    public void setAddress_area(String address_area) {
        this.address_area = address_area;
    }

    public void setAddress_content(String address_content) {
        this.address_content = address_content;
    }

    /**
     * A new instance counts as not the default until this is called, since a boolean field starts
     * false.
     */
    public void setAddress_isNormal(boolean address_isNormal) {
        this.address_isNormal = address_isNormal;
    }
}
