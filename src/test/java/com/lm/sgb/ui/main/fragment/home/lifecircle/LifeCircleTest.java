/*
 * Opens the life-circle screen as logged-in users and checks its two pager tabs, the unread-news
 * badge and the publish menu against the server's tables. Each test stores its screen in circle,
 * which tab and publishMenu read, so it must be set before either is called. Tab lists come from
 * the pager adapter's fragments, or, after recreation, from the fragment manager by tag. The
 * publish test gives account 0002 a real-name status and switches user, to show posting an event
 * depends on it.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lm.sgb.R;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.order.pay.PayResultActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life circle as the home tab's 查看更多 opens it: the posts and hot events tabs, the news badge, publishing. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone, where the sheets and menus are checked to show
public class LifeCircleTest extends LifeBase {

    /**
     * The screen the running test opened; set anew in every test before any helper uses it.
     */
    private LifeCircleActivity circle;

    /** The list of the tab at index (0 posts, 1 hot events). */
    private RecyclerView tab(int index) {
        ViewPager pager = circle.findViewById(R.id.viewPager);
        // The fragment getItem returns must already have a view, or getView() is null and this
        // throws.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void postsTabShowsThePostsAndKeepsLikesCollectionsAndDeletions() {
        logIn("13800000001");
        // An own post for user 1, so the delete button has something to remove; the test expects
        // it at row 0.
        server.table("tbUserDynamic").add(row("{id:'t-d1',userId:'1',dynamicContent:'要删掉的动态',dynamicPicture:'',createTime:'2020-06-04 08:00:00'}"));
        circle = open(LifeCircleActivity.class);
        RecyclerView posts = tab(0);
        // Three posts, the added one among them.
        waitForItems(posts, 3);
        // Row 1 is another user's post d2, with its view count shown.
        assertTrue(texts(row(posts, 1)).containsAll(java.util.Arrays.asList("李记小店", "本周水饺买二送一", "已浏览30次")));

        // Like and take out of the collection another's post.
        tap(row(posts, 1).findViewById(R.id.like_Button));
        // The like writes a praise row for d2 and user 1, and the button's count then reads 1.
        waitFor(() -> server.rows("tbUserDynamicPraise", "userDynamicId", "d2", "userId", "1").size() == 1);
        waitFor(() -> texts(row(posts, 1).findViewById(R.id.like_Button)).contains("1"));
        tap(row(posts, 1).findViewById(R.id.shine_button));
        // d2 starts in user 1's collection, so this tap removes the collection row.
        waitFor(() -> server.rows("tbCollectDynamic", "userDynamicId", "d2", "userId", "1").isEmpty());

        // Delete one's own post.
        tap(row(posts, 0).findViewById(R.id.delete));
        confirm();
        waitFor(() -> server.rows("tbUserDynamic", "id", "t-d1").isEmpty());
        // After the deletion two posts remain, and row 1 is then d1, which the detail intent
        // names.
        waitForItems(posts, 2);

        // A post opens its detail.
        tap(row(posts, 1));
        Intent detail = nextStarted(circle);
        assertEquals(LifeCircleDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d1", detail.getStringExtra("id"));
    }

    @Test
    public void eventsTabShowsTheEventsWithTheirSignUpsAndOpensThem() {
        logIn("13800000001");
        circle = open(LifeCircleActivity.class);
        RecyclerView events = tab(1);
        waitForItems(events, 1);
        View e1 = row(events, 0);
        assertTrue(texts(e1).containsAll(java.util.Arrays.asList("周末包饺子体验", "活动时间：2030-06-08 至 2030-06-09")));
        // The sign-up area opens the registered list with activityId e1 and status 1.
        tap(e1.findViewById(R.id.popular_ll));
        Intent list = nextStarted(circle);
        assertEquals(RegisteredListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("e1", list.getStringExtra("activityId"));
        assertEquals(1, list.getIntExtra("status", 0));
        tap(e1);
        // Tapping the row opens the event by the extra key "activityid", in lower case, unlike the
        // key the sign-up list takes.
        assertEquals("e1", nextStarted(circle).getStringExtra("activityid"));
    }

    @Test
    public void theEventsTabComesBackWithItsEventsWhenTheSystemRecreatesTheScreen() {
        logIn("13800000001");
        // Built directly and recreated, without open, so no permissions or extras are given.
        circle = Robolectric.buildActivity(LifeCircleActivity.class).setup().recreate().get();
        RecyclerView events = circle.getSupportFragmentManager().getFragments().stream()
                .filter(f -> String.valueOf(f.getTag()).endsWith(":1")).findFirst().get().getView().findViewById(R.id.recycler_view);
        waitForItems(events, 1);
        assertTrue(texts(row(events, 0)).contains("周末包饺子体验"));
    }

    @Test
    public void newsBadgeCountsTheUnreadMessagesAndOpensThem() {
        logIn("13800000001");
        // Set before opening so the badge can appear without further action.
        MyApplication.getPrefsHelper().setNotice(true); // what a push about the life circle leaves
        circle = open(LifeCircleActivity.class);
        View badge = circle.findViewById(R.id.lifecirele_new_info);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // Two unread messages are counted in the badge.
        assertTrue(texts(badge).contains("有2条相关消息"));
        tap(badge);
        assertEquals(LifeCircleRelatedNewsActivity.class.getName(), nextStarted(circle).getComponent().getClassName());

        // The messages: a comment answered in place, and a like.
        LifeCircleRelatedNewsActivity news = open(LifeCircleRelatedNewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitForItems(list, 2);
        View comment = row(list, 1);
        assertTrue(texts(comment).containsAll(java.util.Arrays.asList("李记小店", "谢谢光临，欢迎再来")));
        EditText reply = comment.findViewById(R.id.release_add_et);
        reply.setText("好的");
        // The reply is sent from the keyboard's done action in the message row, not from a button.
        reply.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // The reply goes under comment l-c1, to user 2, as user 1.
        waitFor(() -> server.rows("tbUserDynamicReply", "fid", "l-c1", "userId", "1", "passiveUserId", "2", "replyContent", "好的").size() == 1);
        // After the news screen has shown them, user 1 has no unread message rows left.
        assertTrue(server.rows("tbLifeMessage", "toUserId", "1", "isRead", 0).isEmpty());
    }

    /** The item of the title bar's publish menu, checked to show. */
    private View publishMenu(int item) {
        // The title bar's last child holds the actions; its last action opens the publish popup,
        // whose item must be shown.
        TitleBar bar = find(circle.getWindow().getDecorView(), TitleBar.class);
        ViewGroup actions = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        tap(actions.getChildAt(actions.getChildCount() - 1));
        return assertShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    @Test
    public void publishingAPostIsOpenAndAnEventNeedsTheRealNameCheck() {
        logIn("13800000001");
        circle = open(LifeCircleActivity.class);
        tap(publishMenu(R.id.Post_News_te));
        assertEquals(ReleaseLifeCircleActivity.class.getName(), nextStarted(circle).getComponent().getClassName());
        tap(publishMenu(R.id.Post_event_te));
        Intent check = nextStarted(circle);
        assertEquals(PayResultActivity.class.getName(), check.getComponent().getClassName());
        // Without the real-name check, posting an event leads to the result page with type 15.
        assertEquals(15, check.getIntExtra("type", 0));

        // Once the review has passed (staff work, no endpoint), the user's login carries it.
        server.accounts.byPhone("13800000002").addProperty("realnameAuthenStatus", 1);
        // The account row is changed before this login, so the new status is in place when this
        // user logs in.
        logIn("13800000002");
        circle = open(LifeCircleActivity.class);
        tap(publishMenu(R.id.Post_event_te));
        // With the status set, the same menu item opens the event post screen.
        assertEquals(PostEventActivity.class.getName(), nextStarted(circle).getComponent().getClassName());
    }
}
