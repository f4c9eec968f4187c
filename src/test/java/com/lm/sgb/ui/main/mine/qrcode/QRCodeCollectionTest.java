/*
 * Checks the shop's receive-money code from end to end. The server renders each code as an image,
 * and decode reads it back with ImageIO and ZXing so the tests can check the JSON inside. The
 * first test reaches the screen from the home screen of a user with a shop and checks the
 * received-money list and the default code. It then sets an amount on SetAmountActivity, hands
 * that result back by hand, and checks what the screen shows. The second test checks that an empty
 * amount sends no request.
 */
package com.lm.sgb.ui.main.mine.qrcode;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's receive-money code: drawn by the server for any amount or a set one, with the money received. */
public class QRCodeCollectionTest extends HouseBase {

    /** The text of the QR code image at the address. */
    static String decode(String address) throws Exception {
        // Reads the image from the URL. getRGB fills one int per pixel, row by row with the width
        // as the stride, which is the layout RGBLuminanceSource expects.
        BufferedImage image = ImageIO.read(new URL(address));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white for the reader; decode throws when
        // no QR code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void theCodeIsForTheShopAndASetAmountComesBackToIt() throws Exception {
        HomeActivity home = logInWithShop("13800009001");
        waitFor(() -> textView(home.getWindow().getDecorView(), "收付款码") != null);
        tapRow(home.getWindow().getDecorView(), "收付款码");
        QRCodeCollectionActivity screen = follow(nextStarted(home));
        View root = screen.getWindow().getDecorView();
        // Waits for one received-payment row; its amount is shown with a plus sign.
        waitCount(root, R.id.collection_record_Rv, 1);
        assertEquals("+88", ((TextView) item(root, R.id.collection_record_Rv, 0).findViewById(R.id.qrcode_amount)).getText().toString());
        // The private field viewModel is read by reflection to reach the LiveData holding the code
        // result.
        QRCodeCollectionViewModel model = ReflectionHelpers.getField(screen, "viewModel");
        waitFor(() -> model.QRcodesuccess.getValue() != null);
        JsonObject code = JsonParser.parseString(decode(model.QRcodesuccess.getValue().data.toString())).getAsJsonObject();
        assertEquals("9001", code.get("receivablesUserId").getAsString());
        // The code with no set amount carries receivablesMoney 0 along with the receiving user's
        // id.
        assertEquals("0", code.get("receivablesMoney").getAsString());

        screen.findViewById(R.id.set_amount).performClick();
        Intent toAmount = nextStarted(screen);
        SetAmountActivity amount = follow(toAmount);
        type(amount.getWindow().getDecorView(), R.id.amount, "20");
        amount.findViewById(R.id.bottom_ok).performClick();
        waitFor(amount::isFinishing);
        Intent back = shadowOf(amount).getResultIntent();
        // The amount screen returns the new code's image address under "imag", and decoding it
        // gives back the 20 that was typed.
        assertEquals("20", JsonParser.parseString(decode(back.getStringExtra("imag"))).getAsJsonObject().get("receivablesMoney").getAsString());
        // The result is handed to the screen by hand with its own RESULTCODE.
        shadowOf(screen).receiveResult(toAmount, QRCodeCollectionActivity.RESULTCODE, back);
        assertEquals("20", ((TextView) screen.findViewById(R.id.amount_te)).getText().toString());
        // Once an amount is set, the set-amount button turns into a cancel option.
        assertEquals("取消支付金额", ((TextView) screen.findViewById(R.id.set_amount)).getText().toString());

        screen.findViewById(R.id.qr_code_all).performClick();
        assertEquals(PaymentDetailActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void anEmptyAmountIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800009001");
        SetAmountActivity amount = open(SetAmountActivity.class, null);
        // The request count is taken first so the test can show that the empty click sends
        // nothing.
        int before = sent("app/business/createCollectionQRCode");
        allowToast();
        amount.findViewById(R.id.bottom_ok).performClick();
        assertTrue(toasted("请设置金额"));
        assertEquals(before, sent("app/business/createCollectionQRCode"));
    }
}
