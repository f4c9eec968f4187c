/*
 * Hosts mine-tab fragments one at a time in a bare FragmentActivity and checks what each shows:
 * balance flows for a user, all or expenses only; the empty text for a user without flows; points
 * flows; a two-page evaluation pager whose tab clicks and count broadcast update it; and two cover
 * pages, the last of which shows a loading dialog, starts HomeActivity and finishes its host.
 */
package com.lm.sgb.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.BroadCastAction;
import com.lm.sgb.ui.dialog.MessageLoadingDialog;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The legacy mine fragments nothing hosts, each hosted in an activity: the balance and points flows, the evaluation tabs and the cover pages. */
public class LegacyMineFragmentsTest extends StandInTest {

    /**
     * Adds the fragment to android.R.id.content with commitNow, so its view exists when this
     * returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Data rows of the pull-to-refresh list: the adapter count minus footer views, since a
     * ListView with footers counts them too; 0 while no adapter is set.
     */
    private static int rows(Fragment fragment) {
        ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.rlv_common)).getRefreshableView();
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    @Test
    public void balanceFlowsOfTheUserAllOrExpensesOnly() {
        logIn("13800000001");
        BalanceDetailFragment all = new BalanceDetailFragment();
        host(all);
        // Waits for both the count of three and a bound amount, so rows are filled and not only
        // counted.
        waitFor(() -> rows(all) == 3 && textView(all.getView(), "+8.5") != null);
        List<String> shown = texts(all.getView());
        // The +8.5 flow is listed above the -20.0 one.
        assertTrue(shown.indexOf("+8.5") < shown.indexOf("-20.0"));
        ListView list = ((PullToRefreshListView) all.getView().findViewById(R.id.rlv_common)).getRefreshableView();
        // Builds the third row's view straight from the adapter and checks its label and amount.
        assertTrue(texts(list.getAdapter().getView(2, null, list)).containsAll(List.of("充值收入", "+50.0")));

        BalanceDetailFragment_2 expenses = new BalanceDetailFragment_2();
        host(expenses);
        // The expenses fragment keeps only the negative flow, so the +50.0 income is absent.
        waitFor(() -> rows(expenses) == 1 && textView(expenses.getView(), "-20.0") != null);
        assertFalse(texts(expenses.getView()).contains("+50.0"));
    }

    @Test
    public void aUserWithoutFlowsSeesTheEmptyText() {
        logIn("13800000002");
        BalanceDetailFragment fragment = new BalanceDetailFragment();
        host(fragment);
        waitFor(() -> textView(fragment.getView(), "~暂无余额明细") != null);
        // No data rows, so rows() is 0 whether or not an adapter is set.
        assertEquals(0, rows(fragment));
    }

    @Test
    public void pointsFlowsOfTheUser() {
        logIn("13800000001");
        IntegralSubsidiaryFragment fragment = new IntegralSubsidiaryFragment();
        host(fragment);
        waitFor(() -> rows(fragment) == 3 && textView(fragment.getView(), "兑换优惠券") != null);
        assertTrue(texts(fragment.getView()).containsAll(List.of("新用户注册积分", "每日签到", "100", "5")));
    }

    @Test
    public void evaluationTabsSwitchAndShowTheirCounts() {
        WoFadeFragment fragment = new WoFadeFragment();
        FragmentActivity host = host(fragment);
        View view = fragment.getView();
        ViewPager pager = view.findViewById(R.id.mSubViewPager);
        // No login is needed here; the pager has two pages and starts on the first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        view.findViewById(R.id.tab_xinfuyizhan).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(view.findViewById(R.id.tab_xinfuyizhan).isSelected());
        assertFalse(view.findViewById(R.id.tab_huati).isSelected());

        // A broadcast on BroadCastAction.H with message1 sets the count shown in a tab label, here
        // 3.
        host.sendBroadcast(new Intent(BroadCastAction.H).putExtra("message1", "3"));
        waitFor(() -> textView(view, "待评价(3)") != null);
        assertNotNull(textView(view, "已评价"));
    }

    @Test
    public void coverPagesShowTheirImageAndTheLastOneGoesHome() {
        Fragment1 first = Fragment1.newInstance(server.url() + "files/guide-1.png");
        host(first);
        // The cover image shows up among texts as [image].
        assertTrue(texts(first.getView()).contains("[image]"));

        Fragment3 last = Fragment3.newInstance(server.url() + "files/guide-3.png");
        FragmentActivity host = host(last);
        last.getView().findViewById(R.id.iv3).performClick();
        // A tap on the last cover shows a MessageLoadingDialog, starts HomeActivity with an Extra
        // extra and finishes the host.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageLoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent next = nextStarted(host);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Extra", next.getStringExtra("Extra"));
        assertTrue(host.isFinishing());
    }
}
