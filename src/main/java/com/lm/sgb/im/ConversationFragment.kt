/*
 * Lists chat conversations as plain text rows. onCreateView builds a ListView with an ArrayAdapter
 * and an empty view, and onResume clears the adapter and refills it from ConversationManagerKit,
 * so the rows are rebuilt each time the fragment comes back to the foreground.
 */
package com.lm.sgb.im

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import com.lm.sgb.R
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit

/**
 * 会话列表（消息中心里的聊天会话）。宿主 MessageCenterActivity 用 getFragmentManager() 加入，故为平台 Fragment。
 * 会话由 IM 提供；这里的 IM 是替身，只有本次运行中发出的消息所在的会话，每项为会话名与最后一条消息，
 * 回到前台时重新读取；没有会话时显示空提示。
 */
class ConversationFragment : Fragment() {
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_conversation, container, false)
        val list = view.findViewById<ListView>(R.id.conversation_list)
        list.emptyView = view.findViewById(R.id.conversation_empty)
        // The adapter is null until the view exists, which is why onResume calls it through ?.
        adapter = ArrayAdapter<String>(view.context, android.R.layout.simple_list_item_1, ArrayList())
        list.adapter = adapter
        return view
    }

    override fun onResume() {
        super.onResume()
        adapter?.clear()
        for (conversation in ConversationManagerKit.getInstance().conversationList) {
            // Each row is the title, a line break, then the last message's extra, or nothing when
            // there is no last message.
            adapter?.add(conversation.title + "\n" + (conversation.lastMessage?.extra ?: ""))
        }
    }
}
