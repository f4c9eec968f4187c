/*
 * Tests the member card screens while logged in as the helpers' own user, opening activities with
 * Robolectric and polling through await, which advances the main looper's clock on each check.
 * detailOfTheBagsCard is the shared path: it opens the card list, clicks rows until one starts the
 * detail of the wanted card, and opens that detail. From the detail, the tests go on to the member
 * code, the records, the rules or a recharge. Each test checks both the rendered texts and the
 * server's tables, and any cards a test seeds are removed in a finally block. The tall screen
 * qualifier makes the lists lay out a view for every one of their rows.
 */
package com.lm.sgb.ui.main.mine.card;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.card.CardRecordEntity;
import com.lm.sgb.ui.main.mine.MineScreensTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What a held card of the bag leads to: detail, member code, records, rules, recharge, delete. */
@Config(qualifiers = "h1280dp") // tall enough for every row of the lists
public class MyCardBagTest extends MineScreensTest {

    /** The bag lists the user's cards from the server; the card's row opens its detail. */
    private static MyCardDetailActivity detailOfTheBagsCard(int cardId) {
        MyCardBagActivity bag = open(MyCardBagActivity.class, new Intent());
        RecyclerView list = find(bag.getWindow().getDecorView(), RecyclerView.class);
        // The user's two seeded cards, 10001 and 10002, must both have rows before the loop below
        // searches them.
        await(() -> list.getChildCount() >= 2);
        // Clicks the rows in order and reads the cardId extra of each started intent, then opens
        // the first intent that matches. If no row carries the id, the test fails with that id in
        // the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            Intent intent = nextStarted(bag);
            if (intent.getIntExtra("cardId", 0) == cardId) return open(MyCardDetailActivity.class, intent);
        }
        throw new AssertionError("no row of card " + cardId);
    }

    @Test
    public void bagOpensTheCardsDetailWhichShowsItsCodeAndDeletesIt() {
        logInOwnUser();
        MyCardDetailActivity detail = detailOfTheBagsCard(10002);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> textView(root, "800000010002") != null);

        // The code screen gets the card number as an extra and draws its code image some time
        // after opening, so the test waits for the drawable.
        detail.findViewById(R.id.iv_qr_code).performClick();
        Intent codeIntent = nextStarted(detail);
        assertEquals("800000010002", codeIntent.getStringExtra("cardNumber"));
        MyQrCodeActivity code = open(MyQrCodeActivity.class, codeIntent);
        assertEquals("800000010002", ((TextView) code.findViewById(R.id.tv_card_number)).getText().toString());
        waitFor(() -> ((ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        // Deleting is the title bar's right image followed by the dialog's confirm button. The
        // server keeps the card's row and sets its isDelete to 1.
        detail.findViewById(R.id.base_right_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(detail::isFinishing);
        assertEquals(1, server.rows("userMemberCard", "id", "10002").get(0).get("isDelete").getAsInt());
    }

    @Test
    public void recordsOfTheCardListAndOneIsDeleted() {
        logInOwnUser();
        MyCardDetailActivity detail = detailOfTheBagsCard(10001);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> textView(root, "800000010001") != null);
        assertTrue(texts(root).containsAll(Arrays.asList("李记小店", "88.5", "120")));

        detail.findViewById(R.id.ll_total).performClick();
        CardRecordActivity records = open(CardRecordActivity.class, nextStarted(detail));
        View list = records.findViewById(R.id.recyclerView);
        await(() -> textView(list, "+100.0") != null);
        assertTrue(texts(list).containsAll(Arrays.asList("充值", "-11.5", "线上支付")));
        View row = textView(list, "+100.0");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> textView(list, "+100.0") == null);
        // Unlike a card, a deleted record's flow row is removed from the server altogether.
        assertTrue(server.rows("memberCardConsumeFlow", "id", "10001").isEmpty());

        records.findViewById(R.id.points_rule).performClick();
        PointsRuleActivity rule = open(PointsRuleActivity.class, nextStarted(records));
        assertEquals("积分规则", ((TextView) rule.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void theBagShowsACardsBalance() {
        logInOwnUser();
        MyCardBagActivity bag = open(MyCardBagActivity.class, new Intent());
        await(() -> textView(bag.getWindow().getDecorView(), "88.5") != null);
    }

    @Test
    public void aPointsRecordShowsItsPoints() {
        logInOwnUser();
        // Opened directly with type 2 and the card id, the records screen lists points, shown as
        // "+120" rather than the money format "+100.0" of the other list.
        CardRecordActivity records = open(CardRecordActivity.class, new Intent().putExtra("type", 2).putExtra("userCardId", "10001"));
        await(() -> textView(records.findViewById(R.id.recyclerView), "+120") != null);
    }

    @Test
    public void rechargeByAnActivityLeavesAnUnpaidOrder() {
        logInOwnUser();
        MyCardDetailActivity detail = detailOfTheBagsCard(10001);
        waitFor(() -> textView(detail.getWindow().getDecorView(), "800000010001") != null);
        detail.findViewById(R.id.ll_recharge).performClick();
        CardRechargeActivity recharge = open(CardRechargeActivity.class, nextStarted(detail));
        View list = recharge.findViewById(R.id.recyclerAct);
        waitFor(() -> textView(list, "充100送20") != null);
        // Each payment option row holds its label and one image.
        assertEquals(Arrays.asList("微信支付", "[image]"), texts(recharge.findViewById(R.id.ll_wechat_pay)));
        assertEquals(Arrays.asList("支付宝", "[image]"), texts(recharge.findViewById(R.id.ll_alipay)));
        // Selecting the second payment option before confirming creates one cardPayOrder of 100
        // with status 0.
        recharge.findViewById(R.id.ll_alipay).performClick();
        recharge.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> server.table("cardPayOrder").size() == 1);
        JsonObject order = server.table("cardPayOrder").get(0).getAsJsonObject();
        assertEquals(100, order.get("money").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        // Alipay answers unpaid: the card's balance stays and the screen stays open.
        assertEquals(88.5, server.rows("userMemberCard", "id", "10001").get(0).get("balance").getAsDouble(), 0);
        assertTrue(!recharge.isFinishing());
    }

    @Test
    public void aFullSecondPageOfTheBagLeavesTheThirdToLoad() {
        logInOwnUser();
        // Cards added to the user's held ones, 21 in all: pages of 10, 10 and 1.
        JsonObject seeded = server.rows("userMemberCard", "id", "10001").get(0);
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        // Starts from the user's current count of undeleted cards and adds copies of card 10001
        // until there are 21. With 2 cards held, i runs from 2 to 20 and adds 19 cards with ids
        // 20002 to 20020.
        for (int i = server.rows("userMemberCard", "userId", "10001", "isDelete", 0).size(); i < 21; i++) {
            JsonObject card = seeded.deepCopy();
            card.addProperty("id", 20000 + i);
            card.addProperty("cardNo", "8000000" + (20000 + i));
            server.table("userMemberCard").add(card);
            added.add(card);
        }
        MyCardBagActivity bag = open(MyCardBagActivity.class, new Intent());
        CardBagAdapter cards = (CardBagAdapter) find(bag.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        SmartRefreshLayout refresh = bag.findViewById(R.id.refreshLayout);
        await(() -> cards.getData().size() == 10);
        // Each wait of 2 seconds on the looper's clock lets the previous load's refresh animation
        // end before the next load-more is requested.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        refresh.autoLoadMore();
        await(() -> cards.getData().size() == 20);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        refresh.autoLoadMore();
        try {
            await(() -> cards.getData().size() == 21);
        } finally {
            for (JsonObject card : added) server.table("userMemberCard").remove(card);
        }
    }

    @Test
    public void expensesShowOneTransaction() {
        // No login is needed here: the expenses screen reads the whole record from the "data"
        // extra. Its paymentMethod "1" and reason "2" show as the two method labels in the
        // assertion below.
        CardRecordEntity record = new CardRecordEntity();
        record.createTime = "2020-06-03 12:00:00";
        record.paymentMethod = "1";
        record.money = 11.5;
        record.flowNo = "CF10002";
        record.reason = "2";
        CardExpensesActivity expenses = open(CardExpensesActivity.class, new Intent().putExtra("data", record));
        assertTrue(texts(expenses.getWindow().getDecorView()).containsAll(
                Arrays.asList("消费详情", "线上支付", "11.5", "支付宝", "2020-06-03 12:00:00", "CF10002")));
    }
}
