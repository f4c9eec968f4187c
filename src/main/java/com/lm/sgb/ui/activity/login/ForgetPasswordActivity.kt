/*
 * Drives the forgot-password screen: checking the phone number, sending a verification code, and
 * submitting the new password. ForgetViewModel comes from a Kodein container, and initJetView
 * subscribes to its LiveData streams through AutoDispose bound to scopeProvider. Tapping the
 * get-code view calls checkMobile, and the isRegister result decides whether sendIdentifyCode
 * follows. A sent code starts a 60-second countdown on tvGetcode. A successful password change
 * closes the activity. The showLoading stream toggles a loading dialog.
 */
package com.lm.sgb.ui.activity.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView

import com.framework.base.BaseKTApplication
import com.framework.utils.CountDownTimerUtils
import com.framework.utils.DialogHelper
import com.lm.sgb.R
import com.lm.sgb.databinding.ActivityForgetPasswordBinding
import com.lm.sgb.ui.forget.ForgetViewModel
import com.lm.sgb.ui.forget.forgetKodeinModule
import com.lm.sgb.ui.toast.ToastBlack
import com.uber.autodispose.AutoDispose

import me.jessyan.autosize.internal.CancelAdapt

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseJetPackActivity
import sgb.lm.com.commonlib.ext.livedata.toReactiveStream

class ForgetPasswordActivity : BaseJetPackActivity<ActivityForgetPasswordBinding>(),
    CancelAdapt {
    var showPassword=false
    /**
     * Created lazily on the first successful code send and released in onDestroy.
     */
    private var countDownTimer: CountDownTimerUtils? = null

    /**
     * The container extends the parent container and adds forgetKodeinModule. Because it is lazy,
     * the viewModel below is resolved from it on first access.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        import(forgetKodeinModule)
    }

    val viewModel: ForgetViewModel by instance()


    override fun initJetView() {
        setStatusBarColor(binding.statusBar, true)
        findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.page_title_forget_password)
        // The as(autoDisposable) call ties each subscription to scopeProvider, so the subscription
        // is disposed with the activity's scope.
        viewModel.isRegister.toReactiveStream().`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (it.resultCode != 1) {
                ToastBlack.showText(
                    BaseKTApplication.sApplication, it.message, true
                )
                return@subscribe
            }
            // A null data counts as registered, so data of null or 1 sends the code. Only data
            // equal to 0 shows the not-registered toast.
            if (it.data == null || it.data != 0) {
                viewModel.sendIdentifyCode()
            } else {
                ToastBlack.showText(
                    BaseKTApplication.sApplication, "该手机号尚未注册", true
                )
            }
        }
        viewModel.codeEntity
            .toReactiveStream().`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                if (it.resultCode != 1) {
                    ToastBlack.showText(
                        BaseKTApplication.sApplication, it.message, true
                    )
                    return@subscribe
                }
                ToastBlack.showText(
                    BaseKTApplication.sApplication, "验证码已经发送到您的手机号码上,请留意接收", true
                )
                // The timer is made once and reused. A later successful send restarts the same
                // countdown on tvGetcode.
                if (countDownTimer == null) {
                    // Uses 60000 ms in total with a 1000 ms interval, which is 60 ticks of one
                    // second each.
                    countDownTimer = CountDownTimerUtils(
                        binding.tvGetcode,
                        60000, 1000
                    )
                }
                countDownTimer?.start()

            }
        viewModel.passwordEntity
            .toReactiveStream().`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The server message is shown on failure too. Only resultCode 1 closes the screen.
                ToastBlack.showText(
                    BaseKTApplication.sApplication, it.message, true
                )
                if (it.resultCode == 1) {
                    finish()
                }
            }
        viewModel.errorInfo
            .toReactiveStream().`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Errors that carry no message are dropped silently.
                it.message?.let { ToastBlack.showText(BaseKTApplication.sApplication, it, true) }
            }
        viewModel.showLoading
            .toReactiveStream()
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Each true opens the dialog with this activity as context, and each false closes
                // it.
                if (it) {
                    DialogHelper.startLoadingDialog(this@ForgetPasswordActivity)
                } else {
                    DialogHelper.stopLoadingDialog()
                }
            }
    }

    override fun initJetListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        binding.tvGetcode.setOnClickListener {
            viewModel.checkMobile()
        }
    }

    override fun drawAnko(): Boolean {
        return false
    }

    /**
     * Only forwards to ForgetViewModel.submit; the result comes back through passwordEntity.
     */
    fun submit() {
        viewModel.submit()
    }
    fun showPasswordEye() {
        // showPassword holds whether the text is shown now. While false, this tap reveals it
        // with the open eye, then the flag flips for the next tap.
        binding.etPass.transformationMethod =
            if (showPassword) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        // The icon follows the same flag as the transformation method, so the open eye appears
        // while the text is visible.
        binding.gfEye.setImageDrawable(
            if (showPassword)
                resources.getDrawable(R.drawable.ic_eye)
            else resources.getDrawable(R.drawable.ic_eye_open)
        )
        showPassword=!showPassword

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the running countdown and drops the reference so it stops ticking once the
        // activity is destroyed.
        if (null!=countDownTimer){
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_forget_password
}
