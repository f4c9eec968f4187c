/*
 * Covers the personal page opened two ways, plus the collection screen. One's own page gets only
 * userId; another's page gets the shop and post extras the home tab's marquee passes. The own page
 * shows one post, the name with a masked phone as ID, and three entry buttons whose intents are
 * checked. Another's page lists a post then an event, counts a view of post d2 and shows the shop.
 * The collection lists a post and an event and takes the post out after a confirm.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.ui.shop.ShopActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The personal page (one's own, as the life circle opens it, and another's, as a post opens it) and one's collection. */
public class PersonalPageTest extends LifeBase {

    /**
     * The list is looked up inside FrameLayout_ll rather than from the page root.
     */
    private static RecyclerView list(PersonalDynamicListAvitvity page) {
        return page.findViewById(R.id.FrameLayout_ll).findViewById(R.id.recycler_view);
    }

    @Test
    public void ownPageListsOnesPostsAndLeadsToOnesEventsAndCollection() {
        logIn("13800000001");
        PersonalDynamicListAvitvity page = open(PersonalDynamicListAvitvity.class, "userId", "1");
        RecyclerView posts = list(page);
        waitForItems(posts, 1);
        assertTrue(texts(row(posts, 0)).contains("王府井新开的水饺店，味道不错"));
        // The ID line shows the phone with its middle four digits starred.
        assertTrue(texts(page.findViewById(R.id.type_aba_view_bg)).containsAll(Arrays.asList("张三", "ID：138****0001")));
        // Each of the three entries opens its screen: collection, events joined, events posted.
        tap(page.findViewById(R.id.superbutton));
        assertEquals(LifeCircleCollectActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        tap(page.findViewById(R.id.activities_i_attended_ll));
        assertEquals(ActivitiesIattendedActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        tap(page.findViewById(R.id.events_i_posted_ll));
        assertEquals(EventsIpostedActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void anothersPageListsTheirPostsAndEventsAndTheirShop() {
        logIn("13800000001");
        // Read before opening because opening with post id d2 adds one view.
        int views = server.rows("tbUserDynamic", "id", "d2").get(0).get("browseNumber").getAsInt();
        // As the home tab's marquee opens it for a post.
        PersonalDynamicListAvitvity page = open(PersonalDynamicListAvitvity.class, "userId", "2", "shopid", "s1", "name", "李记小店",
                "logoImg", "", "phone", "13800000002", "id", "d2", "type", "1", "Entrance", true);
        RecyclerView list = list(page);
        // Two items: the post first, then the event.
        waitForItems(list, 2);
        assertTrue(texts(row(list, 0)).contains("本周水饺买二送一"));
        assertTrue(texts(row(list, 1)).contains("周末包饺子体验"));
        waitFor(() -> server.rows("tbUserDynamic", "id", "d2", "browseNumber", views + 1).size() == 1);
        View shop = page.findViewById(R.id.item_map_provide_id);
        // The shop card is shown only once loaded, so its visibility is awaited.
        waitFor(() -> shop.getVisibility() == View.VISIBLE);
        assertTrue(texts(shop).contains("李记小店"));
        // The shop entry opens ShopActivity with the shopid passed in, s1.
        tap(page.findViewById(R.id.new_type));
        Intent next = nextStarted(page);
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("shopid"));
    }

    @Test
    public void collectionListsCollectedPostsAndEventsAndTakesOneOut() {
        logIn("13800000001");
        LifeCircleCollectActivity collect = open(LifeCircleCollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        waitForItems(list, 2);
        assertTrue(texts(row(list, 0)).contains("本周水饺买二送一"));
        assertTrue(texts(row(list, 1)).contains("周末包饺子体验"));
        // Taking the post out asks for confirmation; afterwards user 1 has no collection row left.
        tap(row(list, 0).findViewById(R.id.shine_button));
        confirm();
        waitFor(() -> server.rows("tbCollectDynamic", "userId", "1").isEmpty());
        tap(row(list, 1));
        // Row 1 then opens the event e1 under the key "activityid".
        assertEquals("e1", nextStarted(collect).getStringExtra("activityid"));
    }
}
