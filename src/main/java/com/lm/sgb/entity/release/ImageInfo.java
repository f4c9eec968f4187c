/*
 * Holds one image source typed as Object, so one holder can carry either a path string or a
 * resource id; readers must check the runtime type before using it.
 */
package com.lm.sgb.entity.release;

public class ImageInfo {
    private Object imagePathOrResId;

    public void setImagePathOrResId(Object imagePathOrResId) {
        this.imagePathOrResId = imagePathOrResId;
    }

    public Object getImagePathOrResId() {
        return imagePathOrResId;
    }

    public ImageInfo(Object imagePathOrResId) {
        this.imagePathOrResId = imagePathOrResId;
    }
}
