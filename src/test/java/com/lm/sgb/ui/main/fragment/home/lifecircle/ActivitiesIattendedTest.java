/*
 * Opens, as the user with phone ending 0001, the list of events that user joined, and cancels the
 * one sign-up through its confirmation dialog. The test then checks the register row, the list row
 * and a message to user 2.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The events one signed up to, as the personal page opens it: cancelling a sign-up with its refund. */
public class ActivitiesIattendedTest extends LifeBase {

    @Test
    public void cancelsASignUpWithTheRefundItsRulesGive() {
        logIn("13800000001");
        ActivitiesIattendedActivity joined = open(ActivitiesIattendedActivity.class);
        RecyclerView list = joined.findViewById(R.id.recyclerView);
        waitForItems(list, 1);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("周末包饺子体验", "报名中", "报名人数：2人", "已支付订金：", "100.00")));
        tap(row(list, 0).findViewById(R.id.account_confirm));
        // The dialog must state the refund, 100.00元, the same as the deposit shown.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && dialogText().contains("100.00元"));
        confirm(R.id.account_cancel);
        // Cancelling sets status 3 and refundAmount 100.00 on register row l-r1.
        waitFor(() -> server.rows("tbActivityRegister", "activityRegisterId", "l-r1", "status", 3, "refundAmount", "100.00").size() == 1);
        waitFor(() -> texts(row(list, 0)).contains("已取消"));
        assertEquals(1, server.rows("tbLifeMessage", "toUserId", "2", "content", "取消了报名").size());
    }
}
