/*
 * Hosts a ChatFragment for the conversation described by the launching Intent. Both the first
 * setup in initJetView and onNewIntent go through chat(), so a new intent sent to a running
 * instance replaces the chat on screen. chat() logs the extras, or the query parameters of the
 * data URI when there are no extras, and in the second case it returns without showing a chat.
 * When the extras carry a ChatInfo under "chatInfo", the whole extras bundle becomes the
 * fragment's arguments, and the fragment replaces whatever R.id.empty_view holds.
 */
package com.lm.sgb.im.chat

import android.content.Intent

import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.im.ChatActivity
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import sgb.lm.com.commonlib.tools.KLog

class NewChatActivity  :
    BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {
    /**
     * The tag comes from ChatActivity's class name, so log lines from this activity appear under
     * that name.
     */
    private val TAG = ChatActivity::class.java.simpleName
    private var mChatFragment: ChatFragment? = null
    private var mChatInfo: ChatInfo? = null

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun setLayoutId(): Int {
        return R.layout.new_chat_activity
    }

    override fun initJetView() {
        super.initJetView()
        chat(intent)
    }

    override fun onNewIntent(intent: Intent) {
        KLog.i(TAG, "onNewIntent")
        super.onNewIntent(intent)
        chat(intent)
    }

    override fun onResume() {
        KLog.i(TAG, "onResume")
        super.onResume()
    }

    private fun chat(intent: Intent) {
        var bundle = intent.extras

        KLog.i(TAG, "bundle: $bundle intent: $intent")
        // Without extras, only the URI query parameters are logged and no fragment is shown.
        if (bundle == null) {
            val data = intent.data
            if (data != null) {
                val keys = data.queryParameterNames
                if (keys != null) {
                    for (key in keys) {
                        val value = data.getQueryParameter(key)
                        KLog.i(TAG, "oppo push scheme url key: $key value: $value")
                    }
                }
            }
            return
        }
        var ext = bundle.getString("ext")
        KLog.i(TAG, "huawei push custom data ext: $ext")

        var set = bundle.keySet()
        if (set != null) {
            for (key in set) {
                // getString returns null for values that are not strings, so such entries are
                // logged as null.
                val value = bundle.getString(key)
                KLog.i(TAG, "oppo push custom data key: $key value: $value")
            }

        }
        // With no "chatInfo" entry in the extras, no chat is shown.
        mChatInfo = bundle.getSerializable("chatInfo") as? ChatInfo ?: return

        mChatFragment = ChatFragment().apply {
            // Passing the full bundle lets the fragment read "chatInfo" itself in its onResume.
            arguments = bundle
        }
        val transaction = supportFragmentManager
            .beginTransaction()
        // commitAllowingStateLoss lets the replace go through even if onNewIntent arrives after
        // the state was saved. In that case the change may be lost when the activity is restored.
        transaction.replace(R.id.empty_view, mChatFragment!!).commitAllowingStateLoss()
    }


}
