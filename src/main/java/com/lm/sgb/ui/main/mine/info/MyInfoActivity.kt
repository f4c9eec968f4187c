/*
 * Screen that shows the signed-in user's profile and lets the user edit the avatar, nickname,
 * email and sex, and open the password, phone, address, real-name and certification pages. The
 * cached user from preferences fills the views first. Text edits come back through
 * onActivityResult or the sex picker's onPickResult, go to the server through updateInfo, and a
 * successful save makes getAppUser fetch the user again and redraw the screen. For the avatar, a
 * worker thread uploads the picked file and sends a local broadcast. The receiver registered in
 * initJetView then calls updateHeadImage, which pushes the new URL to the IM profile and to the
 * server.
 */
package com.lm.sgb.ui.main.mine.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.lm.sgb.R
import com.lm.sgb.app.Config
import com.lm.sgb.app.MyApplication
import com.lm.sgb.app.entity.UploadpicEntity
import com.lm.sgb.ui.activity.login.AuthentificationActivity
import com.lm.sgb.ui.main.mine.info.nickname.EditNickNameActivity
import com.lm.sgb.ui.main.mine.info.password.EditInfoActivity
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.luck.picture.lib.PictureSelector
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager

import java.io.File
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_my_info.*

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 *
 * 修改个人信息
 */
class MyInfoActivity : BaseMVVMActivity(), View.OnClickListener, WheelPicker.OnPickerListener {
    /**
     * The same action string is used by the sender in uploadFile and by the IntentFilter in
     * initJetView, so both must match for the receiver to fire.
     */
    private val INTENT_BROADCAST = "android.intent.action.MEDICAL_BROADCAST"
    /**
     * Starts as the cached user from preferences and is replaced by the server copy in getAppUser;
     * while it is null, setUserData leaves the views unchanged.
     */
    private var userData: UserEntity? = null

    /**
     * 广播
     */
    private lateinit var  broadcastManager:LocalBroadcastManager
    /**
     * Created and registered in initJetView and unregistered in onDestroy; it reacts only to
     * INTENT_BROADCAST.
     */
    private lateinit var   mReceiver:BroadcastReceiver
    private lateinit var   intentFilter:IntentFilter

    /**
     * 图片上传
     */
    private var img: File? = null
    /**
     * 图片地址缓存类
     */
    private var uploadEntity: UploadpicEntity? = null

    /**
     * 上传图片线程
     */
    internal var runnable: Runnable = Runnable {
        // Runs on the worker thread started by ulogo, so the blocking upload inside uploadFile
        // finishes before the message is sent.
        Looper.prepare()// 在子线程中调用Looper.prepare()
        uploadFile()
        // 发送更新消息
        val mMessage = Message()
        handler.sendMessage(mMessage)
        Looper.myLooper()?.quit()
        Looper.loop()// 调用Looper的loop()方法让Looper循环起来
    }

    /**
     * handler图片上传
     */
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    /**
     * 如果改变过头像则更新头像
     */
    private fun updateHeadImage() {
        val map = HashMap<String, Any>()

        // Nothing is sent unless the last upload gave a non-empty URL in data.
        if (!TextUtils.isEmpty(uploadEntity?.data)) {
            map["Tag_Profile_IM_Image"] = (uploadEntity?.data)!!
            // The IM update and the server update are sent independently; an IM error is only
            // logged and does not stop the server call.
            TIMFriendshipManager.getInstance().modifySelfProfile(map, object : TIMCallBack {
                override fun onError(code: Int, desc: String) {
                    KLog.e("---im修改图片失败")
                }

                override fun onSuccess() {
                    KLog.e("---im修改图片成功")
                }
            })
            NetPublicTool.updateHeadImage(uploadEntity?.data, object : StringObserver() {
                override fun onFail(e: Throwable?) {

                    KLog.e("----异常")
                }

                override fun onSuccess(resultJson: String?) {
                    val formatString = GsonTool.getResult(resultJson)
                    // Only resultCode 1 leads to a refetch; any other code is dropped without a
                    // message.
                    if (formatString.resultCode == 1) {

                        // getAppUser is posted to the main thread because its success path ends by
                        // writing to views.
                        runOnUiThread {
                            getAppUser()

                        }

                    }
                }

            })

        }
    }

    /**
     * 上传头像
     */
    fun ulogo(url: String) {
        // The path reaches the worker thread through the img field, which uploadFile reads after
        // the thread starts.
        img = File(url)
        Thread(runnable).start()
    }

    /**
     * 上传文件
     */
    private fun uploadFile() {

        // This is a blocking call to Config.UPLOAD, and the JSON it returns is parsed into
        // uploadEntity for updateHeadImage to read.
        val json = UploadUtil.uploadPicFile(this, img, Config.UPLOAD)

        uploadEntity = GsonTool.getObjectByJson(json, UploadpicEntity::class.java)


        // The broadcast goes out only when the response parsed into an object;
        // LocalBroadcastManager then runs the receiver, and so updateHeadImage, on the main
        // thread.
        if (uploadEntity != null) {
            KLog.e("---uploadEntity?.imG_URL=${uploadEntity?.data}")

            val intent = Intent(INTENT_BROADCAST)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        }
    }

    /**
     * 获取个人信息
     */
    internal fun getAppUser() {


        // resultCode 6 shows the message and opens the login page, any other code except 1 only
        // shows the message, and 1 parses data into a UserEntity, redraws and posts
        // EVENT_UPDATE_INFO.
        NetPublicTool.getUserInfo(object : StringObserver() {

            override fun onFail(e: Throwable?) {
                KLog.e("---获取个人用户信息异常")
            }

            override fun onSuccess(json: String?) {
                val result = GsonTool.getResult(json)
                if (result.resultCode == 6) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                    CommonTool.toLoginPage(this@MyInfoActivity)
                } else if (result.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                } else {
                    // This success toast appears after every good fetch, because in this screen
                    // getAppUser is only called after an edit or an avatar upload.
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "修改成功", true)

                    userData = GsonTool.getObjectByJson(result.data as String, UserEntity::class.java) as UserEntity

                    setUserData()

                    EventBusTool.post(EventMessage<Any>(EventCode.EVENT_UPDATE_INFO, true))
                }
            }

        })

    }

    /**
     * 页面返回结果处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result whose request code is SelectImage.RADIO_CHOICE is ignored here; for every other
        // request, the result code chooses the branch.
        if (requestCode != SelectImage.RADIO_CHOICE) {
            when (resultCode) {

                102 -> {
                    if (data != null) {

                        val editType = data.getIntExtra("type", 1)

                    }
                }

                // EDIT_INFO is matched against the result code the editor returns; if the intent
                // or its "type" extra is missing, nothing happens, and a missing "nickname" extra
                // leaves the method.
                EDIT_INFO -> if (data == null || data.getIntExtra("type", -1) == -1) {

                } else {
                    val type = data.getIntExtra("type", -1)
                    val info = data.getStringExtra("nickname") ?: return
                    // Type 1 is the nickname, as sent at 437, and any other type is treated as the
                    // email. The nickname is sent only if it differs from the label, and the label
                    // changes before the server replies. The email is always sent.
                    if (null != type && type == 1) {
                        if (tv_user_nick.text.toString() != info) {
                            tv_user_nick.text = info
                            updateInfo("nickname", info)
                        }
                    } else {
                        updateInfo("email", info)
                    }

                }


            }
            // The first selected picture's compressPath is shown at once as a preview; the server
            // avatar changes later, through ulogo, the broadcast and updateHeadImage.
            if (resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                CommonTool.loadImage(this, selectList[0].compressPath, iv_user_avatar)
                ulogo(selectList[0].compressPath)
            }
        }
    }

    /**
     * 接收通知
     */
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        // The three event codes are checked separately, so one event can match more than one
        // branch only if the codes are equal.
        if (event.code == EventCode.CLOSE_MY_PROFILE) {

            finish()

        }
        if (event.code== EventCode.AUTHENTICATION_STATUS) {
            setStatus()
        }
        if (event.code== EventCode.CERTIFICATION_AUDIT) {
            // This gives the same view state as status 3 in setStatus.
            verified_te.text = "审核中"
            Verified_imag_right.visibility = View.VISIBLE
            verified_te.visibility = View.VISIBLE
            Verified_imag.visibility = View.GONE
        }

    }

    override fun setTitleData() {

        base_title.text = getString(R.string.page_my_info)

        this.ll_back.setOnClickListener { finish() }

    }

    /**
     * 修改用户信息
     */
    private fun updateInfo(editType: String, content: String) {
        // On a network failure setUserData redraws from userData, which undoes the nickname label
        // set early at 223. On resultCode 1 the user is fetched again, and getAppUser posts
        // EVENT_UPDATE_INFO a second time if its fetch succeeds.
        NetPublicTool.updateUserInfo(editType, content, object : StringObserver() {
            override fun onFail(e: Throwable?) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "修改失败", true)
                setUserData()
            }

            override fun onSuccess(json: String?) {
                val result = GsonTool.getResult(json)
                if (result.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                } else {

                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                    getAppUser()
                    EventBusTool.post(EventMessage<Any>(EventCode.EVENT_UPDATE_INFO, true))
                }
            }

        })
    }

    override fun setLayoutId(): Int =R.layout.activity_my_info

    override fun initJetView() {
        val toolBar = findViewById<Toolbar>(R.id.tool_bar)

        setStatusBarColor(toolBar,true)

        // The cached copy is used until a later getAppUser fetch replaces it.
        userData = MyApplication.getPrefsHelper().getUeseInfo()

        /**
         * 广播定义
         */
        broadcastManager = LocalBroadcastManager.getInstance(this)

        intentFilter = IntentFilter()

        intentFilter.addAction(INTENT_BROADCAST)

        // Any intent that matches intentFilter starts the profile image update, so only uploadFile
        // should send INTENT_BROADCAST.
        mReceiver = object : BroadcastReceiver() {

            override
            fun onReceive(context: Context, intent: Intent) {

                /**
                 * 修改个人信息
                 */
                updateHeadImage()
            }

        }

        broadcastManager.registerReceiver(mReceiver, intentFilter)

        initDialog()

    }


    private fun initDialog() {

    }

    override fun onDestroy() {
        // This guard covers the case where onDestroy runs before initJetView created the manager.
        if (::broadcastManager.isInitialized) {
            broadcastManager.unregisterReceiver(mReceiver)
        }
        super.onDestroy()
    }


    override fun initJetData() {

        setUserData()

        if (userData != null) {
            // The certification row is shown only when personalCerStatus is "3". For example,
            // company status "4" shows "升级为公司店铺" with "已拒绝", company status "3" hides the row
            // again, and other values keep the layout's texts.
            if (userData?.personalCerStatus == "3"){
                ll_my_Certification.visibility=View.VISIBLE
                if (userData?.companyCerStatus == "2"){
                    certification_te.text = "升级为公司店铺"
                    certification_upgrade_te.text = "审核中"
                }else if (userData?.companyCerStatus == "4"){
                    certification_te.text = "升级为公司店铺"
                    certification_upgrade_te.text = "已拒绝"
                }else if (userData?.companyCerStatus == "3"){
                    ll_my_Certification.visibility=View.GONE
                }
            }else{
                ll_my_Certification.visibility=View.GONE
            }

            // setStatus reads the user from preferences, not userData.
            setStatus()
        }
    }

    private fun setStatus(){
        // It reads preferences again so that an AUTHENTICATION_STATUS event shows the stored
        // status; a null user or a status outside 0 to 3 leaves the views as they are.
        val mUser = MyApplication.getPrefsHelper().getUeseInfo()

        when(mUser?.realnameAuthenStatus){
            0->{
                verified_te.text = "去升级"
                Verified_imag_right.visibility = View.VISIBLE
                verified_te.visibility = View.VISIBLE
                Verified_imag.visibility = View.GONE
            }
            1->{
                Verified_imag_right.visibility = View.GONE
                verified_te.visibility = View.GONE
                Verified_imag.visibility = View.VISIBLE
            }
            2->{
                verified_te.text = "认证失败"
                Verified_imag_right.visibility = View.VISIBLE
                verified_te.visibility = View.VISIBLE
                Verified_imag.visibility = View.GONE
            }
            3->{
                verified_te.text = "审核中"
                Verified_imag_right.visibility = View.VISIBLE
                verified_te.visibility = View.VISIBLE
                Verified_imag.visibility = View.GONE
            }
        }
    }

    private fun setUserData() {
        if (userData != null) {
            // An empty logoImg keeps the current avatar image, and an empty sex shows the
            // placeholder string.
            if (userData!!.logoImg.isNotEmpty()) {
                CommonTool.loadImage(this, userData!!.logoImg, iv_user_avatar)
            }
            tv_user_nick.text = userData!!.nickname
            tv_sex.text = if (!userData!!.sex.isNullOrEmpty()) {
                userData!!.sex
            } else {
                resources!!.getString(R.string.string_select_pls)
            }
            // The phone number is shown only in the masked form returned by changeTextToStar.
            tv_mobile.text = CommonTool.changeTextToStar(userData!!.phone)
        }
    }

    override fun initJetListener() {
        ll_my_Verified.setOnClickListener {
            // Status 1 only shows a toast; any other status, including a null user, opens
            // PayResultActivity with type 15 and Entrance 1.
            if (userData ?.realnameAuthenStatus == 1){
                ToastBlack.showText(BaseKTApplication.getSApplication(), "您已实名认证", true)
            }else{
                val bundle =Bundle()
                bundle.putInt("type",15)
                bundle.putInt("Entrance",1)
                CommonTool.toNextPageArgument(this, PayResultActivity::class.java,bundle)
            }
        }

        /**
         * 修改头像
         */
        this.ll_avatar.setOnClickListener { SelectImage.getSelectImage().UpImag(1, this, null) }
        /**
         * 修改名字
         */
        this.ll_nickname.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("nickname",tv_user_nick.text.toString())
            // The editor gets the current label, and its answer returns through the EDIT_INFO
            // branch of onActivityResult.
            toNextPageArgumentOnResult(this, EditNickNameActivity::class.java, bundle, EDIT_INFO)
        }
        /**
         * 修改邮箱
         */
        this.ll_email.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            // A null or empty email is passed as "".
            bundle.putString("nickname",if (userData?.email.isNullOrEmpty()){""}else{userData?.email})
            toNextPageArgumentOnResult(this, EditNickNameActivity::class.java, bundle, EDIT_INFO)
        }
        /**
         * 修改性别
         */
        this.ll_sex.setOnClickListener {
            // The dialog tag "sex" is the value onPickResult checks.
            val list = mutableListOf(Data(0,"男"),Data(1,"女"))
            val dialog = CommonTool.getDialog("请选择性别",list,this)
            dialog!!.show(supportFragmentManager,"sex")
        }

        this.ll_update_password.setOnClickListener(this)
        this.ll_bind_phone.setOnClickListener(this)
        /**
         * 地址管理
         */
        this.ll_my_address.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            toNextPageArgument(this, SelectAddressActivity::class.java, bundle)
        }

        ll_my_Certification.setOnClickListener {
            val bundle = Bundle()
            // Type 0 is sent only while the label still reads "个人认证"; initJetData changes the
            // label for company statuses "2" and "4", which sends type 1.
            if (certification_te.text.toString() == "个人认证"){
                bundle.putInt("type",0)
            }else{
                bundle.putInt("type",1)
            }
            toNextPageArgument(this, AuthentificationActivity::class.java, bundle)

        }


    }

    override fun onClick( v: View?) {
        when(v?.id){
            /**
             * 修改密码
             */
            R.id.ll_update_password ->{

                val bundle = Bundle()


                bundle.putInt("type", 2)
                // The phone is read with !!, so this needs a loaded userData.
                bundle.putString("mobile",userData!!.phone)


                // The password and phone editors both use request code 102, and any answer with
                // result code 102 goes to the 102 branch of onActivityResult.
                toNextPageArgumentOnResult(this, EditInfoActivity::class.java, bundle, 102)
            }
            /**
             * 修改手机号
             */
            R.id.ll_bind_phone ->{

                val bundle = Bundle()


                bundle.putInt("type", 1)

                bundle.putString("mobile",userData!!.phone)

                toNextPageArgumentOnResult(this, EditInfoActivity::class.java, bundle, 102)
            }
        }
    }


    override fun isRegisteredEventBus(): Boolean = true


    /**
     * EDIT_INFO (101) is the request code for the nickname and email editors and is also matched
     * as their result code.
     */
    companion object {

        /**
         * 修改昵称、邮箱的请求码
         */
        private val EDIT_INFO = 101
    }

    /**
     * 修改个人信息
     */
    override fun onPickResult(tag: String?, vararg str: String?) {
       // Only the "sex" tag is handled. str[0] is the chosen label, for example "女", which is
       // shown at once and then sent; if the request fails, setUserData puts back the stored
       // value.
       if (tag== "sex"){
           tv_sex.text = str[0]
           updateInfo("sex",tv_sex.text.toString())
       }
    }

}
