/*
 * Fills HandleCardActivity for a card id and type and submits it. For type 1 the card row is
 * written and PayResultActivity opens with type 1; for type 2 the pay block shows, and submitting
 * with the alipay option leaves one cardPayOrder with status 0 and no card, while the form stays
 * open. An empty name is refused with no request. CardSearchActivity is checked to list only cards
 * matching the query.
 */
package com.lm.sgb.ui.card;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.lm.sgb.R;
import com.lm.sgb.ui.order.pay.PayResultActivity;
import com.lm.sgb.ui.main.mine.MineScreensTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Applying for a shop's card as a goods detail's club card starts it, and searching cards. */
public class HandleCardTest extends MineScreensTest {

    /**
     * Logs in before opening, so each form is filled for the account whose userId 2 is checked
     * below.
     */
    private static HandleCardActivity form(String cardId, String cardType) {
        logIn("13800000002");
        return open(HandleCardActivity.class, new Intent().putExtra("cardId", cardId).putExtra("cardType", cardType));
    }

    private static void fill(HandleCardActivity handle) {
        ((EditText) handle.findViewById(R.id.et_name)).setText("李四");
        // Sets the birth date through the picker callback, with the year-month prefix and the day
        // as separate parts.
        handle.onPickResult("date", "1991-02-", "03");
        ((EditText) handle.findViewById(R.id.et_mobile)).setText("13800000002");
        // Asks the server for a verification code, waits until the server holds one for the phone
        // and types it in, so the code check passes.
        handle.findViewById(R.id.tv_identify).performClick();
        waitFor(() -> server.accounts.lastCode("13800000002") != null);
        ((EditText) handle.findViewById(R.id.et_identify)).setText(server.accounts.lastCode("13800000002"));
    }

    @Test
    public void aFreeCardIsIssuedAtOnceAndAnEmptyNameSendsNothing() {
        HandleCardActivity handle = form("10001", "1");
        allowToast();
        handle.findViewById(R.id.tv_handler).performClick();
        assertEquals("请输入您的姓名", toast());
        // The empty name is rejected before any request, so the opening endpoint was never hit.
        assertEquals(0, server.hits("app/userMemberCard/userOpening"));

        fill(handle);
        handle.findViewById(R.id.tv_handler).performClick();
        waitFor(handle::isFinishing);
        Intent result = nextStarted(handle);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("type", 0));
        // The issued card row keeps the typed name.
        assertEquals("李四", server.rows("userMemberCard", "userId", "2", "memberCardId", "10001").get(0).get("fullName").getAsString());
    }

    @Test
    public void aPaidCardLeavesAnUnpaidOrderAndNoCard() {
        HandleCardActivity handle = form("10002", "2");
        assertEquals(View.VISIBLE, handle.findViewById(R.id.ll_pay).getVisibility());
        fill(handle);
        handle.findViewById(R.id.ll_alipay).performClick();
        handle.findViewById(R.id.tv_handler).performClick();
        // The unpaid order is the only trace of this submit: status 0 and no userMemberCard row
        // for the user, with the form still open.
        waitFor(() -> server.table("cardPayOrder").size() == 1);
        assertEquals(0, server.table("cardPayOrder").get(0).getAsJsonObject().get("status").getAsInt());
        assertTrue(server.rows("userMemberCard", "userId", "2").isEmpty());
        assertFalse(handle.isFinishing());
    }

    @Test
    public void searchFindsCardsByTitle() {
        CardSearchActivity search = open(CardSearchActivity.class, new Intent());
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("家政", true);
        View list = search.findViewById(R.id.recyclerView);
        waitFor(() -> textView(list, "王姐家政年卡") != null);
        assertNotNull(textView(list, "50.0"));
        // A card whose title lacks the query is not listed.
        assertEquals(null, textView(list, "李记会员卡"));
    }
}
