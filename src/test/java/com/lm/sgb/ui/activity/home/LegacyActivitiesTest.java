/*
 * Opens four activities directly through Robolectric. EvaluationHistoryActivity lists a service
 * user's evaluations from the needorder table and reloads when pulled after a row is added.
 * EvaluationHistoryActivity_ lists a user's need evaluations and shows its empty view for a user
 * with none. The two stubs only need to build. rows counts the list's data rows, and pull makes
 * the drag that triggers the refresh.
 */
package com.lm.sgb.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.activity.nearby.RequiDetailsActivity;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The legacy screens nothing starts, opened directly: the two evaluation lists and the two empty stubs. */
public class LegacyActivitiesTest extends StandInTest {

    /**
     * Builds the activity with at most one string extra; a null key gives a bare intent, as the
     * stub test uses.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Rows of the list, footer aside. */
    private static int rows(Activity screen) {
        // getRefreshableView gives the inner ListView, whose adapter also counts footer views.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.rlv_common)).getRefreshableView();
        // Before the first load there may be no adapter, counted as 0 rows; otherwise footers are
        // taken off, so 3 items with one footer give 2 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    @Test
    public void serviceEvaluationsListNewestFirstAndAPullShowsANewOne() {
        EvaluationHistoryActivity screen = open(EvaluationHistoryActivity.class, "SERVICE_USER_ID", "2");
        View root = screen.getWindow().getDecorView();
        // Waiting on both the count and a row's text makes the order and field checks below run on
        // a bound list.
        waitFor(() -> rows(screen) == 2 && textView(root, "价格实惠，修得还行") != null);
        List<String> shown = texts(root);
        assertEquals("评价", ((android.widget.TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The newer evaluation's text comes first among the screen's texts, which is how the
        // newest-first order is checked.
        assertTrue(shown.indexOf("价格实惠，修得还行") < shown.indexOf("师傅准时上门，打扫得很干净"));
        assertTrue(shown.contains("张三"));
        // o-n2 is rated SERVICE_AGING 4 (the star2 row, tv_fwsx) and SERVICE_SKILL 3 (the star3 row, tv_fwjn).
        View row = textView(root, "价格实惠，修得还行");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        // These values are read from the row found by walking up from the text to the list's
        // direct child, so they belong to that evaluation and not another.
        assertEquals("4.0", ((android.widget.TextView) row.findViewById(R.id.tv_fwsx)).getText().toString());
        assertEquals("3.0", ((android.widget.TextView) row.findViewById(R.id.tv_fwjn)).getText().toString());

        // A deepCopy of the first needorder row keeps its other fields while leaving that row
        // unchanged; only the id, content, time and IS_EVALUATE_NEED are set.
        JsonObject order = server.table("needorder").get(0).getAsJsonObject().deepCopy();
        order.addProperty("NEEDORDER_ID", "o-n9");
        order.addProperty("SERVICE_EVALUATE_CONTENT", "第二次上门也很满意");
        order.addProperty("SERVICE_EVALUATE_TIME", "2020-08-01 09:00:00");
        order.addProperty("IS_EVALUATE_NEED", 0);
        server.table("needorder").add(order);
        pull((PullToRefreshListView) screen.findViewById(R.id.rlv_common));
        // Advancing the main looper by a second lets refresh work posted with a delay run before
        // the wait starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Three rows: the two that were there plus the added one.
        waitFor(() -> rows(screen) == 3 && textView(root, "第二次上门也很满意") != null);

        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void needEvaluationsOfAUserAndTheEmptyView() {
        EvaluationHistoryActivity_ screen = open(EvaluationHistoryActivity_.class, "USER_ID", "1");
        View root = screen.getWindow().getDecorView();
        waitFor(() -> rows(screen) == 1 && textView(root, "客户好沟通，付款及时") != null);
        assertTrue(texts(root).containsAll(List.of("李记小店", "星级评定：", "5")));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_enpty7).getVisibility());

        EvaluationHistoryActivity_ none = open(EvaluationHistoryActivity_.class, "USER_ID", "15999");
        // The second hit on getNeedEvaluateList is this screen's own request, after the one for
        // user 1, so the empty view is checked once its reply is in.
        waitFor(() -> server.hits("app/needorder/getNeedEvaluateList") == 2 && none.findViewById(R.id.ll_enpty7).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(none));
        none.findViewById(R.id.iv_left).performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    public void theEmptyStubsOpen() {
        // Only that the activity builds and has a content frame is checked.
        assertNotNull(open(RequiDetailsActivity.class, null, null).findViewById(android.R.id.content));
        GetCouponActivityaasdasd coupon = open(GetCouponActivityaasdasd.class, null, null);
        assertNotNull(coupon.findViewById(R.id.toolbar2));
        assertFalse(coupon.isFinishing());
    }

    /** A finger drags the list down from its top by 300 px and lets go. */
    private static void pull(View list) {
        // All four events share downTime t, as one gesture needs. The finger goes from y 10
        // through 150 to 310, the 300 px drag, and is lifted at 310.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 310, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 310, 0));
    }
}
