// Stand-in for the Baidu Location SDK (not served by any registry), written for this app.
package com.baidu.location;

/** A place near a location fix. */
public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
