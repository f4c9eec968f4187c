/*
 * Collects a six-character invitation code from a VerifyCodeView and submits it through
 * DistributionCenterViewModel, whose repository combines a remote source built on serviceManager
 * with a local one built on prefsHelper. The submit button checks the length before calling
 * BindCode, and the result comes back through the BindCodeResult LiveData observed here. A
 * successful result, the back button and the skip button all end in toMainPage(true), which
 * broadcasts the profile-update and login-success events, sets result code 1000 and finishes.
 */
package com.lm.sgb.ui.activity.login

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.framework.base.BaseKTApplication
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterLocalDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRemoteDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRepository
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterViewModel
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.verifycode.VerifyCodeView
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * @user 绑定邀请码
 * */
class BindInvitationCodeActivity : BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>(), VerifyCodeView.InputCompleteListener {

    override fun invalidContent() {
    }

    override fun inputComplete() {
        // Only hides the keyboard; the code is still submitted only by the confirm button.
        hideSoftInput()
    }

    override fun initJetListener() {
        findViewById<TextView>(R.id.code_ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty field and any length other than 6 show the same prompt, so for example
                // a 5-character code never reaches the view model.
                if (TextUtils.isEmpty(findViewById<VerifyCodeView>(R.id.verify_code_view).getEditContent())|| findViewById<VerifyCodeView>(R.id.verify_code_view).getEditContent().length!=6) {
                    ToastBlack.showText(
                        BaseKTApplication.sApplication!!,
                        "请填写邀请码", false
                    )
                }else{
                    // The screen does not close here; it waits for BindCodeResult to report
                    // resultCode 1.
                    viewModel.BindCode(this@BindInvitationCodeActivity,findViewById<VerifyCodeView>(R.id.verify_code_view).getEditContent())
                }
            }
        })
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Back, like skip, takes the success path, so callers get result 1000 and a
                // login-success event even when no code was bound.
                toMainPage(true)
            }
        })
        findViewById<TextView>(R.id.code_jump_over).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                toMainPage(true)
            }
        })

        findViewById<VerifyCodeView>(R.id.verify_code_view).setInputCompleteListener(this)
    }

    override fun observableViewModel() {
        viewModel.BindCodeResult.observe(this,object :Observer<BaseEntity<Any>> {
            override fun onChanged(t: BaseEntity<Any>?) {
                t?.let {
                    // Any other result code, or a null value, leaves the screen open with no
                    // message from this observer.
                    if (1 == it.resultCode) {
                        toMainPage(true)
                    }
                }
            }

        })
    }
    private fun toMainPage(isSuccessed: Boolean){
        // With false nothing happens; every caller in this class passes true.
        if(isSuccessed){
            EventBusTool.post(EventMessage(EventCode.EVENT_UPDATE_INFO, true))
            EventBusTool.post(EventMessage(EventCode.LOGIN_SUCCESSFUL))
            setResult(1000)
            finish()
        }
    }
    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        findViewById<TextView>(R.id.base_title).setText("邀请码填写")
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_bindinvitationcode
    }

    override fun initViewModel(): DistributionCenterViewModel {
        // The view model is built by hand here, so its repository and both data sources are new
        // for each activity instance.
        return DistributionCenterViewModel(
            DistributionCenterRepository(
                DistributionCenterRemoteDataSource(serviceManager),
                DistributionCenterLocalDataSource(prefsHelper)
            )
        )
    }


}
