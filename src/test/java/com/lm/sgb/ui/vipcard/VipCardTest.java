/*
 * Checks the membership-card screens: reaching them from the home screen's row, editing the
 * existing card of shop f-s1, and opening a first card for shop g-s1. Results are read back from
 * the memberCard, memberCardRechargeActivity and seller tables on the server. The tests pass
 * openingMember 1 for a shop that has a card and 0 for one that has none.
 */
package com.lm.sgb.ui.vipcard;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lm.sgb.entity.vip.VipListEntity;
import com.lm.sgb.R;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.order.pay.PayResultActivity;
import com.lm.sgb.ui.shop.ShopTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop's membership cards: the menu from the mine tab, the card edited or opened on the server, the users who hold it. */
public class VipCardTest extends ShopTestBase {

    /**
     * Builds the extras the card screen opens with; the flag is passed as a string, not a number.
     */
    private static Bundle openingMember(String value) {
        Bundle extras = new Bundle();
        extras.putString("openingMember", value);
        return extras;
    }

    @Test
    public void theMenuLeadsToTheCardAndToItsHoldersWhoAreListed() throws Exception {
        HomeActivity home = logInWithShop("13800006001");
        // The row appears only after the home screen has loaded, so it is awaited before it is
        // tapped.
        waitFor(() -> textView(home.getWindow().getDecorView(), "店铺会员卡") != null);
        tapRow(home.getWindow().getDecorView(), "店铺会员卡");
        VipManagementActivity menu = follow(nextStarted(home));
        assertEquals("会员卡管理", text(menu, R.id.base_title));
        menu.findViewById(R.id.vip_setting).performClick();
        Intent setting = nextStarted(menu);
        assertEquals(SetMembershipCardActivity.class.getName(), setting.getComponent().getClassName());
        // The setting entry passes openingMember 1 because this shop already has a card.
        assertEquals("1", setting.getStringExtra("openingMember"));
        menu.findViewById(R.id.vip_list).performClick();
        VipListActivity holders = follow(nextStarted(menu));
        // The title carries the number of holders, here 2.
        waitFor(() -> text(holders, R.id.base_title).equals("已办卡名单(2)"));
        RecyclerView list = holders.findViewById(R.id.recyclerView);
        // The list is laid out first so its rows exist for texts to read.
        layOut(list);
        assertTrue(texts(list).containsAll(Arrays.asList("王小二(1992-11-20)", "13800006002", "2020-08-05 18:30")));
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(2, rows.size());
        assertEquals("李四", ((VipListEntity.MapListBean) rows.get(1)).nickName);
    }

    @Test
    public void theOwnersCardIsShownAndChangedOnTheServer() throws Exception {
        logIn("13800006001");
        SetMembershipCardActivity card = open(SetMembershipCardActivity.class, openingMember("1"));
        waitFor(() -> text(card, R.id.te_title).equals("鲜果会员卡"));
        assertEquals("100", text(card, R.id.vip_number));
        type(card, R.id.te_title, "鲜果金卡");
        type(card, R.id.vip_number, "80");
        // Saving finishes the screen, and the vip_number field is stored as the row's stock.
        card.findViewById(R.id.bottom_ok).performClick();
        waitFor(card::isFinishing);
        JsonObject stored = server.rows("memberCard", "sellerId", "f-s1").get(0);
        assertEquals("鲜果金卡", stored.get("title").getAsString());
        assertEquals("80", stored.get("stock").getAsString());
    }

    @Test
    public void aShopWithoutACardOpensOneWithItsPicturesAndANamelessOneIsRefused() throws Exception {
        logIn("13800007001");
        SetMembershipCardActivity card = open(SetMembershipCardActivity.class, openingMember("0"));
        // Every field but the name is filled, so the refusal comes from the missing name, and no
        // opening request is sent.
        type(card, R.id.release_shipping_fee_et, "1");
        type(card, R.id.release_shipping_amount, "1");
        type(card, R.id.vip_number, "50");
        allowToast();
        card.findViewById(R.id.bottom_ok).performClick();
        assertEquals("请输入会员卡名称", toast());
        assertEquals(0, server.hits("app/memberCard/serviceOpening"));

        type(card, R.id.te_title, "安居会员卡");
        RecyclerView offers = card.findViewById(R.id.set_vip_offer);
        // The offer list is laid out so the fields of its first row can be filled: 100 to recharge
        // and 20 given.
        layOut(offers);
        ((android.widget.EditText) offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.housing_name)).setText("100");
        ((android.widget.EditText) offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.housing_price)).setText("20");
        // Tapping the first picture cell opens the chooser with request code 2; it is answered
        // with two images, which end up as two comma-separated entries in picturesList.
        tapItem(card.findViewById(R.id.release_up_rv), 0);
        answerChooser(card, 2, 2);
        card.findViewById(R.id.bottom_ok).performClick();
        waitFor(card::isFinishing);
        Intent result = nextStarted(card);
        // Opening a card leads to PayResultActivity with type 17, and the shop's openingMember
        // flag turns to 1.
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(17, result.getIntExtra("type", 0));
        JsonObject stored = server.rows("memberCard", "sellerId", "g-s1").get(0);
        assertEquals("安居会员卡", stored.get("title").getAsString());
        assertEquals("1", stored.get("cardType").getAsString());
        assertEquals(2, stored.get("picturesList").getAsString().split(",").length);
        // The offer row is tied to the new card through the card's id.
        List<JsonObject> offered = server.rows("memberCardRechargeActivity", "memberCardId", stored.get("id").getAsString());
        assertEquals("20", offered.get(0).get("give").getAsString());
        assertEquals("1", server.rows("seller", "sellerId", "g-s1").get(0).get("openingMember").getAsString());
    }
}
