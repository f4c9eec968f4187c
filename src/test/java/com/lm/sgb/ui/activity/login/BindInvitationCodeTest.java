package com.lm.sgb.ui.activity.login;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** BindInvitationCodeActivity, opened after a first login: bind a referrer's code, or skip. */
public class BindInvitationCodeTest extends StandInTest {

    private BindInvitationCodeActivity open() {
        return Robolectric.buildActivity(BindInvitationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindInvitationCodeActivity.class)).setup().get();
    }

    /**
     * The code is typed into the second child of the verify-code view, which the cast shows is an
     * EditText in this layout.
     */
    private static void submit(BindInvitationCodeActivity screen, String code) {
        ((EditText) ((ViewGroup) screen.findViewById(R.id.verify_code_view)).getChildAt(1)).setText(code);
        screen.findViewById(R.id.code_ok).performClick();
    }

    @Test
    public void bindsReferrerOnceAndSkipGoesOn() {
        JsonObject user = server.accounts.byPhone("13800000002");
        BaseApp.Companion.setToken(server.accounts.openSession(user));

        BindInvitationCodeActivity screen = open();
        // The hit count is taken before submitting, so the wait below ends when this request
        // reaches the server and not because of an earlier one.
        int tries = server.hits("app/tbInviterebate/bindRefereeCode");
        submit(screen, "999999");
        waitFor(() -> server.hits("app/tbInviterebate/bindRefereeCode") > tries);
        // Runs posted main-thread work so the reply has been handled before the test asserts that
        // the screen stayed open.
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertFalse(user.has("refereeId"));

        submit(screen, "100001");
        waitFor(screen::isFinishing);
        assertEquals("1", user.get("refereeId").getAsString());
        assertEquals(1000, Shadows.shadowOf(screen).getResultCode());

        BindInvitationCodeActivity skipped = open();
        int binds = server.hits("app/tbInviterebate/bindRefereeCode");
        skipped.findViewById(R.id.code_jump_over).performClick();
        assertTrue(skipped.isFinishing());
        assertEquals(1000, Shadows.shadowOf(skipped).getResultCode());
        // An unchanged count proves that skipping made no bind request.
        assertEquals(binds, server.hits("app/tbInviterebate/bindRefereeCode"));
    }
}
