/*
 * Tests the search screen in four modes chosen by the intent's type extra: 3 for keyword search of
 * shops and goods, 1 for shops of a nearby type, 2 for goods within one shop, and no extras for
 * the user's orders. Results are read from the adapter's data through results, which tags shop
 * rows with "shop " so that shops and goods can be told apart in one list. The paging test adds
 * rows to the server's goods table and removes them in finally. The other tests check the history,
 * cart rows, the empty state and the started shop screen.
 */
package com.lm.sgb.ui.search;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.ui.life.search.MultipleSearchForItem;
import com.lm.sgb.ui.life.search.SearchForAdapter;
import com.lm.sgb.ui.main.fragment.order.OrderTypeAdapter;
import com.lm.sgb.ui.other.DiscoverBase;
import com.lm.sgb.ui.shop.ShopActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search: hot words, history, the server's shops and goods for a keyword, add to cart, the empty state, and the user's orders. */
public class SearchOrderActivityTest extends DiscoverBase {

    private static SearchOrderActivity open(Intent intent) {
        return Robolectric.buildActivity(SearchOrderActivity.class, intent).setup().get();
    }

    /** The names the result rows carry (shops' or goods'). */
    private static List<String> results(SearchOrderActivity search) {
        List<String> out = new ArrayList<>();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        for (MultipleSearchForItem item : ((SearchForAdapter) list.getAdapter()).getData()) {
            // Names are passed through Html.fromHtml, so any markup is dropped before comparing.
            // Shop rows get the "shop " prefix to set them apart from goods rows.
            out.add(item.getItemType() == MultipleSearchForItem.Companion.getSEARCH_BUSINESS()
                    ? "shop " + android.text.Html.fromHtml(item.getProvideentity().nickName) : android.text.Html.fromHtml(item.getProvideentity().goodsName).toString());
        }
        return out;
    }

    @Test
    public void hotWordFindsTheShopsAndGoodsOfItKeepsItInTheHistoryAndAddsGoodsToTheCart() {
        String user = signIn("c-u1");
        SearchOrderActivity search = open(new Intent(app(), SearchOrderActivity.class).putExtra("type", 3).putExtra("TYPE_ID", ""));
        RecyclerView hot = search.findViewById(R.id.ry_Found_hot);
        waitFor(() -> hot.getAdapter().getItemCount() == 3);
        tap(textView(laidOut(hot), "保洁"));
        waitFor(() -> results(search).equals(Arrays.asList("shop 阳光保洁", "日常保洁2小时", "深度保洁", "开荒保洁")));
        // The history is checked by the word appearing anywhere in the BasePrefsDefault
        // preferences.
        assertTrue(app().getSharedPreferences("BasePrefsDefault", 0).getAll().toString().contains("保洁"));

        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertTrue(texts(row(list, 1)).contains("日常保洁2小时"));
        // Row 1 is the first goods row, 日常保洁2小时, and its cart button must add one unit of item i4
        // for the signed-in user.
        row(list, 1).findViewById(R.id.itemShopCard).performClick();
        waitFor(() -> server.rows("shCarts", "userId", user, "goodsItemId", "i4", "num", 1).size() == 1);
        // Row 0 is the shop 阳光保洁, and opening it passes its id c-s1 as shopid.
        row(list, 0).performClick();
        Intent shop = nextStarted(search);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("c-s1", shop.getStringExtra("shopid"));
    }

    @Test
    public void shopSearchOfANearbyTypeFindsItsShopsInTheCityAndAKeywordWithoutMatchesShowsTheEmptyState() {
        // As the nearby tab opens it for its 家政 tab.
        SearchOrderActivity search = open(new Intent(app(), SearchOrderActivity.class).putExtra("type", 1).putExtra("typeId", "3"));
        SearchView box = search.findViewById(R.id.searchView);
        // setQuery with submit set to true runs the search as if the user had pressed search.
        box.setQuery("家政", true);
        waitFor(() -> results(search).equals(Arrays.asList("shop 洁净家政公司", "shop 王姐家政")));
        assertEquals(View.GONE, search.findViewById(R.id.emptyLayout).getVisibility());

        box.setQuery("火星", true);
        waitFor(() -> search.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        // A keyword with no match shows the empty layout and clears the earlier shop results.
        assertTrue(results(search).isEmpty());
        assertTrue(texts(search.findViewById(R.id.emptyLayout)).contains("无相关搜索词,换个词试试吧"));
    }

    @Test
    public void goodsSearchInAShopLoadsTheNextPageAtTheEnd() {
        List<JsonObject> added = new ArrayList<>();
        // Twelve copies of goods c-g3 under seller c-s9, named 茶叶1 to 茶叶12. A first page of 10
        // leaves two for the next page.
        for (int i = 1; i <= 12; i++) {
            // deepCopy leaves the original c-g3 row untouched while the copy's id, seller and name
            // are replaced.
            JsonObject goods = server.rows("goods", "id", "c-g3").get(0).deepCopy();
            goods.addProperty("id", "c-g9" + i);
            goods.addProperty("sellerId", "c-s9");
            goods.addProperty("goodsName", "茶叶" + i);
            server.table("goods").add(goods);
            added.add(goods);
        }
        try {
            // As a shop's search box opens it.
            SearchOrderActivity search = open(new Intent(app(), SearchOrderActivity.class).putExtra("type", 2).putExtra("sellerId", "c-s9"));
            ((SearchView) search.findViewById(R.id.searchView)).setQuery("茶叶", true);
            waitFor(() -> results(search).size() == 10);
            // The main looper is idled for two seconds before load-more is triggered.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore();
            waitFor(() -> results(search).size() == 12);
            // 茶叶1 first and 茶叶12 last show that the second page was appended after the first, not
            // swapped in for it.
            assertEquals(Arrays.asList("茶叶1", "茶叶12"), Arrays.asList(results(search).get(0), results(search).get(11)));
        } finally {
            // Removing the copies restores the goods table even when an assertion failed.
            for (JsonObject goods : added) server.table("goods").remove(goods);
        }
    }

    @Test
    public void orderSearchOfTheCartTabShowsTheUsersOrdersThatHoldTheKeyword() {
        logIn("13800000001");
        // As the cart tab's search box opens it: no extras, the order search.
        SearchOrderActivity search = open(new Intent(app(), SearchOrderActivity.class));
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("煎饼", true);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Order results use OrderTypeAdapter in the same recyclerView that the other modes fill
        // with SearchForAdapter.
        waitFor(() -> ((OrderTypeAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("5003", ((OrderTypeAdapter) list.getAdapter()).getData().get(0).getOrderEntity().orderId);
        // Order 5003 is the one match for 煎饼, and its row names the shop 李记小店.
        assertTrue(texts(row(list, 0)).contains("李记小店"));
    }
}
