/*
 * Covers the house release form of a house shop from first release to deletion, all on one stored
 * row. After logging in and fixing a location, it waits for the form's server-fed lists to fill.
 * It then fills the form, including two wheel pickers, a label, an equipment item and two photos,
 * and checks the stored house. The row's id then drives edit, which reopens the form in edit mode:
 * one right-hand icon takes the house off sale and then back on, and the other icon, through a
 * confirm dialog, deletes it.
 */
package com.lm.sgb.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.ui.shop.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A house shop's owner releases a house with the form's server choices, then edits it, takes it off sale and back, and deletes it. */
public class ReleaseHouseTest extends ShopTestBase {

    /** Confirms the wheel the screen shows under the tag, on its first row. */
    private static void confirmWheel(ReleaseActivity release, String tag) {
        // The wheel is a DialogFragment added by tag. Idling first lets the pending fragment
        // transaction run, so findFragmentByTag finds it.
        ShadowLooper.idleMainLooper();
        // requireView throws if the dialog has no view yet, so the test fails right here instead
        // of on a later null click.
        View wheel = ((DialogFragment) release.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        textView(wheel, "确定").performClick();
    }

    /** The edit screen as the house's detail page opens it. */
    private static ReleaseActivity edit(String id) {
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("goodsId", id);
        // g-s1 is the seller that the released house is stored under below.
        extras.putString("sellerId", "g-s1");
        ReleaseActivity release = open(ReleaseActivity.class, extras);
        waitFor(() -> text(release, R.id.base_title).equals("编辑商品"));
        return release;
    }

    @Test
    public void aHouseIsReleasedEditedTakenOffAndBackOnSaleAndDeleted() throws Exception {
        logInWithShop("13800007001");
        located();
        ReleaseActivity release = open(ReleaseActivity.class, null);
        // Readiness covers each list the form fills from the server: second types for first type
        // 1, three labels, one equipment entry per houseEquip row, and one seller group.
        waitFor(() -> text(release, R.id.base_title).equals("安居公寓") && count(release, R.id.release_child_rv) == secondTypes("1")
                && count(release, R.id.houses_mark_rv) == 3 && count(release, R.id.houses_Configuration_rv) == server.rows("houseEquip").size()
                && count(release, R.id.release_categories_rv) == 1);
        // houses_ll is the house-only block, and it must be shown for this shop's type.
        assertTrue(release.findViewById(R.id.houses_ll).isShown());

        type(release, R.id.release_product_name_ed, "友谊路两居室");
        type(release, R.id.houses_deposit_monthly_pay, "2000");
        type(release, R.id.housing_area, "80");
        release.findViewById(R.id.houses_deposit_monthly_pay_ll).performClick();
        confirmWheel(release, "code");
        assertEquals("押一付一", text(release, R.id.houses_depositMode));
        release.findViewById(R.id.house_type_ll).performClick();
        confirmWheel(release, "请选择户型");
        assertEquals("一室一厅", text(release, R.id.housing_house_type));
        // Label row 0 and equipment row 1 are stored as 近地铁 and 洗衣机, as checked below.
        tapItem(release.findViewById(R.id.houses_mark_rv), 0);
        tapItem(release.findViewById(R.id.houses_Configuration_rv), 1);
        tapItem(release.findViewById(R.id.release_up_rv), 0);
        answerChooser(release, 2, 2);
        release.findViewById(R.id.release_bt2).performClick();
        waitFor(release::isFinishing);
        Intent done = nextStarted(release);
        assertEquals(UploadSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("房屋", done.getStringExtra("type"));
        JsonObject house = server.rows("house", "title", "友谊路两居室").get(0);
        String id = house.get("id").getAsString();
        assertEquals("g-s1", house.get("sellerId").getAsString());
        assertEquals("押一付一", house.get("depositMode").getAsString());
        assertEquals("近地铁", house.get("label").getAsString());
        assertEquals("洗衣机", house.getAsJsonArray("informationList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2, house.get("picture").getAsString().split(",").length);
        assertEquals("g-m1", house.get("houseSignMonthId").getAsString());

        ReleaseActivity editing = edit(id);
        assertEquals("友谊路两居室", text(editing, R.id.release_product_name_ed));
        assertEquals("80", text(editing, R.id.housing_area));
        type(editing, R.id.release_product_name_ed, "友谊路精装两居室");
        editing.findViewById(R.id.release_bt2).performClick();
        waitFor(editing::isFinishing);
        // house was read before the edit and now carries the new title. The picture count staying
        // at two shows that editing without touching the photos keeps them.
        assertEquals("友谊路精装两居室", house.get("title").getAsString());
        assertEquals(2, house.get("picture").getAsString().split(",").length);

        ReleaseActivity offSale = edit(id);
        // The same icon takes the house off sale here and puts it back on sale at the next edit,
        // so it acts on the current isMarketable.
        offSale.findViewById(R.id.base_right_image_2).performClick();
        waitFor(offSale::isFinishing);
        assertEquals("0", house.get("isMarketable").getAsString());
        ReleaseActivity onSale = edit(id);
        onSale.findViewById(R.id.base_right_image_2).performClick();
        waitFor(onSale::isFinishing);
        assertEquals("1", house.get("isMarketable").getAsString());

        ReleaseActivity deleting = edit(id);
        deleting.findViewById(R.id.base_right_image).performClick();
        // Delete asks first, and the latest dialog's confirm button goes on with it.
        View confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm);
        confirm.performClick();
        waitFor(deleting::isFinishing);
        // An empty result for the id shows the row itself is gone, not merely marked off sale.
        assertTrue(server.rows("house", "id", id).isEmpty());
    }
}
