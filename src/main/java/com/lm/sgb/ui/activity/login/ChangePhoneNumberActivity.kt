/*
 * Lets the user enter a phone number and, once the slider reports a valid entry, asks the server
 * whether that number exists before moving on to ChangePhoneNumberActivity2. The text watcher
 * keeps the SlidingSeekBar supplied with the number after removeSpaces, and the slider's status
 * callback chooses between warning toasts and the network check. NetcheckPhone wraps the request
 * in the shared loading dialog.
 */
package com.lm.sgb.ui.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.SlidingSeekBar
import com.xw.repo.XEditText
import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.tools.KLog

/**
 * @family boundary layer
 * @user 更换手机号码的页面
 * @effect 用户提交手机号码，并进行是否存在验证，如果存在就跳转到下一步页面
 * */
class ChangePhoneNumberActivity : BaseMVVMActivity() {
  

    override fun initJetView() {
        /**设置状态栏*/
        val toolbar = findViewById<View>(R.id.tool_bar) as Toolbar
        setStatusBarColor(toolbar, true)
    }

    override fun initJetData() {
        findViewById<TextView>(R.id.base_title).setText("更换手机号")
    }

    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<XEditText>(R.id.et_mobile).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                
                // The slider is updated on every edit, so it has the latest field text whenever it
                // is slid.
                findViewById<SlidingSeekBar>(R.id.change_the_phone_bar).setNumber(CommonTool.removeSpaces(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<SlidingSeekBar>(R.id.change_the_phone_bar).setOnSeekBarStatusListener { i ->
            when (i) {
                0 -> ToastBlack.showText(
                    BaseKTApplication.sApplication!!,
                    "请填写电话号码", false
                )
                1 -> ToastBlack.showText(
                    BaseKTApplication.sApplication!!,
                    "请填写正确的电话号码", false
                )
                2 ->  NetcheckPhone()
            }
        }
    }

    private fun NetcheckPhone() {
        DialogHelper.startLoadingDialog()
        // The number is read from the field at request time and read again in newFragment, so an
        // edit made during the request changes what is passed on.
        NetPublicTool.checkPhone(CommonTool.removeSpaces(findViewById<XEditText>(R.id.et_mobile).text.toString()), object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                if (1 == GsonTool.getResult(resultJson).resultCode) {
                    // resultCode 1 means the number exists and the flow continues; any other code
                    // shows a "number does not exist" toast.
                    newFragment()
                } else {
                    ToastBlack.showText(
                        BaseKTApplication.sApplication!!,
                        "手机号码不存在", false
                    )
                }
                // The loading dialog is stopped on both success and failure, so any branch added
                // here must also stop it.
                DialogHelper.stopLoadingDialog()
            }

            override fun onFail(e: Throwable?) {
                // A failed request only logs and closes the loading dialog, and the user sees no
                // toast.
                KLog.e("--请求检查手机号是否存在异常")
                DialogHelper.stopLoadingDialog()
            }
        })
    }

    private fun newFragment() {
        val bundle = Bundle()
        // The next screen receives the number with spaces removed, under the key "mobile".
        bundle.putString("mobile", CommonTool.removeSpaces(findViewById<XEditText>(R.id.et_mobile).text.toString()))
        toNextPageArgument(this, ChangePhoneNumberActivity2::class.java, bundle)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_changephonenumber
    }


}
