// Stand-in for the Baidu Location SDK (not served by any registry), written for this app.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
