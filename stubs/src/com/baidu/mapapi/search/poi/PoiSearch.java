// Stand-in for the Baidu Map search SDK (not served by any registry), written for this app.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * POI search: Baidu's search service can't be had here, so each request is answered at once from
 * the stand-in's gazetteer (Places), with RESULT_NOT_FOUND when nothing matches.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener == null) return false;
        PoiResult result = new PoiResult();
        result.getAllPoi().addAll(Places.search(option.city, option.keyword));
        if (result.getAllPoi().isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        listener.onGetPoiResult(result);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
