package com.lm.sgb.ui.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.toast.ToastBlack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Helpers of the card, points, coupon and mine-tab screen tests; the user 13800010001 is theirs. */
public abstract class MineScreensTest extends StandInTest {

    protected static void logInOwnUser() {
        logIn("13800010001");
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** As waitFor, with the main looper's clock running (pull-to-refresh animations and delayed posts). */
    protected static void await(BooleanSupplier condition) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Waits for a visible text under the view and clicks the list row (or the view) that holds it. */
    protected static void tapRow(View root, String text) {
        await(() -> textView(root, text) != null);
        View row = textView(root, text);
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        (row.getParent() instanceof RecyclerView ? row : textView(root, text)).performClick();
    }

    /** The app drops a toast within a second of the last one: lets the next one show at once. */
    protected static void allowToast() {
        try {
            Field time = ToastBlack.class.getDeclaredField("sToastTime");
            time.setAccessible(true);
            time.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.lm.module_login.R.id.tv_title)).getText().toString();
    }

    /** What the image chooser hands back: a picked picture file. */
    protected static Intent pickedImage() throws Exception {
        File file = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }
}
