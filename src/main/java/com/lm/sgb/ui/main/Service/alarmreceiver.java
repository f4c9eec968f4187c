package com.lm.sgb.ui.main.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.lm.sgb.app.MyApplication;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.entity.LocationInfo;
import sgb.lm.com.commonlib.tools.KLog;

/**
 * Target of the repeating alarm ("repeating") that HomeActivity sets for ground-push staff:
 * each tick reports the last known location, while ground push is still on and a location is
 * known.
 */
public class alarmreceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"repeating".equals(intent.getAction())) {
            return;
        }
        if (!"1".equals(MyApplication.getPrefsHelper().isGroundPush())) {
            return;
        }
        LocationInfo location = BaseApp.Companion.getLocationInfo();
        if (location == null || location.getLatitude() == null || location.getLongitude() == null) {
            return;
        }
        NetPublicTool.INSTANCE.sendtbGroundPushTrajectory(location.getLatitude(), location.getLongitude(), new StringObserver() {
            @Override
            protected void onSuccess(String json) {
                KLog.INSTANCE.e("ground push location sent: " + json);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("ground push location failed: " + e);
            }
        });
    }
}
