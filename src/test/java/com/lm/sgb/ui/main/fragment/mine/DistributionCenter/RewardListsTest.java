/*
 * Opens the distribution centre's three list screens directly with the extras each one reads, and
 * checks the text they show. The two reward lists load as user 1, and their order is checked by
 * comparing the positions of two amounts in the collected text. The partner income screen needs no
 * login and shows only the ListBean passed to it as data.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.entity.DistributionCen.InviteFriendsEntity;
import com.lm.sgb.StandInTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The distribution centre's lists: reward details, ground-push order rewards, a partner's income. */
public class RewardListsTest extends StandInTest {

    @Test
    public void commissionDetailsListTheUsersRecordsNewestFirst() {
        logIn("13800000001");
        Bundle extras = new Bundle();
        extras.putString("totalCommission", "20.50");
        // A zero today's total must be shown formatted as 0.00.
        extras.putString("todayTotalCommission", "0");
        CommissionDetailsActivity details = open(CommissionDetailsActivity.class, extras);
        View root = details.getWindow().getDecorView();
        waitFor(() -> textView(root, "+8.00") != null);
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("奖励明细", "20.50", "0.00", "地推商家开店奖励", "+30.00",
                "2021-06-11 10:00:00", "好友赵丽消费奖励", "已结算")));
        assertTrue(shown.indexOf("+30.00") < shown.indexOf("+8.00"));
        // Three records in all for this user.
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void groundPushRewardsListTheMerchantsOrderRewards() {
        logIn("13800000001");
        // Opened with null extras, since this screen reads none.
        View root = open(GroundPushRewardActivity.class, null).getWindow().getDecorView();
        waitFor(() -> textView(root, "+1.80") != null);
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("邀请商家提成", "李记小店订单提成", "+3.20", "2021-07-01 11:05:00")));
        assertTrue(shown.indexOf("+1.80") < shown.indexOf("+3.20"));
    }

    @Test
    public void partnerIncomeShowsThePartnerItIsGiven() {
        InviteFriendsEntity.ListBean partner = new InviteFriendsEntity.ListBean();
        partner.name = "王小明";
        partner.daysInUse = 30;
        partner.revenue = 12.5;
        // The bean is passed as a Serializable under "data", and its days and revenue fill the
        // sentence, 30 days and 12.5 here.
        Bundle extras = new Bundle();
        extras.putSerializable("data", partner);
        List<String> shown = texts(open(XUserIncomeListActivity.class, extras).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王小明", "已使用软件30天,为您带来收益12.5元", "暂无佣金明细信息")));
    }
}
