// Stand-in for the Baidu Map SDK (not served by any registry), written for this app.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** An image used for a marker or an info window. */
public class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
