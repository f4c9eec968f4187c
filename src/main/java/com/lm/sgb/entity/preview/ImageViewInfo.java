package com.lm.sgb.entity.preview;

import android.graphics.Rect;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

/**
 * One picture (or video, when videoUrl is set) handed to the large-image preview, with the
 * on-screen bounds of the thumbnail it opens from.
 */
public class ImageViewInfo implements IPreviewInfo {
    private String url;
    private String videoUrl;
    private Rect bounds;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    public ImageViewInfo(String url, String videoUrl) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
