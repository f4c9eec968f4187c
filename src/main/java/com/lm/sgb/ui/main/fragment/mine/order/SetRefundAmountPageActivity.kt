/*
 * Lets the user agree to cancel a contract, either with no refund or with a refund amount they
 * enter, and sends that choice to the view model. The order and bill data come from the intent
 * extras, and `AgreeMethod` packs them into the request map. The view model answers through three
 * LiveData streams. The WeChat and Alipay streams launch payment SDKs, and an Alipay success calls
 * `AgreeMethod` again. A result of "1" on the agree stream, or a WeChat success event from the
 * event bus, closes the screen.
 */
package com.lm.sgb.ui.main.fragment.mine.order

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.PayResult
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.ui.toast.ToastBlack
import kotlinx.android.synthetic.main.activity_set_refund_amount_page.*
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 设置退款金额
 */
class SetRefundAmountPageActivity : BaseJavaActivity<SetRefundAmountPageViewModel, SetRefundAmountPageRepository>() {

    /**
     * Selected payment channel: 2 marks WeChat and 1 marks Alipay. In the code shown it only
     * drives the check icons in `changePayLayout`.
     */
    private var type = 2
    private var orderCode = ""
    private var paymentMethod = ""
    private var rescission_billCode = ""
    private var sum = ""

    override fun initViewModel(): SetRefundAmountPageViewModel {
        return SetRefundAmountPageViewModel(repository!!)
    }

    override fun initRepository(): SetRefundAmountPageRepository {
        return SetRefundAmountPageRepository(SetRefundAmountPageRemoteDataSource(serviceManager!!), SetRefundAmountPageLocalDataSource(prefsHelper!!))
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_set_refund_amount_page
    }

    override fun initJetView() {
        super.initJetView()

        // The no-refund option starts checked, and the checkbox itself is disabled, so the choice
        // can only change through the `pay_whether` and `pay_set_whether` row clicks.
        two_contract_checkbox.isChecked = true
        two_contract_checkbox.isEnabled = false
        intent.run {
            // `extras!!` throws if the intent has no extras. A missing key yields a null string,
            // which `toString()` turns into the text "null".
            sum = extras!!.getString("sum").toString()
            rescission_billCode = extras!!.getString("rescission_billCode").toString()
            orderCode = extras!!.getString("orderCode").toString()
            paymentMethod = extras!!.getString("paymentMethod").toString()
        }
        CommonTool.setUI(this, two_contract_checkbox.isChecked, pay_price_xde)

    }

    override fun initJetData() {
        super.initJetData()
        base_title.text = "设置退款金额"

        setStatusBarColor(tool_bar, true, true)

    }

    override fun observableViewModel() {
        super.observableViewModel()
        viewModel.weChatPay.observe(this, Observer {
            openWeChatPay(it)
        })
        viewModel.AliPay.observe(this, Observer {
            openAliPay(it)
        })

        // Only the value "1" counts as success: it posts the contract-and-sign-up event and closes
        // the page. Any other value just dismisses the loading dialog.
        viewModel.Agreerefund.observe(this, Observer {
            DialogHelper.stopLoadingDialog()
            if (it.equals("1")) {
                EventBusTool.post(EventMessage<Any>(EventCode.EVENT_VIEW_CONTRACT_AND_SIGN_UP))
                finish()
            }
        })
    }

    override fun initJetListener() {

        pay_price_xde.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {

                    // Mirrors the typed amount into the button label. For example, typing 12.50
                    // gives "同意解约并退款¥12.50".
                    bottom_ok.text = "同意解约并退款" + "¥" + s
                } else {
                    pay_price_xde.setText("0.00")

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        ll_back.setOnClickListener {
            finish()
        }
        // Switches to the no-refund option, unchecking the other box like a radio pair. The guard
        // makes a repeat tap do nothing. The label drops the amount here.
        pay_whether.setOnClickListener {
            if (!two_contract_checkbox.isChecked) {
                two_contract_checkbox.isChecked = true
                checkbox_below.isChecked = false
                CommonTool.setUI(this, two_contract_checkbox.isChecked, pay_price_xde)
                bottom_ok.text = "同意解约"
            }
        }
        // Switches to the refund option. The label is left as is until the amount text next
        // changes.
        pay_set_whether.setOnClickListener {
            if (!checkbox_below.isChecked) {
                checkbox_below.isChecked = true
                two_contract_checkbox.isChecked = false
                CommonTool.setUI(this, two_contract_checkbox.isChecked, pay_price_xde)

            }
        }
        //微信
        ll_wechat_pay.setOnClickListener {
            type = 2
            changePayLayout(type)
        }
        //支付宝
        ll_alipay.setOnClickListener {
            type = 1
            changePayLayout(type)
        }
        //同意解约并退款
        bottom_ok.setOnClickListener {
            // An amount is only required when the refund option is chosen. The trim treats spaces
            // and control characters as blank, and the loading dialog is shown only on this path.
            if (!two_contract_checkbox.isChecked) {
                if (pay_price_xde.text!!.toString().trim { it <= ' ' }.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请填写退款金额", false)
                    return@setOnClickListener
                }
                DialogHelper.startLoadingDialog()
            }
            AgreeMethod()
        }
    }

    /**
     * 拉起微信
     */
    private fun openWeChatPay(weChatPayEntity: WeChatPayEntity) {
        val request = WechatPayReq.Builder()
                .with(this)
                .setAppId(weChatPayEntity.appid)
                .setPartnerId(weChatPayEntity.partnerid)
                .setPrepayId(weChatPayEntity.prepayid)
                .setPackageValue(weChatPayEntity.packageValue)
                .setNonceStr(weChatPayEntity.noncestr)
                .setTimeStamp(weChatPayEntity.timestamp)
                .setSign(weChatPayEntity.sign)
                .create()
        val wxpayApi = WechatPayAPI.getInstance()
        wxpayApi.sendPayReq(request)
    }

    /**
     * 拉起支付宝
     */
    private fun openAliPay(payInfo: String) {
        // `payV2` blocks until the Alipay flow ends, so it runs on its own thread. The result map
        // goes back to the UI through `mUiHandler`.
        val aliPayRunnable = Runnable {
            val alipay = PayTask(mActivity)
            val result = alipay.payV2(payInfo, true)
            val msg = Message()
            // The same `what` value is checked in `mUiHandler`, which ties this message to its
            // handler.
            msg.what = 123
            msg.obj = result
            mUiHandler.sendMessage(msg)
        }

        val alipayThread = Thread(aliPayRunnable)
        alipayThread.start()

    }

    @SuppressLint("HandlerLeak")
    private val mUiHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 123) {
                val payResult = PayResult(msg.obj as Map<String, String>)
                val resultInfo = payResult.result //同步返回需要验证的信息
                when (payResult.resultStatus) {
                    "9000" -> {
                        ToastBlack.showText(BaseKTApplication.sApplication, "支付成功", true)
                        AgreeMethod()
                    }
                    "6001" -> {
                        ToastBlack.showText(BaseKTApplication.sApplication, "您取消了支付", false)
                        DialogHelper.stopLoadingDialog()
                    }
                    else -> {
                        // Any other status shows the SDK's result text without dismissing the
                        // loading dialog.
                        ToastBlack.showText(BaseKTApplication.sApplication, resultInfo, true)
                    }
                }
            }
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            // WeChat results come back as bus events rather than LiveData. Success closes the
            // page, and an error only hides the dialog.
            EventCode.EVENT_WECHAT_RESULT_success -> {
                DialogHelper.stopLoadingDialog()
                finish()
            }
            EventCode.EVENT_WECHAT_RESULT_error -> {
                DialogHelper.stopLoadingDialog()
            }
        }
    }

    /**
     * 同意解约
     */
    private fun AgreeMethod() {
        var map = hashMapOf<String, String>()
        map.put("orderCode", orderCode)
        map.put("billCode", rescission_billCode)
        map.put("sum", sum)

        // A blank amount is sent as "0.00". Otherwise the raw text is sent untrimmed, so " 5" goes
        // out as " 5".
        if (pay_price_xde.text!!.toString().trim { it <= ' ' }.isEmpty()) {
            map.put("refundAmount", "0.00")
        } else {
            map.put("refundAmount", pay_price_xde.text!!.toString())

        }
        // `agreeType` is always "1" here, whichever option is chosen.
        map.put("agreeType", "1")
        viewModel.agreeFlow(map)
    }

    /**
     * 改变支付方式布局
     */
    private fun changePayLayout(type: Int) {
        // Type 1 highlights Alipay and type 2 highlights WeChat. Any other value leaves both
        // unselected.
        iv_check_alipay.setImageResource(if (type == 1) R.drawable.icon_check_s else R.drawable.icon_check_n)
        iv_check_wechat.setImageResource(if (type == 2) R.drawable.icon_check_s else R.drawable.icon_check_n)

    }


}
