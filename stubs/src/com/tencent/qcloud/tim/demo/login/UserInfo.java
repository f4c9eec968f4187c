// Stand-in for the TUIKit demo app module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.demo.login;

/** The signed-in IM user's settings, kept for the running process. */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();
    private boolean autoLogin;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
