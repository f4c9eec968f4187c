/*
 * Shows one chat conversation from a ChatInfo passed in the fragment arguments under "chatInfo",
 * and links the title bar and message list to other screens. Each onResume reads the arguments
 * again, calls initView to set up chat_layout and its listeners, then hands the layout to
 * ChatLayoutHelper for customization. For one-to-one (C2C) chats the right title button opens
 * FriendProfileActivity with the ChatInfo. For any other type it opens GroupInfoActivity with the
 * chat id. Tapping a sender avatar opens the profile screen for that sender, and voice playback
 * stops on pause.
 */
package com.lm.sgb.im.chat

import android.content.Context
import android.content.Intent
import android.view.View

import com.framework.base.BaseKTApplication
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.im.contact.FriendProfileActivity
import com.lm.sgb.im.group.info.GroupInfoActivity
import com.lm.sgb.im.helper.ChatLayoutHelper
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.toast.ToastBlack
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import kotlinx.android.synthetic.main.chat_fragment.*

import java.io.Serializable

/**
 * 聊天界面fragment
 *
 */
class ChatFragment : BaseJavaFragment<ColleagueViewModel,ColleagueRepository>() {

    /**
     * Set in onResume from the arguments before initView runs, because initView dereferences it
     * with !! right away.
     */
    private var mChatInfo: ChatInfo? = null
    private var mTitleBar: TitleBarLayout? = null

    override fun setLayoutId(): Int {
        return R.layout.chat_fragment
    }

    /**
     * Runs on every onResume, so initDefault, setChatInfo and the listener setup are applied again
     * each time the fragment returns to the foreground.
     */
    fun initView() {

        mTitleBar = chat_layout.titleBar
        setStatusBarColor(mTitleBar as View, true, true)
        chat_layout.initDefault()
        chat_layout.setChatInfo(mChatInfo)

        mTitleBar!!.setOnLeftClickListener {
            activity!!.finish()
        }
        // This check and the next one exclude each other, so exactly one right-click handler is
        // installed: the profile screen for C2C and group info for every other type.
        if (mChatInfo!!.type == TIMConversationType.C2C) {
            mTitleBar!!.setOnRightClickListener {
                val intent =
                    Intent(MyApplication.getContext(), FriendProfileActivity::class.java).apply {
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("content", mChatInfo as Serializable?)
                    }
                MyApplication.getContext().startActivity(intent)
            }
        }

        if (mChatInfo!!.type != TIMConversationType.C2C) {
            mTitleBar!!.setOnRightClickListener {
                // The null check runs at click time. If there is no chat info, a retry toast is
                // shown instead of opening group info.
                if (mChatInfo != null) {
                    startActivity(Intent(activity, GroupInfoActivity::class.java).apply {
                        putExtra("group_id", mChatInfo!!.id)
                    })
                } else {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "请稍后再试试~", false)
                }
            }
        }

        chat_layout.messageLayout.setOnItemClickListener(
                object : MessageLayout.OnItemClickListener {

                    override fun onMessageLongClick(
                        view: View, position: Int,
                        messageInfo: MessageInfo
                    ) {
                        // The menu is given one less than the clicked position; for example, a
                        // long press at position 3 shows the menu for index 2.
                        chat_layout.messageLayout
                            .showItemPopMenu(position - 1, messageInfo, view)
                    }

                    override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                        // Only the id is filled, from the message sender, so the profile screen
                        // receives a ChatInfo that carries just the sender id.
                        val info = ChatInfo()
                        info.id = messageInfo.fromUser
                        val intent = Intent(
                            MyApplication.getContext(),
                            FriendProfileActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("content", info as Serializable)
                        }
                        MyApplication.getContext().startActivity(intent)
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // This throws if the arguments are missing or hold no ChatInfo. NewChatActivity creates
        // this fragment only when its extras carry one.
        mChatInfo = arguments!!.getSerializable("chatInfo") as ChatInfo
        initView()
        // Runs after initView so the customization applies to the layout that has already been
        // initialized.
        ChatLayoutHelper.customizeChatLayout(activity as Context?, chat_layout)
    }

    override fun onPause() {
        super.onPause()
        // Stops any voice message that is still playing when the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay()
    }

    override fun onDestroyView() {
        // The chat is exited while the view still exists, so the session and listeners are released.
        chat_layout?.exitChat()
        super.onDestroyView()
    }
}
