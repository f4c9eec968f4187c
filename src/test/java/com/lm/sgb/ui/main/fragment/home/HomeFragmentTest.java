/*
 * Opens HomeActivity, waits until the home tab has drawn every server section, and then checks the
 * banner, category grid, news marquee, paged goods feed, distance filter, cart button and message
 * badge. openHomeTab must run first in each test: it fills the home, tab and feed fields the other
 * helpers read. goodsRow and pullUp force layout or synthetic touches, because Robolectric lays
 * out no views by itself. The empty-feed test removes the server's goods and restores them in a
 * finally block.
 */
package com.lm.sgb.ui.main.fragment.home;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.lm.sgb.R;
import com.lm.sgb.entity.home.ProvideEntity;
import com.lm.sgb.ui.activity.main.MessageCenterActivity;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.main.HomeBase;
import com.lm.sgb.ui.main.fragment.home.provide.HomeProvideAdapter;
import com.lm.sgb.ui.other.NewTypeHomeActivity;
import com.lm.sgb.ui.shop.ShopActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab: its sections from the server, the category grid, the feed's cart button, the message badge. */
public class HomeFragmentTest extends HomeBase {

    /**
     * Set by openHomeTab and read by the tests and helpers that follow it.
     */
    private HomeActivity home;
    private HomeFragment tab;
    /**
     * The feed adapter; its data list counts only goods, while its header count covers the rows
     * above them.
     */
    private HomeProvideAdapter feed;

    /** Opens home and waits for the feed and the sections chained after the banners. */
    private void openHomeTab() {
        // Read before opening so the wait can require two new feed requests from this opening.
        int asked = server.hits("app/goodss/getIndexList");
        home = openHome();
        tab = homeTab(home);
        feed = (HomeProvideAdapter) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter();
        // The feed is asked for when the tab opens and again when the location arrives.
        waitFor(() -> server.hits("app/goodss/getIndexList") >= asked + 2 && tab.getDataList() != null
                && ((RecyclerView) tab.getHeaderView().findViewById(R.id.recy_type)).getAdapter().getItemCount() > 0
                && texts(tab.getLife_circle()).contains("李记小店"));
        long settled = System.currentTimeMillis() + 300; // both feed replies shown
        waitFor(() -> System.currentTimeMillis() > settled);
        // Runs main-looper tasks that are due within 100 ms after the replies settle.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The laid-out row of the feed's goods at index i (after the three header rows). */
    private View goodsRow(int i) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // A 20000 px tall measure lets every row get laid out, so a view holder exists for the
        // requested position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The header count is added because the adapter positions include the header rows.
        return list.findViewHolderForAdapterPosition(feed.getHeaderLayoutCount() + i).itemView;
    }

    /** Scrolls the feed to its end and pulls it up with a finger, for the next page. */
    private void pullUp() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // lets the pending end of the opening refresh pass first
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The last row (the headers, when the feed is empty) may be taller than the list.
        while (list.canScrollVertically(1)) list.scrollBy(0, Math.max(list.getHeight(), 100));
        View layout = tab.getView().findViewById(R.id.refreshLayout);
        // Ten moves of 40 px, 16 ms apart, lift the finger 400 px from near the bottom edge,
        // ending with the up event at the same height.
        long t = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void homeTabShowsTheServerDataAndPagesTheFeed() {
        openHomeTab();
        // Three banners, as the server returns them.
        assertEquals(3, find(tab.getBanner(), ViewPager.class).getAdapter().getCount());
        assertEquals(12, ((RecyclerView) tab.getHeaderView().findViewById(R.id.recy_type)).getAdapter().getItemCount());
        assertTrue(texts(tab.getLife_circle()).containsAll(java.util.Arrays.asList("本周水饺买二送一", "2020-06-03 09:00:00")));
        assertEquals(3, find(tab.getLife_circle(), MarqueeView.class).getChildCount());
        // The first page holds 10 goods; the pull-up below loads one more, for 11.
        assertEquals(10, feed.getData().size());
        assertTrue(texts(goodsRow(0)).contains("手工水饺"));

        pullUp();
        waitFor(() -> feed.getData().size() == 11);
        assertEquals("洗衣机清洗", feed.getData().get(10).goodsName);

        // An advert opens what it points at: the first one of the top group, a shop.
        tab.getInflate().findViewById(R.id.inc_domestic_left_image).performClick();
        Intent shop = nextStarted(home);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("shopid"));
        // The life banner opens its page.
        View lifeBanner = tab.getView().findViewById(R.id.iv_life_banner);
        // The click listener is set only after the life banner data arrives, so the test waits for
        // it.
        waitFor(lifeBanner::hasOnClickListeners);
        lifeBanner.performClick();
        // The page URL is built from the server's base URL.
        assertEquals(server.url() + "files/life.html", nextStarted(home).getStringExtra("URL"));
    }

    @Test
    public void gridItemOpensTheScreenOfItsTypeAndIsCounted() {
        openHomeTab();
        RecyclerView grid = tab.getHeaderView().findViewById(R.id.recy_type);
        // A 4000 px wide grid lays out its first cell so it can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 4000, 600);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent type = nextStarted(home);
        assertEquals(NewTypeHomeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("房屋", type.getStringExtra("SELECT_TYPE"));
        assertEquals("1", type.getStringExtra("TYPE_ID"));
        // The click is counted on the server as one row with type 2 for position 1.
        waitFor(() -> server.rows("indexAdvertisementCount", "type", 2, "positionId", "1", "count", 1).size() == 1);
    }

    @Test
    public void aRangeChosenInTheFilterNarrowsTheFeedToGoodsWithinIt() {
        openHomeTab();
        tab.getView().findViewById(R.id.tv_choose).performClick();
        // The range list lives in the most recent popup window the filter button showed.
        RecyclerView ranges = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ry_type);
        ranges.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        ranges.layout(0, 0, 1080, 600);
        View nearest = ranges.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1km", texts(nearest).get(0));
        nearest.performClick();
        waitFor(() -> feed.getData().size() == 4);
        // Choosing the 1km range leaves four goods, each with a distance of at most 1000.
        for (ProvideEntity goods : feed.getData()) assertTrue(Integer.parseInt(goods.distance) <= 1000);
    }

    @Test
    public void addingFeedGoodsToTheCartStoresItRaisesTheBadgeAndTheCartTabReloads() {
        String user = signIn("f1");
        openHomeTab();
        int cartAsked = server.hits("app/shCarts/findCartList");
        goodsRow(0).findViewById(R.id.itemShopCard).performClick();
        // The cart row is matched by the first goods' default item id.
        String item = feed.getData().get(0).defaultItemId;
        waitFor(() -> server.rows("shCarts", "userId", user, "goodsItemId", item, "num", 1).size() == 1);
        waitFor(() -> server.hits("app/shCarts/findCartList") > cartAsked);
        ViewGroup tabs = home.findViewById(R.id.bottomTab);
        // One unit in the cart shows as 1 on the tab bar.
        waitFor(() -> texts(tabs).contains("1"));
    }

    @Test
    public void messageBadgeShowsTheUnreadCountAndOpeningClearsIt() {
        String user = signIn("m1");
        // Two unread messages for the user, so the badge should read 2.
        server.table("appusermessage").add(row("{appusermessageId:'hm1',userId:'" + user + "',isRead:0}"));
        server.table("appusermessage").add(row("{appusermessageId:'hm2',userId:'" + user + "',isRead:0}"));
        openHomeTab();
        View badge = tab.getView().findViewById(R.id.tv_msg_count);
        EventBusTool.INSTANCE.post(new EventMessage<>(EventCode.LOGIN_SUCCESSFUL)); // what the login screen posts once signed in
        waitFor(() -> badge.getVisibility() == View.VISIBLE && texts(badge).contains("2"));

        tab.getView().findViewById(R.id.rl_msg_count).performClick();
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        waitFor(() -> badge.getVisibility() == View.GONE);
        // Opening the message center marks both messages read on the server.
        assertEquals(2, server.rows("appusermessage", "userId", user, "isRead", 1).size());
    }

    @Test
    public void emptyFeedOnTheServerLeavesTheSectionsAndNoGoods() {
        // Keeps a deep copy of the goods table so the finally block can put the rows back.
        JsonArray saved = server.table("goods").deepCopy();
        while (server.table("goods").size() > 0) server.table("goods").remove(0);
        try {
            openHomeTab();
            int asked = server.hits("app/goodss/getIndexList");
            pullUp();
            // Waits for the pull-up's request, so the empty reply has been handled before the
            // counts are checked.
            waitFor(() -> server.hits("app/goodss/getIndexList") > asked);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // With no goods the feed stays empty while the banner still shows its three pages.
            assertEquals(0, feed.getData().size());
            assertEquals(3, find(tab.getBanner(), ViewPager.class).getAdapter().getCount());
        } finally {
            server.table("goods").addAll(saved);
        }
    }
}
