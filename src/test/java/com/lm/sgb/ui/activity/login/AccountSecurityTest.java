/*
 * Tests account flows against the server's appuser table and its accounts helper. These are
 * ForgetPasswordActivity, EditInfoActivity's reset (type 3), phone change (type 1), lost-phone
 * path (type 4, reached through ChangePhoneNumberActivity and ChangePhoneNumberActivity2) and
 * third-party binding (type 5). Each flow taps the screen's code button, reads the code the server
 * recorded with lastCode, types it and submits. Results are checked by logging in through the
 * app's own ApiService or by looking the user up by phone. The local type overload also asserts
 * that each field is shown.
 */
package com.lm.sgb.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.framework.base.BaseKTApplication;
import com.framework.http.service.ServiceManager;
import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.main.mine.info.password.EditInfoActivity;

import org.junit.Test;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Passwords and phones: ForgetPasswordActivity, EditInfoActivity (types 1 to 5), ChangePhoneNumberActivity(2). */
public class AccountSecurityTest extends StandInTest {

    /**
     * Builds the activity from a full Intent, unlike StandInTest.open, which these tests call with
     * a Bundle or null.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * As the tests use it, the type extra picks the flow (3 reset, 1 phone change, 5 bind), and
     * mobile carries the current phone or is empty where none is known.
     */
    private static Intent editInfo(int type, String mobile) {
        return new Intent(RuntimeEnvironment.getApplication(), EditInfoActivity.class).putExtra("type", type).putExtra("mobile", mobile);
    }

    /** Types into the field, which the screen must show. */
    protected static void type(Activity a, int id, String text) {
        // A field hidden for the chosen type fails here, instead of taking text the screen would
        // ignore.
        assertTrue(a.findViewById(id).isShown());
        StandInTest.type(a, id, text);
    }

    /** Clicks the code button and types the code the server sent to the phone. */
    private static void code(Activity a, int button, int field, String phone) {
        a.findViewById(button).performClick();
        // The code is read only after the server has recorded one for this phone, so the click's
        // request has been handled.
        waitFor(() -> server.accounts.lastCode(phone) != null);
        type(a, field, server.accounts.lastCode(phone));
    }

    /** A user of the phone with the password, added on the server. */
    private static JsonObject user(String phone, String password) {
        JsonObject user = new JsonObject();
        // The phone is also used as appuserId, so each test's user is told apart by its phone.
        user.addProperty("appuserId", phone);
        user.addProperty("phone", phone);
        user.addProperty("loginPassword", password);
        server.table("appuser").add(user);
        return user;
    }

    /** The app's password login (appuser/login) for the phone: the reply's resultCode. */
    private static int login(String phone, String password) {
        // ServiceManager comes from the application's Kodein container, so the login goes through
        // the same ApiService the screens use.
        ServiceManager services = KodeinAwareKt.getDirect(BaseKTApplication.getSApplication()).Instance(TypesKt.TT(ServiceManager.class), null);
        // blockingFirst waits for the reply; the tests treat resultCode 1 as a login that succeeds
        // and 0 as one that is refused.
        return services.getApiService().loginByMobile(new FormBody.Builder().add("ACCOUNT", phone).add("LOGIN_PASSWORD", password).build())
                .blockingFirst().resultCode;
    }

    @Test
    public void forgetPasswordSetsNewOneBySmsCode() {
        String phone = "13900000030";
        user(phone, "old111");
        ForgetPasswordActivity screen = StandInTest.open(ForgetPasswordActivity.class, null);
        type(screen, R.id.et_loginnumber, phone);
        code(screen, R.id.tv_getcode, R.id.et_code, phone);
        String sent = server.accounts.lastCode(phone);
        // Picks a code that differs from the one sent: 000000, or 111111 if 000000 was the code.
        type(screen, R.id.et_code, "000000".equals(sent) ? "111111" : "000000");
        type(screen, R.id.et_pass, "reset77");
        int tries = server.hits("app/appuser/updateLoginPassword");
        screen.findViewById(R.id.tb_comp).performClick();
        waitFor(() -> server.hits("app/appuser/updateLoginPassword") > tries);
        // The wrong code still reached updateLoginPassword, but the old password still logs in, so
        // the change was refused.
        assertEquals(1, login(phone, "old111"));

        // The right code is typed into the same screen, and the new password is submitted again.
        type(screen, R.id.et_code, sent);
        screen.findViewById(R.id.tb_comp).performClick();
        waitFor(screen::isFinishing);
        assertEquals(1, login(phone, "reset77"));
        assertEquals(0, login(phone, "old111"));
    }

    @Test
    public void editInfoResetsPasswordAndChangesPhone() {
        String old = "13900000031", phone = "13900000032";
        JsonObject user = user(old, "old222");
        EditInfoActivity forget = open(EditInfoActivity.class, editInfo(3, ""));
        type(forget, R.id.et_mobile, old);
        code(forget, R.id.tv_get_code, R.id.et_identify, old);
        type(forget, R.id.et_password, "edit999");
        forget.findViewById(R.id.btn_save).performClick();
        waitFor(forget::isFinishing);
        assertEquals(1, login(old, "edit999"));
        assertEquals(0, login(old, "old222"));

        // Changing the phone needs a session: openSession gives a token for this user, set as the
        // app's token before the screen opens.
        BaseApp.Companion.setToken(server.accounts.openSession(user));
        EditInfoActivity change = open(EditInfoActivity.class, editInfo(1, old));
        type(change, R.id.et_mobile, phone);
        code(change, R.id.tv_get_code, R.id.et_identify, phone);
        change.findViewById(R.id.btn_save).performClick();
        waitFor(change::isFinishing);
        // assertSame shows that the same user object now answers to the new phone, so the account
        // moved and no new one was made.
        assertSame(user, server.accounts.byPhone(phone));
        assertNull(server.accounts.byPhone(old));
    }

    @Test
    public void lostPhoneMovesAfterIdCardCheck() {
        String old = "13800000001", phone = "13900000034";
        ChangePhoneNumberActivity step1 = StandInTest.open(ChangePhoneNumberActivity.class, null);
        type(step1, R.id.et_mobile, old);
        View bar = step1.findViewById(R.id.change_the_phone_bar);
        long t = SystemClock.uptimeMillis();
        // A drag from x 5 to 5000 runs far past the bar's width, the slide that confirms the phone
        // entered; down, move and up share downTime t.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 5000, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 5000, 5, 0));
        // A one-slot array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(step1)) != null);

        ChangePhoneNumberActivity2 step2 = open(ChangePhoneNumberActivity2.class, next[0]);
        // The ID check reuses et_mobile; 123456 is sent first, and its hit is counted before the
        // accepted value is typed.
        type(step2, R.id.et_mobile, "123456");
        int checks = server.hits("app/appuser/checkPhoneAndIDCard");
        step2.findViewById(R.id.verification_fragment_2).performClick();
        waitFor(() -> server.hits("app/appuser/checkPhoneAndIDCard") > checks);
        // The ID value with a lowercase x is the one the server accepts for this user.
        type(step2, R.id.et_mobile, "07123x");
        step2.findViewById(R.id.verification_fragment_2).performClick();
        waitFor(() -> (next[0] = nextStarted(step2)) != null);
        // Step2 started only one screen, so the first, refused check started none.
        assertNull(nextStarted(step2));
        assertEquals(4, next[0].getIntExtra("type", 0));

        EditInfoActivity step3 = open(EditInfoActivity.class, next[0]);
        // The user is read before the change so that the assertSame below can show that the same
        // object moved to the new phone.
        JsonObject user = server.accounts.byPhone(old);
        type(step3, R.id.et_mobile, phone);
        code(step3, R.id.tv_get_code, R.id.et_identify, phone);
        step3.findViewById(R.id.btn_save).performClick();
        waitFor(() -> (next[0] = nextStarted(step3)) != null);
        // After the move the app opens LoginActivity instead of returning to the previous screen.
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertSame(user, server.accounts.byPhone(phone));
        assertNull(server.accounts.byPhone(old));
    }

    @Test
    public void thirdPartyLoginBindsPhone() {
        String phone = "13900000033";
        // With THIRD_LOGIN_TYPE "1", LOGIN_INFO ends up as the user's wechatLoginInfo, as checked
        // below.
        EditInfoActivity bind = open(EditInfoActivity.class, editInfo(5, "")
                .putExtra("LOGIN_INFO", "wx-uid-7").putExtra("THIRD_LOGIN_TYPE", "1").putExtra("nickname", "微信用户"));
        type(bind, R.id.et_mobile, phone);
        code(bind, R.id.tv_get_code, R.id.et_identify, phone);
        bind.findViewById(R.id.btn_save).performClick();
        waitFor(bind::isFinishing);
        JsonObject user = server.accounts.byPhone(phone);
        assertEquals("wx-uid-7", user.get("wechatLoginInfo").getAsString());
        // Binding also signs in: the app's token and user are taken from the bound account.
        assertEquals(user.get("token").getAsString(), BaseApp.Companion.getToken());
        assertEquals("微信用户", BaseApp.Companion.getUser().nickname);
    }
}
