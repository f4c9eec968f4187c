package com.lm.sgb.ui.activity.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Login by password and by SMS code, reached from the mine tab, which needs a login. */
public class LoginActivityTest extends StandInTest {

    /** The login screen as the mine tab's header opens it for a user who is not logged in. */
    private LoginActivity openFromMineTab() {
        // HomeActivity is built first so that the login intent is the real one from the mine
        // header, not one made by hand.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_header).performClick();
        Intent intent = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void passwordAndCodeLoginsStoreTheUserAndLaterRequestsCarryTheToken() {
        LoginActivity login = openFromMineTab();
        // The phone is typed with spaces, and the account checked below is the same number without
        // them, so the screen must strip the spaces before sending.
        type(login, R.id.et_loginnumber, "138 0000 0001");
        // The screen opens in code mode and this tap switches to password mode; the second test
        // taps again later to switch back.
        login.findViewById(R.id.login_password_type).performClick();
        type(login, R.id.et_loginpassword, "abc123");
        EditText password = login.findViewById(R.id.et_loginpassword);
        // Before the eye is tapped, the field hides its text.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.login_eye).performClick(); // the first tap on the eye shows the password
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        JsonObject row = server.accounts.byPhone("13800000001");
        // BaseApp's token must equal the token on the server row, so later requests go out as this
        // user.
        assertEquals(row.get("token").getAsString(), BaseApp.Companion.getToken());
        assertEquals("张三", BaseApp.Companion.getUser().nickname);
        assertEquals("1", MyApplication.getPrefsHelper().getUserId());
        assertEquals(1000, Shadows.shadowOf(login).getResultCode());
        // the push id request after the login is made as this user
        waitFor(() -> row.has("jiguangId"));

        // A phone the server doesn't know: the code login registers it, then binding a referrer code comes next.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_loginnumber, "13900000009");
        login.findViewById(R.id.te_verification_code).performClick();
        // The code is read from the server once the getYzm request has arrived.
        waitFor(() -> server.accounts.lastCode("13900000009") != null);
        type(login, R.id.et_login_verification_code, server.accounts.lastCode("13900000009"));
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        // The finished screen starts BindInvitationCodeActivity, which is the step after a first
        // login.
        assertEquals(BindInvitationCodeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertNotNull(server.accounts.byPhone("13900000009"));
        // BaseApp now holds the newly created account.
        assertEquals("13900000009", BaseApp.Companion.getUser().phone);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessageAndAnEmptyPhoneGetsNoCode() throws Exception {
        LoginActivity login = openFromMineTab();
        type(login, R.id.et_loginnumber, "13800000001");
        login.findViewById(R.id.login_password_type).performClick();
        type(login, R.id.et_loginpassword, "wrong");
        allowToast();
        login.findViewById(R.id.bt_login).performClick();
        // The server's refusal text is shown unchanged, so the wait matches it exactly.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A refused login leaves the token empty.
        assertTrue(BaseApp.Companion.getToken().isEmpty());

        // The hit count is taken before the tap, to prove that an empty phone sends no code
        // request.
        int codes = server.hits("app/mobileMessage/getYzm");
        login.findViewById(R.id.login_password_type).performClick(); // back to code login
        type(login, R.id.et_loginnumber, "");
        allowToast();
        login.findViewById(R.id.te_verification_code).performClick();
        // The toast is checked without waiting and the hit count is unchanged, so the empty phone
        // is rejected on the device before any request is made.
        assertEquals("请填写手机号", toast());
        assertEquals(codes, server.hits("app/mobileMessage/getYzm"));
    }

    @Test
    public void qqSignInThatFailsEndsWithTheAppsMessage() throws Exception {
        LoginActivity login = openFromMineTab();
        allowToast();
        login.findViewById(R.id.login_qq).performClick();
        // Without QQ installed, the message appears at once; the loading dialog must be closed
        // again and no thirdLogin request made.
        assertEquals("您尚未安装QQ", toast());
        assertFalse(login.getMLoadingDialog().isShowing());
        assertFalse(login.isFinishing());
        assertEquals(0, server.hits("app/appuser/thirdLogin"));
    }
}
