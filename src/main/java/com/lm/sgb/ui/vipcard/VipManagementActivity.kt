/*
 * A card-management menu that reads an openingMember string from the launching intent. Depending
 * on which row is tapped, it forwards that string unchanged to SetMembershipCardActivity or
 * VipListActivity.
 */
package com.lm.sgb.ui.vipcard

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lm.sgb.R
import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity

/**
 * 会员卡管理
 */
class VipManagementActivity : BaseMVVMActivity() {
    /**
     * Read in setTitleData; it stays null if the extra is absent, and a null is then forwarded as
     * is.
     */
    var openingMember: String? = null
    override fun initJetView() {
        val mToolbar = findViewById<Toolbar>(R.id.tool_bar)
        setStatusBarColor(mToolbar, true)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_vipmanagement
    }

    override fun setTitleData() {
        val base_title = findViewById<TextView>(R.id.base_title)
        base_title.text = "会员卡管理"
        openingMember = intent.extras?.getString("openingMember")
    }

    override fun initJetData() {}
    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        findViewById<LinearLayout>(R.id.vip_setting).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Both target screens receive the value under the same "openingMember" key.
                val bundle = Bundle()
                bundle.putString("openingMember", openingMember)
                toNextPageArgument(this@VipManagementActivity, SetMembershipCardActivity::class.java, bundle)
            }
        })
        findViewById<LinearLayout>(R.id.vip_list).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putString("openingMember", openingMember)
                toNextPageArgument(this@VipManagementActivity, VipListActivity::class.java, bundle)
            }
        })
    }
}
