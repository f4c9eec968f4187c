/*
 * Opens the distribution centre the way the mine tab does, passing the logged-in user's referee
 * code and nickname as extras, and compares the screen with the figures the server holds. The
 * first test reads user 1's figures, switches to the ground-push set, which is saved as
 * lastShowUserType 2, and follows each entry to the screen it starts and the extras it passes. The
 * second binds a referrer through the six-box code dialog and then, as the inviter, checks the
 * invited list.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jyn.vcview.VerificationCodeView;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.activity.mine.InviteFriendsActivity;
import com.lm.sgb.ui.main.mine.wallet.ReflectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import sgb.lm.com.commonlib.entity.UserEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The distribution centre as the mine tab's 分销中心 opens it: the server's figures, its lists, binding a referrer. */
public class DistributionCenterTest extends StandInTest {

    private static DistributionCenterActivity openCentre(String phone) {
        // logIn returns the stored user, whose refereeCode and nickname become the extras the
        // screen reads.
        UserEntity user = logIn(phone);
        Bundle extras = new Bundle();
        extras.putString("refereeCode", user.refereeCode);
        extras.putString("name", user.nickname);
        return open(DistributionCenterActivity.class, extras);
    }

    @Test
    public void showsTheServersFiguresSwitchesToGroundPushDataAndLeadsOn() {
        DistributionCenterActivity centre = openCentre("13800000001");
        // The other texts are collected only after this figure has loaded.
        waitFor(() -> text(centre, R.id.total_commission_te).equals("20.50"));
        List<String> shown = texts(centre.getWindow().getDecorView());
        // Derived from the server's rows with refereeId 1 rather than fixed: for example, three
        // such rows give 3人.
        String invited = server.rows("appuser", "refereeId", "1").size() + "人";
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张三", "100001", "0.00", "45.50", "5.00", invited, "2笔",
                "邀请商家提成", "显示地推数据", "2020-05-01加入天天生活", "去绑定")));

        // Switching reloads the figures, so the total becomes 30.00, the label flips, and the
        // choice is saved on the distributor row.
        centre.findViewById(R.id.switch_teview).performClick();
        waitFor(() -> text(centre, R.id.total_commission_te).equals("30.00"));
        assertEquals("显示用户数据", text(centre, R.id.switch_teview));
        assertEquals(2, server.rows("distributor", "userId", "1").get(0).get("lastShowUserType").getAsInt());

        centre.findViewById(R.id.withdraw_te).performClick();
        Intent withdraw = nextStarted(centre);
        assertEquals(ReflectActivity.class.getName(), withdraw.getComponent().getClassName());
        // Withdrawing opens with PageType 2 and the balance shown, 45.50.
        assertEquals("2", withdraw.getStringExtra("PageType"));
        assertEquals("45.50", withdraw.getStringExtra("withdrawYuMoney"));

        centre.findViewById(R.id.agent_commission_reward).performClick();
        assertEquals(GroundPushRewardActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        centre.findViewById(R.id.commission_details).performClick();
        Intent details = nextStarted(centre);
        assertEquals(CommissionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Details get the total shown at that moment, 30.00 after the switch, not the user view's
        // 20.50.
        assertEquals("30.00", details.getStringExtra("totalCommission"));
        centre.findViewById(R.id.qr_code).performClick();
        Intent invite = nextStarted(centre);
        assertEquals(InviteFriendsActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("100001", invite.getStringExtra("refereeCode"));
    }

    @Test
    public void bindsAReferrerCodeAndTheInviterSeesTheNewMerchantAmongItsInvitedUsers() throws Exception {
        DistributionCenterActivity centre = openCentre("13800000002");
        waitFor(() -> text(centre, R.id.total_commission_te).equals("0.00"));
        JsonObject user = server.accounts.byPhone("13800000002");

        // An empty code: the screen sends what its boxes hold, the server refuses, nothing is bound.
        centre.findViewById(R.id.bind_te).performClick();
        // Baseline count: the refused empty code must still cost exactly one request.
        int tries = server.hits("app/tbInviterebate/bindRefereeCode");
        allowToast();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> "邀请码不存在".equals(toast()));
        assertEquals(tries + 1, server.hits("app/tbInviterebate/bindRefereeCode"));
        assertFalse(user.has("refereeId"));

        centre.findViewById(R.id.bind_te).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        VerificationCodeView boxes = dialog.findViewById(R.id.verification_codeview);
        // The view holds one EditText per character, so the six-character code is typed one box at
        // a time.
        for (int i = 0; i < 6; i++) ((EditText) boxes.getChildAt(i)).setText(String.valueOf("100001".charAt(i)));
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> text(centre, R.id.bind_code_te).equals("100001"));
        // 100001 is the referee code the first test sees for user 1, so binding it makes user 1
        // the referrer.
        assertEquals("1", user.get("refereeId").getAsString());

        logIn("13800000001");
        Bundle extras = new Bundle();
        extras.putString("totalPersonCount", "2");
        // Opened as user 1, the inviter, with a person count of 2 passed as an extra.
        InviteFriendsListActivity list = open(InviteFriendsListActivity.class, extras);
        View root = list.getWindow().getDecorView();
        waitFor(() -> textView(root, "李记小店") != null && textView(root, "王小明") != null);
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("3", "赵丽", "注册时间: 2021-03-08 14:20:00", "开店时间: 2020-06-12 09:30:00")));
    }
}
