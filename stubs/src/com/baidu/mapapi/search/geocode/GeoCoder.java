// Stand-in for the Baidu Map search SDK (not served by any registry), written for this app.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Geocoding needs Baidu's search service, which can't be had here: every request is answered at
 * once with an empty result carrying NETWORK_ERROR.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (listener == null) return false;
        GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        listener.onGetGeoCodeResult(result);
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener == null) return false;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        listener.onGetReverseGeoCodeResult(result);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
