/*
 * Runs the payment step of the shop-opening flow: it shows the title and phone taken from the
 * extras, lets the user choose WeChat or Alipay, and asks the view model to create a shop order.
 * Results return through two LiveData streams. weChatPay feeds a WeChatPayEntity into the WeChat
 * SDK request, and AliPay feeds an order string to Alipay's PayTask on a worker thread, whose
 * result comes back to the main thread through mUiHandler. Alipay success is handled in the
 * handler and WeChat success arrives as an event bus message. Both paths finish this screen and
 * open PayResultActivity with type 9.
 */
package com.lm.sgb.ui.shop

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.alipay.sdk.app.PayTask
import com.framework.base.BaseKTApplication
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.PayResult
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterLocalDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRemoteDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRepository
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterViewModel
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class OpenShopActivity_four :
    BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>() {
    /**
     * The default title also decides the order type: this exact string sends 1 to
     * GenerateShoporders, and any other title sends 2.
     */
    private var title: String = "个人开店"
    private var shopid: String = ""
    private var phone: String = ""
    /**
     * Filled from the JSON string extra "map" and serialised back to JSON when the user returns to
     * step three.
     */
    var map = HashMap<String, String>()
    /**
     * Chosen payment method, where 2 is WeChat and 1 is Alipay, matching the click handlers and
     * changePayLayout. WeChat is the default.
     */
    private var type = 2

    override fun initViewModel(): DistributionCenterViewModel? {
        return DistributionCenterViewModel(
            DistributionCenterRepository(
                DistributionCenterRemoteDataSource(serviceManager),
                DistributionCenterLocalDataSource(prefsHelper)
            )
        )
    }

    override fun initJetView() {

        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)


        if (this@OpenShopActivity_four.intent.extras != null) {
            // getString with a default keeps the current field value when a key is missing from
            // the extras.
            this.title = this@OpenShopActivity_four.intent.extras!!.getString("title", title)
            this.shopid = this@OpenShopActivity_four.intent.extras!!.getString("shopid", shopid)
            this.phone = this@OpenShopActivity_four.intent.extras!!.getString("phone", phone)

        }
        this.findViewById<TextView>(R.id.base_right_text).text = "上一页"


        // A missing or empty "map" string leaves map as the empty HashMap, so GsonTool.getMap runs
        // only on a non-empty string.
        val mapstr = this@OpenShopActivity_four.intent.extras?.getString("map", "") ?: ""
        if (!TextUtils.isEmpty(mapstr)) map = GsonTool.getMap(mapstr) as HashMap<String, String>
        this.findViewById<TextView>(R.id.base_title).text = title

        this@OpenShopActivity_four.findViewById<TextView>(R.id.phone_te).text = phone
        this@OpenShopActivity_four.findViewById<TextView>(R.id.Second_level_heading_content).text =
            "温馨提示：支付0.01元验证人机身份，2小时后将退还。"
        this.findViewById<ImageView>(R.id.first_three).setImageResource(R.drawable.third_yes)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun initJetListener() {
        this.findViewById<TextView>(R.id.base_right_text).setOnClickListener {
            val bundle = Bundle()
            // The title is read back from the title view, which initJetView filled from the title
            // field.
            bundle.putString("title", this@OpenShopActivity_four.findViewById<TextView>(R.id.base_title).text.toString())
            bundle.putString("map", GsonTool.toJsonStr(map))
            toNextPageArgument(this, OpenShopActivity_three::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.getStore_bt_submit).setOnClickListener {
            // The loading dialog is stopped either in the weChatPay observer or, for Alipay, in
            // mUiHandler once the SDK returns.
            DialogHelper.startLoadingDialog()
            viewModel.GenerateShoporders(
                this@OpenShopActivity_four,
                shopid,
                if (title.equals("个人开店")) 1 else 2,
                type
            )
        }
        findViewById<LinearLayout>(R.id.ll_wechat_pay).setOnClickListener {
            type = 2
            changePayLayout(type)
        }
        findViewById<LinearLayout>(R.id.ll_alipay).setOnClickListener {
            type = 1
            changePayLayout(type)
        }
    }

    override fun observableViewModel() {
        super.observableViewModel()
        viewModel.weChatPay.observe(this, androidx.lifecycle.Observer {
            DialogHelper.stopLoadingDialog()
            if (it != null) {
                // The new bill code is broadcast on the event bus before the WeChat app is opened.
                // A null entity means the order request failed, so only a toast is shown.
                EventBusTool.post(EventMessage<String>(EventCode.UPDATE_THE_SERIAL_NUMBER, it.newBillCode))
                openWeChatPay(it)
            } else {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请求支付数据失败", false)
                DialogHelper.stopLoadingDialog()
            }

        })
        // The Alipay order string is passed straight to openAliPay with no null check.
        viewModel.AliPay.observe(this, androidx.lifecycle.Observer {
            openAliPay(it)

        })
    }

    private fun openWeChatPay(weChatPayEntity: WeChatPayEntity) {
        val req = WechatPayReq.Builder()
            .with(this@OpenShopActivity_four)           // 微信支付时，context对象必须为Activity
            .setAppId(weChatPayEntity.appid)
            .setPartnerId(weChatPayEntity.partnerid)
            .setPrepayId(weChatPayEntity.prepayid)
            .setPackageValue(weChatPayEntity.packageValue)
            .setNonceStr(weChatPayEntity.noncestr)
            .setTimeStamp(weChatPayEntity.timestamp)
            .setSign(weChatPayEntity.sign)
            .create()
        // This only sends the request; the outcome arrives later as EVENT_WECHAT_RESULT_success in
        // receiveEvent.
        WechatPayAPI.getInstance().sendPayReq(req)
    }

    /**
     * Example: type 2 marks the WeChat row with icon_check_s and the Alipay row with icon_check_n;
     * type 1 does the reverse.
     */
    private fun changePayLayout(type: Int) {
        this@OpenShopActivity_four.findViewById<ImageView>(R.id.iv_check_wechat).setImageResource(
            if (type == 2) R.drawable.icon_check_s else R.drawable.icon_check_n
        )
        findViewById<ImageView>(R.id.iv_check_alipay).setImageResource(
            if (type == 1) R.drawable.icon_check_s else R.drawable.icon_check_n
        )
    }

    /**
     * The Handler is built while the activity is constructed on the main thread, so handleMessage
     * runs where toasts, dialogs and navigation have to run.
     */
    private val mUiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                123 -> {
                    @Suppress("UNCHECKED_CAST")
                    var map = java.util.Map::class.java.cast(msg.obj) as Map<String, String>
                    val payResult = PayResult(map)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    DialogHelper.stopLoadingDialog()
                    // Status "9000" counts as success: RESULT_OK is set, the screen finishes and
                    // PayResultActivity opens with type 9. "6001" shows the cancel toast, and any
                    // other status shows the SDK's result text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "支付成功", true)
                        setResult(Activity.RESULT_OK)
                        finish()
                        val bundle = Bundle()
                        bundle.putInt("type", 9)
                        toNextPageArgument(this@OpenShopActivity_four, PayResultActivity::class.java, bundle)
                    } else if ("6001" == resultStatus) {
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "您取消了支付", false)
                    } else {
                        ToastBlack.showText(BaseKTApplication.getSApplication(),resultInfo, true)
                    }
                }
            }
        }
    }

    private fun openAliPay(payInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result is
        // posted back as what 123, the only code the handler acts on.
        Thread {
            val alipay = PayTask(mActivity)
            val result = alipay.payV2(payInfo, true)
            val msg = Message()
            msg.what = 123
            msg.obj = result
            mUiHandler.sendMessage(msg)
        }.start()
    }

    /**
     * WeChat success follows the same path as Alipay success but without setResult.
     * CLOSE_MY_PROFILE here carries a phone number string, which replaces both the field and the
     * displayed number.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.EVENT_WECHAT_RESULT_success -> {
                finish()
                val mBundle = Bundle()
                mBundle.putInt("type", 9)
                toNextPageArgument(this, PayResultActivity::class.java, mBundle)

            }
            EventCode.CLOSE_MY_PROFILE -> {
                phone = event.data as String
                phone.also { this@OpenShopActivity_four.findViewById<TextView>(R.id.phone_te).text = it }
            }
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_openshop_four
    }
}
