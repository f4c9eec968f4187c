// Stand-in for the Baidu Location SDK (not served by any registry), written for this app.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * There is no positioning service here. Each start() posts one fix to the registered listeners on
 * the main thread, read from the system properties sgb.location.latitude, .longitude, .province,
 * .city, .district, .adcode and .address; unset ones default to the centre of Beijing (district
 * and adcode only while the city is not overridden).
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = currentLocation();
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation currentLocation() {
        boolean defaultCity = System.getProperty("sgb.location.city") == null;
        double latitude = Double.parseDouble(System.getProperty("sgb.location.latitude", "39.915119"));
        double longitude = Double.parseDouble(System.getProperty("sgb.location.longitude", "116.403963"));
        String province = System.getProperty("sgb.location.province", "北京市");
        String city = System.getProperty("sgb.location.city", "北京市");
        String district = System.getProperty("sgb.location.district", defaultCity ? "东城区" : "");
        String adcode = System.getProperty("sgb.location.adcode", defaultCity ? "110101" : "");
        String street = System.getProperty("sgb.location.address", "北京市东城区东长安街");
        Address address = locOption.isNeedAddress
                ? new Address(province, city, district, adcode, street)
                : new Address(null, null, null, null, null);
        List<Poi> pois = locOption.isNeedLocationPoiList
                ? Collections.singletonList(new Poi(street))
                : Collections.<Poi>emptyList();
        return new BDLocation(latitude, longitude, 0f, 0f, address, pois);
    }
}
