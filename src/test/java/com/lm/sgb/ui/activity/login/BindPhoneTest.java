package com.lm.sgb.ui.activity.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** BindPhoneActivity (nothing starts it): binds the QQ account of a third-party login to a phone. */
public class BindPhoneTest extends StandInTest {

    @Test
    public void bindsPhoneWithSmsCode() {
        String phone = "13900000021";
        // LOGIN_INFO and NICKNAME are expected word for word on the bound account afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("LOGIN_INFO", "qq-uid-9").putExtra("THIRD_LOGIN_TYPE", "2").putExtra("NICKNAME", "小Q");
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_loginnumber)).setText(phone);
        screen.findViewById(R.id.tv_getcode).performClick();
        // The code exists only once the request reaches the server, so the field is filled after
        // the code appears.
        waitFor(() -> server.accounts.lastCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.accounts.lastCode(phone));
        ((EditText) screen.findViewById(R.id.et_password)).setText("qq1234");
        screen.findViewById(R.id.tb_comp).performClick();

        Intent[] next = new Intent[1];
        // The first started intent is captured through an array because a lambda cannot assign a
        // local variable.
        waitFor(() -> (next[0] = nextStarted(screen)) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject user = server.accounts.byPhone(phone);
        assertEquals("qq-uid-9", user.get("qqLoginInfo").getAsString());
        assertEquals("小Q", user.get("nickname").getAsString());
        // The prefs session id must equal the server's token, which shows that binding also logged
        // the user in.
        assertEquals(user.get("token").getAsString(), MyApplication.getPrefsHelper().getSessionId());
    }
}
