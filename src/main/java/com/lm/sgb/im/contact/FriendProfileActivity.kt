/*
 * Shows a contact profile built from the "content" extra and turns its button actions into
 * navigation. Starting a conversation builds a C2C ChatInfo and launches NewChatActivity with it
 * under "chatInfo", the key that activity reads. Deleting a friend opens MyColleagueActivity.
 * ChatFragment opens this screen with a ChatInfo in "content", and the extra is passed unchanged
 * to FriendProfileLayout.initData.
 */
package com.lm.sgb.im.contact

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.im.chat.NewChatActivity
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.main.mine.colleague.MyColleagueActivity
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout

import kotlinx.android.synthetic.main.contact_friend_profile_activity.*

import java.io.Serializable

class FriendProfileActivity : BaseJavaActivity<ColleagueViewModel,
        ColleagueRepository>(){
    override fun setLayoutId(): Int {
        return R.layout.contact_friend_profile_activity
    }

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(findViewById<View>(R.id.tool_bar), true)

        // Both callers in ChatFragment put a ChatInfo under this key.
        friend_profile.initData(intent.getSerializableExtra("content"))

        friend_profile.setOnButtonClickListener(object :
            FriendProfileLayout.OnButtonClickListener {
            override fun onStartConversationClick(info: ContactItemBean) {
                val chatInfo = ChatInfo().apply {
                    type = TIMConversationType.C2C
                    id = info.id
                    // The chat title falls back in this order: remark, then nickname, then id. For
                    // example, an empty remark with nickname "abc" gives "abc", and when both are
                    // empty the id is used.
                    var idDetail = info.id
                    if (!TextUtils.isEmpty(info.remark)) {
                        idDetail = info.remark
                    } else if (!TextUtils.isEmpty(info.nickname)) {
                        idDetail = info.nickname
                    }
                    chatName = idDetail
                }
                val intent2Chat =
                    Intent(MyApplication.getContext(), NewChatActivity::class.java).apply {
                        putExtra("chatInfo", chatInfo as Serializable)
                        // NEW_TASK is required because the start goes through the application
                        // context, not this activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                MyApplication.getContext().startActivity(intent2Chat)
            }

            override fun onDeleteFriendClick(id: String) {
                // This only navigates. The profile activity is not finished here, so it stays on
                // the back stack beneath the colleague list.
                startActivity(Intent(MyApplication.getContext(), MyColleagueActivity::class.java))
            }
        })
    }


}
