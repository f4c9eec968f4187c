/*
 * Checks the pages of shop f-s1 as a visitor and as its owner, reading list contents through the
 * screens' BaseQuickAdapter data and comparing them with the server's rows. A visitor opening
 * ShopActivity is forwarded to NewShopActivity, whose collect button, details screen and licence
 * screen are followed in turn. The owner stays on ShopActivity, sets the opening hours through a
 * dialog fragment and opens membership cards from a popup menu. Private helpers read goods names
 * and adapters and build the shopid extra.
 */
package com.lm.sgb.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.ShopEntity;
import com.lm.sgb.entity.life.ShopGoodsEntity;
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity;
import com.lm.sgb.entity.release.SellerGroupEntity;
import com.lm.sgb.ui.vipcard.VipManagementActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's pages: another's (its goods on sale, collecting it, its details and licence) and the owner's own. */
public class ShopTest extends ShopTestBase {

    /**
     * Collects goods names from the ry_goods adapter by casting each item to GoodsListBean, so it
     * works on any screen that shows that list.
     */
    private static List<String> goods(Activity shop) {
        List<String> names = new ArrayList<>();
        for (Object g : adapter(shop, R.id.ry_goods).getData()) names.add(((ShopGoodsEntity.GoodsListBean) g).goodsName);
        return names;
    }

    /**
     * Casts the list's adapter to BaseQuickAdapter to reach its data; the cast throws if the list
     * uses another adapter.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity screen, int list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter();
    }

    private static Bundle shopId(String id) {
        Bundle extras = new Bundle();
        extras.putString("shopid", id);
        return extras;
    }

    @Test
    public void anotherShopShowsItsGoodsOnSaleIsCollectedAndShowsItsDetailsAndLicence() throws Exception {
        // Logged in as a non-owner, ShopActivity forwards the shop id and first type to
        // NewShopActivity and finishes itself.
        String user = logIn("13800000001").appuserId;
        Bundle extras = shopId("f-s1");
        extras.putString("firstTypeId", "10");
        ShopActivity shop = open(ShopActivity.class, extras);
        Intent next = nextStarted(shop);
        assertEquals(NewShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("f-s1", next.getStringExtra("shopid"));
        assertEquals("10", next.getStringExtra("firstTypeId"));
        assertTrue(shop.isFinishing());

        NewShopActivity page = follow(next);
        // The shop name and the goods load separately, so both are awaited; this view lists three
        // goods, while the owner's page in the next test lists four.
        waitFor(() -> "陈记鲜果".equals(text(page, R.id.new_shop_name)) && goods(page).size() == 3);
        assertEquals(Arrays.asList("智利车厘子", "泰国山竹", "果切拼盘"), goods(page));
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("已售25", "起送¥20", "免配送费", "会员享支付结算9.5折优惠")));

        // The right title image toggles collection: the first tap adds one collectSeller row and
        // sets isCollect to 1, and the second tap removes the row.
        page.findViewById(R.id.base_right_image).performClick();
        waitFor(() -> server.rows("collectSeller", "userId", user, "sellerId", "f-s1").size() == 1 && page.getShopEntity().isCollect == 1);
        page.findViewById(R.id.base_right_image).performClick();
        waitFor(() -> server.rows("collectSeller", "userId", user, "sellerId", "f-s1").isEmpty());

        page.findViewById(R.id.new_shop_Details).performClick();
        StoreDetailsActivity details = follow(nextStarted(page));
        assertEquals("天津市和平区南京路100号1层", text(details, R.id.address));
        com.google.gson.JsonObject row = server.rows("seller", "sellerId", "f-s1").get(0);
        // Opening hours are shown as start~end, taken straight from the seller row.
        assertEquals(row.get("openStatsTime").getAsString() + "~" + row.get("openEndTime").getAsString(), text(details, R.id.store_information_time));
        assertEquals(2, adapter(details, R.id.recyclerview).getItemCount());
        details.findViewById(R.id.business_qualification).performClick();
        BusinessQualificationAcitivity licence = follow(nextStarted(details));
        assertEquals("营业资质", text(licence, R.id.base_title));
        RecyclerView pictures = licence.findViewById(R.id.recyclerview);
        assertEquals(1, pictures.getAdapter().getItemCount());
        // Idling the main looper lets the licence list lay out its item before the image height,
        // 270, is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(270, pictures.getChildAt(0).findViewById(R.id.iv_image).getHeight());
    }

    @Test
    public void ownShopListsAllItsGoodsSetsItsHoursAndOpensItsMembershipCardsFromTheMenu() throws Exception {
        // Logged in as the owner of f-s1, ShopActivity stays open and titles itself as the user's
        // own shop.
        logIn("13800006001");
        ShopActivity shop = open(ShopActivity.class, shopId("f-s1"));
        assertEquals("我的店铺", text(shop, R.id.base_title));
        waitFor(() -> goods(shop).size() == 4 && text(shop, R.id.relea_tex_time).equals("营业时间: 每天08:00:00至22:00:00"));
        assertTrue(goods(shop).contains("金枕榴莲"));

        shop.findViewById(R.id.set_up_time).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The picker is found by its fragment tag once the looper has run the transaction;
        // confirming it changes the seeded 08:00:00 to 22:00:00 hours, so the line is compared
        // with the stored row rather than with a fixed value.
        DialogFragment picker = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("Close_date");
        picker.requireView().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !text(shop, R.id.relea_tex_time).equals("营业时间: 每天08:00:00至22:00:00"));
        com.google.gson.JsonObject row = server.rows("seller", "sellerId", "f-s1").get(0);
        assertEquals("营业时间: 每天" + row.get("openStatsTime").getAsString() + "至" + row.get("openEndTime").getAsString(),
                text(shop, R.id.relea_tex_time));

        shop.findViewById(R.id.base_right_image).performClick();
        // The title-bar image opens a popup window, and its iv_my entry starts the membership-card
        // screen with openingMember 1.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.iv_my).performClick();
        Intent cards = nextStarted(shop);
        assertEquals(VipManagementActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("1", cards.getStringExtra("openingMember"));
    }

    @Test
    public void goodsSettingShowsTheShopsGroupsAndSecondTypes() {
        // Several test areas seed second types for first type 10, so the expected size of the
        // child list comes from secondTypes rather than from a fixed number.
        logInWithShop("13800006001");
        GoodsSettingActivity setting = open(GoodsSettingActivity.class, null);
        assertEquals("编辑商品", text(setting, R.id.base_title));
        waitFor(() -> adapter(setting, R.id.release_categories_rv).getItemCount() == 2 && adapter(setting, R.id.release_child_rv).getItemCount() == secondTypes("10"));
        assertEquals("果切", ((SellerGroupEntity.DataBean) adapter(setting, R.id.release_categories_rv).getData().get(1)).name);
        List<String> types = new ArrayList<>();
        for (Object t : adapter(setting, R.id.release_child_rv).getData()) types.add(((SecondaryNearbyEntity) t).title);
        assertTrue(types.containsAll(Arrays.asList("进口水果", "鲜果切")));
    }
}
