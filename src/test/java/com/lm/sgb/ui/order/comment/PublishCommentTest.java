/*
 * Opens the comment screen with order 5005, taken from the server's row and converted to the
 * entity the screen reads, with its first type id set. The star rows are five-item lists tapped
 * through ShopTest.row. Saving is checked once without stars, which gives a toast and no request.
 * It is checked again with all three ratings and a text, which gives the order's new status, one
 * comment per goods and the result page started.
 */
package com.lm.sgb.ui.order.comment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.Gson;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.OrderTypeEntity;
import com.lm.sgb.ui.order.ShopTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** Rating a confirmed order, as its list opens the screen: stars are required, the comments land on the goods. */
public class PublishCommentTest extends ShopTest {

    private PublishCommentActivity rate;

    @Before
    public void rateAConfirmedOrder() {
        signedIn("13800000001");
        // Building the extra from the server's own row gives the screen the same ids the server
        // matches against.
        OrderTypeEntity order = new Gson().fromJson(server.rows("goodsOrder", "orderId", "5005").get(0), OrderTypeEntity.class);
        // Set by hand on the converted row before it is passed.
        order.firsttypeId = "8";
        Bundle extras = new Bundle();
        extras.putSerializable("data", order);
        rate = open(PublishCommentActivity.class, extras);
    }

    @Test
    public void withoutStarsNothingIsSent() throws Exception {
        allowToast();
        rate.findViewById(R.id.btn_save).performClick();
        assertEquals("请给商品打个星吧", toast());
        // Zero hits means the star check stops the save before any request.
        assertEquals(0, server.hits("app/goodComment/addList"));
    }

    @Test
    public void theRatingIsStoredOnEachGoodsAndTheResultPageOpens() {
        // Position 4 is the fifth star of each of the three rows; on g1 it is stored as a
        // goodScore of 5.
        for (int stars : new int[]{R.id.ryDescribe, R.id.ryService, R.id.ryAttitude}) row(rate.findViewById(stars), 4).performClick();
        ((EditText) rate.findViewById(R.id.et_content)).setText("很好吃");
        rate.findViewById(R.id.btn_save).performClick();
        waitFor(() -> server.rows("goodsOrder", "orderId", "5005", "viceStatus", "701").size() == 1);
        assertEquals(1, server.rows("goodComment", "goodsId", "g1", "orderId", "5005", "content", "很好吃", "goodScore", 5).size());
        assertEquals(1, server.rows("goodComment", "goodsId", "g2", "orderId", "5005").size());
        waitFor(rate::isFinishing);
        // The screen finishes and starts the result page with type 11.
        android.content.Intent result = Shadows.shadowOf(rate).getNextStartedActivity();
        assertEquals(com.lm.sgb.ui.order.pay.PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(11, result.getIntExtra("type", 0));
    }

    @Test
    public void eachStarRowShowsItsOwnRating() {
        RecyclerView describe = rate.findViewById(R.id.ryDescribe);
        row(describe, 2).performClick();
        row(rate.findViewById(R.id.ryService), 4).performClick();
        // Tapping the third star of the describe row marks positions 0 to 2 as selected and leaves
        // 3 and 4 unselected. The fifth star tapped in the service row leaves this row unchanged.
        for (int star = 0; star < 5; star++) {
            ImageView shown = row(describe, star).findViewById(R.id.itemStar);
            assertEquals(star < 3 ? R.drawable.icon_star_s : R.drawable.icon_star_n, Shadows.shadowOf(shown.getDrawable()).getCreatedFromResId());
        }
    }
}
