/*
 * Opens the detail of post d1 as user 2, with author id 1 in the intent, and checks the header and
 * comments in its list and what each tap writes to the server. Row index -1 reaches the header,
 * since row adds the adapter's header count to the index; comments start at 0. The first test
 * covers view counting, taking a like back and collecting. The second posts a comment, then a
 * reply under comment l-c1, and checks the message the author receives.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post's detail as the feed opens it (id, userId): its comments and replies, the view count, like, collect, comment. */
public class LifeCircleDetailsTest extends LifeBase {

    private LifeCircleDetailsActivity open() {
        logIn("13800000002");
        return open(LifeCircleDetailsActivity.class, "id", "d1", "userId", "1");
    }

    @Test
    public void showsThePostWithItsCommentsCountsTheViewAndKeepsLikeAndCollection() {
        // The view count is read before opening because opening the screen adds one.
        int views = server.rows("tbUserDynamic", "id", "d1").get(0).get("browseNumber").getAsInt();
        LifeCircleDetailsActivity detail = open();
        RecyclerView list = detail.findViewById(R.id.ry_base);
        waitFor(() -> adapter(list).getData().size() > 0);
        // The header shows the author, the text and a like count of 1.
        assertTrue(texts(row(list, -1)).containsAll(Arrays.asList("张三", "王府井新开的水饺店，味道不错", "1")));
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("李记小店", "谢谢光临，欢迎再来", "张三 回复 李记小店一定再去")));
        // The view is counted once on the server.
        waitFor(() -> server.rows("tbUserDynamic", "id", "d1", "browseNumber", views + 1).size() == 1);

        // Liked before: the tap takes the like back. Another's post can be collected.
        tap(row(list, -1).findViewById(R.id.like_Button));
        waitFor(() -> server.rows("tbUserDynamicPraise", "userDynamicId", "d1").isEmpty());
        waitFor(() -> texts(row(list, -1).findViewById(R.id.like_Button)).contains("0"));
        View collect = detail.findViewById(R.id.shine_button_te);
        assertEquals(View.VISIBLE, collect.getVisibility());
        tap(collect);
        waitFor(() -> server.rows("tbCollectDynamic", "userDynamicId", "d1", "userId", "2").size() == 1);
    }

    @Test
    public void commentsOnThePostAndRepliesUnderAComment() {
        LifeCircleDetailsActivity detail = open();
        RecyclerView list = detail.findViewById(R.id.ry_base);
        waitFor(() -> adapter(list).getData().size() > 0);
        // The comment count is taken now so a later wait can expect exactly one more.
        int comments = adapter(list).getData().size();
        EditText input = detail.findViewById(R.id.release_add_et);
        // Tapping the post's comment button aims the next send at the post itself, stored with fid
        // "0".
        tap(row(list, -1).findViewById(R.id.to_comment_ll));
        input.setText("下次一起去");
        tap(detail.findViewById(R.id.release_add_tv));
        waitFor(() -> server.rows("tbUserDynamicReply", "userDynamicId", "d1", "fid", "0", "userId", "2", "replyContent", "下次一起去").size() == 1);
        waitForItems(list, comments + 1);
        // The input is cleared after sending.
        assertEquals("", input.getText().toString());

        // The button on a comment row aims the next send at that comment, shown by the hint "回复"
        // plus the commenter's name.
        tap(row(list, 0).findViewById(R.id.shine_button));
        assertEquals("回复李记小店", input.getHint().toString());
        input.setText("好");
        tap(detail.findViewById(R.id.release_add_tv));
        waitFor(() -> server.rows("tbUserDynamicReply", "fid", "l-c1", "userId", "2", "replyContent", "好").size() == 1);
        // The reply appears inside that comment's row.
        waitFor(() -> texts(row(list, 0)).contains("李记小店 回复 李记小店好"));
        // The author hears of it.
        assertEquals(1, server.rows("tbLifeMessage", "toUserId", "1", "fromUserId", "2", "content", "下次一起去").size());
    }
}
