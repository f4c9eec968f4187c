package com.lm.sgb.ui.main.mine.wallet.payment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.main.mine.wallet.detail.ExpensesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The money flows: all, out and in; one flow's detail; a flow deleted by a long press. */
public class PaymentDetailTest extends HouseBase {

    private static View tab(PaymentDetailActivity screen, int index) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(index);
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > index);
        Fragment page = screen.getSupportFragmentManager().getFragments().get(index);
        return page.getView();
    }

    @Test
    public void theFlowsAreListedByTabAndOneOpensItsDetail() {
        logIn("13800009001");
        PaymentDetailActivity screen = open(PaymentDetailActivity.class, null);
        View all = tab(screen, 0);
        waitFor(() -> count(all, R.id.recyclerView) == 3);
        assertTrue(texts(all).containsAll(Arrays.asList("收款码收入", "提现支出", "订单收入")));
        View out = tab(screen, 1);
        waitFor(() -> count(out, R.id.recyclerView) == 1);
        assertTrue(texts(out).contains("提现支出"));

        item(all, R.id.recyclerView, 0).performClick();
        Intent toDetail = nextStarted(screen);
        assertEquals(ExpensesActivity.class.getName(), toDetail.getComponent().getClassName());
        ExpensesActivity detail = Robolectric.buildActivity(ExpensesActivity.class, toDetail).setup().get();
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("成功", "余额")));
    }

    @Test
    public void aLongPressedFlowIsDeleted() {
        logIn("13800009001");
        PaymentDetailActivity screen = open(PaymentDetailActivity.class, null);
        View all = tab(screen, 0);
        waitFor(() -> count(all, R.id.recyclerView) == 3);
        item(all, R.id.recyclerView, 2).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> count(all, R.id.recyclerView) == 2);
        assertNull(row("usercashflow", "usercashflowId", "9101"));
    }
}
