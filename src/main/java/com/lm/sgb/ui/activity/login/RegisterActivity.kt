/*
 * Registration screen that drives a RegisterViewModel from Kodein and reacts to its LiveData, each
 * converted to an Rx stream and disposed through the activity's scope. Tapping get-code calls
 * checkPhone. If isRegister reports data 1, the number is taken; otherwise sendIdentifyCode runs,
 * and when codeEntity succeeds the get-code button starts a 60-second countdown. toNext submits
 * the form. When registerEntity succeeds, login runs, and when userInfo succeeds
 * AuthentificationActivity opens and this screen finishes. A refresh broadcast ticks the agreement
 * checkbox. The receiver and the timer are released in onDestroy.
 */
package com.lm.sgb.ui.activity.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView
import com.framework.base.BaseKTApplication
import com.framework.utils.CountDownTimerUtils
import com.framework.utils.DialogHelper
import com.lm.sgb.R
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.databinding.ActivityRegisterBinding
import com.lm.sgb.ui.activity.mine.PlatformIntroductionActivity
import com.lm.sgb.ui.register.RegisterViewModel
import com.lm.sgb.ui.register.registerKodeinModule
import com.lm.sgb.ui.toast.ToastBlack
import com.uber.autodispose.AutoDispose
import me.jessyan.autosize.internal.CancelAdapt
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import sgb.lm.com.commonlib.base.activity.BaseJetPackActivity
import sgb.lm.com.commonlib.ext.livedata.toReactiveStream

/**
 * Implements CancelAdapt, the AutoSize marker that takes this page out of AutoSize screen
 * adaptation.
 */
class RegisterActivity : BaseJetPackActivity<ActivityRegisterBinding>(), CancelAdapt {

    /**
     * Created on the first successful code send and reused afterwards, so each later send restarts
     * the same timer. It is cancelled and cleared in onDestroy.
     */
    private var countDownTimer: CountDownTimerUtils? = null

    /**
     * Built lazily on first access. Extending parentKodein keeps the parent bindings and adds
     * those of registerKodeinModule.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
        import(registerKodeinModule)
    }

    private var showPassword = false

    /**
     * Resolved from the kodein above the first time viewModel is read.
     */
    val viewModel: RegisterViewModel by instance()

    override fun setLayoutId(): Int =
         R.layout.activity_register

    override fun initJetView() {
        setStatusBarColor(binding.statusBar, true)
        mImmersionBar?.keyboardEnable(true)?.init()
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.page_title_register)
        // receiver is initialised when the activity is constructed, so it already exists here. It
        // is unregistered first thing in onDestroy.
        registerReceiver(receiver, IntentFilter(BroadCastAction.ACTION_CallToRefresh))

        viewModel.isRegister.toReactiveStream()
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                // resultCode 1 means success on every stream here; any other code shows the server
                // message. Example: resultCode 1 with data 1 shows "number taken", while data 0 or
                // null requests a code.
                if (it.resultCode !=1){
                    ToastBlack.showText(BaseKTApplication.sApplication, it.message, true)
                }else{
                    if(it.data!=null&&it.data!! == 1){
                        ToastBlack.showText(BaseKTApplication.sApplication,"该手机号码已被注册", true)
                    }else{
                        viewModel.sendIdentifyCode()
                    }
                }
            }

        viewModel.codeEntity.toReactiveStream()
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                if (it.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, it.message, true)
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "验证码已经发送到您的手机号码上,请留意接收", true)
                    // 60000 ms in total with 1000 ms ticks gives sixty one-second steps shown on
                    // tvGetcode.
                    if(countDownTimer==null)
                        countDownTimer =
                            CountDownTimerUtils(binding.tvGetcode, 60000, 1000)
                    countDownTimer?.start()
                }
            }

        viewModel.showLoading.toReactiveStream()
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                // true opens the shared loading dialog and false closes it.
                if (it) {
                    DialogHelper.startLoadingDialog(this@RegisterActivity)
                } else {
                    DialogHelper.stopLoadingDialog()
                }
            }

        viewModel.registerEntity.toReactiveStream()
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                // A successful registration logs in at once, and the login result arrives on
                // userInfo.
                if (it.resultCode == 1) {
                    viewModel.login()
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, it.message, true)
                }

            }

        viewModel.userInfo.toReactiveStream()
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                // The message is shown for every result; the screen moves on only when resultCode
                // is 1.
                ToastBlack.showText(BaseKTApplication.sApplication, it.message, true)
                if (it.resultCode ==1){
                    startActivity(
                        Intent(this@RegisterActivity,
                            AuthentificationActivity::class.java).putExtra("123456","123456"))
                    finish()
                }
            }

        viewModel.errorInfo.toReactiveStream()
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                // Errors with a null message show nothing.
                it.message?.let { ToastBlack.showText(BaseKTApplication.sApplication, it, true) }
            }

    }


    override fun initJetListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        binding.tvLoginnow.setOnClickListener {
            finish()
        }
        // The button checks the phone number first, so a code is requested only after isRegister
        // reports the number as free.
        binding.tvGetcode.setOnClickListener {
            viewModel.checkPhone()
        }

    }

    /**
     * Swaps etMm between masked and plain text and sets the registEye icon to match.
     */
    fun showPasswordEye() {
        binding.etMm.transformationMethod =
            if (showPassword) PasswordTransformationMethod.getInstance()
            else HideReturnsTransformationMethod.getInstance()
        binding.registEye.setImageDrawable(if (showPassword) resources.getDrawable(R.drawable.ic_eye) else resources.getDrawable(R.drawable.ic_eye_open))
        // The flag is flipped after it is applied, so each call uses the previous state. The first
        // call (false) reveals the password and shows the open-eye icon.
        showPassword = !showPassword
        // Asks for a redraw so the new transformation shows right away.
        binding.etMm.postInvalidate()

    }

    /**
     * 接收广播来更新类容
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only this action ticks the checkbox; any other intent is ignored.
            if (intent?.action == BroadCastAction.ACTION_CallToRefresh) {
                binding.checkbox.isChecked =true
            }
        }
    }

    /**
     * The outcome arrives on registerEntity, which is handled in initJetView.
     */
    fun toNext() {
        viewModel.submitNext()

    }

    /**
     * 跳转至用户协议页
     */
    fun toUserAgreementPage() {
        val intent = Intent(this, PlatformIntroductionActivity::class.java)
        val bundle = Bundle()
        // Puts type 3 in the extras for PlatformIntroductionActivity to read.
        bundle.putInt("type", 3)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDestroy() {
        // The receiver and timer are released before super.onDestroy, so later ticks or broadcasts
        // no longer reach this screen's views.
        unregisterReceiver(receiver)
        countDownTimer?.cancel();
        countDownTimer = null
        super.onDestroy()
    }

    override fun drawAnko(): Boolean = false
}
