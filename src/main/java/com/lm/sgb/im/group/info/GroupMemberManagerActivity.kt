/*
 * Hosts GroupMemberManagerFragment in the shared new_chat_activity layout. It is opened by
 * GroupInfoFragment's list member route, and it passes the intent's groupInfo and group_id extras
 * on as the fragment's arguments.
 */
package com.lm.sgb.im.group.info

import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel

class GroupMemberManagerActivity : BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {
    override fun setLayoutId(): Int {
        return R.layout.new_chat_activity
    }
    override fun initJetView() {
        super.initJetView()
        val fragment = GroupMemberManagerFragment()
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment)
            .commitAllowingStateLoss()
    }

}
