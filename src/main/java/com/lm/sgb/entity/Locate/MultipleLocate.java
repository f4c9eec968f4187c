/*
 * Wraps one location-search row for a multi-type adapter list. Each constructor stores the
 * caller's type plus exactly one payload: a map suggestion, a POI, or a web map result. The other
 * two payload fields stay null, so readers must pick the field that matches the type.
 */
package com.lm.sgb.entity.Locate;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleLocate implements MultiItemEntity {
    private int type;

    /**
     * Returns the type given at construction unchanged; nothing here links it to which payload
     * field was filled.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public SuggestionResult.SuggestionInfo suggestioninfo;
    public PoiInfo poiinfo;
    public WebMapInfo.ResultBean webmapinfo;

    public MultipleLocate(int type, SuggestionResult.SuggestionInfo suggestioninfo) {
        this.type = type;
        this.suggestioninfo = suggestioninfo;
    }

    public MultipleLocate(int type, PoiInfo poiinfo) {
        this.type = type;
        this.poiinfo = poiinfo;
    }

    public MultipleLocate(int type, WebMapInfo.ResultBean webmapinfo) {
        this.type = type;
        this.webmapinfo = webmapinfo;
    }
}
