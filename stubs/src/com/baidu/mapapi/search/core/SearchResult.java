// Stand-in for the Baidu Map search SDK (not served by any registry), written for this app.
package com.baidu.mapapi.search.core;

/** Base of every search answer; error tells whether the search succeeded. */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        /** Nothing matched the search. */
        RESULT_NOT_FOUND,
        /** The search service could not be reached. */
        NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
