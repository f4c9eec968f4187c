/*
 * Exercises GetStoreActivity in two uses: with type 1 and a shopid it edits an existing shop, and
 * with no extras it registers a new one. Each test fills the form, submits it, then checks hit
 * counts of server endpoints and, for the edit, the stored seller row.
 */
package com.qz.qzactivity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.ui.shop.ShopTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The owner edits the shop's profile as the shop page opens it: a missing contact is refused, a new name is checked and saved. */
public class GetStoreTest extends ShopTestBase {

    @Test
    public void theShopsProfileIsShownRefusedWithoutAContactAndSavedUnderAFreeName() throws Exception {
        logIn("13800006001");
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("shopid", "f-s1");
        GetStoreActivity store = open(GetStoreActivity.class, extras);
        assertEquals("修改店铺资料", text(store, R.id.base_title));
        // The profile loads asynchronously, so the form is read only after the shop name has
        // arrived.
        waitFor(() -> text(store, R.id.getStore_et_storeName).equals("陈记鲜果"));
        assertEquals("13800006001", text(store, R.id.getStore_et_contactPhoneNumber));

        type(store, R.id.getStore_et_contactName, "");
        allowToast();
        store.findViewById(R.id.getStore_bt_submit).performClick();
        assertEquals("请填写联系人", toast());
        // An empty contact is refused before any request is made, so the alter call count stays at
        // 0.
        assertEquals(0, server.hits("app/seller/alterStore"));
        // The name-check count is taken now so that the later assertion counts only the single
        // check made for the new name.
        int nameChecks = server.hits("app/seller/getNickNameIsRepeat");

        type(store, R.id.getStore_et_contactName, "陈老板");
        type(store, R.id.getStore_et_storeName, "陈记果园");
        store.findViewById(R.id.getStore_bt_submit).performClick();
        waitFor(store::isFinishing);
        assertEquals(nameChecks + 1, server.hits("app/seller/getNickNameIsRepeat"));
        JsonObject shop = server.rows("seller", "sellerId", "f-s1").get(0);
        assertEquals("陈记果园", shop.get("nickName").getAsString());
        assertEquals("陈老板", shop.get("linkmanName").getAsString());
        // The address matches the seeded row although it was never typed, so fields left alone are
        // sent back as they were loaded.
        assertEquals("天津市和平区南京路100号", shop.get("address").getAsString());
    }

    @Test
    public void aNewShopIsSentWithATypePickedFromTheListedTypes() throws Exception {
        logIn("13800006002");
        GetStoreActivity store = open(GetStoreActivity.class, null);
        // With no extras the screen opens in registration mode and loads its selectable types from
        // the server.
        assertEquals("店铺入驻", text(store, R.id.base_title));
        RecyclerView types = store.findViewById(R.id.release_host_rv);
        waitFor(() -> types.getAdapter().getItemCount() > 1);
        tapItem(types, 1);
        type(store, R.id.getStore_et_storeName, "小二鲜花");
        type(store, R.id.getStore_et_contactName, "王小二");
        type(store, R.id.getStore_et_contactPhoneNumber, "13800006002");
        type(store, R.id.getstore_et_scopeofservice, "5");
        ((android.widget.TextView) store.findViewById(R.id.getStore_et_address)).setText("天津市河西区友谊路30号");
        type(store, R.id.item_format_delivery_fee_et, "3");
        type(store, R.id.item_format_et, "20");
        store.findViewById(R.id.getStore_bt_submit).performClick();
        // The test passes once the opening request has reached the server exactly once; the stored
        // row is not checked.
        waitFor(() -> server.hits("app/seller/userOpeningStore") == 1);
    }
}
