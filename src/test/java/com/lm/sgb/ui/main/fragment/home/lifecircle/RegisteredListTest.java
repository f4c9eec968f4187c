/*
 * Checks the organiser's list of sign-ups for an event and one sign-up's detail screen. The
 * private open always logs in as account 2 and opens the list with isMe true and status 1. Rows
 * added to the server's tables here sit beside rows the server already holds, so item counts
 * include both. Agreeing, refusing, cutting off and dissolving are each checked by polling a
 * stored row for its new status fields.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The organiser's sign-up list, as one's posted events open it, and one sign-up's detail. */
public class RegisteredListTest extends LifeBase {

    private RegisteredListActivity open(String activityId) {
        logIn("13800000002");
        // Narrows LifeBase's open to this screen; account 2 is also the appuserId owning t-e9
        // below.
        return open(RegisteredListActivity.class, "isMe", true, "activityId", activityId, "status", 1);
    }

    @Test
    public void organiserAgreesToOneSignUpAndRefusesAnother() {
        // A second applicant with one place, a 50.00 payment and processStatus 0, so its row still
        // offers both agree and refuse.
        server.table("appuser").add(row("{appuserId:'t-u3',phone:'13900000003',nickname:'王五',logoImg:''}"));
        server.table("tbActivityRegister").add(row("{activityRegisterId:'t-r2',activityId:'e1',appuserId:'t-u3',gender:'2',phone:'13900000003',"
                + "registerNumber:1,processStatus:0,status:5,payAmount:'50.00',payStatus:1,createTime:'2020-06-06 10:00:00'}"));
        RegisteredListActivity signUps = open("e1");
        RecyclerView list = signUps.findViewById(R.id.recyclerView);
        // Three items for two sign-ups: row 0 is not a sign-up, then come the server's own l-r1
        // and the added t-r2.
        waitForItems(list, 3);
        assertTrue(texts(row(list, 0)).contains("李记小店"));
        assertTrue(texts(row(list, 1)).containsAll(Arrays.asList("张三", "性别：男 丨 报名人数：2人", "同意", "拒绝")));

        // Agreeing with l-r1 must store processStatus 2 with status 1, relabel the row 已同意, and
        // leave one life message for the applicant's user 1.
        tap(row(list, 1).findViewById(R.id.registration_review_ok));
        waitFor(() -> server.rows("tbActivityRegister", "activityRegisterId", "l-r1", "processStatus", 2, "status", 1).size() == 1);
        waitFor(() -> texts(row(list, 1)).contains("已同意"));
        assertEquals(1, server.rows("tbLifeMessage", "toUserId", "1", "content", "同意了你的报名").size());
        // The left status button on t-r2 refuses it, storing processStatus 1 with status 4, and
        // the row leaves the list, which drops to two items.
        tap(row(list, 2).findViewById(R.id.events_posted_status_left));
        waitFor(() -> server.rows("tbActivityRegister", "activityRegisterId", "t-r2", "processStatus", 1, "status", 4).size() == 1);
        waitForItems(list, 2);

        // After the refusal, row 1 is still l-r1, so the detail opens with that id and the
        // applicant's name.
        tap(row(list, 1));
        Intent detail = nextStarted(signUps);
        assertEquals(RegisterGetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("l-r1", detail.getStringExtra("activityRegisterId"));
        assertEquals("张三", detail.getStringExtra("name"));
    }

    @Test
    public void organiserCutsOffTheSignUpsAndDissolvesTheEvent() {
        // Owned by user 2, open (status 1, cutOffStatus 0) and free (costType 1), with one agreed
        // sign-up, so the dissolve dialog counts 1人.
        server.table("tbActivity").add(row("{activityId:'t-e9',appuserId:'2',title:'要解散的活动',status:1,cutOffStatus:0,costType:1,createTime:'2020-07-01 00:00:00'}"));
        server.table("tbActivityRegister").add(row("{activityRegisterId:'t-r9',activityId:'t-e9',appuserId:'1',registerNumber:1,processStatus:2,status:1,payAmount:'0.00',payStatus:1,createTime:'2020-07-01 10:00:00'}"));
        RegisteredListActivity signUps = open("t-e9");
        RecyclerView list = signUps.findViewById(R.id.recyclerView);
        waitForItems(list, 2);
        // Cutting off sign-ups asks for confirmation first; once confirmed, the event stores
        // status 2 and cutOffStatus 1, and the button text changes.
        tap(signUps.findViewById(R.id.no_apply));
        confirm();
        waitFor(() -> server.rows("tbActivity", "activityId", "t-e9", "status", 2, "cutOffStatus", 1).size() == 1);
        waitFor(() -> texts(signUps.findViewById(R.id.no_apply)).contains("已截止报名"));

        // Dissolving shows how many people signed up, then stores status 4 on the event and status
        // 3 on its sign-up, and the screen closes.
        tap(textView(signUps.getWindow().getDecorView(), "解散活动"));
        assertTrue(dialogText().contains("1人"));
        confirm(R.id.account_cancel);
        waitFor(() -> server.rows("tbActivity", "activityId", "t-e9", "status", 4).size() == 1);
        assertEquals(1, server.rows("tbActivityRegister", "activityRegisterId", "t-r9", "status", 3).size());
        waitFor(signUps::isFinishing);
    }

    @Test
    public void signUpDetailShowsWhatTheMemberEntered() {
        logIn("13800000002");
        RegisterGetDetailActivity detail = open(RegisterGetDetailActivity.class, "activityRegisterId", "l-r1", "appuserId", "1", "activityId", "e1", "name", "张三");
        View content = detail.getWindow().getDecorView();
        waitFor(() -> textView(content, "13800000001") != null);
        assertTrue(texts(content).containsAll(Arrays.asList("张三", "男", "李四", "13900000000", "带孩子一起", "2人")));
    }
}
