/*
 * Runs a withdrawal screen where the user types an amount, picks WeChat or Alipay, and submits a
 * withdrawal request through ReflectViewModel. The available balance comes from the launching
 * intent's extras. A TextWatcher compares each typed amount against it to enable or disable the
 * confirm button. For WeChat, submission first goes through a Umeng authorization, and this
 * activity's UMAuthListener callbacks supply the openid; for Alipay, the request is sent at once
 * with the typed account and name. An observer on the view model's success data parses each
 * response and, on resultCode 1, posts a system notification that opens PayResultActivity with the
 * submitted parameters.
 */
package com.lm.sgb.ui.main.mine.wallet

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xw.repo.XEditText

import java.text.DecimalFormat
import java.util.HashMap

import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ReflectActivity : BaseJavaActivity<ReflectViewModel, ReflectRepository>(), UMAuthListener {

    /**
     * Bottom dialog built in initJetData; onListener only acts on the cancel button, which
     * dismisses it.
     */
    private var ttshdialog: TTSHDialog? = null
    private var user: UserEntity? = null
    /**
     * title and text hold the notification heading and body; the success branch of the observer
     * sets them just before building the notification.
     */
    internal var title: String = ""
    internal var text: String = ""
    /**
     * Available balance as a string from the "withdrawYuMoney" extra, reformatted to two decimals
     * when positive; the watcher treats a non-numeric value as 0.0.
     */
    private var totalMoney = ""
    /**
     * Selected channel: 1 is WeChat (the default), 2 is Alipay; changePayLayout, the confirm click
     * and Pay all branch on it.
     */
    private var type = 1
    /**
     * MONEY, TRUE_NAME and ALIPAY_ACCOUNT are captured at click time, so Pay, which for WeChat
     * runs later in onComplete, uses the values as they were when the user confirmed.
     */
    private var MONEY = ""
    private var TRUE_NAME = ""
    private var ALIPAY_ACCOUNT = ""
    /**
     * Last request parameters, kept as a field so toResultPage can serialize them into the result
     * intent once the response arrives.
     */
    private var mapPay = HashMap<String, String>()
    /**
     * Comes from the extras with default "1"; sent as withdrawalType, and "2" also triggers the
     * balance refresh event on success.
     */
    private var PageType = "1"
    private val onListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btn_dialog_cancel ->
                if (null != ttshdialog) {
                    ttshdialog!!.dismiss()
                }
        }
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun initViewModel(): ReflectViewModel {
        return ReflectViewModel(repository)
    }

    /**
     * Combines a remote source over serviceManager and a local source over prefsHelper into the
     * repository handed to ReflectViewModel.
     */
    override fun initRepository(): ReflectRepository {
        return ReflectRepository(
                ReflectRemoteDataSource(serviceManager),
                ReflectLocalDataSource(prefsHelper))
    }

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true, true)
        val intent = intent
        val bundle = intent.extras
        // The code expects both the extras bundle and this String extra to be present.
        totalMoney = bundle?.get("withdrawYuMoney") as String
        PageType = bundle!!.getString("PageType", "1")
        // CashierInputFilter becomes the only input filter on the amount field.
        val filters = arrayOf<InputFilter>(CashierInputFilter())
        val reflect_Amount_inpu = findViewById<XEditText>(R.id.reflect_Amount_inpu)
        reflect_Amount_inpu.filters = filters
        val base_right_text = findViewById<TextView>(R.id.base_right_text)
        base_right_text.visibility = View.GONE
        val wechat_payment = findViewById<TextView>(R.id.wechat_payment)
        wechat_payment.text = "微信"
        val pay_by_alipay = findViewById<TextView>(R.id.pay_by_alipay)
        pay_by_alipay.text = "支付宝"
        val te_payment_method = findViewById<TextView>(R.id.te_payment_method)
        te_payment_method.text = "提现到"
        val reflect_bottom_ok = findViewById<TextView>(R.id.reflect_bottom_ok)
        // The confirm button starts disabled; only the amount watcher turns it on.
        reflect_bottom_ok.isEnabled = false
    }

    override fun initJetData() {
        super.initJetData()
        // Pay dereferences user with !!, so it must be loaded before any submit.
        user = prefsHelper.getUeseInfo()
        val base_title = findViewById<TextView>(R.id.base_title)
        base_title.text = "提现"
        val base_right_text = findViewById<TextView>(R.id.base_right_text)
        base_right_text.text = "更多"
        // Example: "1234.5" becomes "1234.50" and is shown in the balance hint; an empty or zero
        // balance leaves the string and the hint unchanged.
        if ("" != totalMoney && totalMoney.toDouble() > 0) {
            totalMoney = "" + DecimalFormat("#.00").format(totalMoney.toDouble())
            val reflect_remarks = findViewById<TextView>(R.id.reflect_remarks)
            reflect_remarks.text = "可提现余额 ¥${totalMoney}元"
            val reflect_remarks2 = findViewById<TextView>(R.id.reflect_remarks)
            reflect_remarks2.setTextColor(resources.getColor(R.color.qz1E))
        }
        ttshdialog = TTSHDialog.Builder(mActivity)
                .gravity(Gravity.BOTTOM)
                .anim(R.style.dialogBottomAnimation)
                .view(R.layout.dialog_binding)
                .addViewOnclick(
                        R.id.btn_dialog_ok, onListener)
                .addViewOnclick(R.id.btn_dialog_ok1, onListener)
                .addViewOnclick(R.id.btn_dialog_cancel, onListener)
                .builder()
    }

    override fun initJetListener() {
        super.initJetListener()
        findViewById<XEditText>(R.id.reflect_Amount_inpu).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Trimming drops every char up to space. Blank input restores the balance hint and
                // enables the button; the click handler then rejects the empty amount with a
                // toast.
                if (s.toString().trim({ it <= ' ' }).isEmpty()) {
                    val reflect_remarks = findViewById<TextView>(R.id.reflect_remarks)
                    reflect_remarks.text = "可提现余额 ¥${totalMoney}元"
                    val reflect_remarks2 = findViewById<TextView>(R.id.reflect_remarks)
                    reflect_remarks2.setTextColor(resources.getColor(R.color.qz1E))
                    val reflect_bottom_ok = findViewById<TextView>(R.id.reflect_bottom_ok)
                    reflect_bottom_ok.alpha = 1.0f
                    val reflect_bottom_ok2 = findViewById<TextView>(R.id.reflect_bottom_ok)
                    reflect_bottom_ok2.isEnabled = true
                } else {
                    // Example: with balance "50.00", typing "60" gives 60.0 > 50.0, so a warning
                    // colour is shown and the button is dimmed to 0.6 alpha and disabled; typing
                    // "50" is equal and allowed.
                    if (s.toString().trim({ it <= ' ' }).toDouble() > (totalMoney.toDoubleOrNull() ?: 0.0)) {
                        val reflect_remarks3 = findViewById<TextView>(R.id.reflect_remarks)
                        reflect_remarks3.text = "金额已超过可提现金额"
                        val reflect_remarks4 = findViewById<TextView>(R.id.reflect_remarks)
                        reflect_remarks4.setTextColor(resources.getColor(R.color.qzF85))
                        val reflect_bottom_ok3 = findViewById<TextView>(R.id.reflect_bottom_ok)
                        reflect_bottom_ok3.alpha = 0.6f
                        val reflect_bottom_ok4 = findViewById<TextView>(R.id.reflect_bottom_ok)
                        reflect_bottom_ok4.isEnabled = false
                    } else {
                        val reflect_remarks = findViewById<TextView>(R.id.reflect_remarks)
                        reflect_remarks.text = "可提现余额 ¥${totalMoney}元"
                        val reflect_remarks2 = findViewById<TextView>(R.id.reflect_remarks)
                        reflect_remarks2.setTextColor(resources.getColor(R.color.qz1E))
                        val reflect_bottom_ok = findViewById<TextView>(R.id.reflect_bottom_ok)
                        reflect_bottom_ok.alpha = 1.0f
                        val reflect_bottom_ok2 = findViewById<TextView>(R.id.reflect_bottom_ok)
                        reflect_bottom_ok2.isEnabled = true
                    }
                }
            }
        })
        // Installs the click handlers for back, channel selection and confirm.
        onViewClicked()
    }

    override fun observableViewModel() {
        super.observableViewModel()
        (viewModel as ReflectViewModel).success.observe(this, Observer { it ->
            val baseEntity = GsonTool.getResult(it)
            DialogHelper.stopLoadingDialog()
            if (1 == baseEntity!!.resultCode) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, true)
                // Only PageType "2" posts REFRESH_WITHDRAWABLE_BALANCE, so subscribers reload
                // their balance.
                if (("2" == PageType)) {
                    EventBusTool.post(EventMessage(EventCode.REFRESH_WITHDRAWABLE_BALANCE))
                }
                // The button is disabled and relabelled, which blocks a second submit of the same
                // request.
                val reflect_bottom_ok = findViewById<TextView>(R.id.reflect_bottom_ok)
                reflect_bottom_ok.isEnabled = false
                val reflect_bottom_ok2 = findViewById<TextView>(R.id.reflect_bottom_ok)
                reflect_bottom_ok2.text = "预计两小时内到账，确认提现"
                val reflect_bottom_ok3 = findViewById<TextView>(R.id.reflect_bottom_ok)
                reflect_bottom_ok3.background = resources.getDrawable(R.color.colorGreenC197)
                title = "你的提现申请已经受理"
                text = "您的提现申请已经受理,请在钱包-收支明细中查看具体状态"
                // toResultPage also calls finish(), so this screen closes as the notification is
                // posted.
                val intent = toResultPage()
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Request code 1 with FLAG_UPDATE_CURRENT means a later success replaces the
                // extras of the earlier pending intent, so tapping opens the result page for the
                // latest request.
                val pendingIntents = PendingIntent.getActivities(applicationContext, 1, arrayOf(intent), PendingIntent.FLAG_UPDATE_CURRENT)
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = NotificationCompat.Builder(this)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setVibrate(longArrayOf(2000))
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setFullScreenIntent(pendingIntents, false)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                // Public visibility shows the full content on the lock screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                }
                // From Android O a notification needs a channel; the package name serves as
                // channel id, and creating a channel with an existing id does not make a new one.
                // Notification id 1 makes each success replace the previous notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(NotificationChannel(applicationContext.packageName, "天天生活", NotificationManager.IMPORTANCE_HIGH))
                    builder.setChannelId(applicationContext.packageName)
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    notificationManager.notify(1, builder.build())
                } else {
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    notificationManager.notify(1, builder.build())
                }
            } else {
                ToastBlack.showText(BaseKTApplication.getSApplication(), baseEntity.message, true)
                // On failure only the toast is shown; no notification is built and the screen
                // stays open.
                title = "你的提现申请失败了"
                text = "您的提现申请失败了,请重试"
            }
        })
    }

    private fun toResultPage(): Intent {
        // PayResultActivity receives type 3 and mapPay as JSON.
        val intent = Intent(this@ReflectActivity, PayResultActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("type", 3)
        bundle.putString("mapPay", GsonTool.toJsonStr(mapPay))
        intent.putExtras(bundle)
        finish()
        return intent
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_reflect
    }

    private fun changePayLayout(payway: Int) {
        val iv_check_wechat = findViewById<ImageView>(R.id.iv_check_wechat)
        // payway 1 checks WeChat; payway 2 checks Alipay and shows the account and real-name rows,
        // whose visibility the confirm click uses to decide which fields to require.
        iv_check_wechat.setImageResource(if (payway == 1) R.drawable.icon_check_s else R.drawable.icon_check_n)
        val iv_check_alipay = findViewById<ImageView>(R.id.iv_check_alipay)
        iv_check_alipay.setImageResource(if (payway == 2) R.drawable.icon_check_s else R.drawable.icon_check_n)
        val reflect_alipay = findViewById<LinearLayout>(R.id.reflect_alipay)
        reflect_alipay.visibility = if (payway == 2) View.VISIBLE else View.GONE
        val actual_name = findViewById<LinearLayout>(R.id.actual_name)
        actual_name.visibility = if (payway == 2) View.VISIBLE else View.GONE
    }


    fun onViewClicked() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_wechat_pay).setOnClickListener {
            type = 1
            changePayLayout(type)
        }
        findViewById<LinearLayout>(R.id.ll_alipay).setOnClickListener {
            type = 2
            changePayLayout(type)
        }
        findViewById<TextView>(R.id.reflect_bottom_ok).setOnClickListener {
            // Checks run in order: amount, then real name, then account; the first empty one shows
            // its toast and stops the click.
            val ret = findViewById<XEditText>(R.id.reflect_Amount_inpu).text.toString().trim { it <= ' ' }
            if (ret.isEmpty()) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入提现金额", false)
                return@setOnClickListener
            }
            // These rows are visible only when Alipay is selected, so WeChat skips the name and
            // account checks.
            if (findViewById<LinearLayout>(R.id.actual_name).visibility == View.VISIBLE) {
                val alipayname = findViewById<XEditText>(R.id.reflect_alipay_name).text.toString().trim { it <= ' ' }
                if (alipayname.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入真实姓名", false)
                    return@setOnClickListener
                }
            }
            if (findViewById<LinearLayout>(R.id.reflect_alipay).visibility == View.VISIBLE) {
                val accountnumber = findViewById<XEditText>(R.id.reflect_account_number).text.toString().trim { it <= ' ' }
                if (accountnumber.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入支付宝账号", false)
                    return@setOnClickListener
                }
            }
            MONEY = findViewById<XEditText>(R.id.reflect_Amount_inpu).text.toString().trim { it <= ' ' }
            TRUE_NAME = findViewById<XEditText>(R.id.reflect_alipay_name).text.toString().trim { it <= ' ' }
            ALIPAY_ACCOUNT = findViewById<XEditText>(R.id.reflect_account_number).text.toString().trim { it <= ' ' }
            // In this branch type is 1, so WEIXIN is passed; the loading dialog is started by the
            // onStart callback rather than here.
            if (type == 1) {
                CommonTool.authoriZation(this@ReflectActivity,
                        if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.ALIPAY,
                        this@ReflectActivity)
            } else {
                // Alipay needs no authorization, so the loading dialog is shown here and the
                // request goes out with no openid.
                DialogHelper.startLoadingDialog(this@ReflectActivity)
                Pay(null)
            }
            KLog.e("-type$type${if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.ALIPAY}")
        }
    }

    /**
     * Called when the Umeng authorization begins; the dialog is stopped in onComplete, onError or
     * onCancel.
     */
    override fun onStart(share_media: SHARE_MEDIA) {
        DialogHelper.startLoadingDialog(this)
    }

    override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
        DialogHelper.stopLoadingDialog()
        // Only the keys are logged; the values carry auth tokens
        KLog.e("----map${map.keys}")
        // Without a "uid" entry no request is sent and no message is shown; the openid is
        // forwarded as the WeChat identifier.
        if (map["uid"] != null) {
            Pay(map["openid"])
        }
    }


    private fun Pay(openid: String?) {
        // A fresh map per request, so keys from an earlier channel do not carry over.
        mapPay = HashMap()
        mapPay["username"] = user!!.nickname
        mapPay["money"] = MONEY
        // The server code is the reverse of the local one: WeChat (type 1) sends "2", Alipay (type
        // 2) sends "1".
        mapPay["type"] = if (type == 1) "2" else "1"
        mapPay["trueName"] = TRUE_NAME
        mapPay["withdrawalType"] = PageType
        // Only one of tenpayOpenid and alipayAccount is set, matching the chosen channel.
        if (type == 1) {
            mapPay["tenpayOpenid"] = openid.toString()
        } else {
            mapPay["alipayAccount"] = ALIPAY_ACCOUNT
        }
        KLog.e("---请求参数$mapPay")
        (viewModel as ReflectViewModel).withdrawAdd(mapPay)
    }

    /**
     * The message depends only on type, whatever the throwable says.
     */
    override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
        DialogHelper.stopLoadingDialog()
        ToastBlack.showText(BaseKTApplication.getSApplication(),
                if (type == 2) "您尚未安装支付宝" else "您尚未安装微信", false)
    }

    /**
     * Stops the loading dialog started in onStart and names the channel from type.
     */
    override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
        DialogHelper.stopLoadingDialog()
        ToastBlack.showText(BaseKTApplication.getSApplication(),
                if (type == 2) "您取消了支付宝授权" else "您取消了微信授权", false)
    }
}
