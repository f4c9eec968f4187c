/*
 * Checks the token-expiry round trip against the test server. A request made with a token the
 * server rejects must lead the app to start its login screen. Logging in there must leave the app
 * holding the token the server issued for that account, along with the account's user.
 */
package com.lm.module_login.ui.login;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.http.RetrofitManager;
import sgb.lm.com.commonlib.http.service.NetTool;
import sgb.lm.com.commonlib.tools.StringBodyObserver;

import static org.junit.Assert.assertEquals;

/** A reply with resultCode 1000 (token expired) opens /module_login/LoginActivity, which logs in again. */
public class RouteLoginTest extends StandInTest {

    @Test
    public void expiredTokenOpensTheRoutedLoginWhichLogsInAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the request so it goes out with this token.
        BaseApp.Companion.setToken("expired");
        // Work runs on the io scheduler and results are delivered on the main looper, which only
        // advances inside waitFor, so the reply is handled there.
        RetrofitManager.getInstance().getService().post("app/appuser/getAppUser", NetTool.INSTANCE.getBody(new HashMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StringBodyObserver(app) {
                    // Left empty: the outcome is checked through the started activity, not through
                    // these callbacks.
                    @Override
                    protected void onSuccess(String baseEntity) {
                    }

                    @Override
                    protected void onFail(Throwable e) {
                    }
                });
        // A one-element array lets the lambda keep the intent it found while capturing an
        // effectively final variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the condition stores it on the
        // same call that tests it.
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());

        // Built from the started intent so the login screen receives whatever extras the route put
        // on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started[0]).setup().get();
        ((EditText) login.findViewById(R.id.et_loginnumber)).setText("138 0000 0001");
        ((EditText) login.findViewById(R.id.et_login_verification_code)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        // The number is typed with spaces but looked up without them, so this only passes if the
        // login sends the digits alone. The token match shows the app kept the token the server
        // stored for that account.
        waitFor(() -> server.accounts.byPhone("13800000001").has("token")
                && server.accounts.byPhone("13800000001").get("token").getAsString().equals(BaseApp.Companion.getToken()));
        assertEquals("张三", BaseApp.Companion.getUser().nickname);
    }
}
