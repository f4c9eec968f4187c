/*
 * Opens InviteFriendsActivity with an invite code extra and checks the code label, that a share
 * image was written to the cache, and that the poster bitmap held by the activity decodes as a QR
 * code carrying the same code. It then opens the share sheet, taps the friend target and expects
 * an error toast.
 */
package com.lm.sgb.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.tim.utils.FileUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Inviting friends, as the distribution centre and the mine tab open it with the user's invite code. */
public class InviteFriendsTest extends StandInTest {

    @Test
    public void drawsTheCodesQrPosterAndSharesItThroughTheShareService() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("refereeCode", "100001");
        InviteFriendsActivity invite = open(InviteFriendsActivity.class, extras);
        assertTrue(texts(invite.getWindow().getDecorView()).contains("邀请码:100001"));

        assertTrue(FileUtil.isCacheFileExist(FileUtil.getCacheFilePath("fenxiang.png")));
        // The poster is read from the private field bitmap by reflection, so renaming that field
        // breaks this test.
        Field field = InviteFriendsActivity.class.getDeclaredField("bitmap");
        field.setAccessible(true);
        Bitmap poster = (Bitmap) field.get(invite);
        // Copies the packed ARGB pixels into an array for ZXing's RGBLuminanceSource, which takes
        // width, height and pixels; HybridBinarizer then thresholds them for QRCodeReader.
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)))).getText();
        assertEquals("100001", code);

        invite.findViewById(R.id.share_logo_imag).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        allowToast();
        sheet.findViewById(R.id.iv_wechat_friend).performClick();
        // The tap is checked through the error toast the share attempt ends with.
        waitFor(() -> "分享错误".equals(toast()));
    }
}
