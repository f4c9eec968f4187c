/*
 * Tests the cart as it appears on home's cart tab and on the standalone cart screen, for the buyer
 * 13800000001 against the seeded server. `shopsShown` finds the shop list wherever it sits by
 * searching every RecyclerView for two shops. `goods` and `bar` then reach rows inside that list
 * and controls in its screen. The tests change quantities, delete, collect and settle, and check
 * the server's cart rows after each step. The last test replaces a sold-out spec from the spec
 * sheet.
 */
package com.lm.sgb.ui.main.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.ui.life.order.submit.SubmitOrderActivity;
import com.lm.sgb.ui.order.ShopTest;
import com.lm.sgb.ui.shop.ShoppingCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The cart tab of home (and the cart screen the goods detail opens): the server's cart, selecting, quantities, specs, delete, collect, settle. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone, where the sheets and menus are checked to show
public class CartTest extends ShopTest {

    /**
     * `host` is either home or the cart screen, and `shops` is the shop list found in it. Both are
     * set before any helper below is used.
     */
    private Activity host;
    private RecyclerView shops;

    @Before
    public void buyer() {
        signedIn("13800000001");
    }

    /** Home, then its cart tab, as the user reaches it. */
    private void cartTab() {
        host = openHome();
        ((ViewGroup) host.findViewById(R.id.bottomTab)).getChildAt(2).performClick();
        shopsShown();
    }

    private void shopsShown() {
        // `shops` is cleared first so that a list left from an earlier lookup cannot satisfy the
        // wait.
        shops = null;
        waitFor(() -> {
            for (RecyclerView list : lists(host.getWindow().getDecorView())) {
                // The list is recognised by its adapter type and its two shops, because it sits in
                // different layouts on home and on the cart screen.
                if (list.getAdapter() instanceof OrderListAdapter && ((OrderListAdapter) list.getAdapter()).getData().size() == 2) shops = list;
            }
            return shops != null;
        });
        settle();
    }

    /**
     * Collects every RecyclerView in the tree, depth first, with the view itself first.
     */
    private static java.util.List<RecyclerView> lists(View v) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(lists(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The goods row i of shop row s. */
    private View goods(int s, int i) {
        return row(row(shops, s).findViewById(R.id.ry_shop), i);
    }

    /** A view of the cart list's own screen (the settle and delete bars). */
    private View bar(int id) {
        // Climbs from the shop list to the nearest ancestor holding the id. This reaches the bars
        // of whichever screen holds the list.
        View v = shops;
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    @Test
    public void theCartListsTheServersCartAndSettlesTheSelectionOfOneShop() throws Exception {
        cartTab();
        // The first shop shows a goods item taken off sale and one whose spec must be chosen
        // again.
        shows(row(shops, 0), "李记小店", "鲜榨果汁", "红烧牛肉面", "商品已下架", "请重新选择规格");
        shows(row(shops, 1), "日常保洁2小时");

        goods(0, 0).performClick();
        // Selecting the first goods item prices 2 at 12 each, ¥24.0. One more makes 3 (¥36.0), and
        // the quantity dialog's 5 makes ¥60.0.
        assertEquals("¥24.0", ((TextView) bar(R.id.tv_total)).getText().toString());
        goods(0, 0).findViewById(R.id.ivAdd).performClick();
        // Each quantity change is saved to the server's cart row before the total is checked.
        waitFor(() -> server.rows("shCarts", "userId", "1", "goodsItemId", "i2", "num", 3).size() == 1);
        waitFor(() -> "¥36.0".contentEquals(((TextView) bar(R.id.tv_total)).getText()));
        goods(0, 0).findViewById(R.id.shopping_cart_num).performClick();
        Dialog quantity = dialog();
        ((TextView) quantity.findViewById(R.id.tvCartNum)).setText("5");
        quantity.findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> server.rows("shCarts", "userId", "1", "goodsItemId", "i2", "num", 5).size() == 1);
        waitFor(() -> "¥60.0".contentEquals(((TextView) bar(R.id.tv_total)).getText()));
        allowToast();
        goods(1, 0).performClick();
        // The selection is limited to one shop, so picking goods from the second shop is refused
        // with a toast.
        assertEquals("只能选择一家店铺结算哦", toast());

        bar(R.id.btn_pay).performClick();
        Intent settle = nextStarted(host);
        assertEquals(SubmitOrderActivity.class.getName(), settle.getComponent().getClassName());
        // Settling starts the order screen with type 3, the selected item id i2 and the total as
        // text.
        assertEquals(3, settle.getIntExtra("type", 0));
        assertEquals("i2", settle.getStringExtra("fromorderdata"));
        assertEquals("60.0", settle.getStringExtra("total"));
    }

    @Test
    public void inManageModeTheSelectionIsDeletedOrCollected() {
        cartTab();
        TextView manage = host.findViewById(R.id.order_right);
        // Manage mode relabels its button 完成 and shows the delete bar.
        manage.performClick();
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, bar(R.id.delete_ll).getVisibility());
        goods(0, 1).performClick();
        bar(R.id.btn_delete).performClick();
        // The selected item i3 is deleted on the server, and the first shop keeps three goods.
        waitFor(() -> server.rows("shCarts", "userId", "1", "goodsItemId", "i3").isEmpty());

        waitFor(() -> ((OrderListAdapter) shops.getAdapter()).getData().get(0).orderItemList.size() == 3);
        // The list is redrawn after the deletion before the second shop's row is used.
        settle();
        goods(1, 0).performClick();
        bar(R.id.btn_favorite).performClick();
        // Collecting saves the goods g4 as a favourite and removes its cart row i4.
        waitFor(() -> server.rows("collectGoods", "userId", "1", "goodsId", "g4").size() == 1
                && server.rows("shCarts", "userId", "1", "goodsItemId", "i4").isEmpty());
    }

    @Test
    public void aSoldOutSpecIsReplacedFromTheSpecSheetOfTheCartScreen() {
        // The standalone cart screen is used here because the spec sheet is checked from it.
        host = open(ShoppingCartActivity.class, null);
        shopsShown();
        // Row 3 of the first shop holds the sold-out spec, and its status button opens the spec
        // sheet.
        goods(0, 3).findViewById(R.id.status_button).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog sheet = dialog();
        waitFor(() -> ((ImageView) sheet.findViewById(R.id.avatar)).getDrawable() != null); // the spec's picture has come
        assertShown(sheet.findViewById(R.id.btn_confirm)).performClick();
        waitFor(() -> server.rows("shCarts", "userId", "1", "goodsItemId", "d-i2b").isEmpty());
        // Confirming the sheet removes the d-i2b row, and the cart still holds exactly one i2 row,
        // so the replacement added no second one.
        assertEquals(1, server.rows("shCarts", "userId", "1", "goodsItemId", "i2").size());
    }
}
