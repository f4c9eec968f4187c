/*
 * Tests the address picker and the address form for a signed-in buyer against a server whose
 * stored rows are read back through server.rows and server.hits. The addresses helper opens
 * SelectAddressActivity with a type and the seller id s1, then waits for at least two list
 * entries. Picking checks both a refused and an accepted address. Adding goes from the picker to
 * AppendAddressActivity, on to the map picker and back, with results handed over by hand through
 * receiveResult, and ends by checking the saved row. Editing and deleting reuse one set of form
 * extras.
 */
package com.lm.sgb.ui.main.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.entity.AddressEntity;
import com.lm.sgb.ui.order.ShopTest;
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity;
import com.qz.qzactivity.AppendAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing a delivery address for a shop, adding one (with its required contact), editing and deleting one. */
public class AddressesTest extends ShopTest {

    /**
     * Runs before each test, so every test starts signed in as the same buyer.
     */
    @Before
    public void buyer() {
        signedIn("13800000001");
    }

    /**
     * Returns only once the adapter, read through a BaseQuickAdapter cast, holds two or more
     * entries, because the tests use rows 0 and 1.
     */
    private static SelectAddressActivity addresses(int type) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putString("sellerId", "s1");
        SelectAddressActivity select = open(SelectAddressActivity.class, extras);
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter()).getData().size() >= 2);
        return select;
    }

    @Test
    public void onlyAnAddressInTheShopsRangeIsPicked() throws Exception {
        SelectAddressActivity select = addresses(0);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // Row 1 holds the address outside the seller's range. Clicking it only shows a toast,
        // while row 0 finishes the screen with RESULT_OK.
        shows(row(list, 1), "上海市黄浦区南京东路100号");
        allowToast();
        row(list, 1).performClick();
        assertEquals("该地址不在商家的服务范围内", toast());
        row(list, 0).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        // The chosen address comes back as a serialized AddressEntity under "bean"; d-a1 is row
        // 0's id.
        assertEquals("d-a1", ((AddressEntity) Shadows.shadowOf(select).getResultIntent().getSerializableExtra("bean")).receiverAddressId);
    }

    @Test
    public void anAddressAddedIsStoredButNotWithoutItsContact() throws Exception {
        SelectAddressActivity select = addresses(1);
        select.findViewById(R.id.add_address).performClick();
        Intent add = nextStarted(select);
        assertEquals(AppendAddressActivity.class.getName(), add.getComponent().getClassName());
        AppendAddressActivity form = open(AppendAddressActivity.class, add.getExtras());

        // Recording the hit count before saving lets the test show that a save with no contact
        // sends no add request.
        int sent = server.hits("app/receiveraddress/add");
        form.findViewById(R.id.add_save).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.hits("app/receiveraddress/add"));

        ((EditText) form.findViewById(R.id.appendAddress_et_contact)).setText("李四");
        ((EditText) form.findViewById(R.id.appendAddress_et_phone)).setText("13900000009");
        ((EditText) form.findViewById(R.id.appendAddress_et_details)).setText("3号楼");
        // The map picker: the places around the position; its title shows the city that Baidu's geocoding gives.
        form.findViewById(R.id.appendAddress_et_location).performClick();
        // The form starts the map picker; follow turns that Intent into the running
        // HousingLocationActivity.
        Intent pick = nextStarted(form);
        HousingLocationActivity picker = follow(pick);
        waitFor(() -> text(picker, R.id.left_text).equals("北京市") && !picker.getPoiinfoAdapter().getData().isEmpty());
        row(picker.findViewById(R.id.map_poi_rv), 0).performClick();
        picker.findViewById(R.id.base_right_text_location).performClick();
        // Results are passed by hand: the picker's result Intent goes to the form with result code
        // 2004.
        Shadows.shadowOf(form).receiveResult(pick, 2004, Shadows.shadowOf(picker).getResultIntent());
        form.findViewById(R.id.add_save).performClick();
        waitFor(form::isFinishing);
        // Exactly one stored row must match the whole set of fields: the contact typed, the place
        // picked, and the latitude, province, city and district that came from the picker, all
        // under userId 1.
        assertEquals(1, server.rows("receiveraddress", "userId", "1", "receiverName", "李四", "receiverChooseAddress", "王府井步行街",
                "latitude", "39.9145", "receiverProvince", "北京市", "receiverCity", "北京市", "receiverDistrict", "东城区").size());
    }

    @Test
    public void anAddressIsEditedAndDeleted() {
        SelectAddressActivity select = addresses(1);
        row(select.findViewById(R.id.recyclerView), 1).findViewById(R.id.iv_edit_address).performClick();
        // The extras are kept so that the same address can be opened a second time for the delete.
        Bundle edit = nextStarted(select).getExtras();
        AppendAddressActivity form = open(AppendAddressActivity.class, edit);
        // The form is filled from the chosen address; row 1's details are 100号.
        assertEquals("100号", ((EditText) form.findViewById(R.id.appendAddress_et_details)).getText().toString());
        ((EditText) form.findViewById(R.id.appendAddress_et_details)).setText("200号");
        form.findViewById(R.id.add_save).performClick();
        // Finding d-a2 with the new details shows that row 1 is d-a2 and that the save updated
        // that row.
        waitFor(() -> server.rows("receiveraddress", "receiverAddressId", "d-a2", "receiverAddress", "200号").size() == 1);

        AppendAddressActivity again = open(AppendAddressActivity.class, edit);
        again.findViewById(R.id.appendAddress_ll_delete).performClick();
        // The delete needs confirmation; only after the dialog's confirm button does the row with
        // that id disappear.
        dialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> server.rows("receiveraddress", "receiverAddressId", "d-a2").isEmpty());
    }
}
