/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: what a picture
 * handed to PreviewBuilder.setImgs must give, its image address.
 */
package com.xuexiang.xui.widget.imageview.preview.enitity;

public interface IPreviewInfo {
    String getUrl();
}
