/*
 * Opens the contract change screens for a logged-in tenant and drives their pickers, then checks
 * the server's signing rows. The form is opened with a type extra: 1 for moving out, 3 for a
 * renewal. It loads the contract and the reason list from the server, and held reads those private
 * fields by reflection so the tests can wait for the replies. The tests that change contract
 * HO8401 set it back to state 1, through a withdrawal or directly, so that the other tests still
 * find it in force.
 */
package com.lm.sgb.ui.main.mine.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Changing a contract: the change menu, moving out with a reason and a date, the request shown in the list and withdrawn. */
public class WithdrawalTest extends HouseBase {

    @Test
    public void movingOutWithNoReasonIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800000001");
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("category", "房屋");
        extras.putString("orderCode", "HO8401");
        extras.putString("contractCode", "HT8401");
        // Counts the requests to both endpoints before opening the screen, so that later counts
        // can be compared with these.
        int loaded = sent("app/signing/queryRenewContract"), before = sent("app/signing/addSigningContract");
        WithdrawalActivity screen = open(WithdrawalActivity.class, extras);
        // Waits for the form's own load before clicking, so that the unchanged count of
        // addSigningContract reflects the missing reason and not an unfinished load.
        waitFor(() -> sent("app/signing/queryRenewContract") > loaded);
        allowToast();
        screen.findViewById(R.id.bottom_ok).performClick();
        assertTrue(toasted("请选择您要解约的原因"));
        assertEquals(before, sent("app/signing/addSigningContract"));
    }

    @Test
    public void aMoveOutAskedFromTheChangeMenuShowsInTheListAndCanBeWithdrawn() throws Exception {
        logIn("13800000001");
        MyContractActivity list = open(MyContractActivity.class, null);
        View root = list.getWindow().getDecorView();
        waitFor(() -> textView(root, "合约变更") != null);
        // The first row's my_bill_pay button opens the change menu; its second option, moving out,
        // passes type 1.
        item(root, R.id.recyclerView, 0).findViewById(R.id.my_bill_pay).performClick();
        ContractChangeActivity menu = follow(nextStarted(list));
        View options = menu.getWindow().getDecorView();
        assertTrue(texts(item(options, R.id.ry_base, 0)).contains("我要续租"));
        assertTrue(texts(item(options, R.id.ry_base, 1)).contains("我要退租"));
        item(options, R.id.ry_base, 1).performClick();
        Intent toWithdrawal = nextStarted(menu);
        assertEquals(1, toWithdrawal.getIntExtra("type", 0));

        WithdrawalActivity form = follow(toWithdrawal);
        // The pickers take their choices from itemdata and codeSource, so both must be filled
        // before ll rows are tapped.
        waitFor(() -> held(form, "itemdata") != null && !((java.util.List<?>) held(form, "codeSource")).isEmpty());
        form.findViewById(R.id.withdrawal_ll).performClick();
        pickFirst(form, "code");
        assertEquals("工作调动", ((TextView) form.findViewById(R.id.withdrawal_text)).getText().toString());
        form.findViewById(R.id.move_away_ll).performClick();
        pickFirst(form, "date");
        // Submitting with a reason and a date sets the contract to state 3 and stores the chosen
        // reason, then closes the form.
        form.findViewById(R.id.bottom_ok).performClick();
        waitFor(form::isFinishing);
        JsonObject contract = row("signing", "orderCode", "HO8401");
        assertEquals(3, contract.get("contractState").getAsInt());
        assertEquals("工作调动", contract.get("rescissionReason").getAsString());

        // Back in the list (opened again), the request shows and is withdrawn.
        MyContractActivity again = open(MyContractActivity.class, null);
        View rows = again.getWindow().getDecorView();
        // The reopened list shows the cancel label on the first row only after the server's reply
        // arrives.
        waitFor(() -> count(rows, R.id.recyclerView) > 0 && texts(item(rows, R.id.recyclerView, 0)).contains("取消退租"));
        assertTrue(texts(item(rows, R.id.recyclerView, 0)).contains("合同退租中"));
        item(rows, R.id.recyclerView, 0).findViewById(R.id.my_bill_pay).performClick();
        // Confirming the dialog withdraws the request. The check reads the contract object fetched
        // earlier, so it relies on the server changing that row in place back to state 1.
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> contract.get("contractState").getAsInt() == 1);
    }

    @Test
    public void aRenewalOrderCarriesTheMonthlyRentAndServiceCharge() throws Exception {
        logIn("13800000001");
        Bundle extras = new Bundle();
        extras.putInt("type", 3);
        extras.putString("category", "房屋");
        extras.putString("orderCode", "HO8401");
        extras.putString("contractCode", "HT8401");
        WithdrawalActivity form = open(WithdrawalActivity.class, extras);
        waitFor(() -> held(form, "itemdata") != null);
        // The renewal form opens the contract text, which is read to its end and confirmed before
        // a lease duration is picked.
        form.findViewById(R.id.two_contract_te).performClick();
        ContractActivity contract = follow(nextStarted(form));
        readToEnd(contract);
        contract.findViewById(R.id.determine_ok).performClick();
        form.findViewById(R.id.duration_lease).performClick();
        pickFirst(form, "datetime");
        form.findViewById(R.id.bottom_ok).performClick();
        // A renewal does not change the old contract's row; it adds a new signing row whose
        // pastOrderCode points to HO8401.
        waitFor(() -> row("signing", "pastOrderCode", "HO8401") != null);
        // The contract is in force again for the other cases.
        row("signing", "orderCode", "HO8401").addProperty("contractState", 1);
        // House 8101 rents at 3000 a month with a service charge of 100 and a deposit of 3000.
        JsonObject renewal = row("signing", "pastOrderCode", "HO8401");
        assertEquals("3000", renewal.get("rental").getAsString());
        assertEquals("100", renewal.get("serviceCharge").getAsString());
    }

    /** What the form holds from a reply: replies reach it some time after their request is counted. */
    private static Object held(WithdrawalActivity form, String field) {
        // A missing or renamed field becomes an AssertionError, so the test fails at once instead
        // of waiting on a null.
        try {
            java.lang.reflect.Field f = WithdrawalActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
