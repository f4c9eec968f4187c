/*
 * Runs one screen that handles one of five account flows, picked by the integer "type" extra:
 * change the mobile number (1), change the password (2), reset a forgotten password (3), change
 * the mobile number for a given user number (4), or bind a phone to a third-party login (5).
 * initJetView stores the type and shows or hides input rows. setTitleData reads the same field, so
 * it gives the right title only after initJetView has run. The save button checks the fields with
 * getNoEmpty, then calls Bindingphone for type 5 or CheckIfMobileExists for the others. The code
 * button sends an SMS code and starts a countdown that onDestroy cancels.
 */
package com.lm.sgb.ui.main.mine.info.password

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.CountDownTimerUtils
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.ui.activity.login.ChangePhoneNumberActivity
import com.lm.sgb.ui.activity.login.LoginActivity
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.activity_edit_info.*

import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class EditInfoActivity : BaseMVVMActivity() {

    //倒计时
    private var countDownTimer: CountDownTimerUtils? = null
    //是否显示密码
    private var showPassword = false

    /**
     * Chooses the flow. It stays 1 when the extra is missing. A value outside 1 to 5 leaves the
     * layout as inflated and gives an empty title.
     */
    private var enterType=1


    /**
     * Mobile number from the extras, empty when absent. It is prefilled for types 2 and 3 and sent
     * as the account number for type 4.
     */
    private var userMobile=""

    val prefsHelper:PrefsHelper by instance()


    override fun initJetView() {
        setStatusBarColor(tool_bar,true,true)
        // Extras can be null when the screen is started without a bundle; then enterType and
        // userMobile keep their defaults.
        val extras = intent.extras
        if (extras != null) {
            enterType=extras.getInt("type",1)
            userMobile=extras.getString("mobile","")
        }

        if (enterType==1){
            //1.更改手机号
            line_identify.visibility=View.VISIBLE
            no_sms.visibility=View.GONE
            et_mobile.hint="请输入新的手机号码"

        }else if (enterType==2){
            //2.更改密码
            line_identify.visibility=View.VISIBLE
            rl_password.visibility=View.VISIBLE
        }else if (enterType==3){
            //3.忘记密码
            line_identify.visibility=View.VISIBLE
            rl_password.visibility=View.VISIBLE
        }else if (enterType==4){
            //4.更改手机号【用户手机号】
            line_identify.visibility=View.GONE
            no_sms.visibility=View.GONE
            biaoti.visibility=View.VISIBLE
        }
        else if (enterType==5){
            // Safe calls are used because extras may be null. Each value then stays null, and
            // Bindingphone leaves that key out of its request.
            LOGIN_INFO = extras?.getString("LOGIN_INFO","")
            THIRD_LOGIN_TYPE = extras?.getString("THIRD_LOGIN_TYPE","")
            nickname = extras?.getString("nickname","")
            logoImg = extras?.getString("logoImg","")
            //5.绑定手机
            line_identify.visibility=View.VISIBLE
            rl_password.visibility=View.GONE
            no_sms.visibility=View.GONE
            et_password.hint="设置密码"
            btn_save.text = "完成"
        }
        // The number is prefilled only for the password flows. setSelection puts the cursor at the
        // end, for example index 11 for an 11-digit number.
        if (userMobile.isNotEmpty()){
            if (enterType==2||enterType==3){
                et_mobile.setText(userMobile)
                et_mobile.setSelection(userMobile.length)
            }
        }

    }

    override fun setTitleData() {
        // Types 1 to 4 take their titles from string resources, type 5 uses a fixed string, and
        // any other type gets an empty title.
        val title = when(enterType){
           1->{
               getString(R.string.page_update_mobile)
           }
            2->{
                getString(R.string.page_update_password)
            }
            3->{
                getString(R.string.page_title_forget_password)
            }
            4->{
                getString(R.string.page_title_phone_number)
            }
            5->{
                "绑定手机"
            }else->""
        }
        base_title.text=title
        ll_back.setOnClickListener {
            finish()
        }
    }

    override fun setLayoutId(): Int {
       return R.layout.activity_edit_info
    }

    override fun initJetListener() {
        no_sms.setOnClickListener {
            toNextPage(this@EditInfoActivity,ChangePhoneNumberActivity::class.java)
        }

        btn_save.setOnClickListener {
            // Validation runs first, so no request is sent while a required field is empty.
            if (getNoEmpty(enterType)){
                if (enterType==5){
                    Bindingphone()
                }else
                CheckIfMobileExists()
            }
        }
        /**
         * 显示或隐藏密码
         */
        iv_eye.setOnClickListener {
            showPasswordEye()
        }
        tv_get_code.setOnClickListener {
            //获取验证码
            if (et_mobile.text.toString().replace(" ","").isNullOrEmpty()){
                ToastBlack.showText(BaseKTApplication.sApplication,getString(R.string.string_empty_mobile),true)
            }else{
                SendVerificationCode(et_mobile.text.toString().replace(" ",""))
            }
        }

    }


    //绑定手机
    fun Bindingphone(){
        // Sends the SMS code, the phone number without spaces and any third-party login values
        // that were present, with registerOrigin fixed at "2". The loading dialog is closed in
        // both callbacks.
        DialogHelper.startLoadingDialog()
        val map = HashMap<String, String>()
        map["yzm"] = et_identify.text.toString()
        map["phone"] = CommonTool.removeSpaces(et_mobile.text.toString())
        nickname?.let { map["nickname"] = it }
        logoImg?.let { map["logoImg"] = it }
        LOGIN_INFO?.let { map["loginInfo"] = it }
        THIRD_LOGIN_TYPE?.let { map["thirdLoginType"] = it }
        map["registerOrigin"] = "2"
        NetPublicTool.SetLoginInfo(map, object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                DialogHelper.stopLoadingDialog()
                // On resultCode 1, data is read as a JSON string and parsed into a UserEntity. Any
                // other code shows the server message and leaves the screen open.
                val bean = GsonTool.getResult(resultJson);
                if (bean.resultCode == 1) {
                    val loginInfo = bean.data
                    val loginEntity =
                        GsonTool.getObjectByJson(loginInfo as String, UserEntity::class.java) as UserEntity

                   // The login-success event is posted before getUserInfo stores the user and
                   // closes this screen.
                   EventBusTool.post(EventMessage(EventCode.LOGIN_SUCCESSFUL,true))
                    getUserInfo(loginEntity)
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, bean.message, true)
                }
            }

            override fun onFail(e: Throwable?) {
                DialogHelper.stopLoadingDialog()
                KLog.e("----绑定手机号码异常")
            }

        })
    }

    /**
     * Stores the logged-in user through CommonTool.setUsInfo, then registers the push ID and
     * finishes the activity. The push request runs without waiting, so finishing does not depend
     * on its result.
     */
    fun getUserInfo(loginEntity: UserEntity) {
        CommonTool.setUsInfo(this, loginEntity, null)
        setJiGuangId()
        DialogHelper.stopLoadingDialog()
        finish()
    }
    private fun setJiGuangId() {
        //设置极光id
        val registrationID = JPushInterface.getRegistrationID(this)

        NetPublicTool.setJiGuangId(
            registrationID,
            object : StringObserver() {
                override fun onSuccess(resultJson: String?) {
                    if (!TextUtils.isEmpty(resultJson)) {
                        KLog.e("设置极光id成功", resultJson!!)
                    }
                }

                override fun onFail(e: Throwable?) {
                    KLog.e("----设置极光id异常")
                }
            }
        )
    }

    var nickname: String ?= null

    var logoImg: String ?= null

    var LOGIN_INFO: String?=null

    var THIRD_LOGIN_TYPE: String?=null

    fun CheckIfMobileExists(){
        DialogHelper.startLoadingDialog()
        // This local hides the userMobile field. For every type except 4, the value comes from the
        // password field with spaces removed. For type 4, it is the number from the extras.
        val userMobile=if (enterType!=4){
            CommonTool.removeSpaces(et_password.text.toString())
        }else{
           this.userMobile
        }
        NetPublicTool.ChangeYourMobileNumber(enterType,userMobile,et_identify.text.toString().trim(),CommonTool.removeSpaces(et_mobile.text.toString()),object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val bean = GsonTool.getResult(resultJson)
                DialogHelper.stopLoadingDialog()
                // On success, type 4 shows a fixed message and opens LoginActivity, while other
                // types show the server message. Every success posts USED_RESET_PASSWORD_MIDDLE
                // and finishes the screen. A failure code only shows the message.
                if (bean.resultCode==1){
                    if (enterType==4){
                        ToastBlack.showText(BaseKTApplication.sApplication,"更换手机号码成功",true)
                        toNextPage(this@EditInfoActivity,LoginActivity::class.java)
                    }else{
                        ToastBlack.showText(BaseKTApplication.sApplication,bean.message,true)
                    }
                    EventBusTool.post(EventMessage(EventCode.USED_RESET_PASSWORD_MIDDLE))
                    finish()
                }else{
                    ToastBlack.showText(BaseKTApplication.sApplication,bean.message,true)
                }
            }

            override fun onFail(e: Throwable?) {
                DialogHelper.stopLoadingDialog()
                KLog.e("---请求异常")
            }

        })
    }

    fun SendVerificationCode(trim:String){
        // Sends the number with the fixed code type "3". No loading dialog is shown for this
        // request.
        NetPublicTool.SendVerificationCode(trim,"3",object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val bean = GsonTool.getResult(resultJson)
                if (bean.resultCode==1){
                    ToastBlack.showText(BaseKTApplication.sApplication,"验证码已经发送到您的手机号码上,请留意接收",true)
                    // The timer is created once and reused. A later successful send restarts the
                    // same countdown of 60 × 1000 = 60000 ms, ticking every 1000 ms on
                    // tv_get_code.
                    if (countDownTimer==null){
                        countDownTimer= CountDownTimerUtils(tv_get_code,60*1000L,1000L)
                    }
                    countDownTimer?.start()
                }else{
                    ToastBlack.showText(BaseKTApplication.sApplication,bean.message,true)
                }
            }

            override fun onFail(e: Throwable?) {
                // On failure, the exception's text is shown as a toast, and the countdown does not
                // start.
                val messsge = e.toString()
                ToastBlack.showText(BaseKTApplication.sApplication,messsge,true)

            }

        })
    }

    /**
     * The flag holds whether the text is shown now. It starts false, so the first tap reveals the
     * text, and later taps alternate between masked and shown.
     */
    fun showPasswordEye(){
        //隐藏或显示密码
        et_password.transformationMethod = if (showPassword) PasswordTransformationMethod.getInstance()
        else HideReturnsTransformationMethod.getInstance()
        // The icon is chosen before the flag flips. When the text is masked (flag false), the
        // field becomes readable and gets ic_eye_open.
        iv_eye.setImageDrawable(if (showPassword) resources.getDrawable(R.drawable.ic_eye)
        else resources.getDrawable(R.drawable.ic_eye_open))
        showPassword = !showPassword
    }

    /**
     * Checks run in order: mobile, then SMS code, then the password only while rl_password is
     * visible (types 2 and 3; type 5 hides it). The first empty field shows a toast and returns
     * false.
     */
    private fun getNoEmpty(type:Int):Boolean{
        if (et_mobile.text.toString().replace(" ","").isNullOrEmpty()){
            ToastBlack.showText(BaseKTApplication.sApplication,getString(R.string.string_empty_mobile),true)
            return false
        }

        if (et_identify.text.toString().trim().isNullOrEmpty()){
            ToastBlack.showText(BaseKTApplication.sApplication,getString(R.string.string_empty_identify),true)
            return false
        }

        if (rl_password.visibility== View.VISIBLE){
            if (et_password.text.toString().trim().isNullOrEmpty()){
                ToastBlack.showText(BaseKTApplication.sApplication,getString(R.string.string_empty_password_new),true)
                return false
            }
        }
        return true
    }

    /**
     * Cancelling and clearing the timer stops it from updating tv_get_code after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }


}
