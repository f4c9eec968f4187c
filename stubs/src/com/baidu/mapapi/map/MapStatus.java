// Stand-in for the Baidu Map SDK (not served by any registry), written for this app.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Centre and zoom of a map. */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
    }
}
