/*
 * Tests the collections screen, whose ViewPager uses a FragmentPagerAdapter; page reads a tab's
 * fragment view straight from that adapter. The first test taps a goods row and a shop row and
 * checks the Intents they start, then uncollects a card and checks the user's collectCard rows are
 * gone. The second removes the user's collectGoods rows on the server, refreshes and expects the
 * goods to vanish, and puts the rows back in a finally block. The third recreates the activity and
 * looks for a collected good.
 */
package com.lm.sgb.ui.main.mine.mycollection;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.ui.life.deatil.DetailProvideActivity;
import com.lm.sgb.ui.main.mine.MineScreensTest;
import com.lm.sgb.ui.shop.ShopActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collections, by tab: goods, shops and cards the user collected; a card is uncollected. */
public class MyCollectionTest extends MineScreensTest {

    /**
     * This is null while the fragment at index has no view, which is why each tab is awaited
     * before it is used.
     */
    private static View page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void collectedGoodsShopsAndCardsListAndACardIsUncollected() {
        logInOwnUser();
        MyCollectionActivity collection = open(MyCollectionActivity.class, new Intent());
        ViewPager pager = collection.findViewById(R.id.viewPager);
        await(() -> page(pager, 0) != null);
        View goods = page(pager, 0);
        tapRow(goods, "鲜榨果汁");
        Intent detail = nextStarted(collection);
        assertEquals(DetailProvideActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries the good's id g2 under "position", and the goods list holds
        // two items.
        assertEquals("g2", detail.getStringExtra("position"));
        assertEquals(2, ((RecyclerView) goods.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        pager.setCurrentItem(1);
        await(() -> page(pager, 1) != null);
        tapRow(page(pager, 1), "李记小店");
        Intent shop = nextStarted(collection);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // The shop Intent carries the shop id and its first type id as strings.
        assertEquals("s1", shop.getStringExtra("shopid"));
        assertEquals("8", shop.getStringExtra("firstTypeId"));

        pager.setCurrentItem(2);
        await(() -> page(pager, 2) != null);
        View cards = page(pager, 2);
        await(() -> textView(cards, "李记会员卡") != null);
        View card = textView(cards, "李记会员卡");
        while (card.findViewById(R.id.itemLike) == null) card = (View) card.getParent();
        // The card's like button is reached by the same climb from title to ancestor as in the
        // coupons test; clicking it uncollects the card.
        card.findViewById(R.id.itemLike).performClick();
        // The card must leave both the list and the server's collectCard table.
        waitFor(() -> textView(cards, "李记会员卡") == null);
        assertTrue(server.rows("collectCard", "userId", "10001").isEmpty());
    }

    @Test
    public void aRefreshAfterTheGoodsWereUncollectedElsewhereEmptiesTheList() {
        logInOwnUser();
        MyCollectionActivity collection = open(MyCollectionActivity.class, new Intent());
        ViewPager pager = collection.findViewById(R.id.viewPager);
        await(() -> page(pager, 0) != null && textView(page(pager, 0), "鲜榨果汁") != null);
        List<JsonObject> collected = server.rows("collectGoods", "userId", "10001");
        // Removing the rows on the server stands for an uncollect made elsewhere, after the page
        // has already shown the goods.
        for (JsonObject row : collected) server.table("collectGoods").remove(row);
        // autoRefresh makes the refresh layout reload the page, which must now come back without
        // the goods.
        try {
            ((SmartRefreshLayout) page(pager, 0).findViewById(R.id.refreshLayout)).autoRefresh();
            await(() -> textView(page(pager, 0), "鲜榨果汁") == null);
        } finally {
            for (JsonObject row : collected) server.table("collectGoods").add(row);
        }
    }

    @Test
    public void aRecreatedCollectionScreenStillListsTheGoods() {
        logInOwnUser();
        // The title is searched through the whole decor view, because the recreated activity has a
        // new pager.
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class)).setup().recreate().get();
        await(() -> textView(collection.getWindow().getDecorView(), "鲜榨果汁") != null);
    }
}
