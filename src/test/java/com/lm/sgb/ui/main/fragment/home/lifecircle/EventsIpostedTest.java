/*
 * Works, as the user with phone ending 0002, the buttons on each row of the list of events that
 * user posted, checking the server's tbActivity rows. The first test uses seeded event e1 for
 * refresh, the sign-up list and edit intents, and cutting off sign-ups after a confirm dialog. The
 * second adds two events for the same user, which the test expects at the top with the newer
 * first. It deletes the one with no sign-ups and ends the one already cut off.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.entity.HottestActivityEntity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The events one posted, as the personal page opens it: refresh, cut off, end, delete, edit, sign-ups. */
public class EventsIpostedTest extends LifeBase {

    private RecyclerView openList() {
        logIn("13800000002");
        return open(EventsIpostedActivity.class).findViewById(R.id.recyclerView);
    }

    @Test
    public void listsTheEventsRefreshesCutsOffAndLeadsToEditingAndTheSignUps() {
        RecyclerView list = openList();
        EventsIpostedActivity events = (EventsIpostedActivity) list.getContext();
        waitFor(() -> adapter(list).getData().size() > 0);
        // Index of the last item, where the seeded event sits, so the test holds however many
        // other events the list shows.
        int e1 = adapter(list).getData().size() - 1;
        assertTrue(texts(row(list, e1)).containsAll(Arrays.asList("周末包饺子体验", "报名中", "已报名2人", "编辑活动", "截止报名")));

        tap(row(list, e1).findViewById(R.id.Refresh_event));
        // Refreshing sets refreshStatus 0 on event e1.
        waitFor(() -> server.rows("tbActivity", "activityId", "e1", "refreshStatus", 0).size() == 1);
        tap(row(list, e1).findViewById(R.id.already_registered_ll));
        Intent signUps = nextStarted(events);
        assertEquals(RegisteredListActivity.class.getName(), signUps.getComponent().getClassName());
        // The sign-up list is opened in owner mode (isMe true) for the event.
        assertTrue(signUps.getBooleanExtra("isMe", false));
        assertEquals("e1", signUps.getStringExtra("activityId"));
        tap(row(list, e1).findViewById(R.id.events_posted_status_left));
        Intent edit = nextStarted(events);
        assertEquals(PostEventActivity.class.getName(), edit.getComponent().getClassName());
        // The left button opens the post screen with type 2 and the event entity under "bundle".
        assertEquals(2, edit.getIntExtra("type", 0));
        assertEquals("e1", ((HottestActivityEntity) edit.getSerializableExtra("bundle")).activityId);

        // The right button asks for confirmation, then sets status 2 and the row reads as cut off.
        tap(row(list, e1).findViewById(R.id.events_posted_status_right));
        confirm();
        waitFor(() -> server.rows("tbActivity", "activityId", "e1", "status", 2).size() == 1);
        waitFor(() -> texts(row(list, e1)).contains("已截止报名"));
    }

    @Test
    public void deletesAnEventWithNoSignUpsAndEndsACutOffOne() {
        server.table("tbActivity").add(row("{activityId:'t-e1',appuserId:'2',title:'没人报名的活动',status:1,costType:1,createTime:'2020-07-02 00:00:00'}"));
        server.table("tbActivity").add(row("{activityId:'t-e2',appuserId:'2',title:'已截止的活动',status:2,cutOffStatus:1,costType:1,createTime:'2020-07-01 00:00:00'}"));
        RecyclerView list = openList();
        // More than two items means both added events and at least one more are loaded.
        waitFor(() -> adapter(list).getData().size() > 2);
        View first = row(list, 0);
        assertTrue(texts(first).containsAll(Arrays.asList("没人报名的活动", "删除活动")));
        // With no sign-ups, the left button deletes; the row disappears from the server after the
        // confirm.
        tap(first.findViewById(R.id.events_posted_status_left));
        confirm();
        waitFor(() -> server.rows("tbActivity", "activityId", "t-e1").isEmpty());
        waitFor(() -> texts(row(list, 0)).contains("已截止的活动"));
        View cutOff = row(list, 0);
        assertTrue(texts(cutOff).contains("确认活动结束"));
        // Ending a cut-off event needs no confirm dialog here and sets status 3 with endStatus 1.
        tap(cutOff.findViewById(R.id.events_posted_status_right));
        waitFor(() -> server.rows("tbActivity", "activityId", "t-e2", "status", 3, "endStatus", 1).size() == 1);
        waitFor(() -> texts(row(list, 0)).contains("活动结束"));
    }
}
