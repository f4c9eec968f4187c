/*
 * Runs a membership card signup form where the user enters a name, birthday, phone number and SMS
 * code, then claims the card for free (cardType "1") or pays through Alipay or WeChat. Clicks
 * arrive through onViewClicked, which validates the form and calls the CardViewModel. The view
 * model's handlerData result either opens the result page directly or carries a payment order
 * string, which goes to the chosen payment SDK. Alipay reports back through a listener and WeChat
 * through an event bus message in receiveEvent, and both success paths end in toResultPage.
 */
package com.lm.sgb.ui.card

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.soldevio.recyclerwheelpicker.VipCardTimeWheePicker
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.CountDownTimerUtils
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.pay.AliPayAPI
import com.framework.utils.pay.AliPayTool
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.activity_handle_card.*

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class HandleCardActivity : BaseJavaActivity<CardViewModel, CardRepository>(),WheelPicker.OnPickerListener {

    override fun isRegisterEventBus()=true

    /**
     * Created on the first code-sent signal and reused afterward; cancelled in onDestroy.
     */
    var countDownTimerUtils:CountDownTimerUtils?=null
    // 是否需要付款
    private var needPay=false
    // 付款类型
    private var payType:Int=0
    // 活动ID
    private var activityId=""
    // 卡片ID
    private var cardId:String?=""
    // 卡片类型
    private var cardType:String?=""
    // 出生日期
    private var birthDay=""

    override fun initViewModel(): CardViewModel {
        return CardViewModel(CardRepository(CardRemoteDataSource(serviceManager), CardLocalDataSource(prefsHelper)))
    }

    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.toolbar), true, true)
        // cardType "1" marks a free card: the payment section is hidden, handleCard takes the free
        // path and the handlerData result skips payment.
        cardId=intent.extras?.getString("cardId")
        cardType=intent.extras?.getString("cardType")
        activityId=intent.extras?.getString("activityId","").toString()
        needPay=cardType!="1"
        // 是否需要付款
        ll_pay.visibility =if(cardType=="1"){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    override fun setTitleData() {
        baseTitle.text="会员办理"
    }

    override fun initJetListener() {
        // 微信
        ll_wechat_pay.setOnClickListener {
            // payType 2 means WeChat and 1 means Alipay; the two check icons are swapped so only
            // the chosen method shows as selected.
            payType=2
            iv_check_wechat.setImageResource(R.drawable.icon_check_s)
            iv_check_alipay.setImageResource(R.drawable.icon_check_n)
        }

        // 支付宝
        ll_alipay.setOnClickListener {
            payType=1
            iv_check_wechat.setImageResource(R.drawable.icon_check_n)
            iv_check_alipay.setImageResource(R.drawable.icon_check_s)
        }
    }

    override fun observableViewModel() {
        // 60s 倒计时
        viewModel?.isSendIdentify?.observe(this){
            runOnUiThread {
                if (countDownTimerUtils == null) {
                    countDownTimerUtils =
                        CountDownTimerUtils(findViewById(R.id.tv_getcode), 60000, 1000) //倒计时60s
                }
                countDownTimerUtils?.start()
            }
        }

        // 提交办卡
        viewModel?.handlerData?.observe(this){
            // For a free card the submission result alone is enough; otherwise it.data holds the
            // payment order as a string.
            if(cardType=="1"){
                toResultPage()
            }else{
                // Any payType other than 1, including the initial 0 when no method was tapped,
                // takes the WeChat branch, whose order JSON is first parsed into WeChatPayEntity.
                when(payType){
                    1->{
                        // 调起支付宝
                        openAliPay(it.data as String)
                    }
                    else->{
                        // 调起微信
                        val gson  = GsonTool.getObjectByJson(it.data as String, WeChatPayEntity::class.java) as WeChatPayEntity
                        openWeChat(gson)

                    }
                }
            }
        }

    }

    /**
     * 验证规则
     */
    private fun isAllRight(): Boolean {
        // Checks run in the order name, birthday, phone, code, and the first empty or invalid one
        // shows a toast and stops; the trim drops spaces and control characters.
        val name = et_name.text.toString().trim { it <= ' ' }
        if (name.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入您的姓名", false)
            return false
        }
        // Storing birthDay here is a side effect that handleCard relies on, so validation must run
        // before submission.
        birthDay=tv_birthday.text.toString().trim { it <= ' ' }
        if (birthDay.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请选择出生日期", false)
            return false
        }

        if (!checkMobile()) {
            return false
        }

        val identify = et_identify.text.toString()
        if (identify.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入您的验证号", false)
            return false
        }

        return true
    }

    /**
     * 检测手机号
     */
    private fun checkMobile(): Boolean {
        // Spaces are stripped first, e.g. "138 0000 0000" becomes "13800000000", then
        // "+8613800000000" is validated with region code "86".
        val mobile = CommonTool.removeSpaces(et_mobile.text.toString())
        if (mobile.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入您的手机号", false)
            return false
        }
        val mobileContact = "+86$mobile"
        if (!CommonTool.isPhoneNumberValid(
                mobileContact,
                "86"
            )
        ) {
            ToastBlack.showText(BaseKTApplication.getSApplication(), "输入的手机号码不合法", false)
            return false
        }
        return true
    }

    fun onViewClicked(view:View){
        when(view.id){
            R.id.ll_back->{
                finish()
            }
            // A code is requested only for a number that passes checkMobile; the countdown starts
            // later, when the view model signals isSendIdentify.
            R.id.tv_identify->{
                // 获取验证码
                if (checkMobile()) {
                    viewModel?.let {
                        it.getIdentifyCode(CommonTool.removeSpaces(et_mobile.text.toString()))
                    }
                }
            }
            R.id.tv_handler->{
                if (!isAllRight()) {
                    return
                }
                // 免费领取卡片
                if(cardType=="1"){
                    handleCard(1)
                }else{
                    handleCard(2)
                }

            }
            R.id.hanble_time->{
                // The picker calls back onPickResult on this activity, which fills tv_birthday.
                VipCardTimeWheePicker.instance().showAllItem(true).setGravity(Gravity.BOTTOM)
                            .setTitle("请选择出生日期").setPickerListener(this)
                            .build().show(supportFragmentManager,"date")
            }
            else->{}
        }
    }

    private fun handleCard(type:Int){
        val mobile = CommonTool.removeSpaces(et_mobile.text.toString())
        val identify = et_identify.text.toString()
        // Sex is sent as 1 when rb_man is checked, otherwise 0; birthDay comes from the last
        // isAllRight run, not read from tv_birthday here.
        val sex= if(rb_man.isChecked) 1 else 0
        val name=et_name.text.toString()
        if(type==1){
            viewModel?.let {
                it.handleCardByFree(name,sex,birthDay,identify,mobile,cardId)
            }
        }else{

            viewModel?.let {
                // Paid submissions also carry payType, cardType and activityId; the reply arrives
                // on handlerData.
                it.handleCardOther(payType,cardType,name,sex,birthDay,identify,mobile,cardId,activityId)
            }
        }

    }



    /**
     * 调起支付宝付款
     */
    private fun openAliPay(result: String) {
        // The loading dialog stays up until a listener callback closes it; only onPaySuccess and
        // onPayFailure do so, and only success moves on to the result page.
        DialogHelper.startLoadingDialog(this)
        val aliPayTool =
            AliPayTool.Builder().with(this).setRawAliPayOrderInfo(result).create()
                .setOnAliPayListener(object : AliPayTool.OnAliPayListener {
                    override fun onPaySuccess(resultInfo: String) {
                        DialogHelper.stopLoadingDialog()
                        toResultPage()
                    }

                    override fun onPayFailure(resultInfo: String) {
                        DialogHelper.stopLoadingDialog()

                    }

                    override fun onPayConfirmimg(resultInfo: String) {

                    }

                    override fun onPayCheck(status: String) {

                    }


                })
        AliPayAPI.getInstance().sendPayReq(aliPayTool)
    }

    private fun toResultPage(){
        val bundle=Bundle()
        // type 1 is passed to PayResultActivity; finish removes this form so going back does not
        // return to it.
        bundle.putInt("type", 1)
        toNextPageArgument(this, PayResultActivity::class.java,bundle)
        finish()
    }
    /**
     * 调起微信付款
     */
    private fun openWeChat(weChatPayEntity: WeChatPayEntity) {
        // Every order field is copied into the request as received; the outcome arrives as an
        // event in receiveEvent, which also closes this dialog.
        DialogHelper.startLoadingDialog(this)
        val timeStamp = weChatPayEntity.timestamp
        val req2: WechatPayReq = WechatPayReq.Builder()
            .with(this)
            .setAppId(weChatPayEntity.appid)
            .setPartnerId(weChatPayEntity.partnerid)
            .setPrepayId(weChatPayEntity.prepayid)
            .setPackageValue(weChatPayEntity.packageValue)
            .setNonceStr(weChatPayEntity.noncestr)
            .setTimeStamp(timeStamp)
            .setSign(weChatPayEntity.sign)
            .create()
        WechatPayAPI.getInstance().sendPayReq(req2)
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            // 支付成功
            EventCode.EVENT_WECHAT_RESULT_success -> {
                DialogHelper.stopLoadingDialog()
                toResultPage()
            }
            // 支付未成功
            EventCode.EVENT_WECHAT_RESULT_error -> {
                DialogHelper.stopLoadingDialog()
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_handle_card
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps the timer from ticking after the activity is gone.
        countDownTimerUtils?.cancel()
    }

    override fun onPickResult(tag: String, vararg result: String) {
        // The text is the first two picked strings joined with nothing between them; isAllRight
        // later reads it back as birthDay.
        tv_birthday.text=result[0] + result[1]
    }
}
