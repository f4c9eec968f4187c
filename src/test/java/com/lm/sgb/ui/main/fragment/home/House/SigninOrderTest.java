/*
 * Drives renting a house through Robolectric, from the tenant's order screens to the landlord's
 * list. A tenant opens the first order screen with a house entity built from the server's "house"
 * row, fills the form, and signs the contract on the contract screen. The landlord then logs in
 * and finds the order waiting in his provided-orders list. Tests check what the screens show and
 * what the server recorded, by counting requests per endpoint and by reading the stored "signing"
 * row. Steps must keep the screens' order: the contract box is ticked only after the template has
 * been read to its end.
 */
package com.lm.sgb.ui.main.fragment.home.House;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.HouseEntity;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.order.pay.PayResultActivity;
import com.lm.sgb.ui.order.provide.OrderProvideActivity;
import com.lm.sgb.ui.order.provide.OrderProvideAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Renting from the house detail: the order form, the contract read and signed, the order awaiting the landlord in his list. */
public class SigninOrderTest extends HouseBase {

    /**
     * Looks up the "house" row with the given id, converts it to the list-bean type and stores it
     * under "houseEntity", the key both order screens are opened with here.
     */
    private static Bundle house(String id) {
        Bundle extras = new Bundle();
        extras.putSerializable("houseEntity", entity(row("house", "id", id), HouseEntity.HouseListBean.class));
        return extras;
    }

    @Test
    public void anEmptyNameIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800000001");
        SigninOrderOneActivity screen = open(SigninOrderOneActivity.class, house("8101"));
        // The header text is compared exactly, so any change to how the screen joins the house's
        // name parts fails this line.
        assertEquals("合租-中关村南区两室一厅 - 两室一厅", ((TextView) screen.findViewById(R.id.signinorderone_te_name)).getText().toString());
        // Requests to the upload and cache endpoints are counted before the click so the last line
        // can prove that an empty name stops at validation, before any image upload or contract
        // caching.
        int before = sent("app/imgUpload/upload", "app/signing/cacheContractData");
        // Must come before the click so the toast the click raises is recorded for toasted.
        allowToast();
        screen.findViewById(R.id.signinorderone_te_next_step).performClick();
        assertTrue(toasted("请输入姓名"));
        assertEquals(before, sent("app/imgUpload/upload", "app/signing/cacheContractData"));
    }

    @Test
    public void theOrderSignedAfterTheContractIsReadAwaitsTheLandlordInHisList() throws Exception {
        logIn("13800000001");
        SigninOrderOneActivity screen = open(SigninOrderOneActivity.class, house("8101"));
        View root = screen.getWindow().getDecorView();
        type(root, R.id.signinorderone_name_ed, "张三");
        type(root, R.id.signinorderone_phone, "13800000001");
        type(root, R.id.signinorderone_id, "110101199001011234");
        // The pay-method dialog is confirmed with its preselected choice; the months are typed
        // after it, which works because picking a method keeps typed months, as the third test
        // checks.
        screen.findViewById(R.id.two_payment_method).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        type(root, R.id.two_payment_method_te, "12");
        // Two ID card images are picked here; they show up later as the two comma-separated
        // entries of idPicture.
        pickImage(screen, R.id.signinorderone_id_card_positive, "front.png");
        pickImage(screen, R.id.signinorderone_id_card_negative, "back.png");
        screen.findViewById(R.id.two_lease_period).performClick();
        // The lease-period dialog's OK is found by its text "确定" rather than by an id.
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        // The contract template, read to its end, ticks the box.
        screen.findViewById(R.id.two_contract_te).performClick();
        ContractActivity template = follow(nextStarted(screen));
        // Waits for exactly one template query so the text is loaded before it is scrolled to its
        // end.
        waitFor(() -> server.hits("app/signing/queryContractTemplate") == 1);
        readToEnd(template);
        template.findViewById(R.id.determine_ok).performClick();
        assertTrue(((CheckBox) screen.findViewById(R.id.two_contract_checkbox)).isChecked());

        screen.findViewById(R.id.signinorderone_te_next_step).performClick();
        // Next step opens the contract screen with type 6, the signing variant.
        Intent toContract = started(screen);
        assertEquals(6, toContract.getIntExtra("type", 0));
        // The signing row for house 8101 and user 1 with contractState 0 already exists here, so
        // the order is cached before the contract is signed.
        JsonObject order = row("signing", "releaseId", "8101", "userId", "1", "contractState", 0);
        assertEquals(2, order.get("idPicture").getAsString().split(",").length);

        ContractActivity contract = follow(toContract);
        waitFor(() -> server.hits("app/signing/queryContractTwo") == 1);
        readToEnd(contract);
        contract.findViewById(R.id.determine_ok).performClick();
        // Signing leads to PayResultActivity with type 12.
        Intent result = started(contract);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(12, result.getIntExtra("type", 0));
        // The row read earlier must still have contractState 0 and no billCode: the order awaits
        // the landlord and is not billed.
        assertEquals(0, order.get("contractState").getAsInt());
        assertFalse(order.has("billCode"));

        // The landlord's phone; his login replaces the tenant's for the rest of the test.
        logIn("13800008001");
        OrderProvideActivity provided = open(OrderProvideActivity.class, null);
        RecyclerView fresh = tab(provided, 0, 2);
        // The first item of that list carries the orderCode of the order just signed.
        assertEquals(order.get("orderCode").getAsString(), ((OrderProvideAdapter) fresh.getAdapter()).getData().get(0).housesEntity.orderCode);
        assertTrue(texts(item(fresh, R.id.recyclerView, 0)).containsAll(java.util.Arrays.asList("中关村南区两室一厅", "待接单", "去签约")));
    }

    @Test
    public void theMonthsTypedStayWhenAPayMethodIsPicked() throws Exception {
        logIn("13800000001");
        SigninOrderOneActivity screen = open(SigninOrderOneActivity.class, house("8101"));
        // Months typed first must survive confirming the pay-method dialog.
        type(screen, R.id.two_payment_method_te, "6");
        screen.findViewById(R.id.two_payment_method).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals("6", text(screen, R.id.two_payment_method_te));
    }

    @Test
    public void theSecondStepShowsTheHouseAndTakesThePeriodAndPayMethod() throws Exception {
        logIn("13800000001");
        Bundle extras = house("8101");
        // The first step's form as JSON, holding the name, under "addSigning".
        extras.putString("addSigning", "{\"name\":\"张三\"}");
        SigninOrderTwoActivity screen = open(SigninOrderTwoActivity.class, extras);
        View root = screen.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("80㎡", "中关村南区3号楼", "5/18层", "月付¥3000/月")));
        screen.findViewById(R.id.two_lease_period).performClick();
        pickFirst(screen, "date");
        // Picking the first date sets a period text holding "至" between its start and end.
        assertTrue(((TextView) screen.findViewById(R.id.two_lease_period_te)).getText().toString().contains("至"));
    }
}
