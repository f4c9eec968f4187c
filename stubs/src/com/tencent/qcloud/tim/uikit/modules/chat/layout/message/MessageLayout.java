// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat: one row a message, the sender's avatar (a label) and the text.
 * Positions given to the listener count from 1, as the list's first row is its header.
 */
public class MessageLayout extends ScrollView {
    private final LinearLayout rows;
    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener listener;
    private OnDeleteListener deleteListener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** The chat layout drops a message the user deletes from the pop menu. */
    public interface OnDeleteListener {
        void onDelete(MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /** Shows the messages, oldest first. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        rows.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            final MessageInfo message = messages.get(i);
            final int position = i + 1;
            LinearLayout row = new LinearLayout(getContext());
            TextView avatar = new TextView(getContext());
            avatar.setText(message.isSelf() ? "我" : message.getFromUser());
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(message.getExtra()));
            row.addView(avatar);
            row.addView(text);
            avatar.setOnClickListener(v -> {
                if (listener != null) listener.onUserIconClick(v, position, message);
            });
            text.setOnLongClickListener(v -> {
                if (listener != null) listener.onMessageLongClick(v, position, message);
                return true;
            });
            rows.addView(row);
        }
    }

    /** The actions on the message at the index: delete. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            if (deleteListener != null && index >= 0 && index < messages.size()) {
                deleteListener.onDelete(messages.get(index));
            }
            return true;
        });
        menu.show();
    }
}
