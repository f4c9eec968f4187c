/*
 * Opens the after-sale request form for order 5005 as the buyer and fills it through its two
 * picker dialogs. Each pick opens a DialogFragment, found by its tag and closed with its confirm
 * button. Without a reason, saving gives a toast and sends no request. With both picks and a note,
 * the form finishes and one goodsBackorder row holds what was chosen.
 */
package com.lm.sgb.ui.order.sales;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.OrderTypeEntity;
import com.lm.sgb.ui.order.ShopTest;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Asking an after-sale for a confirmed order: a reason is required; the request lands on the shop's list. */
public class ApplySalesTest extends ShopTest {

    private ApplySalesActivity apply;

    @Before
    public void applyForAConfirmedOrder() {
        signedIn("13800000001");
        Bundle extras = new Bundle();
        extras.putSerializable("data", new Gson().fromJson(server.rows("goodsOrder", "orderId", "5005").get(0), OrderTypeEntity.class));
        apply = open(ApplySalesActivity.class, extras);
    }

    private void pick(int row, String tag) {
        apply.findViewById(row).performClick();
        // Runs the main looper for 300 ms, so the dialog fragment has been added and has a view
        // before it is looked up.
        settle();
        text(((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag(tag)).getView(), "确定").performClick();
    }

    @Test
    public void withoutAReasonNothingIsSent() throws Exception {
        allowToast();
        apply.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择申请原因", toast());
        assertEquals(0, server.hits("app/goodsBackorder/add"));
    }

    @Test
    public void theRequestIsStoredForTheShop() {
        // Each dialog is confirmed without another choice. The stored row then holds the reason
        // and mode those confirmations give.
        pick(R.id.ll_because, "2");
        pick(R.id.ll_type, "1");
        ((EditText) apply.findViewById(R.id.et_content)).setText("少了一份");
        apply.findViewById(R.id.btn_save).performClick();
        waitFor(apply::isFinishing);
        // The exchange request is stored as type 7 with status 1, together with the note typed.
        assertEquals(1, server.rows("goodsBackorder", "goodsOrderId", "5005", "type", 7, "status", 1,
                "applyReason", "卖家发错货", "applyMode", "我要换货", "applyExplain", "少了一份").size());
    }
}
