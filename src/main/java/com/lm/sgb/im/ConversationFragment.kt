package com.lm.sgb.im

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import com.lm.sgb.R

/**
 * 会话列表（消息中心里的聊天会话）。宿主 MessageCenterActivity 用 getFragmentManager() 加入，故为平台 Fragment。
 * 会话由 IM 云提供；这里的 IM 是替身，不产生会话，列表为空时显示空提示。
 */
class ConversationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_conversation, container, false)
        val list = view.findViewById<ListView>(R.id.conversation_list)
        list.emptyView = view.findViewById(R.id.conversation_empty)
        list.adapter = ArrayAdapter<String>(view.context, android.R.layout.simple_list_item_1, ArrayList())
        return view
    }
}
