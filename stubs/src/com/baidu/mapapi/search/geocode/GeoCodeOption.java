// Stand-in for the Baidu Map search SDK (not served by any registry), written for this app.
package com.baidu.mapapi.search.geocode;

/** An address to turn into coordinates, looked up inside a city. */
public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
