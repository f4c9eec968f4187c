// Stand-in for the Baidu Map SDK (not served by any registry), written for this app.
package com.baidu.mapapi.map;

/** A base-map POI that was tapped; the plain map view has none. */
public class MapPoi {
}
