// Stand-in for PictureSelector 2.x (the needed version is not served by any registry), written for this app.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Media type code for images. */
    public static int ofImage() {
        return 1;
    }
}
