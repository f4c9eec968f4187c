/*
 * Runs one screen for three contract actions picked by the "type" extra: 1 move-out, 2 termination
 * and 3 renewal, each for a house ("房屋") or finance ("金融") category. initJetView reads the extras
 * and builds the pay-method dialog, and initJetData then uses type and category to set which
 * sections are visible and to request the reason list and the renewal-contract details. The
 * observers fill the UI from that data. The bottom button checks the visible fields and sends
 * ModifyStatus. On success, types 1 and 2 post CONTRACT_CLOSE and finish, while type 3 goes on to
 * ReOrder and then to PayResultActivity. Pickers report back through onPickResult by tag, and
 * Alipay results come back to the UI thread through mUiHandler.
 */
package com.lm.sgb.ui.main.mine.contract

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.DateTimeWheelPicker
import com.soldevio.recyclerwheelpicker.HouseDateWheelPicker
import com.soldevio.recyclerwheelpicker.SingleWheelPicker
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.app.PayResult
import com.lm.sgb.entity.bill.RenewContractEntity
import com.lm.sgb.entity.houses.PayMethodEntity
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog

import kotlinx.android.synthetic.main.activity_withdrawal.*

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 退租、解约、续租 Activity
 */
class WithdrawalActivity : BaseJavaActivity<WithdrawalViewModel,WithdrawalRepository>(), WheelPicker.OnPickerListener, HouseDateWheelPicker.OnPickerListener {


    /**
     * Request body shared by ReOrder and requestPayData; each clears it first so keys from one
     * request do not carry into the next.
     */
    internal var hashMap: HashMap<String, String?> = HashMap()
    /**
     * Reused in turn for the reason query (firsttypeId), the renewal-contract query (orderCode,
     * contractCode) and the status change in gettypeClicked.
     */
    internal var map: HashMap<String, String?> = HashMap()


    /**
     * Selected payment channel: 2 marks WeChat and 1 marks Alipay in changePayLayout; it is sent
     * as "type" and passed to PayOrder.
     */
    private var PayType = 2
    /**
     * Screen title chosen from type in initJetData.
     */
    private var name = ""
    /**
     * Prefix for the bottom button text; the refund-amount watcher appends the typed amount to it.
     */
    private var title = "确认提交"
    /**
     * Amount for the pay request: ReOrder takes it from order_total without the leading "¥", and
     * requestPayData replaces it with a non-empty refund input.
     */
    private var sum = "0"
    /**
     * Comes from the extras; a missing extra becomes the string "null" through toString on a null
     * String.
     */
    var orderCode = ""
    var contractCode = ""
    private var category = "房屋"
    /**
     * Set only by the house renewal branch of setUI; the pay-method click listener dereferences it
     * with !!, so a selection needs that branch to have run first.
     */
    private var management_expense: String? = null


    //退租原因弹窗数据
    private var codeSource = mutableListOf<Data>()


    //type : 1:退租 2:解约 3:续租
    private var type = 0;

   /**
    * Latest entity from dataRenewContract; ReOrder returns at once while it is still null.
    */
   private var itemdata: RenewContractEntity? = null;

    /**
     * Bottom pay-method dialog built in initDialog and dismissed by sexListener.
     */
    private var builder: TTSHDialog? = null
    /**
     * Lists the PayMethodEntity options inside that dialog; setUI fills it with new data for house
     * renewals.
     */
    private var Adapter: BaseQuickAdapter<PayMethodEntity, BaseViewHolder>? = null
    /**
     * Options built by CommonTool.composeList; the first entry's name is the default shown in
     * pay_type_tv.
     */
    private var payMethodEntities: List<PayMethodEntity>? = null

    /**
     * Extra shown as the itemStyle text for a house renewal.
     */
    private var closeandgrow: String? = ""


    /**
     * Handles both dialog buttons the same way: it closes the pay-method dialog, and neither
     * branch does anything more.
     */
    internal var sexListener:View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (builder != null) {
                builder!!.dismiss()
            }
            when (v.id) {
                R.id.dialog_cancel -> {
                }
                R.id.dialog_ok -> {
                }
            }
        }
    }

    override fun initViewModel(): WithdrawalViewModel {
        return WithdrawalViewModel(repository)
    }

    /**
     * Remote source uses serviceManager and local source uses prefsHelper.
     */
    override fun initRepository(): WithdrawalRepository {
        return WithdrawalRepository(WithdrawalRemoteDataSource(serviceManager),WithdrawalLocalDataSource(prefsHelper)
        )
    }

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(findViewById(R.id.tool_bar), true, true)

        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 when the key is absent, and 0 matches no branch in setUI,
            // initJetData or ReOrder's callers.
            type = extras.getInt("type")
            orderCode = extras.getString("orderCode").toString()
            // Two-argument getString keeps "房屋" when no category is passed.
            category = extras.getString("category", category)
            contractCode = extras.getString("contractCode").toString()
            closeandgrow = extras.getString("closeandgrow")
        }

        // Built before any data arrives so that setUI can later push options into Adapter.
        initDialog()

        val two_contract_checkbox: CheckBox = findViewById(R.id.two_contract_checkbox)
        // The user cannot tick this box; receiveEvent checks it when EVENT_CONFIRMATION_CONTRACT
        // arrives, so the contract screen has to be visited first.
        two_contract_checkbox.isClickable = false
    }

    override fun observableViewModel() {
        viewModel!!.dataReason.observe(this, Observer { reasonEntities ->
            codeSource = arrayListOf()
            // Each emission replaces codeSource, so the reason picker always shows the latest
            // list.
            val size = reasonEntities.size
            for (i in 0 until size) {
                // Only reasons whose firsttypeId is "1" or "5" become picker entries (id,
                // reasonName); all others are skipped.
                when (reasonEntities[i].firsttypeId) {
                    "1", "5" -> codeSource.add(Data(reasonEntities[i].id, reasonEntities[i].reasonName))
                }
            }
        })
        // Stores the entity for ReOrder and gettypeClicked and renders it with the current type.
        viewModel!!.dataRenewContract.observe(this, Observer<RenewContractEntity?> { renewContractEntity ->
            itemdata = renewContractEntity
            setUI(type, itemdata)
        })

        viewModel!!.dataModifyStatus.observe(this, Observer<String?> { s ->
            val result = GsonTool.getResult(s)
            // Any resultCode other than 1 is ignored here. Types 1 and 2 notify listeners and
            // close, while type 3 submits the renewal order in ReOrder.
            if (result.resultCode == 1) {
                if (type == 1) {
                    EventBusTool.post(EventMessage(EventCode.CONTRACT_CLOSE, result.message))

                    finish()
                } else if (type == 2) {

                    EventBusTool.post(EventMessage(EventCode.CONTRACT_CLOSE, result.message))
                    finish()
                } else if (type == 3) {
                    ReOrder()
                }
            }
        })

        viewModel!!.dataOrder.observe(this, Observer<String?> { s ->
            val result = GsonTool.getResult(s)
            KLog.e("---"+ GsonTool.toJsonStr(s))
            // On success the result page gets type 4 for a house and 5 for any other category.
            if (result.resultCode == 1) {
                val bundle = Bundle()
                bundle.putInt("type",if(category == "房屋") 4 else 5)
                toNextPageArgument(mActivity, PayResultActivity::class.java,bundle)
            }
        })


        viewModel!!.weChatPay.observe(this, androidx.lifecycle.Observer<WeChatPayEntity> {
            // A WeChat prepay entity arriving launches the WeChat payment at once.
            openWeChatPay(it)
        })
        viewModel!!.AliPay.observe(this, androidx.lifecycle.Observer<String> {
            // An Alipay order string arriving starts the Alipay SDK on a worker thread.
            openAliPay(it)
        })
    }

    /**
     * Builds the renewal request from itemdata and the values on screen. It is only reached from
     * the type 3 success path in dataModifyStatus.
     */
    private fun ReOrder() {
        if (itemdata == null) return
        // Expects the period text as "start至end", as onPickResult writes it. For "A至B" the split
        // gives ["A","B"], so split[0] is the start and split[1] is the end. gettypeClicked only
        // checks that the text is not empty.
        if (category == "金融") {
            val twoleaseperiodte: TextView = findViewById(R.id.twoleaseperiodte) as TextView
            val tianshu = twoleaseperiodte.text.toString()
            val split = tianshu.split("至").dropLastWhile { it.isEmpty() }
                .toTypedArray()  //日期改为String数组
            hashMap.clear()
            hashMap.put("isRenewContract", "1")
            hashMap["sellerId"] = itemdata!!.sellerId
            hashMap["orderCode"] = orderCode
            hashMap["confirmContract"] = "1"
            hashMap["companyAddress"] = itemdata!!.companyAddress
            hashMap["gender"] = itemdata!!.gender
            hashMap["idPicture"] = itemdata!!.idPicture
            hashMap["identityCard"] = itemdata!!.identityCard
            hashMap["companyName"] = itemdata!!.companyName
            hashMap["telephone"] = itemdata!!.telephone
            hashMap["businessLicense"] = itemdata!!.businessLicense
            hashMap["specsId"] = itemdata!!.specsId
            hashMap["name"] = itemdata!!.name
            hashMap["signingEndTime"] = split[1]
            hashMap["financeCode"] = itemdata!!.financeCode
            hashMap["orderType"] = "1"
            hashMap["signingStartTime"] = split[0]
            hashMap["renewalContractCode"] = contractCode
            // Since ReOrder only runs for type 3, this is "1".
            hashMap["changeName"] = if (type == 3) "1" else "2"

            KLog.e("====第二步map=$hashMap")

            viewModel!!.addFinancialContracts(hashMap)

        } else {
            // House renewal: changeName is the raw type ("3") and the old order goes in as
            // pastOrderCode.
            hashMap.clear()
            hashMap.put("isRenewContract", "1")
            hashMap.put("changeName", type.toString())
            hashMap.put("pastOrderCode", orderCode)
            hashMap.put("picture", itemdata!!.picture)
            hashMap.put("firstTypeId", itemdata!!.firsttypeId)
            hashMap.put("sessionId", BaseApp.token)
            hashMap.put("sellerId", itemdata!!.sellerId)
            hashMap.put("releaseId", itemdata!!.releaseId)
            hashMap.put("name", itemdata!!.name)
            hashMap.put("gender", itemdata!!.gender)
            hashMap.put("telephone", itemdata!!.telephone)
            hashMap.put("identityCard", itemdata!!.identityCard)
            hashMap.put("duration", twoleaseperiodte.text.toString())
            hashMap.put("paymentMethod", pay_type_tv.text.toString())
            hashMap.put("confirmContract", "1")
            hashMap.put("confirmProperty", "1")
            hashMap.put("confirmHousingResources", "1")
            // substring(1) drops the "¥" that setUI and the pay-method listener put in front, so
            // "¥1500" becomes "1500"; service charge and sum are handled the same way.
            hashMap.put("rental", order_rent.text.toString().substring(1))
            hashMap.put("deposit", itemdata!!.deposit)
            hashMap.put("serviceCharge", order_service_fee.text.toString().substring(1))
            sum = order_total.text.toString().substring(1)

            viewModel!!.getSigninganOrder(hashMap)

        }
    }

    /**
     * 设置基本UI
     */
    private fun setUI(type: Int, data: RenewContractEntity?) {
        // Type 1 needs no layout changes beyond the shared ones below.
        when (type) {
            1 -> {
            }
            2 -> {
                // Termination relabels the reason and move-out rows. For finance it also hides the
                // refund field when the logged-in user matches the contract's userId.
                the_reason.text = "解约原因"
                move_away_time.text = "搬离时间"
                if (category == "金融") {
                    if (prefsHelper.userId == data?.userId) {
                        refund_amount.visibility = View.GONE
                    }
                    bottom_ok.text = "确认提交"
                    view_20.visibility = View.GONE
                }
            }
            // Renewal hides the deposit row. The thumbnail is the first non-empty entry of the
            // comma-separated picture list, or "" when there is none.
            3 -> {
                //续租
                deposit_ll.visibility = View.GONE

                data?.picture?.let {
                    val split = it.split(",").dropLastWhile { it.isEmpty() }
                        .toTypedArray() //该房源的图片
                    GlideUtil.Fillet(this, split.firstOrNull() ?: "", itemThumb)
                }

                if (category == "房屋") {
                    // The pay-method options come from the renewal data, and the dialog list is
                    // refreshed with them.
                    payMethodEntities = CommonTool.composeList(data)
                    Adapter?.setNewData(payMethodEntities)


                    itemStyle.setTextColor(resources.getColor(R.color.qzA0))
                    itemTitle.text = data?.title
                    itemStyle.text = closeandgrow
                    itemPrice.text = "¥${data?.price}"
                    rent_tv.text = "押金"
                    itemPrice.setTextColor(resources.getColor(R.color.qzF60))
                    // The order_total set next is paMonthly plus monthServicecharge plus
                    // managementExpense, added with CommonTool.add; for example 1000, 50 and 30
                    // give 1080 after the "¥".
                    tv_order_num.text = data?.nickName

                    //结算列表布局
                    order_total.text = "¥" + CommonTool.add(
                        CommonTool.add(data?.paMonthly!!.toDouble(), data.monthServicecharge!!.toDouble()),
                        data.managementExpense!!.toDouble()
                    )
                    order_deposit.text = "¥${data.deposit}"
                    order_rent.text = "¥${data.paMonthly}"
                    order_service_fee.text = "¥${data.monthServicecharge}"
                    // The first option is shown as the default until the user picks another in the
                    // dialog.
                    pay_type_tv.text = payMethodEntities!![0].name
                    management_expense = data.managementExpense

                    order_deposit.text = "¥${data.deposit}"
                    other_fee_tv.visibility = View.VISIBLE
                    service_fee_ll.visibility = View.GONE
                } else {
                    // Finance renewals show a single price row and hide the pay-method and order
                    // sections.
                    withdrawal_financial_ll.visibility = View.VISIBLE
                    pay_type_ll.visibility = View.GONE
                    order_ll.visibility = View.GONE
                    duration_te.text = "签约时长"
                    twoleaseperiodte.hint = "请选择签约时长"
                    contract_te.text = "合同事项确认"
                    withdrawal_financial_te.text = "¥${data?.price}"

                    remarks_te.text = "注：确认支付即为同意签约，系统自动生成合同"
                    remarks_te.setTextColor(resources.getColor(R.color.qz8c))

                    itemTitle.text = data?.title
                    itemStyle.setTextColor(resources.getColor(R.color.qzA0))
                    itemStyle.text = data?.specsName
                    tv_order_num.text = data?.sellerNickName
                    itemPrice.text = data?.specsPrice
                }
            }
        }
        // Runs after the type branch for every finance type. Hiding move_away_ll here also skips
        // the move-out time check in gettypeClicked.
        if (category == "金融") {
            financial_name.text = data?.name
            company_name.text = data?.companyName
            contact_number.text = data?.telephone
            the_reason.text = "解约原因"
            houses_ll.visibility = View.GONE
            move_away_ll.visibility = View.GONE
            with_financial_ll.visibility = View.VISIBLE
        }

        // Contact details shown for every type and category.
        withdrawal_name.text = data?.name
        withdrawal_address.text = data?.address
        withdrawal_phone.text = data?.telephone
    }

    /**
     * Uses type and category, which initJetView has already read from the extras.
     */
    override fun initJetData() {
        super.initJetData()
        when (type) {
            //1:退租  2:解约  3: 续租
            1 -> name = "退租"
            2 -> {
                name = "解约"
                title = "确认解约"
                bottom_ok.text = title
            }
            3 -> {
                // A finance renewal shows "续约", and its button prefix becomes "确认支付 ¥ ".
                if (category == "房屋") name = "续租" else {
                    name = "续约"
                    title = "确认支付 ¥ "
                }
                two_contract_te.text = Html.fromHtml("请仔细阅读并确认租赁合同事项哦~<font color=\"#FF6600\">点击查看合同</font>")

                // These visibilities decide which checks gettypeClicked runs: type 3 drops the
                // reason and move-out checks and adds the contract and period checks.
                withdrawal_dissolution_ll.visibility = View.GONE
                renewal_contract.visibility = View.VISIBLE
                hous_info_ll.visibility = View.GONE
                hous_status_ll.visibility = View.GONE
                order_ll.visibility = View.VISIBLE
                bottom_ll.visibility = View.GONE
            }
        }

        base_title.text = name
        // The reason query is keyed by the category code; map is then cleared and refilled for the
        // renewal query.
        map["firsttypeId"] = CommonTool.titleChange(category)

        viewModel!!.queryReason(map, this)
        map.clear()
        map["orderCode"] = orderCode

        // Only house requests carry contractCode.
        if (category == "房屋") {
            map["contractCode"] = contractCode
        }

        viewModel!!.queryRenewContract(this, map, category)
    }

    override fun initJetListener() {
        // CashierInputFilter restricts what can be typed into the refund amount field.
        val emojiFilters = arrayOf<InputFilter>(CashierInputFilter())
        refund_amount_xed.filters = emojiFilters

        refund_amount_xed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Clearing the field leaves the last button text in place; typing "200" with title
            // "确认解约" shows "确认解约200".
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    bottom_ok.text = title + s.toString()
                }
            }
        })


        ll_back.setOnClickListener {
            finish()
        }
        //微信支付
        ll_wechat_pay.setOnClickListener {
            // Only updates the check icons; the channel is read later when a payment is built.
            PayType = 2
            changePayLayout(PayType)
        }
        //支付宝支付
        ll_alipay.setOnClickListener {
            PayType = 1
            changePayLayout(PayType)
        }
        //选择退租原因
        withdrawal_ll.setOnClickListener {
            // The picker shows whatever codeSource holds at that moment, so it stays empty until
            // the reason query returns.
            getReasonDialog()
        }
        //合同事项确认
        two_contract_te.setOnClickListener {
            // Opens the contract in USER_RENEWAL mode. Finance passes financeCode and house passes
            // releaseId, along with category, orderCode and contractCode.
            var intent: Intent = Intent(this@WithdrawalActivity, ContractActivity::class.java).apply {
                if (category == "金融") {
                    putExtra("type", ContractActivity.USER_RENEWAL)
                        .putExtra("financeCode", itemdata?.financeCode)
                        .putExtra("condition" ,category)
                        .putExtra("orderCode" ,this@WithdrawalActivity.orderCode)
                        .putExtra("contractCode" ,this@WithdrawalActivity.contractCode)
                }else {
                    putExtra("type", ContractActivity.USER_RENEWAL)
                        .putExtra("releaseId", itemdata?.releaseId)
                        .putExtra("condition" ,category)
                        .putExtra("orderCode" ,this@WithdrawalActivity.orderCode)
                        .putExtra("contractCode" ,this@WithdrawalActivity.contractCode)
                }
            }
            startActivity(intent)
        }
        // 选择签约时长
        duration_lease.setOnClickListener {
            // The "datetime" tag sends the chosen period to onPickResult.
            HouseDateWheelPicker.instance()
                .showAllItem(true)
                .setGravity(Gravity.BOTTOM)
                .setDayCount(365)
                .setPickerListener(this@WithdrawalActivity)
                .setTitle("选择签约时长")
                .build().show(supportFragmentManager, "datetime")
        }
        //选择搬离时间
        move_away_ll.setOnClickListener {
            // The "date" tag sends the chosen move-out time to onPickResult.
            val picker = DateTimeWheelPicker.instance()
                .showAllItem(true)
                .setDefPosition(30)
                .setGravity(Gravity.BOTTOM)
                .setTitle("请选择搬离时间")
                .setPickerListener(this@WithdrawalActivity)
                .build()

            picker!!.show(supportFragmentManager, "date")
        }
        //底部确认按钮
        bottom_ok.setOnClickListener {
            // Uses the type read from the extras.
            gettypeClicked(type)
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * posted with what 123 so that mUiHandler handles it on the UI thread.
     */
    private fun openAliPay(payInfo: String) {
        val alipayRunnable = Runnable {
            val alipay = PayTask(mActivity)
            val result = alipay.payV2(payInfo, true)

            val msg = Message()
            msg.what = 123
            msg.obj = result
            mUiHandler.sendMessage(msg)
        }
        val payThread = Thread(alipayRunnable)
        payThread.start()
    }

    private fun openWeChatPay(weChatPayEntity: WeChatPayEntity?) {
        // A null entity is ignored and no payment request is sent.
        if (weChatPayEntity != null) {
            val req = WechatPayReq.Builder()
                    .with(this)
                    .setAppId(weChatPayEntity.appid)
                    .setPartnerId(weChatPayEntity.partnerid)//商家id
                    .setPrepayId(weChatPayEntity.prepayid)
                    .setPackageValue(weChatPayEntity.packageValue)
                    .setNonceStr(weChatPayEntity.noncestr)
                    .setTimeStamp(weChatPayEntity.timestamp)
                    .setSign(weChatPayEntity.sign)
                    .create()
            WechatPayAPI.getInstance().sendPayReq(req)
        }
    }



    /**
     * Builds the single-choice pay-method list and its bottom dialog. The price suffix follows the
     * row position: 0 month, 1 quarter, 2 half year, 3 year; any later position keeps "/月".
     */
    private fun initDialog() {
        Adapter = object : BaseQuickAdapter<PayMethodEntity, BaseViewHolder>(R.layout.item_paymethod) {
            override fun convert(helper: BaseViewHolder, item: PayMethodEntity) {
                helper.setGone(R.id.item_image, true)
                var name = "/月"
                when (helper.adapterPosition) {
                    0 -> name = "/月"
                    1 -> name = "/季"
                    2 -> name = "/半年"
                    3 -> name = "/年"
                }
                helper
                    .setText(R.id.item_price, "¥${item.price}$name")
                    .setText(R.id.item_description, item.description)
                    .setText(R.id.item_name, item.name)
                if (item.isSelected)
                    helper.setImageResource(R.id.item_image, R.drawable.icon_check_s)
                else
                    helper.setImageResource(R.id.item_image, R.drawable.icon_check_n)
            }
        }
        builder = TTSHDialog.Builder(this)
                .widthDimenRes(750)
                .heightDimenRes(658)
                .touchCancelable(true)
                .anim(R.style.dialogBottomAnimation)
                .dialogStyle(R.style.NormalDialog)
                .gravity(Gravity.BOTTOM)
                .view(R.layout.dialog_pay_method)
                .addViewOnclick(R.id.dialog_ok, sexListener)
                .addViewOnclick(R.id.dialog_cancel, sexListener)
                .addAdapter(R.id.id_rvList, Adapter!!)
                .builder()

        // Single selection: clicking an unselected item clears every flag, marks that item, and
        // recomputes the deposit, rent, service fee and total. Clicking the selected item only
        // refreshes the list.
        Adapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data[i] as PayMethodEntity
            if (!item.isSelected) {
                for (j in adapter.data.indices) {
                    (adapter.data[j] as PayMethodEntity).isSelected = false
                }
                (adapter.data[i] as PayMethodEntity).isSelected = true
                val it = item
                pay_type_tv.text = it.name
                order_deposit.text = "¥" + it.deposit
                order_rent.text = "¥" + it.price
                order_service_fee.text = "¥" + it.serviceCharge
                // The total is price plus serviceCharge plus management_expense, for example 900,
                // 40 and 30 give 930.
                order_total.text = "¥" + CommonTool.add(
                    CommonTool.add(it.price.toDouble(), it.serviceCharge.toDouble()),
                    management_expense!!.toDouble()
                )
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each check runs only when its section is visible, so the same method serves all three types.
     * The first failing check shows a toast and stops the submit.
     */
    private fun gettypeClicked(type: Int) {
        val s = withdrawal_text.text.toString().trim { it <= ' ' }
        val moveAwayTime = move_away_text.text.toString().trim { it <= ' ' }
        val refundAmount = refund_amount_xed.text.toString().trim { it <= ' ' }
        if (withdrawal_dissolution_ll.visibility == View.VISIBLE && s.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请选择您要解约的原因", false)
            return
        }
        if (withdrawal_dissolution_ll.visibility == View.VISIBLE && move_away_ll.visibility == View.VISIBLE && moveAwayTime.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication,"请选择搬离时间", false)
            return
        }
        if (renewal_contract.visibility == View.VISIBLE && !two_contract_checkbox.isChecked) {
            ToastBlack.showText(BaseKTApplication.sApplication,"请查看合同后进行提交", false)
            return
        }
        if (renewal_contract.visibility == View.VISIBLE && twoleaseperiodte.text.toString().isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication,"请选择租期时长", false)
            return
        }
        map.clear()
        // House sends the raw type as changeName. Finance sends "1" for renewal and "2" otherwise,
        // and adds confirmContract.
        if (category == "房屋") map["changeName"] = type.toString() else {
            map["changeName"] = if (type == 3) "1" else "2"
            map["confirmContract"] = "1"
        }
        // Reason and move-out date are sent only when filled in; the date goes through
        // CommonTool.replace first.
        if (!TextUtils.isEmpty(s)) map["rescissionReason"] = s
        if (!TextUtils.isEmpty(moveAwayTime)) map["evacuateDate"] = CommonTool.replace(moveAwayTime)
        map["orderCode"] = orderCode


        if (category == "金融") {
            // Finance submissions need itemdata already loaded, because financeCode is read with
            // !!.
            map["financeCode"] = itemdata!!.financeCode
        }

        KLog.e("====第一步map=$map")

        viewModel!!.ModifyStatus(map, category)
    }

    /**
     * A non-empty refund input replaces sum. paymentMethod and firstType are fixed at "1", and the
     * channel comes from PayType.
     */
    private fun requestPayData(billCode: String, orderCode: String, paytype: String) {
        hashMap.clear()
        val refund = refund_amount_xed.text.toString().trim { it <= ' ' }
        if (refund.isNotEmpty())
            sum = refund

        hashMap.put("firstType","1")
        hashMap.put("sum",sum)
        hashMap.put("billCode",billCode)
        hashMap.put("orderCode",orderCode)
        hashMap.put("paymentMethod","1")
        hashMap.put("paymentType",paytype)
        hashMap.put("type",PayType.toString())

        viewModel!!.PayOrder(mActivity,PayType,hashMap)
    }

    /**
     * Only the selected channel's icon shows the checked state.
     */
    private fun changePayLayout(type: Int) {
        iv_check_wechat.setImageResource(if (type == 2) R.drawable.icon_check_s else R.drawable.icon_check_n)
        iv_check_alipay.setImageResource(if (type == 1) R.drawable.icon_check_s else R.drawable.icon_check_n)
    }

    //退租原因选择采用WheelPicker提供的选择器
    private fun getReasonDialog() {
        // The "code" tag sends the chosen reason name to onPickResult.
        SingleWheelPicker.instance()
            .setGravity(Gravity.BOTTOM)
            .setDefPosition(0)
            .setDefValues("中国大陆")
            .addResource(codeSource)
            .showAllItem(true)
            .setTitle("请选择退租原因")
            .setPickerListener(this)
            .build().show(supportFragmentManager, "code")
    }

    protected override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        when (event.code) {
            // Confirming on the contract screen is the only way the renewal checkbox becomes
            // checked.
            EventCode.EVENT_CONFIRMATION_CONTRACT -> two_contract_checkbox.isChecked = true
            // A WeChat success finishes this screen only when the stored appPaytype is 3.
            EventCode.EVENT_WECHAT_RESULT_success -> if (MyApplication.getPrefsHelper().appPaytype == 3)
                finish()
        }
    }

    override fun onPickResult(tag: String, vararg result: String) {
        // Routes picker results by the tag given when each picker was shown.
        when (tag) {
            "date" -> move_away_text.text =result[0] + result[1]

            "datetime" -> {
                // Joins the start and end parts as "r0r1至r2r3" and normalises them with
                // CommonTool.replace; ReOrder later splits this text on "至".
                val data = result[0] + result[1] + "至" + result[2] + result[3]
                twoleaseperiodte.text = CommonTool.replace(data)
            }
            "code" -> {
                withdrawal_text.text = result[0]
            }
        }

    }


    /**
     * Built when the activity is created, so it runs on the UI thread's looper and can show
     * toasts.
     */
    private val mUiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                123 -> run {
                    val map = msg.obj as Map<String, String>
                    val payResult = PayResult(map)
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        if (resultStatus == "6001") {
                            ToastBlack.showText(BaseKTApplication.sApplication, "您取消了支付", false)
                        } else {
                            ToastBlack.showText(BaseKTApplication.sApplication,resultInfo, true)
                        }
                    }
                }
            }
        }
    }



    override fun setLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    /**
     * Returns true so the screen registers for the event bus, which the receiveEvent handling
     * needs.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }


}
