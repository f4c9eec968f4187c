/*
 * Follows contact requests across two accounts by logging in as each in turn, with the server's
 * addcolleaguemessage and colleague tables as the state the screens share. The first user searches
 * for the second account and sends a request, and the second user refuses it. Back as the first
 * user, a request already waiting from the second account is agreed to. The logins must keep this
 * order, because each screen lists the requests of whoever is logged in when it opens.
 */
package com.lm.sgb.ui.main.mine.colleague.newcolleague;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.life.AddBuddyActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A contact request: found and sent at AddBuddyActivity, answered at NewColleagueActivity (agree or refuse). */
public class ContactRequestTest extends StandInTest {

    /** The button of the list row that shows the text. */
    private static View rowButton(View root, String text, int button) {
        // Climbs from the text to the RecyclerView's direct child before finding the button,
        // because the button ids repeat in every row. The text must already be shown, so callers
        // wait for it first.
        View row = textView(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row.findViewById(button);
    }

    @Test
    public void aRequestSentToAFoundAccountIsRefusedByItsUserAndAReceivedOneAgreed() throws Exception {
        logIn("13800000001");
        AddBuddyActivity add = open(AddBuddyActivity.class, null);
        View root = add.getWindow().getDecorView();
        SearchView search = add.findViewById(R.id.searchView);

        // An account that doesn't exist: the server's answer is shown, no row, nothing to send.
        allowToast();
        // Passing true submits the query at once, so the search request is sent without a separate
        // button.
        search.setQuery("13999999999", true);
        waitFor(() -> "未找到该用户".equals(toast()));
        assertTrue(((RecyclerView) add.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 0);

        search.setQuery("13913000002", true);
        waitFor(() -> textView(root, "周八") != null);
        assertTrue(texts(root).contains("账号:13913000002"));
        // On a search result, btn_agree sends the request. The server stores one message from the
        // user to the found account, after exactly one call to the add endpoint.
        rowButton(root, "周八", R.id.btn_agree).performClick();
        waitFor(() -> !server.rows("addcolleaguemessage", "fromUserId", "1", "userId", "m-u2").isEmpty());
        JsonObject sent = server.rows("addcolleaguemessage", "fromUserId", "1", "userId", "m-u2").get(0);
        assertEquals("张三请求添加您为好友", sent.get("content").getAsString());
        assertEquals(1, server.hits("app/addcolleaguemessage/add"));

        logIn("13913000002");
        View requests = open(NewColleagueActivity.class, null).getWindow().getDecorView();
        waitFor(() -> textView(requests, "张三") != null);
        assertTrue(textView(requests, "同意") != null);
        rowButton(requests, "张三", R.id.btn_disagree).performClick();
        waitFor(() -> textView(requests, "已拒绝") != null);
        // Reads the message object fetched before the refusal, so this check passes only if the
        // server changed that row in place.
        assertEquals("3", sent.get("status").getAsString());

        logIn("13800000001");
        View mine = open(NewColleagueActivity.class, null).getWindow().getDecorView();
        waitFor(() -> textView(mine, "周八") != null);
        rowButton(mine, "周八", R.id.btn_agree).performClick();
        waitFor(() -> textView(mine, "已同意") != null);
        // Agreeing creates a colleague row in each direction, one for each user.
        assertFalse(server.rows("colleague", "userId", "1", "workUserId", "m-u2").isEmpty());
        assertFalse(server.rows("colleague", "userId", "m-u2", "workUserId", "1").isEmpty());
        List<String> shown = texts(mine);
        // Once answered, no row still offers the agree label.
        assertFalse(shown.contains("同意"));
    }
}
