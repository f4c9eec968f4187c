// Stand-in for the QR helpers of zxing-library 2.x (com.uuzuche.lib_zxing, not served by any registry), written for this app.
package com.uuzuche.lib_zxing.activity;

import android.app.AppGlobals;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;

/**
 * Decodes a QR code from an image with the served ZXing core; the camera's torch is a device and
 * only its requested state is kept.
 */
public final class CodeUtils {
    static final String LAYOUT_ID = "layout_id";
    private static boolean lightOn;

    private CodeUtils() {
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    /** The scanner fragment shows this layout in place of the camera preview. */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    public static void isLightEnable(boolean enable) {
        lightOn = enable;
    }

    /** Decodes the QR code in the image at path (a file path, or a file: or content: uri). */
    public static void analyzeBitmap(String path, AnalyzeCallback callback) {
        Bitmap bitmap = null;
        try (InputStream in = path.startsWith("content:") || path.startsWith("file:")
                ? AppGlobals.getInitialApplication().getContentResolver().openInputStream(Uri.parse(path))
                : new java.io.FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            callback.onAnalyzeSuccess(bitmap, text);
        } catch (Exception e) {
            callback.onAnalyzeFailed();
        }
    }
}
