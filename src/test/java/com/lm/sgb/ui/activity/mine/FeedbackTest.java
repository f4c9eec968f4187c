/*
 * Exercises FeedbackActivity opened as the suggestion page, and AccessRecordActivity. The
 * suggestion tests check that an empty entry is refused with a toast and no request, that text
 * with a picked photo becomes a feedBack row whose img points at the server's files path, that a
 * submit after the session was replaced shows the server's message and closes the loading dialog,
 * and that a double tap leaves no loading dialog showing. The history test checks the order of
 * records, opening a detail from a record and deleting one on the server.
 */
package com.lm.sgb.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.utils.DialogHelper;
import com.google.gson.JsonObject;
import com.lm.sgb.R;
import com.lm.sgb.ui.life.deatil.DetailProvideActivity;
import com.lm.sgb.ui.main.mine.MineScreensTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The suggestion page of the home grid, and the browsing history of the mine tab. */
public class FeedbackTest extends MineScreensTest {

    @Test
    public void aSuggestionWithAPhotoIsStoredAndAnEmptyOneIsNotSent() throws Exception {
        logInOwnUser();
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent().putExtra("from", "suggest"));
        // Waits for the title the suggest mode shows before any interaction.
        waitFor(() -> "您的建议被采纳后可获得100积分奖励".equals(((TextView) feedback.findViewById(R.id.tv_feedback_title)).getText().toString()));
        allowToast();
        // Baseline count of submissions; the empty submit must leave it unchanged.
        int sent = server.hits("app/feedBack/add");
        feedback.findViewById(R.id.bt_queding).performClick();
        assertEquals("您还未输入宝贵的意见", toast());
        assertEquals(sent, server.hits("app/feedBack/add"));

        feedback.findViewById(R.id.iv_feedback).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(feedback).getNextStartedActivityForResult();
        // The photo button starts an activity for a result; answering it with RESULT_OK and the
        // picked image hands the image back as if the user had chosen one.
        shadowOf(feedback).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, pickedImage());
        ((EditText) feedback.findViewById(R.id.et_feedBack)).setText("希望增加夜间配送");
        feedback.findViewById(R.id.bt_queding).performClick();
        waitFor(feedback::isFinishing);
        JsonObject row = server.rows("feedBack", "userId", "10001").get(0);
        assertEquals("希望增加夜间配送", row.get("content").getAsString());
        assertEquals("1", row.get("type").getAsString());
        // The uploaded photo is stored under the server's files path, so the row's img starts with
        // that URL.
        assertTrue(row.get("img").getAsString().startsWith(server.url() + "files/"));

        feedback.findViewById(R.id.base_right_image).performClick();
        // The title bar's right image opens another page, passing type 2.
        assertEquals(2, nextStarted(feedback).getIntExtra("type", 0));
    }

    @Test
    public void aSuggestionSentAfterTheUserLoggedInElsewhereShowsTheServersAnswer() {
        logInOwnUser();
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent().putExtra("from", "suggest"));
        // Opening a new session for the same account leaves the activity's session stale, so the
        // submit below is refused by the server.
        server.accounts.openSession(server.accounts.byPhone("13800010001"));
        allowToast();
        ((EditText) feedback.findViewById(R.id.et_feedBack)).setText("希望增加夜间配送");
        feedback.findViewById(R.id.bt_queding).performClick();
        waitFor(() -> "登录已过期，请重新登录".equals(toast()));
        // The error path must also dismiss the shared loading dialog held in
        // DialogHelper.mLoadingDialog.
        assertFalse(DialogHelper.mLoadingDialog.isShowing());
    }

    @Test
    public void aSuggestionTappedTwiceLeavesNoLoadingDialogBehind() {
        logInOwnUser();
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent().putExtra("from", "suggest"));
        ((EditText) feedback.findViewById(R.id.et_feedBack)).setText("点了两次");
        feedback.findViewById(R.id.bt_queding).performClick();
        // Keeps the first tap's dialog, since the second tap may replace the static
        // DialogHelper.mLoadingDialog.
        android.app.Dialog first = DialogHelper.mLoadingDialog;
        feedback.findViewById(R.id.bt_queding).performClick();
        waitFor(feedback::isFinishing);
        assertFalse(first.isShowing());
        // Both taps reach the server, so two rows exist; they are then removed so later tests do
        // not find them in the shared table.
        waitFor(() -> server.rows("feedBack", "content", "点了两次").size() == 2);
        for (JsonObject row : server.rows("feedBack", "content", "点了两次")) server.table("feedBack").remove(row);
    }

    @Test
    public void historyListsWhatWasBrowsedAndDeletesOne() {
        logInOwnUser();
        AccessRecordActivity history = open(AccessRecordActivity.class, new Intent());
        View list = history.findViewById(R.id.recyclerView);
        waitFor(() -> textView(list, "手工水饺") != null && textView(list, "红烧牛肉面") != null);
        // Checks the order of the two records by where each title falls among all texts of the
        // list.
        assertTrue(texts(list).indexOf("红烧牛肉面") < texts(list).indexOf("手工水饺"));

        // Climbs from the title up the view tree until reaching the view that holds the delete
        // button, that is the whole row, where both the click area and the delete button live.
        View row = textView(list, "红烧牛肉面");
        while (row.findViewById(R.id.tv_delete) == null) row = (View) row.getParent();
        row.findViewById(R.id.click_event_ll).performClick();
        Intent detail = nextStarted(history);
        assertEquals(DetailProvideActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the goods id g3 under the extra named position.
        assertEquals("g3", detail.getStringExtra("position"));

        row.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> textView(list, "红烧牛肉面") == null);
        // The record k2 must be gone from the server's historyRecord table, not only from the
        // screen.
        assertNull(server.rows("historyRecord", "id", "k2").stream().findFirst().orElse(null));
    }
}
