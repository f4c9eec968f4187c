// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * A friend's profile: nickname and account, "发送消息" and "删除好友". Deleting drops the chat
 * with the friend kept in this run, then tells the listener.
 */
public class FriendProfileLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView nickname;
    private final TextView account;
    private ContactItemBean contact = new ContactItemBean();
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
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("详细资料", TitleBarLayout.POSITION.MIDDLE);
        nickname = new TextView(context);
        account = new TextView(context);
        Button chat = new Button(context);
        chat.setText("发送消息");
        Button delete = new Button(context);
        delete.setText("删除好友");
        addView(titleBar);
        addView(nickname);
        addView(account);
        addView(chat);
        addView(delete);
        chat.setOnClickListener(v -> {
            if (listener != null) listener.onStartConversationClick(contact);
        });
        delete.setOnClickListener(v -> {
            ConversationManagerKit.getInstance().deleteConversation(contact.getId());
            if (listener != null) listener.onDeleteFriendClick(contact.getId());
        });
    }

    /** Shows a contact, or the peer of a chat (then only its id and name are known). */
    public void initData(Object data) {
        if (data instanceof ContactItemBean) {
            contact = (ContactItemBean) data;
        } else if (data instanceof ChatInfo) {
            contact = new ContactItemBean(((ChatInfo) data).getId());
            contact.setNickname(((ChatInfo) data).getChatName());
        }
        nickname.setText(contact.getNickname() == null ? contact.getId() : contact.getNickname());
        account.setText("账号:" + contact.getId());
        titleBar.setOnLeftClickListener(v -> ((android.app.Activity) getContext()).finish());
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
