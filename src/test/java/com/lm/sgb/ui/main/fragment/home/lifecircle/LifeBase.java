package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The life-circle screens opened with the intent their callers build, and the lists, dialogs and pickers on them. */
public abstract class LifeBase extends StandInTest {

    /** The screen started with extras given as key, value pairs (String, int, boolean or other Serializable values). */
    protected static <T extends Activity> T open(Class<T> type, Object... extras) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else if (v instanceof String) intent.putExtra((String) extras[i], (String) v);
            else intent.putExtra((String) extras[i], (java.io.Serializable) v);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    protected static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Waits until the list holds n items. */
    protected static void waitForItems(RecyclerView list, int n) {
        waitFor(() -> adapter(list).getData().size() == n);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The laid-out row of the list's item i (its changes drawn). */
    protected static View row(RecyclerView list, int i) {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(adapter(list).getHeaderLayoutCount() + i).itemView;
    }

    /** Presses the confirming button of the dialog on screen. */
    protected static void confirm(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(id));
    }

    protected static void confirm() {
        confirm(R.id.btn_dialog_confirm);
    }

    protected static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /** Taps the view; the app takes at most one tap each half second on its buttons and lists, so that is waited out first. */
    protected static void tap(View view) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the image chooser the screen opened with picture files, as the system's document chooser does. */
    protected static void pick(Activity activity, int count) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent picked = new Intent();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, (byte) i});
            }
            if (i == 0) picked.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
            else picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
    }
}
