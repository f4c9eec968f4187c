/*
 * Shows the member invite layout for the GroupInfo passed in its arguments, using its own
 * ColleagueViewModel built from remote and local data sources. The title bar's left button closes
 * the activity. The right button only shows a prompt asking the user to pick members. When the
 * view model's addToGroupSuccess emits, a success toast is shown and the activity finishes.
 */
package com.lm.sgb.im.group.info

import androidx.lifecycle.Observer

import com.framework.base.BaseKTApplication
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.colleague.ColleagueRemoteDataSource
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.main.mine.colleague.ColleaugeLocalDataSource
import com.lm.sgb.ui.toast.ToastBlack
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import kotlinx.android.synthetic.main.group_fragment_invite_members.*

class GroupMemberInviteFragment : BaseJavaFragment<ColleagueViewModel, ColleagueRepository>() {

    override fun initViewModel(): ColleagueViewModel = ColleagueViewModel(
        ColleagueRepository(ColleagueRemoteDataSource(serviceManager), ColleaugeLocalDataSource(prefsHelper))
    )

    override fun setLayoutId(): Int {
        return R.layout.group_fragment_invite_members
    }

    override fun initJetView() {
        super.initJetView()
        // The "" default covers only a missing key; if arguments itself is null, groupId is null
        // and the !! below throws.
        val groupId = arguments?.getString("group_id", "")
        setStatusBarColor(group_member_invite_layout.titleBar, true)
        init(groupId!!)
    }

    private fun init(group_id: String) {
        group_member_invite_layout.setDataSource(arguments!!.getSerializable("groupInfo") as GroupInfo)
        group_member_invite_layout.titleBar.setOnLeftClickListener { activity!!.finish() }
        group_member_invite_layout.titleBar.setOnRightClickListener {
            ToastBlack.showText(
                BaseKTApplication.sApplication,
                "请选择您需要添加的成员",
                false
            )
        }
    }
    override fun observableViewModel() {
        super.observableViewModel()
        // The observer is bound to this fragment's lifecycle, and any emitted value, whatever its
        // content, triggers the toast and finish.
        viewModel!!.addToGroupSuccess.observe(this, Observer<String> {
            ToastBlack.showText(BaseKTApplication.sApplication,"添加成功",true)
            activity!!.finish()
        })
    }
}
