package com.lm.sgb.entity.preview;

import android.graphics.Rect;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

/**
 * One picture handed to the large-image preview, with the on-screen bounds of the thumbnail it
 * opens from. The preview shows url; a video address passed along is not kept.
 */
public class ImageViewInfo implements IPreviewInfo {
    private String url;
    private Rect bounds;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    public ImageViewInfo(String url, String videoUrl) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
