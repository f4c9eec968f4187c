/*
 * Checks the real-name authentication screen opened as the result page opens it, with type 0,
 * empty image extras and Entrance 0. One test submits with no photo and expects a toast and no
 * authentication row. The other picks one file for each ID side through the chooser and submits,
 * then checks the stored row, the account's status and the screen opened next.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.ui.order.pay.PayResultActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Real-name authentication with the ID card's photos, as the "not certified" result page opens it. */
public class DecertifyTest extends LifeBase {

    private DecertifyActivity open() {
        logIn("13800000001");
        // All three image extras are empty, so the screen starts with nothing picked.
        return open(DecertifyActivity.class, "type", 0, "idcardFaceImg", "", "idcardBackImg", "", "idcardHandFaceImg", "", "Entrance", 0);
    }

    @Test
    public void withNoPhotoItAsksForTheFrontAndSendsNothing() throws Exception {
        DecertifyActivity decertify = open();
        allowToast();
        tap(decertify.findViewById(R.id.submit));
        assertEquals("请选择身份证正面", toast());
        assertTrue(server.rows("tbAurRealnameAuthentication").isEmpty());
    }

    @Test
    public void uploadsBothSidesAndPutsTheUserUnderReview() throws Exception {
        DecertifyActivity decertify = open();
        tap(decertify.findViewById(R.id.ID_card_front));
        // pick answers the chooser started by the tap just before, so each tap needs its own pick
        // before the next tap.
        pick(decertify, 1);
        tap(decertify.findViewById(R.id.ID_card_reverse));
        pick(decertify, 1);
        tap(decertify.findViewById(R.id.submit));
        waitFor(() -> server.rows("tbAurRealnameAuthentication", "appuserId", "1").size() == 1);
        JsonObject row = server.rows("tbAurRealnameAuthentication", "appuserId", "1").get(0);
        // Each side is stored as a path holding "/files/", not as the empty values the screen
        // opened with.
        assertTrue(row.get("idcardFaceImg").getAsString().contains("/files/"));
        assertTrue(row.get("idcardBackImg").getAsString().contains("/files/"));
        // Submitting sets the account's realnameAuthenStatus to 3.
        assertEquals(3, server.accounts.byPhone("13800000001").get("realnameAuthenStatus").getAsInt());
        // A one-element array lets the lambda below keep the intent it found.
        Intent[] next = new Intent[1];
        // The screen opened next (the chooser's intents before it name no screen).
        waitFor(() -> (next[0] = nextStarted(decertify)) != null && next[0].getComponent() != null);
        assertEquals(PayResultActivity.class.getName(), next[0].getComponent().getClassName());
        // The result page is opened with type 16.
        assertEquals(16, next[0].getIntExtra("type", 0));
    }
}
