/*
 * Runs the sign-up screen for a life-circle activity: it reads the activity id, cost type, price
 * and a JSON list of rules from the launching intent, collects the form, and sends it through
 * LifeCirclePresenter. A cost type of "1" takes the free path, which finishes as soon as the
 * presenter reports result 16. Any other cost type shows the payment section, and the same result
 * carries an order number and a pay payload that starts Alipay or WeChat Pay. Alipay's result
 * comes back through the UI handler and WeChat's through EventBus; both end on the pay result page
 * or cancel the stored order.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.lm.sgb.R
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.app.PayResult
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.activity.mine.PlatformIntroductionActivity
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.activity_registration.*

import org.json.JSONException
import org.json.JSONObject

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class RegistrationActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {
    private var adapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    /**
     * Selected payment channel: 2 is WeChat Pay (the default, matching ll_wechat_pay) and 1 is
     * Alipay; onSuccess branches on this value and addRegistration sends it as payWay.
     */
    private var payType = 2
    private var activityId = ""
    private var costType = ""
    private var money = ""
    /**
     * Filled from the registration response in onSuccess and read later when a payment is
     * cancelled or fails, so it must be set before either pay SDK is launched.
     */
    private var orderNo = ""

    override fun initView() {
        super.initView()
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        activityId = intent.getStringExtra("activityId")
        costType = intent.getStringExtra("costType")
        money = intent.getStringExtra("money")
        // With no list extra, list keeps its empty ArrayList initializer, so the size check below
        // is false and the rules block stays hidden.
        if (!TextUtils.isEmpty(intent.getStringExtra("list"))) {
            list = GsonTool.getListByJson(intent.getStringExtra("list"), String::class.java)
            adapter =
                object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_registration, list) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        holder.setText(R.id.title, item)
                    }
                }
            val ry_base = findViewById<RecyclerView>(R.id.ry_base)
            CommonTool.setRv(this, ry_base, adapter!!)
        }
        gender.text = CommonTool.setRedText(gender.text.toString())
        Signing_phone_te.text = CommonTool.setRedText(Signing_phone_te.text.toString())
        Enrollment.text = CommonTool.setRedText(Enrollment.text.toString())

        val intentFilter = IntentFilter()
        intentFilter.addAction(BroadCastAction.ACTION_WECHAT_PAY)
        intentFilter.addAction(BroadCastAction.ACTION_WECHAT_NO_PAY)

        // Any cost type other than "1" is a paid sign-up: "2" labels the amount as a deposit, and
        // any other paid type labels it as the full fee.
        if (costType != "1") {
            if (list!!.size > 0) {
                rule_ll.visibility = View.VISIBLE
            }
            Pay_fr.visibility = View.VISIBLE
            itemPrice.text = money
            quantity_description.text = "需支付" + (if (costType == "2") "订金" else "全部费用")
            Pay_for_registration.visibility = View.VISIBLE
        } else {
            Free_registration.visibility = View.VISIBLE
        }
        CheckNetwork(0)
    }


    override fun initListener() {
        super.initListener()
        val et_number = findViewById<EditText>(R.id.Signing_ID)
        et_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Recomputes the displayed price from the head count, e.g. count 3 with money "50"
            // gives CommonTool.multiply(3.0, 50.0), shown as "150.0"; a count of 0 or 1 shows
            // money unchanged.
            override fun afterTextChanged(p0: Editable?) {
                if (!TextUtils.isEmpty(p0)) {
                    val number = Integer.parseInt(p0.toString())
                    // Zero is replaced by "1"; setText re-enters this watcher with 1, and this
                    // pass then also ends with the unit price because 0 <= 1.
                    if (number == 0) {
                        Signing_ID.setText("1")
                        itemPrice.text = money
                    }
                    if (costType != "1") {
                        itemPrice.text =
                            if (number <= 1) money else CommonTool.multiply(number.toDouble(), money.toDouble()).toString()
                    }
                }
            }

        })
        ll_wechat_pay.setOnClickListener {
            payType = 2
            changePayLayout(payType)
        }
        ll_alipay.setOnClickListener {
            payType = 1
            changePayLayout(payType)
        }
        Free_registration.setOnClickListener { addRegistration() }
        btnConfirm.setOnClickListener { addRegistration() }
        // The label toggles the disclaimer checkbox and recolours itself, so tapping the text
        // counts as accepting; addRegistration refuses to submit until it is checked.
        Explanation_te.setOnClickListener {
            Explanation.setChecked(!Explanation.isChecked(), true)
            Explanation_te.setTextColor(
                resources.getColor(
                    if (Explanation.isChecked()) R.color.qzF60 else R.color.qz1E
                )
            )

        }
        statement.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 6)
            CommonTool.toNextPageArgument(
                this,
                PlatformIntroductionActivity::class.java, bundle
            )
        }
    }


    /**
     * Reused on every submit, so each key is overwritten rather than accumulated; payWay is only
     * put when the activity is paid.
     */
    private var map = HashMap<String, String>()
    private var list: List<String>? = ArrayList()

    /**
     * Checks run in a fixed order (phone, head count, disclaimer) and stop at the first failure
     * with a toast, so only one message shows per tap.
     */
    fun addRegistration() {
        if (TextUtils.isEmpty(Signing_phone.text.toString().trim())) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请填写联系电话", false)
            return
        }
        if (TextUtils.isEmpty(Signing_ID.text.toString().trim())) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请填写人数", false)
            return
        }
        if (!Explanation.isChecked()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请确认活动免责声明", false)
            return
        }
        // Gender is sent as "1" when the male radio button is checked and "2" otherwise.
        val gender = if (rb_man.isChecked) "1" else "2"
        map["activityId"] = activityId
        map["gender"] = gender
        map["phone"] = CommonTool.TextGotoSpace(Signing_phone)
        map["registerNumber"] = Signing_ID.text.toString()
        map["emergencyContact"] = reservation_name.text.toString()
        map["emergencyContactPhone"] = CommonTool.TextGotoSpace(Signing_company_name)
        map["leaveMessage"] = Signing_company_address.text.toString()
        if (costType != "1") {
            map["payWay"] = payType.toString()
        }
        mPresenter?.registerAdd(map)
    }

    override fun showLoading() {
        DialogHelper.startLoadingDialog()
    }

    override fun layout(): Int {
        return R.layout.activity_registration
    }

    override fun setTitle(): String {
        return "我要报名"
    }

    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }

    override fun onError(throwable: Throwable?) {
    }

    /**
     * Only result type 16 is handled; for the paid path the body must be JSON with orderNo and
     * payResult, and a missing key makes getString throw JSONException.
     */
    @Throws(JSONException::class)
    override fun onSuccess(type: Int?, bean: String?) {
        if (type == 16) {
            if (costType == "1") {
                ToastBlack.showText(BaseKTApplication.sApplication, "报名成功", true)
                EventBusTool.post(EventMessage(EventCode.SUCCESSFUL_REGISTRATION))
                startActivity(Intent(this, ActivitiesIattendedActivity::class.java))
                finish()
            } else {
                val jsonObject = JSONObject(bean)
                val order = jsonObject.getString("orderNo")
                // Stored before either payment starts so the cancel branches in handleUiMessage
                // and receiveEvent know which order to cancel.
                this.orderNo = order
                val resultPay = jsonObject.getString("payResult")
                if (payType == 1) {
                    if (bean != null) {
                        openAliPay(resultPay)
                    }
                } else {
                    // For WeChat, payResult is itself a JSON string and is parsed into the fields
                    // WechatPayReq needs.
                    openWeChatPay(GsonTool.getObjectByJson(resultPay, WeChatPayEntity::class.java) as WeChatPayEntity)
                }
            }
        }
    }


    override fun handleUiMessage(msg: Message) {
        super.handleUiMessage(msg)
        // 123 is the what value openAliPay posts, so only Alipay results enter this branch.
        if (msg.what == 123) {
            val payResult = PayResult(msg.obj as Map<String, String>)
            val resultMsg = payResult.result
            val resultStatus = payResult.resultStatus
            // "9000" is Alipay's success status and leads to the pay result page with type 14 and
            // the displayed money; "6001" asks the presenter to cancel orderNo; any other status
            // just toasts Alipay's result text.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastBlack.showText(BaseKTApplication.sApplication, "支付成功", true)
                EventBusTool.post(EventMessage(EventCode.SUCCESSFUL_REGISTRATION))
                val bundle = Bundle()
                bundle.putInt("type", 14)
                bundle.putString("money", money)
                CommonTool.toNextPageArgument(
                    this,
                    PayResultActivity::class.java, bundle
                )
                finish()
            } else if ("6001" == resultStatus) {
                mPresenter?.orderPayCancelPay(orderNo)
            } else {
                ToastBlack.showText(BaseKTApplication.sApplication, resultMsg, true)
            }
        }
    }

    private fun openAliPay(payInfo: String) {
        DialogHelper.stopLoadingDialog()
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread, and the
        // result map is handed to mUiHandler so handleUiMessage touches views on the main thread.
        Thread(Runnable {
            val alipay = PayTask(this@RegistrationActivity)
            val result: Map<String?, String> = alipay.payV2(payInfo, true)
            val msg = Message()
            msg.what = 123
            msg.obj = result
            mUiHandler.sendMessage(msg)
        }).start()
    }

    /**
     * Only sends the request; the outcome arrives later as an EventBus event handled in
     * receiveEvent.
     */
    private fun openWeChatPay(weChatPayEntity: WeChatPayEntity) {
        DialogHelper.stopLoadingDialog()
        val req = WechatPayReq.Builder()
            .with(this)
            .setAppId(weChatPayEntity.appid)
            .setPartnerId(weChatPayEntity.partnerid)
            .setPrepayId(weChatPayEntity.prepayid)
            .setPackageValue(weChatPayEntity.packageValue)
            .setNonceStr(weChatPayEntity.noncestr)
            .setTimeStamp(weChatPayEntity.timestamp)
            .setSign(weChatPayEntity.sign)
            .create()
        WechatPayAPI.getInstance().sendPayReq(req)
    }

    /**
     * Must stay true, since receiveEvent is the only place WeChat Pay results reach this screen.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        // The success branch mirrors the Alipay "9000" branch (same event, type 14, money), and
        // the error branch cancels the stored order.
        if (event.code == EventCode.EVENT_WECHAT_RESULT_success) {
            EventBusTool.post(EventMessage(EventCode.SUCCESSFUL_REGISTRATION))
            val bundle = Bundle()
            bundle.putString("money", money)
            bundle.putInt("type", 14)
            CommonTool.toNextPageArgument(
                this,
                PayResultActivity::class.java, bundle
            )
            finish()

        } else if (event.code == EventCode.EVENT_WECHAT_RESULT_error) {
            mPresenter?.orderPayCancelPay(orderNo)
        }
    }

    /**
     * Keeps the two check icons mutually exclusive: the channel equal to type gets the selected
     * drawable and the other gets the unselected one.
     */
    private fun changePayLayout(type: Int) {
        iv_check_wechat.setImageResource(if (type == 2) R.drawable.icon_check_s else R.drawable.icon_check_n)
        iv_check_alipay.setImageResource(if (type == 1) R.drawable.icon_check_s else R.drawable.icon_check_n)
    }
}
