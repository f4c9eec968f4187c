package com.lm.sgb.ui.shop;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.lm.sgb.StandInTest;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop and release tests: screens opened as their callers open them, toasts, picked images. */
public abstract class ShopTestBase extends StandInTest {

    /** How many items the list on the screen holds. */
    protected static int count(Activity screen, int list) {
        return ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** How many second types the server holds for the first type (several areas seed them). */
    protected static int secondTypes(String firstTypeId) {
        return server.rows("secondtypeinfo", "firstTypeId", firstTypeId).size();
    }

    /** Taps the release form's second type with the title. */
    protected static void tapSecondType(Activity release, String title) {
        androidx.recyclerview.widget.RecyclerView types = release.findViewById(com.lm.sgb.R.id.release_child_rv);
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) types.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(((com.lm.sgb.entity.nearby.SecondaryNearbyEntity) data.get(i)).title)) tapItem(types, i);
        }
    }

    /** The device's location, as the home shell stores it once located. */
    protected static void located() {
        sgb.lm.com.commonlib.base.app.BaseApp.Companion.LocationInfo("{longitude:'117.2100',latitude:'39.1000',city:'天津市',"
                + "userArea:'河西区',province:'天津市'}");
    }

    /** Lays the list out and taps its item at the position. */
    protected static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static void layOut(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Answers the image chooser the screen opened last (request code as asked) with new image files. */
    protected static void answerChooser(Activity screen, int expectedRequest, int count) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals(expectedRequest, asked.requestCode);
        Intent picked = new Intent();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            Uri uri = Uri.parse(image().getAbsolutePath());
            if (clip == null) clip = ClipData.newRawUri("image", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        if (count == 1) picked.setData(clip.getItemAt(0).getUri());
        else picked.setClipData(clip);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, picked);
    }

    private static File image() throws IOException {
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return file;
    }
}
