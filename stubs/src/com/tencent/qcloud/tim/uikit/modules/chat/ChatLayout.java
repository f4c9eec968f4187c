// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A chat screen: title bar, the message list and an input bar. A text sent here is kept by
 * ConversationManagerKit for this run and shown in the list; no peer answers.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final EditText input;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("输入消息");
        Button send = new Button(context);
        send.setText("发送");
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(send);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> send());
        messageLayout.setOnDeleteListener(message -> {
            if (chatInfo == null) return;
            ConversationManagerKit.getInstance().removeMessage(chatInfo.getId(), message);
            showMessages();
        });
    }

    /** The title bar is built with its defaults (the "返回" back label); nothing more to set up. */
    public void initDefault() {
    }

    /** Opens the chat: its name as title and the messages kept for it. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo == null ? "" : chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        showMessages();
    }

    /** Leaves the chat: later sends go nowhere until a chat is set again. */
    public void exitChat() {
        chatInfo = null;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (chatInfo == null || chatInfo.getId() == null || text.isEmpty()) return;
        ConversationManagerKit.getInstance().addMessage(chatInfo, new MessageInfo(com.tencent.imsdk.TIMManager.getInstance().getLoginUser(), text));
        input.setText("");
        showMessages();
    }

    private void showMessages() {
        messageLayout.setMessages(ConversationManagerKit.getInstance().getMessages(chatInfo == null ? null : chatInfo.getId()));
    }
}
