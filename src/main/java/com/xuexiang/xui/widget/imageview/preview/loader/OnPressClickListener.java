package com.xuexiang.xui.widget.imageview.preview.loader;

/**
 * Callback for a press on a preview image, passing its URL.
 */
public interface OnPressClickListener {
    /**
     * 图片按压点击事件监听
     * @param url 被点击图片的URL
     */
    void onPressClick(String url);
}
