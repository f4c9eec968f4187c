/*
 * Hosts ChildProvideFragment in a bare FragmentActivity, feeds it goods through the event bus and
 * checks that the list shows them, that a cart tap stores a cart row and broadcasts, and that a
 * row tap opens the detail screen. The list is filled only by the EVENT_SEARCH_PROVIDE event, so
 * the fragment must be attached before that event is posted.
 */
package com.lm.sgb.ui.life.search;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.app.BroadCastAction;
import com.lm.sgb.entity.home.ProvideEntity;
import com.lm.sgb.ui.life.deatil.DetailProvideActivity;
import com.lm.sgb.ui.other.DiscoverBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The provide list (nothing starts it; hosted here in an activity): the items handed to it, one opened, one added to the cart. */
public class ChildProvideFragmentTest extends DiscoverBase {

    @Test
    public void itemsHandedToTheListShowAndOneIsAddedToTheCart() {
        // Signs in a fresh user so the cart row below can be matched by that user's id.
        String user = signIn("c-u2");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChildProvideFragment fragment = new ChildProvideFragment();
        // commitNow attaches the fragment synchronously, so its view and event subscription exist
        // before the post below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        List<ProvideEntity> items = new ArrayList<>();
        for (String id : new String[]{"g1", "c-g1"}) {
            // Each entity is parsed from the server's goods row, so the list shows exactly what
            // the server holds for that id.
            ProvideEntity item = new com.google.gson.Gson().fromJson(server.rows("goods", "id", id).get(0), ProvideEntity.class);
            items.add(item);
        }
        EventBusTool.INSTANCE.post(new EventMessage<>(EventCode.EVENT_SEARCH_PROVIDE, items));
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 1)).contains("开荒保洁"));

        row(list, 0).findViewById(R.id.itemShopCard).performClick();
        // A cart tap from the list adds one unit of the goods' item i1.
        waitFor(() -> server.rows("shCarts", "userId", user, "goodsItemId", "i1", "num", 1).size() == 1);
        waitFor(() -> Shadows.shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> BroadCastAction.ACTION_CART_ADD.equals(i.getAction())));

        row(list, 1).performClick();
        Intent detail = nextStarted(host);
        assertEquals(DetailProvideActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the goods id under the extra named "position".
        assertEquals("c-g1", detail.getStringExtra("position"));
    }
}
