/*
 * Hosts `New_OrderFragment` inside the `empty_view` container, passing the activity's intent
 * extras to it unchanged as arguments.
 */
package com.lm.sgb.ui.main.fragment.mine.order

import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.other.fragment.TypeChildRepository
import com.lm.sgb.ui.other.fragment.TypeChildViewModel

/**
 * 本人提供
 */
class UserOrderProvideActivity  : BaseJavaActivity<TypeChildViewModel, TypeChildRepository>() {
    override fun setLayoutId(): Int {
        return R.layout.new_chat_activity
    }
    override fun initJetView() {
        super.initJetView()
        var fragment =  New_OrderFragment()
        fragment.arguments = intent.extras
        // `commitAllowingStateLoss` lets the swap go ahead even after the activity state has been
        // saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.empty_view, fragment).commitAllowingStateLoss()

    }

}
