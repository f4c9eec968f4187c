/*
 * Marks the seeded account as a ground-push worker with a five-minute period, opens home, and
 * fires the alarm it schedules to check that one trajectory row carries the app's current
 * location. The test waits for the location first, because the row copies BaseApp's location info.
 */
package com.lm.sgb.ui.main.Service;

import android.app.AlarmManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.lm.sgb.ui.main.HomeBase;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A ground-push worker's home screen sets the repeating alarm; each tick reports the last known location. */
public class AlarmReceiverTest extends HomeBase {

    @Test
    public void theHomeScreensAlarmSendsTheLocationOfAGroundPushWorker() throws Exception {
        JsonObject user = server.accounts.byPhone("13800000001");
        // Both flags are set on the server account before login, so the login reply carries them.
        user.addProperty("isGroundPush", "1");
        user.addProperty("groundPushMinute", "5");
        logIn("13800000001");
        openHome();
        waitFor(() -> BaseApp.Companion.getLocationInfo() != null);

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Five minutes is 5 × 60 × 1000 = 300000 ms between alarms.
        assertEquals(5 * 60 * 1000L, alarm.interval);
        // Sending the pending intent directly stands for one tick, without advancing the clock.
        alarm.operation.send();
        waitFor(() -> server.hits("app/tbGroundPushTrajectory/send") == 1);
        JsonObject sent = server.table("tbGroundPushTrajectory").get(0).getAsJsonObject();
        assertEquals("1", sent.get("userId").getAsString());
        // Latitude and longitude are sent as strings equal to the location info the app holds.
        assertEquals(BaseApp.Companion.getLocationInfo().getLatitude(), sent.get("latitude").getAsString());
        assertEquals(BaseApp.Companion.getLocationInfo().getLongitude(), sent.get("longitude").getAsString());
        assertTrue(sent.get("latitude").getAsString().startsWith("39.9"));
    }
}
