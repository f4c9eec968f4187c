package com.lm.sgb.ui.main;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.main.fragment.home.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import sgb.lm.com.commonlib.base.app.BaseApp;

/** The home shell opened as the guide opens it, and a user signed in as the login screen leaves it. */
public abstract class HomeBase extends StandInTest {

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    protected static HomeActivity openHome() {
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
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

    protected static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

}
