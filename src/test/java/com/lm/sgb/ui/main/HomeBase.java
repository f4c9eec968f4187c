package com.lm.sgb.ui.main;

import com.google.gson.JsonObject;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.main.fragment.home.HomeFragment;

import org.robolectric.RuntimeEnvironment;

import sgb.lm.com.commonlib.base.app.BaseApp;

/** The home shell opened as the guide opens it, and a user signed in as the login screen leaves it. */
public abstract class HomeBase extends StandInTest {

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    protected static HomeFragment homeTab(HomeActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    /** A new user on the server with an open session, its token kept by the app. */
    protected static String signIn(String userId) {
        JsonObject user = row("{appuserId:'" + userId + "',phone:'139" + userId + "'}");
        server.table("appuser").add(user);
        BaseApp.Companion.setToken(server.accounts.openSession(user));
        return userId;
    }

}
