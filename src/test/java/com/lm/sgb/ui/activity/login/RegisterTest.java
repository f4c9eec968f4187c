package com.lm.sgb.ui.activity.login;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.lm.sgb.StandInTest;
import com.lm.sgb.databinding.ActivityRegisterBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** RegisterActivity (nothing starts it): phone, SMS code, password, then the automatic login. */
public class RegisterTest extends StandInTest {

    /**
     * Kept in a field because open() returns only the binding, while the tests also need the view
     * model and the started intents.
     */
    private RegisterActivity activity;

    private ActivityRegisterBinding open() {
        activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
        // Runs pending main-thread work so the layout and its binding exist before they are looked
        // up.
        ShadowLooper.idleMainLooper();
        // The binding is taken from the first child of the content view, which is the root the
        // screen inflated.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void registersAndLogsIn() {
        String phone = "13900000011";
        ActivityRegisterBinding b = open();
        b.etSjh.setText(phone);
        b.tvGetcode.performClick();
        waitFor(() -> server.accounts.lastCode(phone) != null);
        b.etYzm.setText(server.accounts.lastCode(phone));
        b.etZh.setText("newbie");
        b.etMm.setText("pass123");
        // Referrer code 100001 should end up as refereeId 1 on the new account.
        b.etYqm.setText("100001");
        b.btNext.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        assertEquals(AuthentificationActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject user = server.accounts.byPhone(phone);
        assertEquals("pass123", user.get("loginPassword").getAsString());
        assertEquals("1", user.get("refereeId").getAsString());
        // The single login hit is the automatic login that follows registration.
        assertEquals(1, server.hits("app/appuser/login"));
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        int sent = server.hits("app/mobileMessage/getYzm");
        ActivityRegisterBinding b = open();
        b.etSjh.setText("13800000001");
        b.tvGetcode.performClick();
        // The registered check is asynchronous, so the test waits for the LiveData value before
        // reading it.
        waitFor(() -> activity.getViewModel().isRegister().getValue() != null);
        // For a phone the server already knows, the answer's data is 1.
        assertEquals(Integer.valueOf(1), activity.getViewModel().isRegister().getValue().data);
        // Gives the screen half a second of main-looper time to act on the answer, so that any
        // late code request would still be counted.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(server.accounts.lastCode("13800000001"));
        assertEquals(sent, server.hits("app/mobileMessage/getYzm"));
    }
}
