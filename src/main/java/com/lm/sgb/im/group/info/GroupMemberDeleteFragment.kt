/*
 * Shows the member delete layout, fed from the serialized GroupInfo argument, and closes the
 * hosting activity when the title bar's left button is clicked.
 */
package com.lm.sgb.im.group.info

import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import kotlinx.android.synthetic.main.group_fragment_del_members.*

class GroupMemberDeleteFragment : BaseJavaFragment<ColleagueViewModel, ColleagueRepository>() {
    override fun setLayoutId(): Int {
        return R.layout.group_fragment_del_members
    }
    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(group_member_del_layout.titleBar, true)
        init()
    }

    private fun init() {
        // Throws if arguments are missing or "groupInfo" is not a GroupInfo, because the cast has
        // no fallback.
        group_member_del_layout!!.setDataSource(arguments!!.getSerializable("groupInfo") as GroupInfo)
        group_member_del_layout!!.titleBar.setOnLeftClickListener { v -> activity!!.finish() }
    }
}
