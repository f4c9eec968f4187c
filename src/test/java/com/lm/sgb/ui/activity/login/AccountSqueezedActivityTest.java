package com.lm.sgb.ui.activity.login;

import android.content.Intent;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.main.mine.wallet.MyWalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The same account logs in on another device: the next reply (1000) shows the notice, which leads to login or home. */
public class AccountSqueezedActivityTest extends StandInTest {

    /**
     * Builds the notice from a captured intent and fails unless its dialog is already showing, so
     * each caller can press a button on ShadowDialog.getLatestDialog() straight away.
     */
    private AccountSqueezedActivity notice(Intent intent) {
        AccountSqueezedActivity squeezed = Robolectric.buildActivity(AccountSqueezedActivity.class, intent).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return squeezed;
    }

    @Test
    public void loggedInElsewhereShowsTheNoticeWhichLeadsToLoginOrHome() {
        logIn("13800000001");
        server.accounts.openSession(server.accounts.byPhone("13800000001"));
        MyApplication.setCktime(-1); // as in a new process: the notice wasn't shown yet
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Drains every intent the wallet started and keeps the one aimed at the notice, so
            // that other starts, such as login redirects, are not read later as the notice.
            for (Intent i; (i = nextStarted(wallet)) != null; ) {
                if (AccountSqueezedActivity.class.getName().equals(i.getComponent().getClassName())) started[0] = i;
            }
            return started[0] != null;
        });
        // By the time the notice is started, the token has been cleared.
        assertTrue(BaseApp.Companion.getToken().isEmpty());

        AccountSqueezedActivity squeezed = notice(started[0]);
        ShadowDialog.getLatestDialog().findViewById(R.id.account_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(squeezed).getComponent().getClassName());
        assertTrue(squeezed.isFinishing());

        // A second notice from the same intent, used for the cancel path.
        squeezed = notice(started[0]);
        // Other replies of the wallet may still be sending the user to login: leave those out.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        while (nextStarted(wallet) != null) {
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.account_cancel).performClick();
        // Unlike confirm, which opened login, cancel must start nothing from the notice itself and
        // must leave result code 1000.
        assertNull(nextStarted(squeezed));
        assertEquals(1000, Shadows.shadowOf(squeezed).getResultCode());
        assertTrue(squeezed.isFinishing());
    }
}
