/*
 * Fills the finance signing form for spec 8211 of product 8201 and follows the contract to its
 * merchant. An empty name only toasts and sends nothing. A complete form, with three picked
 * images, a chosen time and a read contract, uploads the images, stores a signing row in state 0
 * and opens the pay result. The merchant then signs from the provided-orders list, which puts the
 * row in state 1 and leaves a bill of 900.00.
 */
package com.lm.sgb.house.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.FinancialInfoEntity;
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity;
import com.lm.sgb.ui.order.pay.PayResultActivity;
import com.lm.sgb.ui.order.provide.OrderProvideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signing a finance product's spec: the form's checks, the contract read, the images uploaded, the contract stored until the merchant signs it. */
public class FinancialSigningTest extends HouseBase {

    /**
     * Passes the extras DetailHousesTest sees the detail screen hand on: the seeded 8201 row as a
     * FinancialInfoEntity, with server file addresses filled in, and spec 8211.
     */
    private static FinancialSigningActivity openSigning() {
        Bundle extras = new Bundle();
        extras.putSerializable("financialEntity", entity(row("finance", "id", "8201"), FinancialInfoEntity.class));
        extras.putString("specsId", "8211");
        return open(FinancialSigningActivity.class, extras);
    }

    @Test
    public void anEmptyNameIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800000001");
        FinancialSigningActivity screen = openSigning();
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("小微企业代理记账", "季度代理")));
        // Both endpoints are summed, so an unchanged total below shows that neither an upload nor
        // a contract was sent.
        int before = sent("app/imgUpload/upload", "app/FinancialContracts/addFinancialContracts");
        allowToast();
        screen.findViewById(R.id.reservation_submit).performClick();
        assertTrue(toasted("请填写您的名字"));
        assertEquals(before, sent("app/imgUpload/upload", "app/FinancialContracts/addFinancialContracts"));
    }

    @Test
    public void theReadContractSignedWithItsImagesAwaitsTheMerchantWhoseSigningFromHisListPutsItInForce() throws Exception {
        logIn("13800000001");
        FinancialSigningActivity screen = openSigning();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.reservation_name, "张三");
        type(root, R.id.Signing_phone, "13800000001");
        type(root, R.id.Signing_ID, "110101199001011234");
        type(root, R.id.Signing_company_name, "张三工作室");
        type(root, R.id.Signing_company_address, "北京市东城区");
        // Each pick answers the image chooser with a new three-byte file in the cache directory.
        pickImage(screen, R.id.signinorder_oneID_card_positive, "front.png");
        pickImage(screen, R.id.signinorder_oneID_card_negative, "back.png");
        pickImage(screen, R.id.up_business_license_imag, "licence.png");
        screen.findViewById(R.id.reservation_time).performClick();
        pickFirst(screen, "time");

        // The contract opens with condition 金融 and must be read to its end (a 10-pixel scroll of
        // its web view) before it is confirmed.
        screen.findViewById(R.id.two_contractTe).performClick();
        Intent toContract = nextStarted(screen);
        assertEquals("金融", toContract.getStringExtra("condition"));
        ContractActivity contract = follow(toContract);
        waitFor(() -> server.hits("app/financialContracts/queryFinancialContract") == 1);
        readToEnd(contract);
        contract.findViewById(R.id.determine_ok).performClick();
        assertTrue(contract.isFinishing());

        screen.findViewById(R.id.reservation_submit).performClick();
        assertEquals(PayResultActivity.class.getName(), started(screen).getComponent().getClassName());
        // State 0 marks a contract the merchant has not yet signed.
        JsonObject signed = row("signing", "financeCode", "HF8201", "contractState", 0);
        assertEquals("季度代理", signed.get("specsName").getAsString());
        // Three uploads, one per picked image.
        assertEquals(3, sent("app/imgUpload/upload"));
        assertTrue(signed.get("businessLicense").getAsString().contains("licence.png"));

        logIn("13800008002");
        OrderProvideActivity provided = open(OrderProvideActivity.class, null);
        View fresh = item(tab(provided, 1, 1), R.id.recyclerView, 0);
        assertTrue(texts(fresh).containsAll(java.util.Arrays.asList("小微企业代理记账", "待处理", "去签约")));
        fresh.findViewById(R.id.Go_signing).performClick();
        ContractActivity merchantSigns = follow(nextStarted(provided));
        // The user's earlier read is the first query, so 2 means the merchant's contract was
        // loaded.
        waitFor(() -> server.hits("app/financialContracts/queryFinancialContract") == 2);
        readToEnd(merchantSigns);
        merchantSigns.findViewById(R.id.determine_ok).performClick();
        waitFor(merchantSigns::isFinishing);
        assertEquals(1, signed.get("contractState").getAsInt());
        // The bill is found by the billCode stored on the signing row.
        assertEquals("900.00", row("bill", "billCode", signed.get("billCode").getAsString()).get("sum").getAsString());
    }
}
