/*
 * Lets the user confirm their identity by entering six characters for the mobile number received
 * from the previous screen, then moves on to EditInfoActivity. The flow starts in initJetData,
 * which reads the "mobile" extra. Next, the verification button's click handler validates the
 * input. Then Netrequest posts the mobile number and the input to
 * NetPublicTool.checkPhoneAndIDCard behind a loading dialog. Only a resultCode of 1 opens the next
 * page. An EventCode.USED_RESET_PASSWORD_MIDDLE event closes this screen.
 */
package com.lm.sgb.ui.activity.login

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.info.password.EditInfoActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.xw.repo.XEditText

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 手机号修改第2步
 */
class ChangePhoneNumberActivity2 : BaseMVVMActivity() {

    /**
     * Null when the activity was started without extras. It is otherwise the "mobile" extra, or ""
     * if that key is absent.
     */
    var mobile: String? = null

    override fun initJetView() {

        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
    }

    override fun initJetData() {
        mobile = this.intent.extras?.getString("mobile", "")
        findViewById<TextView>(R.id.base_title).text = "更换手机号"
    }

    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.verification_fragment_2)
            .setOnClickListener {

                // 校验输入格式
                if (TextUtils.isEmpty(findViewById<XEditText>(R.id.et_mobile).text.toString()) ||
                    findViewById<XEditText>(R.id.et_mobile).text.toString().length != 6
                ) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请填写身份证后六位", true)
                    return@setOnClickListener
                }
                Netrequest()
            }
    }

    private fun Netrequest() {
        DialogHelper.startLoadingDialog()
        NetPublicTool.checkPhoneAndIDCard(
            mobile,
            findViewById<XEditText>(R.id.et_mobile).text.toString(),
            object : StringObserver() {
                override fun onSuccess(resultJson: String?) {
                    // The server message is toasted whatever the resultCode, so a failed check
                    // still tells the user why.
                    val result = GsonTool.getResult(resultJson)
                    val message = result!!.message
                    ToastBlack.showText(BaseKTApplication.sApplication, message, true)

                    if (result.resultCode == 1) {

                        val bundle = Bundle()
                        // Passes type 4 together with the mobile number under request code 102,
                        // and keeps this activity on the back stack.
                        bundle.putInt("type", 4)
                        bundle.putString("mobile", mobile)
                        toNextPageArgumentOnResult(this@ChangePhoneNumberActivity2, EditInfoActivity::class.java, bundle, 102)
                    }
                    // The dialog is stopped after the next page is launched, on both success
                    // branches.
                    DialogHelper.stopLoadingDialog()
                }

                // Failures are only logged, so the user gets no toast; the loading dialog is still
                // dismissed.
                override fun onFail(e: Throwable) {
                    // 接口失败
                    KLog.e("----请求检查手机号和身份证号后6位异常")
                    DialogHelper.stopLoadingDialog()
                }
            })
    }

    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        // 关闭页面
        if (event.code == EventCode.USED_RESET_PASSWORD_MIDDLE) {
            finish()
        }
    }

    override fun isImmersionBarEnabled(): Boolean = true

    override fun setLayoutId(): Int {

        return R.layout.fragment_changephonenumber_2
    }
}
