// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/** A chat screen: title bar over the message list. No messages are sent or received here. */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(new MessageLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** The title bar is built with its defaults (the "返回" back label); nothing more to set up. */
    public void initDefault() {
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(chatInfo == null ? "" : chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }
}
