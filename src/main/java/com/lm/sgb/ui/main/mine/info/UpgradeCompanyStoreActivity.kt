/*
 * Shows a form for upgrading to a company store and checks it when the user submits. The view
 * model sits on a repository that joins a remote source built on serviceManager and a local source
 * built on prefsHelper. The view and listener hooks set up the toolbar, the title, the submit
 * action and the back action, and check validates the four text fields in turn.
 */
package com.lm.sgb.ui.main.mine.info

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.framework.base.BaseKTApplication
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterLocalDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRemoteDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRepository
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterViewModel
import com.lm.sgb.ui.toast.ToastBlack

/**
 * 升级为公司店铺
 */
class UpgradeCompanyStoreActivity : BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>() {


    /**
     * Builds the whole chain by hand from the base activity's serviceManager and prefsHelper
     * rather than receiving a ready view model.
     */
    override fun initViewModel(): DistributionCenterViewModel =
            DistributionCenterViewModel(DistributionCenterRepository(DistributionCenterRemoteDataSource(serviceManager), DistributionCenterLocalDataSource(prefsHelper)))


    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.toolBar), true, true)
        val textView: TextView = findViewById(R.id.base_title)
        textView.text = "升级为公司店铺"
    }


    override fun initJetListener() {

        // Each tap reads the fields again from the views, so the check always uses the current
        // input.
        findViewById<Button>(R.id.getStore_bt_submit).setOnClickListener {

            check()

        }



        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {

            finish()
        }

    }

    /**
     * Checks the name, phone, company name and address fields in that order and trims each before
     * the emptiness test, so a field holding only spaces counts as empty. At the first blank field
     * it shows a short black toast and returns, so at most one message appears per tap.
     */
    fun check(){

        var company_name = findViewById<EditText>(R.id.company_name)
        val name = company_name.text.toString()
        if (TextUtils.isEmpty(name.trim())) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入姓名", false)
            return
        }


        var company_phone = findViewById<EditText>(R.id.company_phone)
        val phone = company_phone.text.toString()
        if (TextUtils.isEmpty(phone.trim())) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入公司联系电话", false)
            return
        }

        // When the company_reputation field is blank, the toast asks for the company name.
        var company_reputation = findViewById<EditText>(R.id.company_reputation)
        val reputation = company_reputation.text.toString()
        if (TextUtils.isEmpty(reputation.trim())) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入公司名称", false)
            return
        }


        var company_address = findViewById<EditText>(R.id.company_address)
        val address = company_address.text.toString()
        if (TextUtils.isEmpty(address.trim())) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入公司详细地址", false)
            return
        }

    }


    override fun setLayoutId(): Int {
        return R.layout.activity_upgradecompanystore
    }

}
