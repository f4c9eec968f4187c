// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/** Shows a friend's id and name with a button to start a conversation. */
public class FriendProfileLayout extends LinearLayout {
    private final TextView nameView;
    private final Button chatButton;
    private ContactItemBean contact;
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onDeleteFriendClick(String id);
    }

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        chatButton = new Button(context);
        chatButton.setText("发送消息");
        chatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && contact != null) listener.onStartConversationClick(contact);
            }
        });
        addView(nameView);
        addView(chatButton);
    }

    /** data is a ChatInfo (id and chat name) or a ContactItemBean. */
    public void initData(Object data) {
        if (data instanceof ContactItemBean) {
            contact = (ContactItemBean) data;
        } else if (data instanceof ChatInfo) {
            ChatInfo info = (ChatInfo) data;
            contact = new ContactItemBean(info.getId(), null, info.getChatName());
        } else {
            contact = null;
        }
        if (contact == null) {
            nameView.setText("");
        } else {
            nameView.setText(contact.getNickname() == null ? contact.getId() : contact.getNickname() + "\n" + contact.getId());
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
