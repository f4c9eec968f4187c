/*
 * Tests the nearby tab of home against the test server. `openNearby` reaches the tab and waits
 * until its seven type tabs exist. `shops` reads the current type's list page through the pager's
 * adapter, in display order. The first test switches type, filters by sales and by type, then
 * opens a shop and the search. The second lays out the map page by hand. It then counts its
 * markers and opens each one's window to collect the shop ids.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.sgb.R;
import com.lm.sgb.entity.home.ShopProvideEntity;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.other.DiscoverBase;
import com.lm.sgb.ui.search.SearchOrderActivity;
import com.lm.sgb.ui.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The nearby tab: its type tabs from the server, the shops of a type near the location, the filter, the map and the search. */
public class NearbyFragmentTest extends DiscoverBase {

    /**
     * Set by `openNearby` and used by both tests.
     */
    private HomeActivity home;
    private NearbyFragment tab;

    private void openNearby() {
        home = openHome();
        ((ViewGroup) home.findViewById(R.id.bottomTab)).getChildAt(1).performClick();
        tab = (NearbyFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NearbyFragment).findFirst().get();
        // The wait holds until seven type tabs are loaded and the 家政 tab has been drawn, so it can
        // be tapped.
        waitFor(() -> tab.getTempList().size() == 7 && textView(tab.getView().findViewById(R.id.magicTab), "家政") != null);
    }

    /** The list page of the current type. */
    private ListFragment page() {
        // The list page belonging to the selected type.
        ViewPager pages = tab.getView().findViewById(R.id.viewPager);
        return (ListFragment) ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
    }

    /** The shops that the list page of the current type shows. */
    private List<String> shops() {
        List<String> names = new ArrayList<>();
        // Reads the shop names from the adapter's data in its order, so the assertions check the
        // sorting and not just which shops are present.
        for (ShopProvideEntity shop : page().getNearbyashopdapter().getData()) names.add(shop.nickName);
        return names;
    }

    @Test
    public void aTypeTabListsItsShopsNearestFirstAndTheFilterSortsAndNarrowsThem() {
        openNearby();
        // The first type lists two property shops, nearest first.
        waitFor(() -> shops().equals(Arrays.asList("安居房产", "安居租房")));
        tap(textView(tab.getView().findViewById(R.id.magicTab), "家政"));
        // The shanghai shop of this type is left out: not in the location's city.
        waitFor(() -> shops().equals(Arrays.asList("阳光保洁", "洁净家政公司", "王姐家政")));

        tab.getView().findViewById(R.id.tv_choose).performClick();
        // The filter is a popup window. It is reached through the application's shadow, which
        // keeps the last popup shown.
        View pop = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        // The popup's lists are laid out before searching their text, so that their rows exist.
        // Sorting by sales reverses the distance order here.
        tap(textView(laidOut(pop.findViewById(R.id.ry_sort)), "销量"));
        waitFor(() -> shops().equals(Arrays.asList("王姐家政", "洁净家政公司", "阳光保洁")));
        tap(textView(laidOut(pop.findViewById(R.id.ry_type)), "个人"));
        // Choosing 个人 leaves only 阳光保洁.
        waitFor(() -> shops().equals(Arrays.asList("阳光保洁")));

        RecyclerView list = page().getView().findViewById(R.id.provide_re_view);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("阳光保洁", "商品1")));
        row(list, 0).performClick();
        Intent shop = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // A shop row opens the shop with its id and the type id "3" of the tab it was found in.
        assertEquals("c-s1", shop.getStringExtra("shopid"));
        assertEquals("3", shop.getStringExtra("firstTypeId"));

        // The search opens on the shops of the type shown.
        tab.getView().findViewById(R.id.ll_back).performClick();
        Intent search = nextStarted(home);
        assertEquals(SearchOrderActivity.class.getName(), search.getComponent().getClassName());
        // The search opens with type 1 and the same type id "3".
        assertEquals(1, search.getIntExtra("type", 0));
        assertEquals("3", search.getStringExtra("typeId"));
    }

    @Test
    public void mapShowsTheShopsOfTheTypeChosenAsMarkersWhoseWindowOpensTheShop() {
        openNearby();
        // The right image switches to the map page, `viewPager_2`.
        tab.getView().findViewById(R.id.base_right_image).performClick();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.viewPager_2).getVisibility());
        View mapPager = tab.getView().findViewById(R.id.viewPager_2);
        // The map page is given an exact 1080×1600 size and laid out by hand, so that its map view
        // is created and can be found.
        mapPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        mapPager.layout(0, 0, 1080, 1600);
        waitFor(() -> mapPager.findViewById(R.id.mTexturemap) != null);
        ViewGroup map = mapPager.findViewById(R.id.mTexturemap);
        // The first type's two shops; each shop's logo is drawn into its one marker once loaded,
        // so both are waited for before the type changes.
        waitFor(() -> map.getChildCount() == 2);
        // A second of main-looper time lets the logo loads finish drawing into the markers.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(textView(tab.getView().findViewById(R.id.magicTab), "家政"));
        // The wait accepts three or more markers, and after idling exactly three must remain. This
        // shows the old type's markers were replaced and not kept.
        waitFor(() -> map.getChildCount() >= 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) markers.add(map.getChildAt(i));
        assertEquals(3, markers.size());
        Set<String> opened = new HashSet<>();
        for (View marker : markers) {
            marker.performClick();
            // Tapping a marker adds its window as the map's last child, which is why it is not one
            // of the markers.
            View window = map.getChildAt(map.getChildCount() - 1);
            assertTrue(!markers.contains(window));
            window.performClick();
            Intent shop = nextStarted(home);
            assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
            // Every marker window opens its shop with type 2.
            assertEquals(2, shop.getIntExtra("type", 0));
            opened.add(shop.getStringExtra("shopid"));
        }
        // The three 家政 shops reached from the map include s2, which the list test never shows.
        assertEquals(new HashSet<>(Arrays.asList("c-s1", "c-s2", "s2")), opened);
    }
}
