package com.lm.sgb.ui.main.mine.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.house.detail.HouseBase;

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
        int loaded = sent("app/signing/queryRenewContract"), before = sent("app/signing/addSigningContract");
        WithdrawalActivity screen = open(WithdrawalActivity.class, extras);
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
        item(root, R.id.recyclerView, 0).findViewById(R.id.my_bill_pay).performClick();
        ContractChangeActivity menu = follow(nextStarted(list));
        View options = menu.getWindow().getDecorView();
        assertTrue(texts(item(options, R.id.ry_base, 0)).contains("我要续租"));
        assertTrue(texts(item(options, R.id.ry_base, 1)).contains("我要退租"));
        item(options, R.id.ry_base, 1).performClick();
        Intent toWithdrawal = nextStarted(menu);
        assertEquals(1, toWithdrawal.getIntExtra("type", 0));

        int reasons = sent("app/signing/queryReason"), loaded = sent("app/signing/queryRenewContract");
        WithdrawalActivity form = follow(toWithdrawal);
        waitFor(() -> sent("app/signing/queryReason") > reasons && sent("app/signing/queryRenewContract") > loaded);
        form.findViewById(R.id.withdrawal_ll).performClick();
        pickFirst(form, "code");
        assertEquals("工作调动", ((TextView) form.findViewById(R.id.withdrawal_text)).getText().toString());
        form.findViewById(R.id.move_away_ll).performClick();
        pickFirst(form, "date");
        form.findViewById(R.id.bottom_ok).performClick();
        waitFor(form::isFinishing);
        JsonObject contract = row("signing", "orderCode", "HO8401");
        assertEquals(3, contract.get("contractState").getAsInt());
        assertEquals("工作调动", contract.get("rescissionReason").getAsString());

        // Back in the list (opened again), the request shows and is withdrawn.
        MyContractActivity again = open(MyContractActivity.class, null);
        View rows = again.getWindow().getDecorView();
        waitFor(() -> count(rows, R.id.recyclerView) > 0 && texts(item(rows, R.id.recyclerView, 0)).contains("取消退租"));
        assertTrue(texts(item(rows, R.id.recyclerView, 0)).contains("合同退租中"));
        item(rows, R.id.recyclerView, 0).findViewById(R.id.my_bill_pay).performClick();
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> contract.get("contractState").getAsInt() == 1);
    }
}
