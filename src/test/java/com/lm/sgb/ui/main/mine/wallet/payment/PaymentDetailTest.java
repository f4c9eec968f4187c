/*
 * Checks the payment-detail screen's tabbed flow lists for one seeded user. Tab 0 holds all flows
 * and tab 1 the outgoing ones, and both are filled from the server after the screen opens, so
 * tests wait on row counts or adapter data before reading. The two helpers switch the pager and
 * read a row's reason text. Deleting goes through a long press and the latest dialog's confirm
 * button, and it is checked both in the list and in the server's usercashflow rows. The touch,
 * empty-tab and recreation cases run the same paths.
 */
package com.lm.sgb.ui.main.mine.wallet.payment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.main.mine.wallet.detail.ExpensesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The money flows: all, out and in; one flow's detail; a flow deleted by a long press. */
public class PaymentDetailTest extends HouseBase {

    /**
     * Switches the pager first, so the page at that index is the current one when page looks it
     * up.
     */
    private static View tab(PaymentDetailActivity screen, int index) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(index);
        return page(screen, index);
    }

    /**
     * Reads the tv_reason text of the row that item returns at that position of the tab's list.
     */
    private static String reason(View tab, int row) {
        return ((android.widget.TextView) item(tab, R.id.recyclerView, row).findViewById(R.id.tv_reason)).getText().toString();
    }

    @Test
    public void theFlowsAreListedByTabAndOneOpensItsDetail() throws Exception {
        logIn("13800009001");
        PaymentDetailActivity screen = open(PaymentDetailActivity.class, null);
        View all = tab(screen, 0);
        waitFor(() -> count(all, R.id.recyclerView) > 1);
        // In the all tab the order income comes before the withdrawal.
        assertEquals(Arrays.asList("订单收入", "提现支出"), Arrays.asList(reason(all, 0), reason(all, 1)));
        View out = tab(screen, 1);
        // The out tab keeps only the withdrawal.
        waitCount(out, R.id.recyclerView, 1);
        assertEquals("提现支出", reason(out, 0));

        // Tapping a row starts the detail screen, and the check that follows confirms which class
        // it is.
        item(all, R.id.recyclerView, 0).performClick();
        Intent toDetail = nextStarted(screen);
        assertEquals(ExpensesActivity.class.getName(), toDetail.getComponent().getClassName());
        ExpensesActivity detail = follow(toDetail);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("成功", "余额")));
    }

    @Test
    public void aLongPressedFlowIsDeleted() throws Exception {
        logIn("13800009001");
        PaymentDetailActivity screen = open(PaymentDetailActivity.class, null);
        View all = tab(screen, 0);
        // The third of three flows is deleted, and the server's row with id 9101 is expected to be
        // the one removed.
        waitCount(all, R.id.recyclerView, 3);
        item(all, R.id.recyclerView, 2).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitCount(all, R.id.recyclerView, 2);
        assertNull(row("usercashflow", "usercashflowId", "9101"));
    }

    @Test
    public void aLongPressByTouchShowsTheDeleteDialogAndOpensNoDetail() throws Exception {
        logIn("13800009001");
        PaymentDetailActivity screen = open(PaymentDetailActivity.class, null);
        View all = tab(screen, 0);
        waitFor(() -> count(all, R.id.recyclerView) > 0);
        View flow = item(all, R.id.recyclerView, 0);
        // Uses real touch events rather than performLongClick. The down is held on the paused main
        // looper past the long-press timeout plus 200 ms, so the long press fires before the up
        // arrives. That up must then not count as a click, so no detail screen is started.
        long down = SystemClock.uptimeMillis();
        flow.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        flow.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(screen));
    }

    @Test
    public void aTabWhoseLastFlowIsDeletedShowsItsEmptyView() throws Exception {
        logIn("13800009001");
        View out = tab(open(PaymentDetailActivity.class, null), 1);
        // The out tab has exactly one flow, so deleting it empties the tab.
        waitFor(() -> ((PaymentAdapter) ((androidx.recyclerview.widget.RecyclerView) out.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 1);
        item(out, R.id.recyclerView, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // Once the last row is gone, the tab shows its empty text.
        waitFor(() -> textView(out, "暂无明细记录") != null);
    }

    @Test
    public void aRecreatedScreenStillListsTheFlows() throws Exception {
        logIn("13800009001");
        // recreate destroys and rebuilds the activity after setup. The pages it restores must
        // still load their flows.
        View all = page(Robolectric.buildActivity(PaymentDetailActivity.class).setup().recreate().get(), 0);
        waitFor(() -> ((PaymentAdapter) ((androidx.recyclerview.widget.RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter()).getData().size() > 0);
    }
}
