/*
 * Lets the user enter a wallet top-up amount, choose WeChat Pay or Alipay, and start the payment.
 * A confirm click checks the amount, and rechargeToServer posts it to the endpoint for the chosen
 * method. The response's data string is either passed to the Alipay wrapper or parsed into a
 * WeChatPayEntity for a WeChat request. Alipay reports back through its listener, while WeChat
 * results arrive as event-bus messages in receiveEvent, so isRegisterEventBus must return true.
 * Both success paths post a wallet refresh event and close the screen, and the loading dialog
 * shown before payment is stopped on success or failure.
 */
package com.lm.sgb.ui.main.mine.wallet.recharge

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.framework.base.BaseKTApplication
import com.framework.http.RetrofitClient
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.pay.AliPayAPI
import com.framework.utils.pay.AliPayTool
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.Config
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_recharge_new.*

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class RechargeNewActivity : BaseJavaActivity<RechargeNewViewModel, RechargeNewRepository>() {
    /**
     * Selected payment method: 2 means WeChat Pay and 1 means Alipay. The two option rows set it,
     * and it starts at 2, so WeChat is used if the user never taps an option.
     */
    private var payType = 2

    override fun initViewModel(): RechargeNewViewModel {
        return RechargeNewViewModel(repository)
    }

    override fun initRepository(): RechargeNewRepository {
        return RechargeNewRepository(RechargeNewRemoteDataSource(serviceManager), RechargeNewLocalDataSource(prefsHelper))
    }

    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar),true,true)
        // Replaces any existing filters on the amount field with a single CashierInputFilter.
        val filters = arrayOf<InputFilter>(CashierInputFilter())
        et_money.filters = filters
        et_money.isFocusable = true
        et_money.requestFocus()
    }

    override fun initJetData() {
    }

    override fun setTitleData() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        base_title.text = "充值"
        // The confirm button starts disabled and is only enabled by the text watcher once the
        // field holds non-blank text.
        btn_confirm.isEnabled = false
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_recharge_new
    }

    override fun initJetListener() {
        et_money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Enables and dims the button from the trimmed text. For example, "  " trims to empty,
            // so the button stays disabled at alpha 0.6, while "5" enables it at full alpha.
            override fun afterTextChanged(s: Editable) {
                val str = et_money.text.toString()
                if (str.trim().isNotEmpty()){
                    btn_confirm.isEnabled = true
                    btn_confirm.alpha = 1f
                }else{
                    btn_confirm.isEnabled = false
                    btn_confirm.alpha = 0.6f
                }

            }
        })

        ll_wechat_pay.setOnClickListener {
            payType = 2
            iv_check_wechat.setImageResource(R.drawable.icon_check_s)
            iv_check_alipay.setImageResource(R.drawable.icon_check_n)
        }
        ll_alipay.setOnClickListener {
            payType = 1
            iv_check_alipay.setImageResource(R.drawable.icon_check_s)
            iv_check_wechat.setImageResource(R.drawable.icon_check_n)
        }
        btn_confirm.setOnClickListener {
            if (et_money.text.toString().isEmpty()){
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入充值金额", true)
                return@setOnClickListener
            }
            // Rejects amounts that parse to zero or less. For example, "0.00" becomes 0.0 and
            // stops here with a toast.
            if (et_money.text.toString().trim().toDouble() <= 0){
                ToastBlack.showText(BaseKTApplication.sApplication, "充值金额不能为零", true)
                return@setOnClickListener
            }
            rechargeToServer(payType)
        }
    }

    private fun rechargeToServer(payType: Int) {
        // The WeChat endpoint is the default, so any payType other than 1 uses it.
        var url = Config.RechargeSNoendByTenpay
        if (payType == 1) {
            url = Config.RechargeNoSendByAlipay
        }
        val map = HashMap<String, String>()
        // The amount is sent as the trimmed string the user typed, not as a parsed number.
        map["rechargeMoney"] = et_money.text.toString().trim()
        RetrofitClient.getInstance().post(url, map, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val obj = CommonTool.getCheckJson(this@RechargeNewActivity, resultJson)
                // Payment only starts when getCheckJson returns an object. A null result ends the
                // flow silently here.
                if (obj != null) {
                    // obj.data is cast to String in both branches. For Alipay it is passed through
                    // as raw order info, and for WeChat it is parsed as JSON into WeChatPayEntity.
                    if (payType == 1) {
                        //AliPayTool支付
                        openAliPay(obj.data as String)

                    } else {
                        //WechatPayTool支付
                        val wechat = GsonTool.getObjectByJson(obj.data as String, WeChatPayEntity::class.java) as WeChatPayEntity
                        openWeChat(wechat)
                    }
                }
            }

            // No loading dialog has been started yet on this path, so only a toast is shown.
            override fun onFail(e: Throwable) {
                ToastBlack.showText(BaseKTApplication.sApplication, "充值失败，请稍后重试", true)
            }
        })
    }

    /**
     * 支付宝支付
     */
    private fun openAliPay(key: String) {
        // This dialog is stopped only in onPaySuccess and onPayFailure. onPayConfirmimg and
        // onPayCheck leave it showing.
        DialogHelper.startLoadingDialog(this)
        val aliPayTool = AliPayTool.Builder()
                .with(this@RechargeNewActivity)
                .setRawAliPayOrderInfo(key)
                .create()
                .setOnAliPayListener(object : AliPayTool.OnAliPayListener {
                    // Posts the wallet refresh event before finishing, so EVENT_REFRESH_WALLET
                    // receivers can reload. Unlike the WeChat path, no result page is opened.
                    override fun onPaySuccess(resultInfo: String?) {//支付成功
                        DialogHelper.stopLoadingDialog()
                        EventBusTool.post(EventMessage<Any>(EventCode.EVENT_REFRESH_WALLET))
                        finish()
                    }

                    override fun onPayConfirmimg(resultInfo: String?) {

                    }

                    override fun onPayCheck(status: String?) {

                    }

                    override fun onPayFailure(resultInfo: String?) {//支付失败
                        DialogHelper.stopLoadingDialog()
                    }
                })
        // The request is sent only after the listener is attached, so the callbacks are in place
        // before the payment runs.
        AliPayAPI.getInstance().sendPayReq(aliPayTool)
    }

    /**
     * 微信支付
     */
    private fun openWeChat(wechat: WeChatPayEntity) {
        // The dialog stays up until receiveEvent gets a WeChat success or error event.
        DialogHelper.startLoadingDialog(this@RechargeNewActivity)
        val wechatPayReq = WechatPayReq.Builder()
                .with(this@RechargeNewActivity)//activity实例
                .setAppId(wechat.appid)//微信开放平台的appid
                .setPartnerId(wechat.partnerid)//partnerId
                .setPrepayId(wechat.prepayid)//prepayId
                .setPackageValue(wechat.packageValue)//wxPackage
                .setNonceStr(wechat.noncestr)//nonceStr
                .setTimeStamp(wechat.timestamp)//timeStamp
                .setSign(wechat.sign)//sign
                .create()
        // No result is returned here. The outcome arrives later as an EventMessage handled in
        // receiveEvent.
        WechatPayAPI.getInstance().sendPayReq(wechatPayReq)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Handles WeChat payment outcomes posted on the event bus. Other event codes are ignored.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.EVENT_WECHAT_RESULT_success -> {
                DialogHelper.stopLoadingDialog()
                EventBusTool.post(EventMessage<Any>(EventCode.EVENT_REFRESH_WALLET))
                // Opens PayResultActivity with the entered amount before this screen closes.
                toResultPage()
                finish()
            }
            EventCode.EVENT_WECHAT_RESULT_error -> {
                DialogHelper.stopLoadingDialog()
            }
        }
    }

    /**
     * Builds the arguments for the result page: "type" is fixed at 2, and "money" is the untrimmed
     * text from the amount field.
     */
    private fun toResultPage() {
        val bundle = Bundle()
        bundle.putInt("type", 2)
        bundle.putString("money", et_money.text.toString())
        toNextPageArgument(this, PayResultActivity::class.java, bundle)
        finish()
    }
}
