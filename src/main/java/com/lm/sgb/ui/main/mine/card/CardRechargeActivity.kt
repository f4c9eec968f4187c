/*
 * Runs a card top-up screen: it loads the recharge options for one card, lets the user either pick
 * an option or type an amount, and sends a recharge order through Alipay or WeChat. initJetView
 * reads the two card ids from the intent extras and builds the option list, and initJetData
 * requests the options. The observers then fill the list and turn the returned order data into a
 * payment call. The Alipay result comes back through a listener, while the WeChat result comes
 * back as an event-bus message handled in receiveEvent. Both success paths post a card-refresh
 * event and close the screen.
 */
package com.lm.sgb.ui.main.mine.card

import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.pay.AliPayAPI
import com.framework.utils.pay.AliPayTool
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.card.RechargeItemEntity
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.ui.card.CardLocalDataSource
import com.lm.sgb.ui.card.CardRemoteDataSource
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.toast.ToastBlack
import com.xw.repo.XEditText

import kotlinx.android.synthetic.main.activity_card_recharge.*

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * 卡充值页面
 */
class CardRechargeActivity : BaseJavaActivity<CardViewModel, CardRepository>(){
    private var cardId: String? = null
    private var userCardId: String? = null
    private var rechargeAdapter: RechargeAdapter? = null
    /**
     * 1 sends the order data to Alipay and any other value to WeChat in the payData observer; it
     * starts at 2 and is changed only by the two payment row listeners.
     */
    private var payType : Int = 2;

    override fun initViewModel(): CardViewModel {
        return CardViewModel( CardRepository(CardRemoteDataSource(serviceManager), CardLocalDataSource(prefsHelper)))
    }
    override fun initJetView() {
        // The !! throws if the activity is started without an extras bundle, while a missing key
        // only leaves the id null.
        cardId = intent.extras!!.getString("cardId")
        userCardId = intent.extras!!.getString("userCardId")
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true, true)

        // Replaces any filters already on the field with a single CashierInputFilter, which shapes
        // what can be typed as an amount.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = CashierInputFilter()
        et_money!!.filters = filters

        // Wraps the option items into left-aligned rows, spaced 10 pt apart after conversion to
        // pixels.
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.alignItems = AlignItems.FLEX_START
        recyclerAct!!.layoutManager = manager
        recyclerAct!!.addItemDecoration(SpaceItemDecoration(DensityUtils.pt2px(this, 10f)))
        // The adapter starts empty, and rulesData later supplies the real options.
        val list = ArrayList<RechargeItemEntity>()
        rechargeAdapter = RechargeAdapter(list)
        rechargeAdapter!!.bindToRecyclerView(recyclerAct)
    }

    override fun setTitleData() {
        findViewById<TextView>(R.id.baseTitle).text = "充值"
    }

    override fun initJetData() {
        viewModel.getRechargeList(cardId)
    }

    override fun observableViewModel() {
        // With an empty list the section is hidden and the confirm button is not enabled here.
        // Otherwise the first item's isSelect flag is set before the list is handed to the
        // adapter.
        viewModel.rulesData.observe(this, Observer { it ->
            ll_recharge_list!!.visibility = if (it.size > 0) View.VISIBLE else View.GONE
            if (it.size > 0) {
                //默认选择第一个
                it[0].isSelect = true
                rechargeAdapter!!.setNewData(it)
                btn_confirm!!.isEnabled = true
            }
        })

        viewModel.payData.observe(this, Observer { it ->
            MyApplication.getPrefsHelper().appPaytype = 2
            if (payType == 1) {//支付宝支付
                openAliPay(it.data as String)
            } else {
                // The order data arrives as a JSON string and is parsed into the WeChat request
                // fields. The cast throws if data is not a String.
                val weChatPayEntity = GsonTool.getObjectByJson(it.data as String, WeChatPayEntity::class.java) as WeChatPayEntity
                openWeChat(weChatPayEntity)
            }
        })
    }

    override fun initJetListener() {
        // Each row sets payType and swaps the two check icons, so only the chosen channel shows as
        // checked.
        ll_wechat_pay.setOnClickListener {
            payType = 2
            iv_check_wechat!!.setImageResource(R.drawable.icon_check_s)
            iv_check_alipay!!.setImageResource(R.drawable.icon_check_n)
        }
        ll_alipay.setOnClickListener {
            payType = 1
            iv_check_alipay!!.setImageResource(R.drawable.icon_check_s)
            iv_check_wechat!!.setImageResource(R.drawable.icon_check_n)

        }

        rechargeAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                // A preset and a typed amount exclude each other, so choosing an item clears the
                // text. This setText("") fires afterTextChanged with length 0, and the selection
                // is already set, so no item is re-selected.
                rechargeAdapter?.setSelected(position)

                var str = et_money.text.toString().trim { it <= ' ' }
                if (str.isEmpty() && rechargeAdapter!!.selected.isEmpty()){
                    btn_confirm.isEnabled = false
                }else {
                    et_money!!.setText("")
                    btn_confirm!!.isEnabled = true
                }
            }

        })
        et_money!!.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener{
            override fun afterTextChanged(s: Editable) {
                val length = s.toString().length
                // Any text clears the preset selection. Erasing the field back to empty re-selects
                // the first option, but only while the list is visible. The button is enabled
                // after every change, even when both are empty, so onViewClicked repeats the
                // check.
                if (length == 0 && rechargeAdapter!!.selected.isEmpty() && ll_recharge_list!!.visibility == View.VISIBLE){
                    rechargeAdapter!!.setSelected(0)
                } else if (length > 0) {
                    rechargeAdapter!!.clearSelect()
                }
                btn_confirm!!.isEnabled = true
            }

            override fun beforeTextChanged(s: CharSequence,start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }

    @OnClick(R.id.iv_back, R.id.btn_confirm)
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.btn_confirm -> {
                //未选择且未填写充值金额
                if (rechargeAdapter!!.selected.isEmpty() && et_money!!.text!!.toString().trim { it <= ' ' }.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择或输入充值金额", false)
                    return
                }

                recharge(payType)
            }
        }
    }

    /**
     * 充值
     */
    private fun recharge(payType: Int) {
        // rechargeType 1 sends the typed amount with item id 0, and 2 sends the selected item's
        // id. For example, picking the item with id 5 clears the text, so the call becomes
        // rechargeCard(payType, 2, userCardId, cardId, "", 5).
        val amount = et_money!!.text!!.toString().trim { it <= ' ' }
        var rechargeType = 1
        if (rechargeAdapter!!.selected.isEmpty()) {
            viewModel.rechargeCard(payType, rechargeType, userCardId, cardId, amount, 0)
        } else {
            rechargeType = 2
            viewModel.rechargeCard(payType, rechargeType, userCardId, cardId, amount, rechargeAdapter!!.selectedItem!!.id)
        }
    }

    /**
     * 微信支付
     * @param weChatPayEntity
     */
    private fun openWeChat(weChatPayEntity: WeChatPayEntity) {
        // This loading dialog stays up until receiveEvent gets a WeChat success or error event.
        DialogHelper.startLoadingDialog(this)
        val req = WechatPayReq.Builder()
                .with(this@CardRechargeActivity)// activity实例
                .setAppId(weChatPayEntity.appid)// 你的微信appid
                .setPartnerId(weChatPayEntity.partnerid)// 商户号
                .setPrepayId(weChatPayEntity.prepayid)// 预支付码
                .setPackageValue(weChatPayEntity.packageValue)
                .setNonceStr(weChatPayEntity.noncestr)
                .setTimeStamp(weChatPayEntity.timestamp)// 时间戳
                .setSign(weChatPayEntity.sign)
                .create()
        WechatPayAPI.getInstance().sendPayReq(req)
    }

    /**
     * 支付宝支付
     * @param data
     */
    private fun openAliPay(data: String?) {
        // onPaySuccess and onPayFailure close the dialog, but the confirming and check callbacks
        // leave it showing.
        DialogHelper.startLoadingDialog(this@CardRechargeActivity)
        val aliPay = AliPayTool.Builder().with(this@CardRechargeActivity)// activity实例
                .setRawAliPayOrderInfo(data)
                .create()
                .setOnAliPayListener(
                        object : AliPayTool.OnAliPayListener {
                            override fun onPaySuccess(resultInfo: String) {
                                DialogHelper.stopLoadingDialog()
                                ToastBlack.showText(BaseKTApplication.sApplication, "充值成功", true)
                                // Lets other screens reload the card info before this one
                                // finishes.
                                EventBusTool.post(EventMessage<Any>(EventCode.REFRESH_CARD_INFO))
                                finish()
                            }

                            override fun onPayFailure(resultInfo: String) {
                                DialogHelper.stopLoadingDialog()
                            }

                            override fun onPayConfirmimg(resultInfo: String) {

                            }

                            override fun onPayCheck(status: String) {

                            }
                        })
        AliPayAPI.getInstance().sendPayReq(aliPay)
    }

    /**
     * Returning true is what routes the WeChat result events into receiveEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            //支付成功
            EventCode.EVENT_WECHAT_RESULT_success -> {
                // The appPaytype check keeps a WeChat success from being treated as this recharge
                // unless the payData observer set the flag. An error event closes the dialog
                // whatever the flag is.
                if (MyApplication.getPrefsHelper().appPaytype == 2) {
                    DialogHelper.stopLoadingDialog()
                    ToastBlack.showText(BaseKTApplication.sApplication, "充值成功", true)
                    EventBusTool.post(EventMessage<Any>(EventCode.REFRESH_CARD_INFO))
                    finish()
                }

            }
            //支付失败
            EventCode.EVENT_WECHAT_RESULT_error->{
                DialogHelper.stopLoadingDialog()

            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_card_recharge
    }
}
