/*
 * Opens DetailProvideActivity as the home feed does for goods g1 and waits for the shop name
 * before each test. The tests check the shown goods, price, spec and comment count, the history
 * row recorded for the visit, the links to comments and to the shop, collecting and uncollecting,
 * adding a chosen spec to the cart and buying it, closing the share sheet on a target, and a club
 * card opened with select_id 4 whose sheet leads to HandleCardActivity. The Config qualifiers fix
 * the screen size, so the sheets lay out their views.
 */
package com.lm.sgb.ui.life.deatil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.entity.life.GoodsEntity;
import com.lm.sgb.ui.card.HandleCardActivity;
import com.lm.sgb.ui.life.CommentActivity;
import com.lm.sgb.ui.life.order.submit.SubmitOrderActivity;
import com.lm.sgb.ui.order.ShopTest;
import com.lm.sgb.ui.shop.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goods detail as the home feed opens it: the goods, its shop and comments, collecting, the spec sheet, sharing; a club card as its callers open it. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone, where the sheets and menus are checked to show
public class DetailProvideTest extends ShopTest {

    /**
     * The feed-opened detail for g1, rebuilt before each test.
     */
    private DetailProvideActivity detail;

    @Before
    public void openFromTheFeed() {
        signedIn("13800000001");
        Bundle extras = new Bundle();
        extras.putString("position", "g1");
        extras.putString("select_title", "生活");
        extras.putString("select_id", "8");
        detail = open(DetailProvideActivity.class, extras);
        // The shop name arrives with the server reply, so tests start only once the detail has
        // loaded.
        waitFor(() -> "李记小店".contentEquals(((TextView) detail.findViewById(R.id.tv_shop_provice_name)).getText()));
    }

    @Test
    public void showsTheGoodsItsShopAndCommentsAndRecordsTheVisit() {
        assertEquals("手工水饺", ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString());
        assertEquals("22.0", ((TextView) detail.findViewById(R.id.itemPrice)).getText().toString());
        assertEquals("已选择：一斤装", ((TextView) detail.findViewById(R.id.tv_already_select)).getText().toString());
        assertTrue(texts(detail.findViewById(R.id.tv_reviews_count)).get(0).contains("2"));
        assertEquals("李记小店", ((TextView) detail.findViewById(R.id.comm_name_te)).getText().toString());
        // Opening the detail records one history row keyed by user, goods and the select_id extra
        // 8.
        assertEquals(1, server.rows("historyRecord", "userId", "1", "mainId", "g1", "firstTypeInfoId", "8").size());

        detail.findViewById(R.id.rl_reviews).performClick();
        // The comments link passes the goods id.
        assertEquals("g1", nextStarted(detail).getStringExtra("goodsId"));
        detail.findViewById(R.id.look_into_the_store).performClick();
        Intent shop = nextStarted(detail);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("shopid"));
    }

    @Test
    public void collectingAndUncollectingChangeTheServer() {
        ImageView collect = detail.findViewById(R.id.base_right_image_2);
        // Kept to notice when the icon changes after the server reply.
        Drawable uncollected = collect.getDrawable();
        collect.performClick();
        waitFor(() -> server.rows("collectGoods", "userId", "1", "goodsId", "g1", "firsttypeId", "8").size() == 1);
        waitFor(() -> collect.getDrawable() != uncollected); // the reply has reached the screen
        // The second tap removes the collectGoods row for this user and goods.
        detail.findViewById(R.id.base_right_image_2).performClick();
        waitFor(() -> server.rows("collectGoods", "userId", "1", "goodsId", "g1").isEmpty());
    }

    /** The sheet's row at the position as the sheet lays it out, checked to show. */
    private static View shownRow(Dialog sheet, int position) {
        // The list and the row at the position must both be shown;
        // findViewHolderForAdapterPosition returns null for a row not laid out, and reading
        // itemView then throws.
        RecyclerView list = assertShown(sheet.findViewById(R.id.ry_select));
        return assertShown(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theSpecSheetAddsTheChosenSpecToTheCartAndBuysNow() throws Exception {
        detail.findViewById(R.id.rl_select_type).performClick();
        Dialog sheet = dialog();
        // Picking the second spec updates the stock text.
        shownRow(sheet, 1).performClick();
        assertEquals("库存20件", ((TextView) sheet.findViewById(R.id.tvSendTo)).getText().toString());
        // The plus button raises the quantity to 2 before the cart add, so the cart row for item
        // d-i1b has num 2.
        assertShown(sheet.findViewById(R.id.ivAdd)).performClick();
        assertShown(sheet.findViewById(R.id.btn_add_cart)).performClick();
        waitFor(() -> server.rows("shCarts", "userId", "1", "goodsItemId", "d-i1b", "num", 2).size() == 1);

        // The same sheet object is reused on reopening and keeps the chosen spec, so buy-now
        // passes d-i1b.
        detail.findViewById(R.id.rl_select_type).performClick();
        assertShown(sheet.findViewById(R.id.btn_confirm)).performClick();
        Intent checkout = nextStarted(detail);
        assertEquals(SubmitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("d-i1b", ((GoodsEntity.ItemListBean) checkout.getSerializableExtra("itemList")).goodsItemId);
        // The checkout receives type 1 and the select_id 8 under select_title.
        assertEquals(1, checkout.getIntExtra("type", 0));
        assertEquals("8", checkout.getStringExtra("select_title"));
    }

    @Test
    public void theShareSheetOffersItsTargetsAndClosesOnOne() {
        detail.findViewById(R.id.btn_share).performClick();
        Dialog sheet = dialog();
        assertTrue(sheet.isShowing());
        // Tapping a target closes the sheet.
        sheet.findViewById(R.id.iv_wechat_friend).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aClubCardShowsIsCollectedAndItsSheetListsTheRechargeOptions() {
        // As the shop page and the collections open a card: its id, select_id "4".
        Bundle extras = new Bundle();
        extras.putString("position", "4001");
        extras.putString("select_title", "会员");
        extras.putString("select_id", "4");
        // Waits for the issuer name in the shop field before reading the card's fields.
        DetailProvideActivity card = open(DetailProvideActivity.class, extras);
        waitFor(() -> "安心保险".contentEquals(((TextView) card.findViewById(R.id.tv_shop_provice_name)).getText()));
        assertEquals("安心储值卡", ((TextView) card.findViewById(R.id.tv_detail)).getText().toString());
        assertEquals("办理人数3", ((TextView) card.findViewById(R.id.tv_send_provice_price)).getText().toString());
        card.findViewById(R.id.base_right_image_2).performClick();
        // Collecting a card writes to collectCard, not collectGoods.
        waitFor(() -> server.rows("collectCard", "userId", "1", "cardId", "4001").size() == 1);

        card.findViewById(R.id.rl_select_type).performClick();
        Dialog sheet = dialog();
        // The sheet's first row is a recharge option label; picking the second shows its price,
        // 1000.0.
        assertEquals("充300送50", texts(shownRow(sheet, 0)).get(0));
        shownRow(sheet, 1).performClick();
        assertEquals("1000.0", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        assertShown(sheet.findViewById(R.id.btnConfirm)).performClick();
        Intent handle = nextStarted(card);
        assertEquals(HandleCardActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("4001", handle.getStringExtra("cardId"));
        // HandleCardActivity receives the card id and, as activityId, the id for the picked
        // option.
        assertEquals("4002", handle.getStringExtra("activityId"));
    }
}
