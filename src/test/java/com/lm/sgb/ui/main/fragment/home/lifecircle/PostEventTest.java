/*
 * Drives the event-publishing screen with the helpers inherited from LifeBase: it fills views,
 * taps, and then reads back the row the server object stored in its tbActivity table. Each test
 * logs in as the same account first, and the stored appuserId of 2 ties the saved event to that
 * login. Hit counts read before and after a tap show whether a request went out. waitFor polls
 * until the asynchronous save or reload has landed.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.entity.HottestActivityEntity;
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an event (as the life circle's publish menu opens it for a certified user) and editing one (as one's posted events open it). */
public class PostEventTest extends LifeBase {

    @Test
    public void withNoTitleItAsksForOneAndSendsNothing() throws Exception {
        logIn("13800000002");
        // Baseline count, so the last assertion compares against earlier hits rather than zero; a
        // request sent by the tap would raise it by one.
        int sent = server.hits("app/tb-activity/add");
        PostEventActivity post = open(PostEventActivity.class);
        allowToast();
        tap(post.findViewById(R.id.release_upload_tv));
        assertEquals("请填写标题", toast());
        assertEquals(sent, server.hits("app/tb-activity/add"));
    }

    @Test
    public void storesTheEventWithPlaceTimesFeeRefundRulesAndPicture() throws Exception {
        logIn("13800000002");
        PostEventActivity post = open(PostEventActivity.class);
        type(post, R.id.release_product_name_ed, "周日骑行");
        // The meeting place comes from the location screen.
        tap(post.findViewById(R.id.release_price_ed));
        // Tapping the place field starts the location screen for a result, and the test answers it
        // directly with result code 2004 and that screen's extras, so the location screen never
        // runs.
        ShadowActivity.IntentForResult place = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(HousingLocationActivity.class.getName(), place.intent.getComponent().getClassName());
        // The departurePlace, codeArea and latitudeStr asserted below come from these extras;
        // latitudeStr must hold only the first half of the comma-separated pair, 39.9087.
        shadowOf(post).receiveResult(place.intent, 2004, new Intent().putExtra("latitudelongitude", "39.9087,116.3975")
                .putExtra("userArea", "东城区").putExtra("adcode", "110101").putExtra("address", "天安门广场"));
        type(post, R.id.release_range_ed, "奥林匹克公园");
        tap(post.findViewById(R.id.Activity_time_te));
        // The date range picker is a DialogFragment tagged "time", and the looper is idled a
        // second so its view exists before its OK button is tapped.
        DialogFragment dates = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("time");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(dates.getView().findViewById(R.id.tv_ok));
        tap(post.findViewById(R.id.Assembly_time_right));
        // The assembly time is accepted at the platform TimePickerDialog's preset time, so later
        // only its HH:mm shape is asserted, not a value.
        tap(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        type(post, R.id.Number_people, "10");
        type(post, R.id.Activities, "绕公园骑两圈");
        // Choosing the deposit option is what the stored costType of 2 and deposit of 30 check
        // below.
        tap(post.findViewById(R.id.Deposit));
        type(post, R.id.housing_area, "30");
        RecyclerView rules = post.findViewById(R.id.ry_base);
        // Refund rows get 7, 3 and 1 days, and only the middle row gets a percent, 50, which is
        // what refundRuleItemList[1].percent must hold; the rules list needs at least three rows.
        String[][] days = {{"7", ""}, {"3", "50"}, {"1", ""}};
        for (int i = 0; i < 3; i++) {
            ((EditText) row(rules, i).findViewById(R.id.mbeforeDays)).setText(days[i][0]);
            if (i == 1) ((EditText) row(rules, i).findViewById(R.id.mpercent)).setText(days[i][1]);
        }
        tap(post.findViewById(R.id.Explanation_te));
        RecyclerView pictures = post.findViewById(R.id.release_up_rv);
        // The picture list has no size in the test window, so it is measured and laid out by hand;
        // without a layout it has no child at index 0 to tap.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 300);
        tap(pictures.getChildAt(0));
        // Answers the picker with one picture, whose uploaded path later shows up in photoList as
        // a /files/ path.
        pick(post, 1);

        tap(post.findViewById(R.id.release_upload_tv));
        // The save is asynchronous, so the test polls until exactly one row with this title exists
        // and then reads it.
        waitFor(() -> server.rows("tbActivity", "title", "周日骑行").size() == 1);
        JsonObject e = server.rows("tbActivity", "title", "周日骑行").get(0);
        assertEquals("2", e.get("appuserId").getAsString());
        assertEquals("天安门广场", e.get("departurePlace").getAsString());
        assertEquals("110101", e.get("codeArea").getAsString());
        assertEquals("39.9087", e.get("latitudeStr").getAsString());
        String time = ((TextView) post.findViewById(R.id.Activity_time_te)).getText().toString();
        // The screen joins start and end with two spaces, 至, two spaces, so the shown text must
        // equal the stored pair joined that way.
        assertEquals(e.get("startTime").getAsString() + "  至  " + e.get("endTime").getAsString(), time);
        assertTrue(e.get("assembleTime").getAsString().matches("\\d\\d:\\d\\d"));
        assertEquals(2, e.get("costType").getAsInt());
        assertEquals("30", e.get("deposit").getAsString());
        assertEquals("50", e.getAsJsonArray("refundRuleItemList").get(1).getAsJsonObject().get("percent").getAsString());
        assertTrue(e.get("photoList").getAsString().contains("/files/"));
        waitFor(post::isFinishing);
    }

    @Test
    public void editsAPostedEvent() {
        logIn("13800000002");
        // Edit mode: the entity carries only activityId, and with type 2 the title has to appear
        // as the server row holds it before it is changed.
        HottestActivityEntity item = new HottestActivityEntity();
        item.activityId = "e1";
        PostEventActivity post = open(PostEventActivity.class, "bundle", item, "type", 2);
        EditText title = post.findViewById(R.id.release_product_name_ed);
        waitFor(() -> title.getText().toString().equals("周末包饺子体验"));
        title.setText("周末包饺子体验（两天）");
        tap(post.findViewById(R.id.release_upload_tv));
        // Matched on both the id and the new title, so the edit must land on e1's row.
        waitFor(() -> server.rows("tbActivity", "activityId", "e1", "title", "周末包饺子体验（两天）").size() == 1);
        // The deposit is never touched here and must still read 50, so fields that are left alone
        // are saved as they were loaded.
        assertEquals("50", server.rows("tbActivity", "activityId", "e1").get(0).get("deposit").getAsString());
    }
}
