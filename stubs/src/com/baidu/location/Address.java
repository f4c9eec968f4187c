// Stand-in for the Baidu Location SDK (not served by any registry), written for this app.
package com.baidu.location;

/** The address parts of a location fix. */
public class Address {
    public final String province;
    public final String city;
    public final String district;
    public final String adcode;
    public final String address;

    Address(String province, String city, String district, String adcode, String address) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.adcode = adcode;
        this.address = address;
    }
}
