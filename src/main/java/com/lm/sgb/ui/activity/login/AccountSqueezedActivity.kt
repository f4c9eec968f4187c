/*
 * Shows an account dialog when the session has been pushed offline, after it broadcasts a sign-out
 * event on entry. Dismissing the dialog and the cancel button both go back to the main page
 * through toMainPage, while confirm opens the login page. The dismiss listener and onDestroy share
 * the one dialog field, so each exit path clears the listener before dismissing and toMainPage
 * runs only once.
 */
package com.lm.sgb.ui.activity.login

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.widget.dialog.TTSHDialog
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * @family boundary layer
 * @user 账号被挤下线时跳转过来的页面
 * @effect 进入即弹窗提示账号情况，取消或关闭弹窗时回到主页，确认时跳转到登录页
 * */
class AccountSqueezedActivity : Activity(), View.OnClickListener {

    private var dialog: TTSHDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        // The sign-out event goes out before the dialog is built, so subscribers are told even if
        // no dialog comes back.
        EventBusTool.post(EventMessage(EventCode.SIGN_OUT))
        initJetView()
    }

    fun initJetView() {
        dialog = CommonTool.getAccountDialog(this,this)
        dialog?.let {
            it.show()
            it.setOnDismissListener (object :DialogInterface.OnDismissListener{
                override fun onDismiss(di: DialogInterface?) {
                    toMainPage()
                }
            })
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.account_cancel -> {
                toMainPage()
            }
            R.id.account_confirm -> {
                // Only finish runs here; onDestroy then detaches the dismiss listener before
                // dismissing, so this path never reaches toMainPage.
                CommonTool.toLoginPage(this)
                finish()
            }
        }
    }

    fun toMainPage(){
        EventBusTool.post(EventMessage(EventCode.EVENT_UPDATE_INFO, false))
        setResult(1000)
        // Clearing the listener first keeps the dismiss on the next line from calling toMainPage a
        // second time.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
    }

    fun setLayoutId() = R.layout.activity_transparentdialing

}
