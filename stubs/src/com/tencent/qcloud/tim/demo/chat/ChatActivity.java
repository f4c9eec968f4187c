// Stand-in for the TUIKit demo app module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.demo.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/** Shows the chat layout for the ChatInfo in the "chatInfo" extra. */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatLayout chatLayout = new ChatLayout(this);
        setContentView(chatLayout);
        chatLayout.initDefault();
        chatLayout.setChatInfo((ChatInfo) getIntent().getSerializableExtra("chatInfo"));
        chatLayout.getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
