/*
 * Tests the location picker, which is opened with a type and the city name 北京市 in its intent. Each
 * test waits for nearby places to fill the adapter and then confirms with the right-hand text
 * button; the activity shadow's result code and intent show what the caller receives. Searching 西单
 * with the Enter key replaces the list, and a tapped place comes back with its coordinates and
 * name. With no place tapped, type 0 asks for one and stays open, while type 1 returns and leaves
 * the saved position as it was.
 */
package com.lm.sgb.ui.release.housing.housinglocation;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lm.sgb.R;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.entity.Locate.MultipleLocate;
import com.lm.sgb.ui.other.DiscoverBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Picking a location: the places around the position, a place searched in the city, the pick returned to the caller. */
public class HousingLocationActivityTest extends DiscoverBase {

    private static HousingLocationActivity open(int type) {
        Intent intent = new Intent(app(), HousingLocationActivity.class).putExtra("type", type).putExtra("left_text", "北京市");
        return Robolectric.buildActivity(HousingLocationActivity.class, intent).setup().get();
    }

    private static List<String> places(HousingLocationActivity picker) {
        List<String> out = new ArrayList<>();
        // Names come from the adapter's data, so the list compared is what the adapter holds, not
        // what is on screen.
        for (MultipleLocate item : picker.getPoiinfoAdapter().getData()) out.add(item.poiinfo.name);
        return out;
    }

    @Test
    public void aPlaceSearchedInTheCityIsReturnedWithItsPosition() {
        HousingLocationActivity picker = open(1);
        waitFor(() -> places(picker).equals(Arrays.asList("王府井步行街", "天安门广场")) && picker.getMHotCities().size() == 3);
        EditText box = picker.findViewById(R.id.et_content);
        box.setText("西单");
        // The search is submitted by a key-down Enter after the text is set.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> places(picker).equals(Arrays.asList("西单大悦城")));
        row(picker.findViewById(R.id.map_poi_rv), 0).performClick();
        picker.findViewById(R.id.base_right_text_location).performClick();

        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(2004, shadow.getResultCode());
        // The position comes back as one string: latitude, a comma, then longitude.
        assertEquals("39.911,116.3735", shadow.getResultIntent().getStringExtra("latitudelongitude"));
        assertEquals("西单大悦城", shadow.getResultIntent().getStringExtra("address"));
    }

    @Test
    public void confirmingWithoutAPlaceAsksForOneAndReturnsNothing() {
        HousingLocationActivity picker = open(0);
        waitFor(() -> !places(picker).isEmpty());
        allowToast();
        picker.findViewById(R.id.base_right_text_location).performClick();
        assertEquals("请选择具体的地址", toast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void aConfirmWithNoCityPickedKeepsTheSavedPosition() {
        // The saved position is set first, so it can be checked as unchanged after confirming.
        MyApplication.getPrefsHelper().setZerohourlatlong("39.9,116.4");
        HousingLocationActivity picker = open(1);
        waitFor(() -> !places(picker).isEmpty());
        picker.findViewById(R.id.base_right_text_location).performClick();
        // 2004 is the same result code the search test gets with a place picked.
        assertEquals(2004, Shadows.shadowOf(picker).getResultCode());
        assertEquals("39.9,116.4", MyApplication.getPrefsHelper().getZerohourlatlong());
    }
}
