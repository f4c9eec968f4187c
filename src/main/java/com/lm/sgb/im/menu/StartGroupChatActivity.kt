/*
 * Runs the screen for starting a group chat. The owner plus every checked friend go into mMembers,
 * and the user can pick a join type. Tapping the right title only asks the view model for a group
 * chat id. When that id arrives through the observer, createGroupChat builds a GroupInfo, sends it
 * to GroupChatManagerKit, and on success opens ChatActivity and closes this screen. The mCreating
 * flag blocks overlapping create requests.
 */
package com.lm.sgb.im.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.framework.base.BaseKTApplication
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.ui.main.mine.colleague.ColleagueRemoteDataSource
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.main.mine.colleague.ColleaugeLocalDataSource
import com.lm.sgb.ui.toast.ToastBlack
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.demo.chat.ChatActivity
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.SelectionActivity
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import kotlinx.android.synthetic.main.popup_start_group_chat_activity.*
import sgb.lm.com.commonlib.tools.KLog

/**
 * 发起群聊界面
 */
class StartGroupChatActivity : BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {
    //是否正在创建群
    private var mCreating = false

    //群成员
    private val mMembers = ArrayList<GroupMemberInfo>()

    //群类型
    private var mGroupType = -1

    //加群类型
    private var mJoinTypeIndex = 1
    /**
     * Filled from resources in init. mJoinTypeIndex indexes it, and its default of 1 means the
     * array needs at least two entries or the content assignment in init throws.
     */
    private val mJoinTypes = ArrayList<String>()

    //群类型值（接口用）
    private val mGroupTypeValue = ArrayList<String>()
    /**
     * Set by the observer immediately before createGroupChat runs, so the GroupInfo always carries
     * the id that the view model just delivered.
     */
    private var GroupChatId = ""


    /**
     * Builds the view model over a repository that combines a remote source (serviceManager) and a
     * local source (prefsHelper).
     */
    override fun initViewModel(): ColleagueViewModel {
        return ColleagueViewModel(
            ColleagueRepository(
                ColleagueRemoteDataSource(serviceManager), ColleaugeLocalDataSource(
                    prefsHelper
                )
            )
        )
    }

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(to_er, true)
        init()
    }

    private fun init() {
        val groupType = resources.getStringArray(R.array.group_type)
        // createGroupChat indexes this list with mGroupType, so types 1 and 2 need at least three
        // entries in group_type.
        mGroupTypeValue.addAll(groupType.toList())
        val array = resources.getStringArray(R.array.group_join_type)
        mJoinTypes.addAll(array.toList())

        //添加群主为第一个群成员
        val owner = GroupMemberInfo()
        owner.account = TIMManager.getInstance().loginUser
        // Keeping the owner at index 0 lets createGroupChat treat a size of 1 as "nobody selected"
        // and build the default name from index 1 onward.
        mMembers.add(0, owner)
        group_create_title_bar.setTitle(
            resources.getString(R.string.sure),
            ITitleBarLayout.POSITION.RIGHT
        )
        group_create_title_bar.rightTitle.setTextColor(
            resources.getColor(
                R.color.title_bar_font_color
            )
        )
        val groupChatManagerKit = group_create_title_bar.rightIcon
        // Hides the icon, leaving the right title text as the only confirm control.
        groupChatManagerKit.visibility = View.GONE

        //点击右部先获取群聊id，获取成功后创建群
        group_create_title_bar.setOnRightClickListener {
            // Does not create the group here. The observer in observableViewModel calls
            // createGroupChat once the id arrives.
            viewModel.getGroupChatId()
        }
        group_create_title_bar.setOnLeftClickListener {
            finish()
        }

        //点击加群方式弹出选择框
        group_type_join.setOnClickListener { showJoinTypePickerView() }
        group_type_join.setCanNav(true)
        group_type_join.content = mJoinTypes[mJoinTypeIndex]
        //初始化多选好友列表
        group_create_member_list.loadDataSource(1)
        group_create_member_list.setOnSelectChangeListener { friend, isSelected ->
            if (isSelected) {
                //勾选上表示添加新成员
                val newMember = GroupMemberInfo()
                newMember.account = friend.id
                // Appends with no duplicate check, so each select event adds one entry.
                mMembers.add(newMember)
            } else {
                //去掉勾选表示删除新成员
                var i = mMembers.size
                // Walks backwards so removeAt does not shift entries not yet visited. Every match
                // is removed: for [owner, a, b, a], unchecking a removes index 3, then index 1.
                while (--i >= 0) {
                    val id = mMembers[i].account
                    if (id == friend.id) {
                        mMembers.removeAt(i)
                    }
                }
            }
        }
        //获取界面群类型
        setGroupType(intent.getIntExtra("type", 0))
    }
    /**
     * 设置界面的样式
     *
     * 根据[mGroupType]设置加群方式控件可见性；设置标题栏文字内容；
     *
     * @param type [mGroupType]字段
     */
    fun setGroupType(type: Int) {
        mGroupType = type
        // Types 0 and any unknown value hide the join type row. Types 1 and 2 show it.
        when (type) {
            0 -> {
                group_create_title_bar.setTitle(
                    resources.getString(R.string.create_private_group),
                    ITitleBarLayout.POSITION.MIDDLE
                )
                group_type_join.visibility = View.GONE
            }
            1 -> {
                group_create_title_bar.setTitle(
                    resources.getString(R.string.create_group_chat),
                    ITitleBarLayout.POSITION.MIDDLE
                )
                group_type_join.visibility = View.VISIBLE
            }
            2 -> {
                group_create_title_bar.setTitle(
                    resources.getString(R.string.create_chat_room),
                    ITitleBarLayout.POSITION.MIDDLE
                )
                group_type_join.visibility = View.VISIBLE
            }
            else -> {
                group_create_title_bar.setTitle(
                    resources.getString(R.string.create_private_group),
                    ITitleBarLayout.POSITION.MIDDLE
                )
                group_type_join.visibility = View.GONE
            }
        }
    }

    /**
     * 加群方式选择
     */
    private fun showJoinTypePickerView() {
        val data = Bundle()
        data.putString("title", resources.getString(R.string.group_join_type))
        data.putStringArrayList("list", mJoinTypes)
        data.putInt("default_select_item_index", mJoinTypeIndex)
        SelectionActivity.startListSelection(
            this,
            data
        ) { data -> //选择的位置
            val index = data as Int
            group_type_join.content = mJoinTypes[index]
            mJoinTypeIndex = index
        }
    }

    /**
     * 创建群
     */
    private fun createGroupChat() {
        // Stops repeat taps while a request is pending. The flag is reset only in onError, because
        // success closes the screen.
        if (mCreating) {
            return
        }
        //没有群成员时不允许创建群
        if (mGroupType < 3 && mMembers.size == 1) {
            val message = resources.getString(R.string.tips_empty_group_member)
            ToastBlack.showText(BaseKTApplication.sApplication, message, false)
            return
        }
        //没有选择加群方式时不允许创建群
        if (mGroupType > 0 && mJoinTypeIndex == -1) {
            val message = resources.getString(R.string.tips_empty_group_type)
            ToastBlack.showText(BaseKTApplication.sApplication, message, false)
            return
        }
        //私有群不需要加群方式
        if (mGroupType == 0) {
            // Private groups send a joinType of -1 instead of a list index.
            mJoinTypeIndex = -1
        }
        val groupInfo = GroupInfo()
        var nameDefault: String = TIMManager.getInstance().loginUser
        val size = mMembers.size
        // Starts at 1 because the login user already begins the name. Accounts are joined with
        // "、".
        for (i in 1 until size) {
            nameDefault += "、" + mMembers[i].account
        }

        //群聊名称超过20字符时截断
        val tmp: String = if (nameDefault.length > 20) {
            nameDefault.substring(0, 17) + "..."
        } else {
            nameDefault
        }
        groupInfo.id = GroupChatId
        groupInfo.chatName = tmp
        groupInfo.groupName = tmp
        groupInfo.memberDetails = mMembers
        // mGroupType is used as an index into the group_type array. Values outside 0 to 2 use
        // index 0, the private group, as the layout does.
        groupInfo.groupType = mGroupTypeValue[if (mGroupType in 0..2) mGroupType else 0]
        groupInfo.joinType = mJoinTypeIndex
        // Set just before the asynchronous call, so any tap during the request returns early.
        mCreating = true
        GroupChatManagerKit.createGroupChat(groupInfo, object : IUIKitCallBack {

            override fun onSuccess(data: Any) {
                //创建成功以群id为聊天id启动聊天界面
                val info = ChatInfo()
                info.type = 2
                // The id for the chat screen comes from the callback data, not from GroupChatId.
                info.id = data.toString()
                info.chatName = groupInfo.groupName
                val intent = Intent(MyApplication.getContext(), ChatActivity::class.java)
                intent.putExtra("chatInfo", info)
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                MyApplication.getContext().startActivity(intent)
                finish()
            }

            override fun onError(
                module: String,
                errCode: Int,
                errMsg: String,
            ) {
                // Clearing the flag lets the user tap again to retry. The failure is only logged
                // and no message is shown.
                mCreating = false
                KLog.e("createGroupChat fail:$errCode=$errMsg")
            }
        })
    }

    override fun observableViewModel() {
        super.observableViewModel()
        // Every emitted id starts a creation attempt. mCreating drops any emission that arrives
        // while a request is still running.
        viewModel.getGroupChatIdSuccess.observe(this, Observer {
            GroupChatId = it

            createGroupChat()

        })
    }

    /**
     * Supplies the views that the synthetic imports refer to, such as group_create_title_bar and
     * group_type_join.
     */
    override fun setLayoutId(): Int {
        return R.layout.popup_start_group_chat_activity
    }
}
