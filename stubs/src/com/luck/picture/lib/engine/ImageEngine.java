// Stand-in for PictureSelector 2.x (the needed version is not served by any registry), written for this app.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads the picker's images; the app supplies one backed by Glide. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
