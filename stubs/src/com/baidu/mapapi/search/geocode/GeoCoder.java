// Stand-in for the Baidu Map search SDK (not served by any registry), written for this app.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Geocoding: Baidu's search service can't be had here, so each request is answered at once from
 * the stand-in's gazetteer (Places): an address gives the position of the first place that matches
 * it in the city, a position gives the places within 2 km of it; RESULT_NOT_FOUND when none.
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
        List<PoiInfo> found = Places.search(option.city, option.address);
        if (found.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        else result.location = found.get(0).location;
        listener.onGetGeoCodeResult(result);
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener == null) return false;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location != null) result.getPoiList().addAll(Places.near(option.location, 2000));
        if (result.getPoiList().isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        listener.onGetReverseGeoCodeResult(result);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
