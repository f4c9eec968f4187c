/*
 * Runs the group member management screen. It reads a serialized GroupInfo and a group id from the
 * fragment arguments, hands the GroupInfo to the GroupMemberManagerLayout, and makes the title
 * bar's left button finish the host activity. A router object turns the layout's add and delete
 * requests into launches of the invite and delete activities, passing both values on under the
 * same keys. init needs the fragment's view to exist, because every step looks up the layout
 * through it.
 */
package com.lm.sgb.im.group.info

import android.os.Bundle
import android.view.View

import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerLayout
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberRouter

/**
 * 群成员管理页面
 */
class GroupMemberManagerFragment : BaseJavaFragment<ColleagueViewModel, ColleagueRepository>() {
    private var mGroupInfo: GroupInfo? = null
    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(view!!.findViewById<GroupMemberManagerLayout>(R.id.group_member_grid_layout).titleBar, true)
        init()
    }

    private fun init() {
        // Callers must supply a GroupInfo under "groupInfo"; if it is absent, the non-null cast
        // throws.
        mGroupInfo = arguments!!.getSerializable("groupInfo") as GroupInfo
        // An absent id becomes an empty string. The router below captures it and forwards it
        // unchanged.
        val groupId = arguments!!.getString("group_id", "")
        view!!.findViewById<GroupMemberManagerLayout>(R.id.group_member_grid_layout).setDataSource(mGroupInfo)
        view!!.findViewById<GroupMemberManagerLayout>(R.id.group_member_grid_layout).titleBar.setOnLeftClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity!!.finish()
            }
        })
        //设置成员管理界面跳转接口
        view!!.findViewById<GroupMemberManagerLayout>(R.id.group_member_grid_layout).setRouter(object  : IGroupMemberRouter{
            override fun forwardAddMember(info: GroupInfo) {
                // The bundle carries the GroupInfo that the layout passes in, not mGroupInfo.
                val bundle = Bundle()
                bundle.putSerializable("groupInfo", info)
                bundle.putString("group_id", groupId)
                toNextPageArgument(
                    activity,
                    GroupMemberInviteActivity::class.java,
                    bundle
                )
            }

            override fun forwardDeleteMember(info: GroupInfo) {
                val bundle = Bundle()
                bundle.putSerializable("groupInfo", info)
                bundle.putString("group_id", groupId)
                toNextPageArgument(
                    activity,
                    GroupMemberDeleteActivity::class.java,
                    bundle
                )
            }

            override fun forwardListMember(info: GroupInfo) {

            }




        },)
    }

    /**
     * This layout must contain group_member_grid_layout, which initJetView and init both look up.
     */
    override fun setLayoutId(): Int {
        return R.layout.group_fragment_members
    }
}
