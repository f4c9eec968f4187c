/*
 * Builds the poster entirely in memory and returns it, leaving saving or sharing to the caller.
 * The code is drawn pixel by pixel from ZXing's bit matrix into a square near the top, and the
 * caption is centred below it.
 */
package com.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import sgb.lm.com.commonlib.tools.KLog;

/**
 * The invite poster: the invite code as a QR code (drawn with ZXing) over the line "邀请码:code",
 * on white, as one bitmap to save and share.
 */
public class ViewUtils {
    private static final int WIDTH = 600;
    private static final int QR_SIZE = 500;
    private static final int HEIGHT = 720;

    public static Bitmap saveView(Context context, String refereeCode) {
        // A null code is treated as empty: the poster then has no QR square, and the caption shows
        // only the label.
        String code = refereeCode == null ? "" : refereeCode;
        Bitmap poster = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        poster.eraseColor(Color.WHITE);
        // The same margin is used for x and y: (600 − 500) / 2 = 50, so the square spans 50 to 550
        // in both directions.
        int left = (WIDTH - QR_SIZE) / 2;
        if (!code.isEmpty()) {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
                int[] pixels = new int[QR_SIZE * QR_SIZE];
                for (int y = 0; y < QR_SIZE; y++) {
                    for (int x = 0; x < QR_SIZE; x++) {
                        // Rows are stored one after another, so pixel (x, y) sits at index y × 500
                        // + x, the layout setPixels expects with a stride of QR_SIZE.
                        pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                poster.setPixels(pixels, 0, QR_SIZE, left, left, QR_SIZE, QR_SIZE);
            } catch (WriterException e) {
                // An encoding failure is only logged, and the poster is still returned with its
                // caption.
                KLog.INSTANCE.e("invite QR code failed: " + e);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits at 50 + 500 + 80 = 630, which leaves 90 px of the 720 below it.
        new Canvas(poster).drawText("邀请码:" + code, WIDTH / 2f, left + QR_SIZE + 80, paint);
        return poster;
    }
}
