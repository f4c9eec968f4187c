/*
 * Checks the release record screen and its fragment. The first test builds the activity, reads the
 * title and both tab labels from the view tree, and checks that the pager has two pages, the
 * second a TripleCollectionFragment. The other two tests host ReleaseRecordingFragment in a bare
 * FragmentActivity. The last of them then checks that a fragment with a view is back after the
 * activity is recreated.
 */
package com.lm.sgb.ui.main.mine.releaserecord;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.main.mine.mycollection.TripleCollectionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The release record: its two tabs, 提供 and 需求, each a collection list of its type; and the record fragment, hosted directly. */
public class ReleaseRecordTest extends StandInTest {

    @Test
    public void theRecordShowsItsTwoTabs() {
        logIn("13800006001");
        ReleaseRecordActivity record = Robolectric.buildActivity(ReleaseRecordActivity.class).setup().get();
        assertTrue(texts(record.getWindow().getDecorView()).containsAll(Arrays.asList("发布记录", "提供", "需求")));
        ViewPager pages = record.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        // getItem(1) is the 需求 tab's page.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1) instanceof TripleCollectionFragment);
    }

    @Test
    public void theRecordingFragmentShowsItsPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment takes its arguments as a Bundle through the constructor; an empty one is
        // enough here.
        ReleaseRecordingFragment page = new ReleaseRecordingFragment(new Bundle());
        // commitNow runs the transaction synchronously, so the fragment has its view as soon as
        // the call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView());
    }

    @Test
    public void aRecreatedHostRecreatesTheRecordingFragment() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReleaseRecordingFragment(new Bundle())).commitNow();
        // recreate rebuilds the host, and the fragment found in android.R.id.content afterwards is
        // the restored one, which must again have a view.
        assertNotNull(host.recreate().get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
    }
}
