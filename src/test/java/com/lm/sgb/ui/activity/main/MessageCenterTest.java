/*
 * Drives the message centre and the two lists it opens. In the system list a long press shows a
 * popup whose button deletes the row on the server and then in the list. The order list loads a
 * page of ten and grows to twelve on load-more. A second test seeds twelve system messages for
 * another user and checks that load-more takes the list from ten to twelve rather than loading the
 * first page again.
 */
package com.lm.sgb.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;
import com.lm.sgb.ui.activity.home.SystemInfoActivity;
import com.lm.sgb.ui.message.OrderMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre, its system messages (long-press delete) and its paged order messages. */
public class MessageCenterTest extends StandInTest {

    /**
     * Row count of a BaseQuickAdapter list, 0 while no adapter is set, so waits can poll before
     * the screen attaches one; any adapter set is cast to BaseQuickAdapter.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void showsMessagesDeletesOneOnLongPressAndPagesOrderMessages() {
        logIn("13800000001");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class)).setup().get();
        TextView latest = center.findViewById(R.id.content_content);
        // The latest-message preview is filled from the server, so its text shows the centre's
        // first load has finished.
        waitFor(() -> "订单退款".contentEquals(latest.getText()));

        center.findViewById(R.id.ll_xtxx).performClick();
        // Built from the intent the centre started, so the list receives whatever extras the
        // centre put there.
        SystemInfoActivity system = Robolectric.buildActivity(SystemInfoActivity.class, nextStarted(center)).setup().get();
        RecyclerView messages = system.findViewById(R.id.recyclerView);
        // Two messages are seeded for this user; the text check also makes sure the row to
        // long-press is bound.
        waitFor(() -> count(messages) == 2 && textView(messages, "欢迎加入") != null);
        assertTrue(texts(messages).contains("实名认证提醒"));
        ((View) textView(messages, "欢迎加入").getParent()).performLongClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_bt).performClick();
        // Two separate waits: the server row being gone does not by itself mean the list has been
        // refreshed.
        waitFor(() -> server.rows("appusermessage", "appusermessageId", "1").isEmpty());
        waitFor(() -> textView(messages, "欢迎加入") == null);
        assertEquals(1, count(messages));
        assertFalse(popup.isShowing());

        center.findViewById(R.id.ll_ddxx).performClick();
        OrderMessageActivity orders = Robolectric.buildActivity(OrderMessageActivity.class, nextStarted(center)).setup().get();
        RecyclerView orderList = orders.findViewById(R.id.recyclerView);
        // Ten is one page; the seeded order messages exceed it, so twelve appear only after
        // load-more.
        waitFor(() -> count(orderList) == 10);
        ((SmartRefreshLayout) orders.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Idles the main looper for two seconds of simulated time so the refresh layout's delayed
        // load-more callbacks run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> count(orderList) == 12);
    }

    @Test
    public void pullingUpAddsTheNextPageOfSystemMessagesNotTheFirstAgain() {
        logIn("13800010001");
        // Twelve rows, s10 to s21, each with its own day of the month as creation time.
        for (int i = 10; i < 22; i++) {
            server.table("appusermessage").add(row("{appusermessageId:'s" + i + "',userId:'10001',type:'1',title:'系统消息" + i
                    + "',content:'',isRead:1,createTime:'2020-06-" + i + " 10:00:00'}"));
        }
        SystemInfoActivity system = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        RecyclerView messages = system.findViewById(R.id.recyclerView);
        waitFor(() -> count(messages) == 10);
        ((SmartRefreshLayout) system.findViewById(R.id.refreshLayout)).autoLoadMore();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> count(messages) == 12);
    }
}
