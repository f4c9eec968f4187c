// Stand-in for zxing-library 2.2 (not served by any registry), written for this app.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * QR helpers. There is no barcode decoder in this build, so every decode attempt ends in
 * onAnalyzeFailed; there is no camera torch to switch either.
 */
public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    /** Makes the fragment show the given layout instead of its own. */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    public static void isLightEnable(boolean enable) {
    }

    public static void analyzeBitmap(String path, AnalyzeCallback callback) {
        callback.onAnalyzeFailed();
    }
}
