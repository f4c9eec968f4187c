// Stand-in for the Umeng share SDK (share-core/share-wx, not served by any registry), written for this app.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share: a URL, a file or a bitmap, with an optional thumbnail. Nothing is shared here, so none is kept. */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
