package com.lm.sgb.im.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lm.sgb.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/** The app's look for a chat screen: the message list on the app's grey page background. */
public class ChatLayoutHelper {

    public static void customizeChatLayout(Context context, ChatLayout layout) {
        layout.getMessageLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.qzf3));
    }
}
