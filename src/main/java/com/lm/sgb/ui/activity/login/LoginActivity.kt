/*
 * Runs a login screen where a user signs in with a phone number plus either an SMS code or a
 * password, or through QQ or WeChat authorization via the UMeng share SDK. Clicks and text changes
 * only reshape the form and the login button. The view model does the network login and reports
 * back through its userInfo, thirdUserInfo and showLoading streams, which initJetView subscribes
 * to with AutoDispose. Any successful result goes through getUserInfo, which records the sign-in
 * with UMeng analytics, stores the user, starts the Tencent IM login and JPush registration, and
 * then closes the screen. The QQ/WeChat path fills the uid, nickname and avatar fields in its auth
 * listener, and toBindPhonePage later forwards them.
 */
package com.lm.sgb.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.framework.base.BaseKTApplication.Companion.sApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.CountDownTimerUtils
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.databinding.ActivityLoginBinding
import com.lm.sgb.im.LoginBusiness
import com.lm.sgb.ui.activity.mine.PlatformIntroductionActivity
import com.lm.sgb.ui.dialog.MessageLoadingDialog
import com.lm.sgb.ui.login.loginKodeinModule
import com.lm.sgb.ui.login.LoginViewModel
import com.lm.sgb.ui.main.mine.info.password.EditInfoActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.qz.qzutils.QUtils
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.qcloud.tim.demo.login.UserInfo
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.uber.autodispose.AutoDispose
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.android.synthetic.main.activity_login.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseJetPackActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.ext.livedata.toReactiveStream
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * The activity is passed as the callback to LoginBusiness.loginIm, so onSuccess and onError below
 * report the IM login, not the app login.
 */
class LoginActivity : BaseJetPackActivity<ActivityLoginBinding>(), IUIKitCallBack {

    /**
     * Created in initJetView; the `!!` uses elsewhere rely on that having run first.
     */
    var mLoadingDialog: MessageLoadingDialog? = null
    /**
     * Flipped on each eye tap; showPasswordEye reads it before flipping it.
     */
    var showPassword = false
    /**
     * Lazily built container that extends the parent one and adds the login module; viewModel
     * below is resolved from it.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        import(loginKodeinModule)
    }
    val viewModel: LoginViewModel by instance()
    /**
     * Overwritten from the "type" extra when the intent has extras, otherwise stays 0.
     */
    var type: Int = 0
    /**
     * Created on the first code request and reused afterwards; onDestroy cancels it and clears the
     * reference.
     */
    private var countDownTimer: CountDownTimerUtils? = null
    val prefsHelper: PrefsHelper = MyApplication.getPrefsHelper()
    var THIRD_LOGIN_TYPE = 2//第三方登录的类型 1是微信 2是qq
    var OTHER_NICK_NAME = ""//第三方的昵称
    var iconurl = ""
    var OTHER_AVATAR = ""//第三方的头像
    var uid = ""//第三方的身份标识
    /**
     * JPush registration id, read in initJetView and sent to the server in setJiGuangId.
     */
    var rid = ""
    /**
     * Turns on auto-login, then pushes the stored user's logoImg as the IM profile image. If no
     * stored user info exists, an empty map is sent.
     */
    override fun onSuccess(data: Any?) {
        val userInfo = UserInfo.getInstance()
        userInfo.setAutoLogin(true)

        val userId: HashMap<String, Any> = HashMap()
        prefsHelper.getUeseInfo()?.let {
            userId["Tag_Profile_IM_Image"] = it.logoImg
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(userId, object : TIMCallBack {
            override fun onSuccess() {
                KLog.e("---im修改图片成功")
            }

            override fun onError(code: Int, desc: String?) {
                KLog.e("---im修改图片失败")
            }
        })
        KLog.e("---登录成功")
    }

    /**
     * Only logs; the app login has already finished by the time this runs.
     */
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        KLog.e("---登录失败module=" + module + "===errCode=" + errCode + "=====errMsg" + errMsg)
    }

    override fun drawAnko(): Boolean {
        return false
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Prefills the phone number from the cache, sets up the title bar, and subscribes to the three
     * view model streams, each bound to the activity scope.
     */
    override fun initJetView() {
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            type = bundle.getInt("type", type)
        }
        val phone = BaseApp.mCache?.getAsString("mobilePhone")
        if (!TextUtils.isEmpty(phone)) {
            et_loginnumber.setText(phone)
        }

        tool_provide_split_line.visibility = View.GONE
        mLoadingDialog = MessageLoadingDialog(this)
        setStatusBarColor(findViewById<View>(R.id.tool_bar), true)
        // Stays disabled until TransformUi sees the phone field and the currently visible secret
        // field both filled.
        bt_login.isEnabled = false
        rid = JPushInterface.getRegistrationID(this)
        KLog.e("=====jiguangid=" + JPushInterface.getRegistrationID(this))
        base_left_imgage.setImageResource(R.drawable.close_orange)
        base_title.text = "验证码登录"
        // Normal login result: resultCode 1 carries the user into getUserInfo, and any other code
        // shows the server's message.
        viewModel.userInfo
                .toReactiveStream()
                .`as`(AutoDispose.autoDisposable<BaseEntity<UserEntity>>(scopeProvider))
                .subscribe { loginEntity ->
                    if (loginEntity.resultCode == 1) {
                        getUserInfo(loginEntity.data)
                    } else {
                        ToastBlack.showText(sApplication, loginEntity.message, true)
                    }

                }

        // Toggles the shared loading dialog; the `!!` works because the dialog is assigned above
        // before this subscription is made.
        viewModel.showLoading
                .toReactiveStream()
                .`as`(AutoDispose.autoDisposable<Boolean>(scopeProvider))
                .subscribe {
                    if (it) {
                        mLoadingDialog!!.show()
                    } else {
                        mLoadingDialog!!.dismiss()
                    }
                }

        // Result of the QQ/WeChat login. Code 1 logs in, code 6 sends the user to phone binding,
        // and anything else shows the server's message.
        viewModel.thirdUserInfo
                .toReactiveStream()
                .`as`(AutoDispose.autoDisposable<BaseEntity<UserEntity>>(scopeProvider))
                .subscribe { loginEntity ->
                    when (loginEntity.resultCode) {
                        1 -> {
                            KLog.e("------三方-" + GsonTool.toJsonStr(loginEntity.data))
                            getUserInfo(loginEntity.data)
                        }

                        // account not yet bound to a phone number
                        6 -> {
                            toBindPhonePage()
                            // The screen closes right after the bind page starts, so binding
                            // continues outside this activity.
                            finish()
                        }

                        else -> ToastBlack.showText(sApplication, loginEntity.message, true)
                    }

                }
    }

    override fun initJetListener() {
        te_description.setOnClickListener {
            startActivity(Intent(this, PlatformIntroductionActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("type", 3)
                })
            })
        }
        // isVerificationCode still holds the old mode here, so the true branch switches the form
        // to password mode. Example: the screen starts in code mode, the first tap shows the
        // password field and clears the flag.
        login_password_type.setOnClickListener {
            if (isVerificationCode) {
                login_password_type.text = "验证码登录"
                base_title.text = "密码登录"
                te_verification_code.visibility = View.GONE
                et_login_verification_code.visibility = View.GONE
                et_loginpassword.visibility = View.VISIBLE
                login_eye.visibility = View.VISIBLE
                login_imag_right.setImageResource(R.drawable.ic_lock)
                et_loginpassword.isFocusable = true
                et_loginpassword.isFocusableInTouchMode = true
                et_loginpassword.requestFocus()
            } else {
                login_password_type.text = "密码登录"
                base_title.text = "验证码登录"
                te_verification_code.visibility = View.VISIBLE
                et_login_verification_code.visibility = View.VISIBLE
                et_loginpassword.visibility = View.GONE
                login_eye.visibility = View.GONE
                login_imag_right.setImageResource(R.drawable.icon_edit_identify)
                et_login_verification_code.isFocusable = true
                et_login_verification_code.isFocusableInTouchMode = true
                et_login_verification_code.requestFocus()
            }
            // Flipped only after the views change, then TransformUi re-checks the button against
            // the field that is now visible.
            isVerificationCode = !isVerificationCode
            TransformUi()
        }
        te_verification_code.setOnClickListener {
            // A request is sent only while the label reads exactly this text. With any other label
            // the tap does nothing.
            if (te_verification_code.text == "获取验证码") {

                // This check ignores spaces, so input made only of spaces is treated as empty.
                if (et_loginnumber.text.toString().replace(" ", "").isEmpty()) {
                    ToastBlack.showText(sApplication, "请填写手机号", true)
                    return@setOnClickListener
                }

                // The number is sent with all spaces removed. "1" is passed through unchanged, and
                // the server's message is toasted on success.
                NetPublicTool.SendVerificationCode(et_loginnumber.text.toString().replace(" ", ""), "1", object : StringObserver() {
                    override fun onSuccess(resultJson: String?) {
                        ToastBlack.showText(sApplication, GsonTool.getResult(resultJson).message, true)
                    }

                    override fun onFail(e: Throwable?) {
                        KLog.e("--发送验证码异常")
                    }
                })
                // The countdown starts as soon as the request is sent, without waiting for it to
                // succeed: 60000 ms in total with a tick every 1000 ms.
                if (countDownTimer == null) {
                    countDownTimer = CountDownTimerUtils(te_verification_code, 60000, 1000)
                }
                countDownTimer?.start()
            }
        }
        ll_back.setOnClickListener { finish() }

        binding.loginQq.setOnClickListener {
            // The type is set before authorization, because the auth listener, loginByThird and
            // the bind page all read it later.
            THIRD_LOGIN_TYPE = 2
            authorization(SHARE_MEDIA.QQ)
        }
        binding.loginWecaht.setOnClickListener {
            THIRD_LOGIN_TYPE = 1
            authorization(SHARE_MEDIA.WEIXIN)
        }
        // One watcher is shared by all three fields, so any edit re-evaluates the button.
        et_loginnumber.addTextChangedListener(textwatcher)
        et_loginpassword.addTextChangedListener(textwatcher)
        et_login_verification_code.addTextChangedListener(textwatcher)
    }

    /**
     * True means code mode, which matches the "验证码登录" title set in initJetView.
     */
    var isVerificationCode = true
    val textwatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            TransformUi()
        }
    }

    /**
     * Checks each visible secret field together with the phone field. Text is trimmed, so input
     * made only of whitespace counts as empty. Example: in password mode with the phone filled and
     * the password blank, the button is disabled at alpha 0.6; once both are filled it is enabled
     * at alpha 1. Only the enabling path sets the background drawable.
     */
    private fun TransformUi() {
        if (et_loginpassword.visibility == View.VISIBLE) {
            val phone = et_loginnumber.text.toString().trim()

            val password = et_loginpassword.text.toString().trim()
            if (phone.isEmpty() || password.isEmpty()) {
                bt_login.isEnabled = false
                bt_login.alpha = 0.6f
                return
            }
        }
        if (et_login_verification_code.visibility == View.VISIBLE) {
            val phone = et_loginnumber.text.toString().trim()
            val password = et_login_verification_code.text.toString().trim()
            if (phone.isEmpty() || password.isEmpty()) {
                bt_login.isEnabled = false
                bt_login.alpha = 0.6f
                return
            }
        }

        bt_login.isEnabled = true
        bt_login.alpha = 1f
        bt_login.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.login_internal_bg)

    }

    fun toRegisterPage() {
        startActivity(Intent(this, EncounterProblemsActivity::class.java))
    }

    fun toForgetPage() {
        startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }

    /**
     * Does nothing when false. On success it posts an info-update event and a login event and sets
     * result 1000. It does not finish the screen; getUserInfo does that.
     */
    fun toMainPage(isSuccessed: Boolean) {
        if (isSuccessed) {
            EventBusTool.post(EventMessage(EventCode.EVENT_UPDATE_INFO, true))
            EventBusTool.post(EventMessage(EventCode.LOGIN_SUCCESSFUL))
            setResult(1000)
        }
    }

    /**
     * Type 5 plus the uid, platform, nickname and avatar captured in onComplete are handed to the
     * binding screen.
     */
    private fun toBindPhonePage() {
        startActivity(Intent(this, EditInfoActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("type", 5)
                putString("LOGIN_INFO", uid)
                putString("THIRD_LOGIN_TYPE", THIRD_LOGIN_TYPE.toString())
                putString("nickname", OTHER_NICK_NAME)
                putString("logoImg", OTHER_AVATAR)

            })
        })
    }

    fun loginByMobile() {
        // The flag tells the view model whether the code or the password field holds the secret.
        viewModel.loginByMobile(isVerificationCode)
    }

    fun showPasswordEye() {
        // The transformation is picked from the flag before it flips. False shows the text and
        // true hides it, so the first tap reveals the password.
        binding.etLoginpassword.transformationMethod = if (showPassword) {
            PasswordTransformationMethod.getInstance()
        } else {
            HideReturnsTransformationMethod.getInstance()
        }
        showPassword = !showPassword
    }

    private var mode = ""
    /**
     * An empty mode means a phone login and uses the one-argument analytics sign-in. After a
     * QQ/WeChat authorization, mode holds the platform string set in onStart. The password text is
     * saved even in code mode, where it may be empty. isRegistered "0" skips toMainPage, but the
     * screen still finishes.
     */
    private fun getUserInfo(loginEntity: UserEntity) {
        if (TextUtils.isEmpty(mode)) {
            MobclickAgent.onProfileSignIn(loginEntity.appuserId)
        } else {
            MobclickAgent.onProfileSignIn(mode, loginEntity.appuserId)
        }

        CommonTool.setUsInfo(this, loginEntity, binding.etLoginpassword.text.toString().trim())
        setJiGuangId(loginEntity)
        if (loginEntity.isRegistered != "0") {
            toMainPage(true)
        }
        finish()
    }

    //设置极光id
    private fun setJiGuangId(loginEntity: UserEntity) {
        // The phone number and userSig are used for the IM login, with this activity as the
        // callback. The JPush id is then sent independently of that login's outcome.
        KLog.e("----uid=" + loginEntity.phone)
        LoginBusiness.loginIm(loginEntity.phone, loginEntity.userSig, this)

        NetPublicTool.setJiGuangId(rid, object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                if (!TextUtils.isEmpty(resultJson)) {
                    KLog.e("设置极光id成功", resultJson!!)
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("----设置极光id异常")
            }
        })
    }

    /**
     * 三方登录验证授权
     * @param share_media 第三方 有微信、QQ
     */
    private fun authorization(share_media: SHARE_MEDIA) {

        // Bails out before the dialog is shown, so a missing network leaves no spinner behind.
        if (!QUtils.isConnect) {
            ToastBlack.showText(sApplication, "当前没有网络，请检查", false)
            return
        }
        mLoadingDialog!!.show()
        // The SDK reports back through otherLoginListener. It also depends on onActivityResult
        // forwarding the platform's result.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, otherLoginListener)
    }

    private val otherLoginListener = object : UMAuthListener {

        override fun onStart(share_media: SHARE_MEDIA?) {
            KLog.e(GsonTool.toJsonStr(share_media))
            // Stores the platform serialized as JSON; getUserInfo later passes it to
            // onProfileSignIn as the provider.
            mode = GsonTool.toJsonStr(share_media)
            if (DialogHelper.isShowing(mLoadingDialog)) {
                mLoadingDialog?.show()
            }
        }

        override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {

            // Closes the loading state through DialogHelper rather than through mLoadingDialog
            // directly.
            DialogHelper.stopLoadingDialog()
            // A uid that is missing or empty reaches the else branch below.
            uid = map?.get("uid") ?: ""

            OTHER_AVATAR = map?.get("iconurl") ?: ""
            OTHER_NICK_NAME = map?.get("name") ?: ""
            // Holds the same value as OTHER_AVATAR. This one goes to loginByThird, while
            // OTHER_AVATAR goes to the bind page.
            iconurl = map?.get("iconurl") ?: ""
            KLog.e("uid:" + uid)
            if (uid.isNotEmpty()) {
                viewModel.loginByThird(uid, iconurl, OTHER_NICK_NAME, THIRD_LOGIN_TYPE)
            } else {
                ToastBlack.showText(sApplication, "获取第三方信息失败!", false)
            }
        }

        // Every authorization error is shown as "not installed", with the app name chosen from
        // THIRD_LOGIN_TYPE (2 means QQ, otherwise WeChat).
        override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
            mLoadingDialog?.dismiss()
            val content: String = if (THIRD_LOGIN_TYPE == 2) {
                "您尚未安装QQ"
            } else {
                "您尚未安装微信"
            }
            ToastBlack.showText(sApplication, content, false)

        }

        override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
            mLoadingDialog!!.dismiss()
            ToastBlack.showText(sApplication, "取消", false)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the UMeng SDK receive the result coming back from the QQ or WeChat app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cancelling stops the countdown from ticking against this activity's button after the
        // screen is destroyed.
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

}
