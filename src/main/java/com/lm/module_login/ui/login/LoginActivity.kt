/*
 * Login screen on top of BaseMvpActivity. initView creates a LoginPresenter and attaches this
 * view. The login button then sends the entered number, with spaces removed, and the verification
 * code to the presenter. On success, the JSON response is saved through BaseApp.userinfo, and its
 * parsed token is copied into BaseApp.token.
 */
package com.lm.module_login.ui.login

import com.google.gson.Gson
import com.lm.module_login.R
import com.lm.module_login.ui.login.mvp.login.login.LoginContract
import com.lm.module_login.ui.login.mvp.login.login.LoginPresenter

import kotlinx.android.synthetic.main.module_login_activity_login.*

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.UserEntity

class LoginActivity : BaseMvpActivity<LoginPresenter>(),LoginContract.View {
    override fun layout(): Int {
        return R.layout.module_login_activity_login
    }

    override fun initView() {
        super.initView()
        CheckNetwork(0)
        mPresenter = LoginPresenter()
        mPresenter?.attachView(this)

    }


    override fun initData() {
        super.initData()
    }
    override fun initListener() {
        super.initListener()
        bt_login.setOnClickListener({
            mPresenter?.Login(this,et_loginnumber.text.toString().replace(" ", ""),et_login_verification_code.text.toString())
        })
    }

    override fun success(data: String?) {
        // A null response is ignored. A non-null one that Gson cannot parse throws
        // JsonSyntaxException before anything is stored.
        data?.let {
           var entity= Gson().fromJson(data,UserEntity::class.java)
            BaseApp.userinfo(data)
            BaseApp.token=entity.token
        }
    }

    override fun hideLoading() {
    }

    override fun onError(throwable: Throwable?) {
    }

    override fun setTitle()= ""

    override fun showLoading() {
    }
}
