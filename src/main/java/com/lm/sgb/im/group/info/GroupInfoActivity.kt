/*
 * Hosts the group info screen by placing a GroupInfoFragment in the empty_view container, with the
 * launching intent's extras as its arguments. It keeps a reference to that fragment so that
 * activity results can be passed on to it. Every finish sets result code 1001.
 */
package com.lm.sgb.im.group.info

import android.content.Intent

import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel

class GroupInfoActivity : BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {
    override fun setLayoutId(): Int {
        return R.layout.new_chat_activity
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    var fragment: GroupInfoFragment? = null

    override fun initJetView() {
        super.initJetView()
        fragment = GroupInfoFragment()
        fragment?.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment!!)
            .commitAllowingStateLoss()
    }

    override fun finish() {
        // The result must be set before finishing, otherwise it is not delivered
        setResult(1001)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding is what lets the fragment handle the picture picker result (request code 1)
        // and upload the new group avatar.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
