package com.lm.sgb.ui.customcamera;

import android.hardware.Camera;

import java.util.List;

/**
 * 类名称：CamParaUtil
 * 类描述：Camera参数工具类
 */
public class CamParaUtil {

    /**
     * Returns null when the camera cannot be opened, because any exception from Camera.open is
     * dropped.
     */
    public static Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
        }
        return camera;
    }

    /** Returns the widest size with an exact 16:9 aspect ratio, or null if none. */
    public static Camera.Size getBestSize(List<Camera.Size> sizes) {
        Camera.Size mSize = null;
        for (Camera.Size s : sizes) {
            float rate = (float) (s.width) / s.height;
            // Exact float equality holds here: 1920x1080 and 1280x720 both give the same float as
            // 16/9, and the wider size wins.
            if (rate == (float) 16 / 9 && (mSize == null || (s.width > mSize.width))) {
                mSize = s;
            }
        }
        return mSize;
    }
}
