package com.lm.sgb.ui.main.fragment.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.order.OrderHousesEntity;
import com.lm.sgb.house.detail.HouseBase;
import com.lm.sgb.ui.life.order.submit.SubmitHousesOrderActivity;
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The seller completes a tenant's order and signs its contract; the tenant then agrees and is sent to pay. */
public class PerfectInformationTest extends HouseBase {

    private static PerfectInformationActivity openForOrder() {
        Bundle extras = new Bundle();
        extras.putString("rental", "3000");
        extras.putString("releaseId", "8101");
        extras.putString("orderCode", "HO8403");
        extras.putString("contractCode", "");
        return open(PerfectInformationActivity.class, extras);
    }

    private static void fill(View root, String label, String value) {
        ((EditText) rowWith(root, R.id.ry_base, label).findViewById(R.id.sort_ed)).setText(value);
    }

    @Test
    public void aMissingPayMethodIsAskedForAndNothingIsSent() throws Exception {
        logIn("13800008001");
        PerfectInformationActivity screen = openForOrder();
        int before = sent("app/signing/cacheHouseGoods");
        allowToast();
        screen.findViewById(R.id.confirm).performClick();
        assertTrue(toasted("请选择付款方式"));
        assertEquals(before, sent("app/signing/cacheHouseGoods"));
    }

    @Test
    public void theSellersTermsAndSignatureAreStoredAndTheTenantsAgreementLeadsToPayment() throws Exception {
        logIn("13800008001");
        PerfectInformationActivity screen = openForOrder();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> count(root, R.id.ry_base) > 3);
        screen.findViewById(R.id.payment_Method_ed).performClick();
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("月付", ((TextView) screen.findViewById(R.id.payment_Method_ed)).getText().toString());
        fill(root, "空调", "2");
        fill(root, "1m³/元:", "5");
        fill(root, "1kw·h/元:", "0.6");
        screen.findViewById(R.id.confirm).performClick();
        Intent toContract = started(screen);
        assertEquals(5, toContract.getIntExtra("type", 0));
        JsonObject order = row("signing", "orderCode", "HO8403");
        assertEquals("5", order.get("waterCost").getAsString());
        assertEquals("空调", order.getAsJsonArray("houseSaveGoodsItems").get(0).getAsJsonObject().get("name").getAsString());

        ContractActivity sellerSigns = follow(toContract);
        waitFor(() -> server.hits("app/signing/queryContractNew") == 1);
        readToEnd(sellerSigns);
        sellerSigns.findViewById(R.id.determine_ok).performClick();
        waitFor(sellerSigns::isFinishing);
        assertEquals("1", order.get("sellerSign").getAsString());

        logIn("13800009002");
        Intent tenant = new Intent(screen, ContractActivity.class).putExtra("type", 7).putExtra("orderCode", "HO8403")
                .putExtra("releaseId", "8101").putExtra("data", entity(order, OrderHousesEntity.class));
        ContractActivity agrees = follow(tenant);
        waitFor(() -> server.hits("app/signing/queryContract") == 1);
        readToEnd(agrees);
        agrees.findViewById(R.id.determine_ok).performClick();
        Intent pay = started(agrees);
        assertEquals(SubmitHousesOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("HO8403", ((OrderHousesEntity) pay.getSerializableExtra("data")).orderCode);
        assertEquals(1, order.get("contractState").getAsInt());
    }
}
