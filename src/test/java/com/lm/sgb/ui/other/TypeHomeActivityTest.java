/*
 * Drives the category home screen, started with a type name and a type id in its intent, and
 * checks its cards through the list adapter's data. The test waits for the list and then the
 * banner's pager. It then opens the filter popup, whose type list and sort list both reorder that
 * same adapter, and the titles read by cards are checked after each step. Finally it clicks the
 * first row and reads the next started intent to see which detail screen and card id it targets.
 */
package com.lm.sgb.ui.other;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lm.sgb.R;
import com.lm.sgb.ui.life.deatil.DetailProvideActivity;
import com.lm.sgb.ui.other.fragment.adapter.OtherProvideAdapter;
import com.lm.sgb.ui.other.fragment.adapter.TypeChildMulti;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The card category home: its banner, the cards of its tab, the filter's sub-type and sort, a card opened. */
public class TypeHomeActivityTest extends DiscoverBase {

    /**
     * Reads titles from the adapter's data rather than from laid-out rows, so cards scrolled off
     * screen count too. The cast means a list holding any other adapter fails with
     * ClassCastException.
     */
    private static List<String> cards(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (TypeChildMulti item : ((OtherProvideAdapter) list.getAdapter()).getData()) out.add(item.clubcardentity.title);
        return out;
    }

    @Test
    public void cardsOfTheTypeAreListedAndTheFilterNarrowsAndSortsThem() {
        Intent intent = new Intent(app(), TypeHomeActivity.class).putExtra("SELECT_TYPE", "其它").putExtra("TYPE_ID", "4");
        TypeHomeActivity home = Robolectric.buildActivity(TypeHomeActivity.class, intent).setup().get();
        waitFor(() -> home.findViewById(R.id.recyclerView) != null);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Every card on offer, the other areas' shops' cards after this type's.
        waitFor(() -> cards(list).equals(Arrays.asList("健身年卡", "游泳次卡", "美容体验卡", "安心储值卡", "鲜果会员卡", "李记会员卡", "王姐家政年卡", "快修会员卡")));
        waitFor(() -> find(home.findViewById(R.id.banner), ViewPager.class).getAdapter().getCount() == 1);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("健身年卡", "办理人数12", "1999.00", "距离466m")));

        home.findViewById(R.id.tv_choose).performClick();
        View pop = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView types = pop.findViewById(R.id.ry_type);
        // The popup's type list must hold its two entries before one is tapped. The list is laid
        // out first so the tapped text has a view to be found in.
        waitFor(() -> types.getAdapter().getItemCount() == 2);
        tap(textView(laidOut(types), "健身"));
        waitFor(() -> cards(list).equals(Arrays.asList("健身年卡", "游泳次卡")));
        tap(textView(laidOut(pop.findViewById(R.id.ry_sort)), "价格升序"));
        // Ascending price puts 游泳次卡 ahead of 健身年卡, the reverse of the filtered order. This shows
        // the sort applies on top of the sub-type filter.
        waitFor(() -> cards(list).equals(Arrays.asList("游泳次卡", "健身年卡")));

        row(list, 0).performClick();
        Intent card = nextStarted(home);
        assertEquals(DetailProvideActivity.class.getName(), card.getComponent().getClassName());
        // After the sort, row 0 is 游泳次卡, so 3002 is that card's id and not the id of the first
        // card in the unfiltered list.
        assertEquals("3002", card.getStringExtra("position"));
    }
}
