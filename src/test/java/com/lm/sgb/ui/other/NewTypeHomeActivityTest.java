/*
 * Opens the category home the way the home grid does, with a title and a type id, and checks the
 * mixed list it builds from the server for three kinds of type: shops, goods and houses. The items
 * helper reads the adapter's data rather than the views, so order is checked without layout, while
 * rows are laid out through DiscoverBase before they are tapped. The sort and filter buttons load
 * the list again, so each check waits for the expected order. A sub-type opens its own page, which
 * is checked the same way.
 */
package com.lm.sgb.ui.other;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lm.sgb.R;
import com.lm.sgb.ui.other.fragment.adapter.OtherProvideAdapter;
import com.lm.sgb.ui.other.fragment.adapter.TypeChildMulti;
import com.lm.sgb.ui.search.SearchOrderActivity;
import com.lm.sgb.ui.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category home of a home-grid type and its sub-type page: banners, sub-types, the items of the type, sorts and filters. */
public class NewTypeHomeActivityTest extends DiscoverBase {

    /** Opened as the home grid opens it. */
    private static NewTypeHomeActivity open(String title, String id) {
        // The title and type id extras the screen reads.
        Intent intent = new Intent(app(), NewTypeHomeActivity.class).putExtra("SELECT_TYPE", title).putExtra("TYPE_ID", id);
        return Robolectric.buildActivity(NewTypeHomeActivity.class, intent).setup().get();
    }

    /** What the rows of a category list show first: shop names, goods names or house titles. */
    private static List<String> items(RecyclerView list) {
        // An entry adds one name for each entity it holds. A house title is added only when
        // FakeData is set.
        List<String> out = new ArrayList<>();
        for (TypeChildMulti item : ((OtherProvideAdapter) list.getAdapter()).getData()) {
            if (item.shopprovideentity != null) out.add(item.shopprovideentity.nickName);
            if (item.provideentity != null) out.add(item.provideentity.goodsName);
            if (item.homeslistentity != null && item.FakeData) out.add(item.homeslistentity.title);
        }
        return out;
    }

    @Test
    public void shopTypeShowsItsBannersSubTypesAndShopsSortedAsAskedAndASubTypeNarrowsThem() {
        NewTypeHomeActivity home = open("家政", "3");
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The default order of type 3's shops.
        waitFor(() -> items(list).equals(Arrays.asList("阳光保洁", "洁净家政公司", "王姐家政")));
        // Row 0 is the header, which holds the sub-type grid and the banner, two of each.
        RecyclerView grid = row(list, 0).findViewById(R.id.recy_type);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        waitFor(() -> find(row(list, 0).findViewById(R.id.homeBanner), ViewPager.class).getAdapter().getCount() == 2);

        // Sales order turns the three shops round. The header stays at row 0, so position 2 is the
        // second shop, c-s2.
        home.findViewById(R.id.inc_new_group_Sales_ll).performClick();
        waitFor(() -> items(list).equals(Arrays.asList("王姐家政", "洁净家政公司", "阳光保洁")));
        tap(row(list, 2)); // the rows follow the header
        assertEquals("c-s2", nextStarted(home).getStringExtra("shopid"));

        // The grid sits inside the header, so it is laid out on its own before its first cell can
        // be tapped.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sub = nextStarted(home);
        assertEquals(LevelPageActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("日常保洁", sub.getStringExtra("title"));

        // The sub-type page lists only its shop. Its search button passes type 4 and the
        // sub-type's id.
        LevelPageActivity level = Robolectric.buildActivity(LevelPageActivity.class, sub).setup().get();
        RecyclerView shops = level.findViewById(R.id.recyclerView);
        waitFor(() -> items(shops).equals(Arrays.asList("阳光保洁")));
        tap(row(shops, 0));
        Intent shop = nextStarted(level);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("c-s1", shop.getStringExtra("shopid"));
        level.findViewById(R.id.rlSearch).performClick();
        Intent search = nextStarted(level);
        assertEquals(SearchOrderActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(4, search.getIntExtra("type", 0));
        assertEquals("c-t31", search.getStringExtra("secondtypeinfoId"));
    }

    @Test
    public void goodsTypeSortsBySalesAndTogglesThePriceOrder() {
        NewTypeHomeActivity home = open("代购", "10");
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // This type's goods and the fruit shop's (ties keep the nearer first).
        waitFor(() -> items(list).size() == 6);
        home.findViewById(R.id.inc_new_group_Sales_ll).performClick();
        // Sales order of the six goods.
        waitFor(() -> items(list).equals(Arrays.asList("面膜礼盒", "智利车厘子", "进口奶粉", "泰国山竹", "果切拼盘", "婴儿辅食")));
        // The second price tap turns the first price order round, except for 婴儿辅食 and 泰国山竹, which
        // stay in the same relative order both times.
        home.findViewById(R.id.inc_new_group_price_ll).performClick();
        waitFor(() -> items(list).equals(Arrays.asList("果切拼盘", "婴儿辅食", "泰国山竹", "面膜礼盒", "智利车厘子", "进口奶粉")));
        home.findViewById(R.id.inc_new_group_price_ll).performClick();
        waitFor(() -> items(list).equals(Arrays.asList("进口奶粉", "智利车厘子", "面膜礼盒", "婴儿辅食", "泰国山竹", "果切拼盘")));
    }

    @Test
    public void houseFilterPopupNarrowsTheHousesToTheLayoutChosen() {
        NewTypeHomeActivity home = open("房屋", "1");
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Nearest first; the house whose position isn't stored comes last.
        waitFor(() -> items(list).equals(Arrays.asList("东城整租一居室", "东城合租主卧", "西城整租两居室", "中关村南区两室一厅")));
        // For houses, the same sales button opens a layout popup instead of sorting.
        home.findViewById(R.id.inc_new_group_Sales_ll).performClick();
        View pop = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView layouts = pop.findViewById(R.id.Unit_type_RecyclerView);
        waitFor(() -> layouts.getAdapter().getItemCount() == 4); // 不限 and the server's three
        // Picking 两室一厅 keeps only the two houses with that layout, in the same order, and shows
        // the choice in the group bar.
        tap(textView(laidOut(layouts), "两室一厅"));
        waitFor(() -> items(list).equals(Arrays.asList("西城整租两居室", "中关村南区两室一厅")));
        assertTrue(texts(home.findViewById(R.id.item_group)).contains("两室一厅"));
    }
}
