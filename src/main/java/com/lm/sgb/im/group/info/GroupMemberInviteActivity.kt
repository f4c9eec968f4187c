/*
 * Hosts GroupMemberInviteFragment in the shared new_chat_activity layout and passes the launching
 * intent's extras (groupInfo and group_id) on as the fragment's arguments.
 */
package com.lm.sgb.im.group.info

import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel

class GroupMemberInviteActivity : BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {
    override fun setLayoutId(): Int {
        return R.layout.new_chat_activity
    }
    override fun initJetView() {
        super.initJetView()
        val fragment = GroupMemberInviteFragment()
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment)
            .commitAllowingStateLoss()
    }

}
