// Stand-in for the Baidu Location SDK (not served by any registry), written for this app.
package com.baidu.location;

import java.util.List;

/** One location fix. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final Address address;
    private final List<Poi> poiList;

    BDLocation(double latitude, double longitude, float radius, float direction, Address address, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.address = address;
        this.poiList = poiList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees clockwise from north. */
    public float getDirection() {
        return direction;
    }

    public Address getAddress() {
        return address;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    @Override
    public String toString() {
        return "BDLocation[" + latitude + "," + longitude + " " + address.address + "]";
    }
}
