// Stand-in for Banner 1.4 (loader.ImageLoader), written for this app: creates the ImageView of a
// banner page and loads one image path into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
