/*
 * Opens the result page with a type extra, plus a money extra for a paid order, and checks the
 * text it shows and the intent each button starts. Types 0 and 1 are shown from the extras alone.
 * Type 15 asks the server for the signed-in user's real-name status, so that case signs in first
 * and waits for the reply before checking.
 */
package com.lm.sgb.ui.order.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.ui.main.HomeActivity;
import com.lm.sgb.ui.main.fragment.mine.order.UserOrderProvideActivity;
import com.lm.sgb.ui.main.mine.card.MyCardBagActivity;
import com.lm.sgb.ui.order.ShopTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The result page: what it says for its origin ("type") and where its buttons lead. */
public class PayResultTest extends ShopTest {

    private static PayResultActivity result(int type, String money) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        // money is left out for types whose text carries no amount.
        if (money != null) extras.putString("money", money);
        return open(PayResultActivity.class, extras);
    }

    @Test
    public void aPaidOrderShowsItsAmountAndLeadsToTheOrdersOrHome() {
        // The amount 44.0 is shown after the currency sign.
        PayResultActivity paid = result(0, "44.0");
        assertTrue(((TextView) paid.findViewById(R.id.tvPayResult)).getText().toString().contains("¥44.0"));
        paid.findViewById(R.id.btnBackOrder).performClick();
        Intent orders = nextStarted(paid);
        assertEquals(UserOrderProvideActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen opens at index 1, and the result page finishes behind it.
        assertEquals(1, orders.getIntExtra("index", 0));
        assertTrue(paid.isFinishing());

        // A second page is needed, because the first has finished after its order button.
        PayResultActivity again = result(0, "44.0");
        again.findViewById(R.id.btnBackHome).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aCardBoughtLeadsToTheCardBag() {
        PayResultActivity card = result(1, null);
        assertEquals("会员卡办理成功", ((TextView) card.findViewById(R.id.tvPayResult)).getText().toString());
        card.findViewById(R.id.btnBackOrder).performClick();
        assertEquals(MyCardBagActivity.class.getName(), nextStarted(card).getComponent().getClassName());
    }

    @Test
    public void theRealNameCheckAsksTheServerForTheUsersStatus() {
        signedIn("13800000001");
        PayResultActivity check = result(15, null);
        // The reply changes both the text and the button label. The button then leads to the
        // certification screen with type 0, whose class is matched by its name's ending.
        waitFor(() -> "您还未认证，无法发布活动".contentEquals(((TextView) check.findViewById(R.id.tvPayResult)).getText()));
        assertEquals("去认证", ((TextView) check.findViewById(R.id.btnBackOrder)).getText().toString());
        check.findViewById(R.id.btnBackOrder).performClick();
        Intent certify = nextStarted(check);
        assertEquals(0, certify.getIntExtra("type", -1));
        assertTrue(certify.getComponent().getClassName().endsWith("DecertifyActivity"));
    }
}
