/*
 * Opens CommentActivity with a goodsId and a type and waits for an expected number of rows. Type 0
 * lists a goods item's comments with their count in the title, type 1 the user's own comments with
 * a delete confirmed in a dialog, and type 2 the replies to the user's feedback. Signing in,
 * opening and the row helpers come from ShopTest.
 */
package com.lm.sgb.ui.life;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.sgb.R;
import com.lm.sgb.ui.order.ShopTest;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Comment lists: a goods item's (from its detail), the user's own with deleting, and the replies to the user's feedback. */
public class CommentActivityTest extends ShopTest {

    /**
     * Every case runs as the same signed-in buyer.
     */
    @Before
    public void buyer() {
        signedIn("13800000001");
    }

    private static CommentActivity comments(String goodsId, int type, int rows) {
        Bundle extras = new Bundle();
        extras.putString("goodsId", goodsId);
        extras.putInt("type", type);
        CommentActivity list = open(CommentActivity.class, extras);
        // Polls until the list holds the expected count, so callers start from a loaded list;
        // types 1 and 2 pass an empty goodsId.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == rows);
        return list;
    }

    @Test
    public void aGoodsItemsCommentsAreListedWithTheirCount() {
        CommentActivity list = comments("g1", 0, 2);
        assertTrue(((TextView) list.findViewById(R.id.base_title)).getText().toString().contains("2"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        shows(row(rows, 0), "李记小店");
        shows(row(rows, 1), "#一斤装#皮薄馅大");
    }

    @Test
    public void theUsersOwnCommentIsDeleted() {
        CommentActivity list = comments("", 1, 1);
        row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_delect).performClick();
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // Confirming in the dialog deletes comment d-c1 on the server.
        waitFor(() -> server.rows("goodComment", "commentId", "d-c1").isEmpty());
    }

    @Test
    public void theRepliesToTheUsersFeedbackAreListed() {
        CommentActivity list = comments("", 2, 1);
        shows(row(list.findViewById(R.id.recyclerView), 0), "感谢建议，已安排");
    }
}
