package com.lm.sgb.im.group.info;

import com.lm.sgb.app.MyApplication;
import com.tencent.imsdk.TIMManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The IM SDK's signed-in user comes from its native library, which loads on Android devices only:
 * in these tests the IM user is the signed-in app user's chat id (the phone), as the app's IM login uses.
 */
@Implements(TIMManager.class)
public class ShadowTIMManager {

    @Implementation
    protected String getLoginUser() {
        return MyApplication.getPrefsHelper().getChatPhone();
    }
}
