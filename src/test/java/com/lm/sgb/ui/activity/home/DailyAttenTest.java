/*
 * Opens the sign-in calendar for user 1 and waits for one cell per day of the current month and a
 * total of 120 points. It checks today's cell, taps the sign-in button and waits for 125. It then
 * reads the usersign and userpoints tables to confirm a single sign-in stored for today and the
 * stored points raised to match.
 */
package com.lm.sgb.ui.activity.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.app.entity.SignListEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** The sign-in calendar from the server; signing in records the day and adds its points. */
public class DailyAttenTest extends StandInTest {

    @Test
    public void signingInRecordsTheDayAndAddsPoints() {
        logIn("13800000001");
        DailyAttenActivity screen = Robolectric.buildActivity(DailyAttenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyAttenActivity.class)).setup().get();
        CalendarAdapter days = (CalendarAdapter) ((RecyclerView) screen.findViewById(R.id.calendar_rv)).getAdapter();
        TextView points = screen.findViewById(R.id.total_points);
        // Both conditions are awaited together, so the checks below never run on a half-filled
        // screen; in a 30-day month the adapter must hold 30 items.
        waitFor(() -> days.getData().size() == Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) && "120".contentEquals(points.getText()));
        // Calendar.DATE starts at 1 and the adapter at 0, so on the 15th today's cell is item 14.
        int today = Calendar.getInstance().get(Calendar.DATE) - 1;
        // Before signing in today's cell has isSelected 3; the end of the test expects 2 on the
        // same item.
        assertEquals(3, days.getItem(today).isSelected);
        assertEquals("+5", days.getItem(today).integral);

        screen.findViewById(R.id.bottom).performClick();
        waitFor(() -> "125".contentEquals(points.getText()));
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Only rows whose createTime starts with today's yyyy-MM-dd count, so sign-ins on other
        // days in the table do not affect the count of 1.
        assertEquals(1, server.rows("usersign", "userId", "1").stream().filter(r -> r.get("createTime").getAsString().startsWith(date)).count());
        assertEquals(125, server.rows("userpoints", "appuserId", "1").get(0).get("store").getAsInt());
        assertEquals("已签到", ((TextView) screen.findViewById(R.id.tv_sign_state)).getText().toString());
        SignListEntity signed = days.getItem(today);
        assertEquals(2, signed.isSelected);
    }
}
