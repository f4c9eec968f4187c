/*
 * Drives the order-confirmation screen: it loads the items to order, the buyer's default address
 * and an optional coupon, then creates the order and hands payment to Alipay or WeChat. The entry
 * mode read in initJetView picks the path: mode 1 settles a single goods item, while modes 2 and 3
 * load an existing item id through getCartInfo. On confirm, submitOrder, submitOrder2 or
 * submitOrder3 obtains an order number, toPayOrder exchanges it for payment parameters, and
 * openAliPay or openWeChatPay starts the payment. Alipay results return through mUiHandler to
 * handleUiMessage and WeChat results through EventBus to receiveEvent, while onActivityResult
 * takes address and coupon picks; fields such as total, selectAddress, hasAddress and item carry
 * state between these callbacks.
 */
package com.lm.sgb.ui.life.order.submit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.soldevio.recyclerwheelpicker.DateTimeWheelPicker
import com.soldevio.recyclerwheelpicker.DateUtil
import com.soldevio.recyclerwheelpicker.ThreeDateWheelPicker
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.app.PayResult
import com.lm.sgb.entity.AddressEntity
import com.lm.sgb.entity.buyerMessage
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.OrderInfoEntity
import com.lm.sgb.entity.pay.SelectCouponEntiyt
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.ui.main.mine.info.SelectAddressActivity
import com.lm.sgb.ui.order.OrderDetailActivity
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.qz.qzactivity.AppendAddressActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_submit_order.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * 功能介绍：提交订单
 */
class SubmitOrderActivity : BaseMVVMActivity() , WheelPicker.OnPickerListener, ThreeDateWheelPicker.OnPickerListener{
    /**
     * The container is built lazily and extends parentKodein, so bindings such as prefsHelper
     * resolve through the parent container on first use.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
    }
    val prefsHelper: PrefsHelper by instance()
    /**
     * Passed as the request code when the coupon list opens, and onActivityResult treats a result
     * code equal to it as a coupon pick, so the coupon page must return this same value as its
     * result code.
     */
    var SELECTCOUPONCODE: Int = 2866

    override fun setLayoutId() = R.layout.activity_submit_order
    override fun isRegisteredEventBus() = true

    private lateinit var submitAdapter: SubmitAdapter

    /**
     * Starts on WeChat; the two pay rows switch it, and changePayLayout mirrors it in the check
     * icons.
     */
    private var payType: Int = 2  //1=支付宝,2=微信
    /**
     * Set only through setAddressData; it stays null when no returned address is marked default,
     * and then the confirm button asks for an address.
     */
    private var selectAddress: AddressEntity? = null
    /**
     * Quantity from the "num" extra, default 1, sent both to settlement and to order creation.
     */
    private var selectNum: Int = 1
    private val bundle = Bundle()
    private var orderItemId: String = ""
    /**
     * Holds the activity itself for code where this refers to something else, such as the Alipay
     * Runnable and the event handler.
     */
    private var activity = this
    private var serviceEndTime: String = ""
    private var serviceStartTime: String = ""
    /**
     * Read from the "type" extra; 1 settles one goods item, 2 and 3 load an existing item id, and
     * each value picks its own load path and submit path.
     */
    private var enterType: Int = 1
    private var mChargeType:Int=1
    /**
     * Only enterType 1 overwrites this from the "select_title" extra; "3" and "9" show the
     * service-time row and make a picked time required before submitting.
     */
    private var selectTitle = "生活"
    /**
     * Postage string from the extras, used in the first total estimate and to replace the first
     * group's postFee after settlement.
     */
    private var postFee: String = ""
    /**
     * Goods total without coupon; calculateTotalprice overwrites the extra-based value once server
     * data arrives, and the coupon math, the pay-result page and the pay events all read it.
     */
    var total: Float = 0.0f
    /**
     * Order number from the submit step, kept so the WeChat error event can open that order's
     * detail page.
     */
    private var orderNum:String?=null//订单号Num
    private var api: IWXAPI? = null
    private var sellerId:String=""
    /**
     * Number of saved addresses from getDefault; toAddress opens the add-address page when it is
     * zero and the picker otherwise.
     */
    private var size = 0
    /**
     * Coupon chosen on the coupon page; its couponreceiveId goes with the payment request and is
     * sent back when the coupon page is reopened.
     */
    private var item: SelectCouponEntiyt? = null
    /**
     * Goods item from the "itemList" extra; only mode 1 sets it, and setOrderData and submitOrder
     * force it non-null.
     */
    private var itemList: GoodsEntity.ItemListBean? = null
    /**
     * Relies on enterType, itemList and submitAdapter having been set in initJetView. The pay-type
     * preference is reset before the login check, so the reset happens even for a logged-out user,
     * who then gets a toast and no data load.
     */
    override fun initJetData() {
          MyApplication.getPrefsHelper().appPaytype = 0
        //登录判断
        if (BaseApp.token.isNullOrEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", true)
            return
        }

        if (enterType == 1) {
                setOrderData(itemList)
        }
        if (enterType == 2) {
            setOrderOnly(2)
        }
        if (enterType ==3) {
            setOrderOnly(3)
        }
    }


    /**
     * Loads an existing order item for entry modes 2 and 3, passing the mode as the type. On
     * success it records the first group's sellerId, which getDefault needs to fetch addresses for
     * that seller, then fills the adapter and recomputes the total; an empty list still reaches
     * the adapter and yields a zero total.
     */
    private fun setOrderOnly(type: Int) {
        NetPublicTool.getCartInfo(type,orderItemId,object : StringObserver(){
            override fun onSuccess(json: String?) {
                KLog.e("setOrderOnly"+json)
                val result = GsonTool.getResult(json)
                if (result.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                } else {
                    if (result.data != null) {
                        val data = result.data as String
                        val list = GsonTool.getListByJson(data, OrderInfoEntity::class.java)
                        if (list != null && list.size > 0) {
                            sellerId = list[0].sellerId//记录货店ID
                            getDefault()
                        }
                        KLog.e("----长度" + list.size)
                        submitAdapter.setNewData(list)
                        calculateTotalprice(list)
                    }
                }
            }

            override fun onFail(throwable: Throwable?) {
                ToastBlack.showText(BaseKTApplication.sApplication, "服务器错误:" + throwable?.message.toString(), true)
            }

        })
    }

    /**
     * Receives the map that openAliPay posts with what 123 after payV2 returns. Status "9000" is
     * handled as success: the screen sets RESULT_OK, finishes and opens the pay-result page with
     * total, the amount before any coupon. "6001" shows the cancel toast, and any other status
     * shows the result text.
     */
    override fun handleUiMessage(msg: Message) {
        super.handleUiMessage(msg)
        when (msg.what) {
            123 -> {
                val payResult = PayResult(msg.obj as Map<String, String>)
                val result = payResult.result
                val resultStatus = payResult.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "支付成功", true)
                    setResult(Activity.RESULT_OK) //返回
                    finish()
                    val bundle = Bundle().apply {
                        putString("money", total.toString())
                    }
                    toNextPageArgument(this, PayResultActivity::class.java, bundle)
                } else if (resultStatus == "6001") {
                    ToastBlack.showText(BaseKTApplication.sApplication, "您取消了支付", true)

                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, result, true)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 计算商品总额
     */
    private fun calculateTotalprice(submitList: ArrayList<OrderInfoEntity>) {
        var total = 0.0
        var quantity = 0
        var orderItemList: List<OrderInfoEntity.OrderItemListBean>
        for (bean in submitList) {
            orderItemList = bean.orderItemList
            for (each in orderItemList) {
                total += each.price * (if (each.num == 0) 1 else each.num)
                quantity += each.num
            }
            val minusDouble = CommonTool.add(total, bean.postFee.toDouble())
            total = minusDouble
        }

        quantity_description.text = "共" + quantity + "件,合计："
        // Stored in the field so that the coupon math, the pay-result page and the payment events
        // all use the recalculated amount.
        this.total = total.toFloat()
        itemPrice.text = CommonTool.bigDecimalMoney(this.total.toString() + "")
    }

    /**
     * 直接下单
     */
    private fun setOrderData(item: GoodsEntity.ItemListBean?) {
        // Settles a single goods item for entry mode 1 with the chosen quantity; item must be
        // non-null because its goodsItemId is forced with !!.
        NetPublicTool.getOrderSettle(item?.goodsItemId!!,selectNum,0.0,object :StringObserver(){
            override fun onSuccess(json: String?) {
                val result = GsonTool.getResult(json)
                if (result.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                } else {
                    if (result.data != null) {
                        val data = result.data as String
                        val list = GsonTool.getListByJson(data, OrderInfoEntity::class.java)
                        if (list != null && list.size > 0) {
                            sellerId = list[0].sellerId//记录货店ID
                            getDefault()
                        }
                        // When a postage extra was passed, it replaces the first group's postFee
                        // before totals are computed, so the passed value wins over the server's.
                        if (postFee.isNotEmpty() && postFee.isNotEmpty()) {
                            list[0].postFee = postFee
                        }
                        submitAdapter.setNewData(list)
                        calculateTotalprice(list)
                    }
                }
            }
            override fun onFail(throwable: Throwable?) {
                ToastBlack.showText(BaseKTApplication.sApplication, "服务器获取订单数据失败", true)
            }
        })
    }

    override fun initJetListener() {
        // Checks run in order and the first failing one shows a toast and stops: login, a selected
        // address, the address's exceedDeliveryRange flag, and whether the app for the chosen pay
        // type is installed. Only after all pass is the submit path for enterType started.
        btnConfirm.setOnClickListener {
            if (CommonTool.isLogin()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
                return@setOnClickListener
            }
            if (!hasAddress || selectAddress == null) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请先选择地址", false)
                return@setOnClickListener
            }
            // Submission continues only when exceedDeliveryRange is true; setAddressData reads the
            // same flag to draw the address at full opacity.
            if (hasAddress && !selectAddress!!.exceedDeliveryRange) {
                ToastBlack.showText(BaseKTApplication.sApplication, "该地址已经超出范围!", false)
                return@setOnClickListener
            }
            if (payType == 1 && !CommonTool.isAliPayInstalled(this)) {
                ToastBlack.showText(BaseKTApplication.sApplication, "您还未安装支付宝,请选择其他支付方式", false)
                return@setOnClickListener
            }
            if (payType == 2 && !CommonTool.isWeixinAvilible(this)) {
                ToastBlack.showText(BaseKTApplication.sApplication, "您还未安装微信,请选择其他支付方式", false)
                return@setOnClickListener
            }
            if (enterType == 1) {
                submitOrder(payType)//提交订单
            }
            if (enterType == 2) {
                submitOrder2(payType)
            }
            if (enterType == 3) {
                submitOrder3(payType)
            }
            // Posted right after the request starts, without waiting for its result, and also when
            // submitOrder returns early for a missing service time.
            EventBusTool.post(EventMessage<Int>(EventCode.EVENT_CART_REFRESH, 1))
        }
        //选择地址
        rlAddress.setOnClickListener {
            toAddress() }
        rlEmptyAddress.setOnClickListener {
            toAddress()
        }
        //支付选择微信
        ll_wechat_pay.setOnClickListener {
            payType = 2
            changePayLayout(payType)
        }
        //支付选择支付宝
        ll_alipay.setOnClickListener {
            payType = 1
            changePayLayout(payType)
        }
        //选择服务时间
        rlServiceTime.setOnClickListener {
            // Only titles "3" and "9" open a picker; "3" uses the date-time wheel tagged "service"
            // and "9" the day picker tagged "day", and onPickResult branches on those tags.
            when (selectTitle) {
                "3" -> {
                    serviceWheel = DateTimeWheelPicker.instance()
                            .showAllItem(true)
                            .setGravity(Gravity.BOTTOM)
                            .setPickerListener(this)
                            .build()
                    serviceWheel.show(supportFragmentManager, "service")
                }
                "9" -> {
                    //选中是否显示年月日一类的
                    val threeWheelPicker = ThreeDateWheelPicker.instance().showAllItem(true)
                            .setDateFormatString("yyyy年MM月dd日(EE)")
                            .setGravity(Gravity.BOTTOM)
                            .setTitle("请选择服务时间")
                            .setDayCount(180)
                            .setPickerListener(this)
                            .build()
                    threeWheelPicker.show(supportFragmentManager, "day")
                }
            }

        }
        //选择优惠券
        coupon_ll.setOnClickListener {
            // Taps do nothing until the settlement data has filled the adapter, because the code
            // below reads its first group.
            if (submitAdapter.getData().isEmpty()) return@setOnClickListener

            val bundle = Bundle()
            bundle.putString("couponreceiveId", item?.couponreceiveId)
            // Maps the entry mode to the coupon page's type: mode 1 sends 2, mode 2 sends 1, mode
            // 3 sends 3.
            bundle.putInt("type",if(enterType==1){
                2
            }else if(enterType==2){
                1
            }else{
                enterType
            })
            bundle.putString("orderId",orderItemId)
            var joinNum = ""
            // Joins the nums of the first group's lines, for example "2,1". Taps are ignored until
            // the adapter holds data.
            for (n in submitAdapter.getData().get(0).orderItemList)
                joinNum += n.num.toString() + ","
            joinNum = joinNum.trimEnd(',')
            bundle.putString("num",joinNum)//数量
            // For modes other than 3 it also sends the first line's category id so the coupon page
            // can match coupons to it.
            if (enterType!=3&&submitAdapter.getItem(0)!=null){
               bundle.putString("firstTypeId",submitAdapter.getItem(0)!!.orderItemList.get(0).firsttypeId)
            }
            toNextPageArgumentOnResult(this, SelectCouponListActivity::class.java,bundle,SELECTCOUPONCODE)
        }

        te_reselect_address.setOnClickListener {
            toAddress()
        }
    }

    /**
     * 去地址添加或者选择的页面
     */
    private fun toAddress() {
        // Both pages open with request code 101, and onActivityResult handles their RESULT_OK by
        // the returned "bean" address or by reloading the list.
        val bundle = Bundle()
        if (size==0){//为0时去添加地址
            bundle.putInt("enterType", 0)
            bundle.putInt("position", 0)
            toNextPageArgumentOnResult(this, AppendAddressActivity::class.java,bundle,101)
        }else{//大于零去选择地址
            bundle.putInt("type",0)
            bundle.putString("sellerId",sellerId)
            toNextPageArgumentOnResult(this, SelectAddressActivity::class.java,bundle,101)
        }
    }

    /**
     * 提交订单3
     * @param payType 支付方式：1-支付宝，2-微信
     */
    private fun submitOrder3(payType: Int) {
        // Mode 3 collects each group's remarks keyed by sellerId into a JSON array and creates the
        // order with the selected address; selectAddress is non-null here because the confirm
        // checks require it.
        val messages = ArrayList<buyerMessage>()
        for (message in submitAdapter.data)
            messages.add(buyerMessage(message.remarks,message.sellerId)) //存入留言
        DialogHelper.startLoadingDialog()
        NetPublicTool.submitCartsOrder(
        orderItemId,
        selectAddress!!.receiverAddressId,
        GsonTool.toJsonStr(messages),object : StringObserver(){
            override fun onSuccess(json: String?) {
                val result = GsonTool.getResult(json)
                if (result.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                    DialogHelper.stopLoadingDialog()
                } else if (result.data != null) {
                    // result.data is the new order number; the loading dialog stays open until
                    // toPayOrder or the pay call it makes closes it.
                    toPayOrder(payType, result.data as String)
                } else {
                    DialogHelper.stopLoadingDialog()
                }
            }

            override fun onFail(throwable: Throwable?) {
                ToastBlack.showText(BaseKTApplication.sApplication, "服务器发生错误,生成订单失败", true)
                DialogHelper.stopLoadingDialog()
            }

        })
    }

    /**
     * 提交订单
     * @param payType 支付方式：1-支付宝，2-微信
     */
    private fun submitOrder2(payType: Int) {
        // Mode 2 asks the server to pay the existing item id with the chosen pay type; as in the
        // other submit paths, a success with data continues to toPayOrder and every other outcome
        // closes the loading dialog.
        DialogHelper.startLoadingDialog()
        NetPublicTool.getOrderPay(orderItemId,payType.toString(),object :StringObserver(){
            override fun onSuccess(json: String?) {
                val result = GsonTool.getResult(json)
                if (result.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                    DialogHelper.stopLoadingDialog()
                } else if (result.data != null) {
                    toPayOrder(payType, result.data as String)
                } else {
                    DialogHelper.stopLoadingDialog()
                }
            }

            override fun onFail(throwable: Throwable?) {
                ToastBlack.showText(BaseKTApplication.sApplication, "服务器错误:" + throwable?.message.toString(), true)
                DialogHelper.stopLoadingDialog()
            }

        })
    }

    /**
     * 提交订单
     * @param payType 支付方式：1-支付宝，2-微信
     */
    private fun submitOrder(payType: Int) {
        //判断是否选择时间
        if (selectTitle == "9" || selectTitle == "3") {
            // Service-type goods need a time before the order is created; the check reads the
            // label that onPickResult fills.
            if (TextUtils.isEmpty(tvServiceTime.text.toString())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请选择服务时间", false)
                return
            }
        }
        DialogHelper.startLoadingDialog()
        // Sends the address, quantity, current total, goods item id, trimmed remark and the picked
        // service start and end times; the end time stays empty when the "3" picker was used.
        NetPublicTool.addToOrder(
            selectAddress!!,
                selectNum,
                total.toDouble(),
                    itemList?.goodsItemId!!,
                    et_remark.text.toString().trim(),
                    "1",
                    serviceStartTime,
                    serviceEndTime,object : StringObserver(){
                override fun onSuccess(json: String?) {
                    val result = GsonTool.getResult(json)
                    if (result.resultCode != 1) {
                        ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                        DialogHelper.stopLoadingDialog()
                    } else if (result.data != null) {
                        toPayOrder(payType, result.data as String)
                    } else {
                        DialogHelper.stopLoadingDialog()
                    }
                }

                override fun onFail(throwable: Throwable?) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "服务器发生错误,生成订单失败", true)
                    DialogHelper.stopLoadingDialog()
                }
            })
    }


    /**
     * 进去支付
     */
    private fun toPayOrder(payType: Int, ordernum: String) {
        // Stored before the request, so a later WeChat error event can open this order even when
        // this step fails.
        orderNum = ordernum
        NetPublicTool.getOrderInfo(
        payType,
                ordernum,
                item?.couponreceiveId,object : StringObserver(){
            override fun onSuccess(json: String?) {
                val result = GsonTool.getResult(json)
                // Data is checked before resultCode, so a response whose data is null or the text
                // "null" shows the generic payment-failure toast even when it carries a server
                // message.
                if (result.data != null && result.data != "null") {
                    if (result.resultCode != 1) {
                        ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                        DialogHelper.stopLoadingDialog()
                    } else {
                        // Pay type 1 treats data as an Alipay order string; any other value parses
                        // it as WeChat parameters.
                        if (payType == 1) {
                            openAliPay(result.data as String)
                        } else {
                            openWeChatPay(GsonTool.getObjectByJson(result.data as String, WeChatPayEntity::class.java) as WeChatPayEntity)
                        }
                    }
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "支付失败", false)
                    DialogHelper.stopLoadingDialog()
                }
            }

            // On failure only the dialog closes; no message is shown.
            override fun onFail(throwable: Throwable?) {
                DialogHelper.stopLoadingDialog()
            }

        })
    }


    /**
     * 调起微信支付
     */
    private fun openWeChatPay(weChatPayEntity: WeChatPayEntity) {
        // The outcome arrives later as an EventBus event handled in receiveEvent, not as a return
        // value.
        DialogHelper.stopLoadingDialog()
        val payReq = WechatPayReq.Builder()
            .with(this)// activity实例
            .setAppId(weChatPayEntity.appid)// 微信开放平台审核通过的应用APPID
            .setPartnerId(weChatPayEntity.partnerid)// 微信支付分配的商户号
            .setPrepayId(weChatPayEntity.prepayid)// 微信返回的支付交易会话ID
            .setPackageValue(weChatPayEntity.packageValue)
            .setNonceStr(weChatPayEntity.noncestr)// 随机字符串
            .setTimeStamp(weChatPayEntity.timestamp)// 时间戳
            .setSign(weChatPayEntity.sign)// 签名
            .create()
        WechatPayAPI.getInstance().sendPayReq(payReq)
    }


    /**
     * 调起支付宝支付
     */
    private fun openAliPay(payInfo: String) {
        DialogHelper.stopLoadingDialog()
        // payV2 waits for the Alipay flow to finish, so it runs on a new thread, and the result
        // map is posted to mUiHandler with what 123 so handleUiMessage runs on the UI thread.
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(payInfo, true)
            val msg = Message()
            msg.what = 123
            msg.obj = result
            mUiHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 切换支付方式布局
     */
    private fun changePayLayout(payValue: Int) {
        // Exactly one icon is checked for 1 or 2; any other value unchecks both.
        iv_check_wechat.setImageResource(if (payValue == 2) R.drawable.icon_check_s else R.drawable.icon_check_n)
        iv_check_alipay.setImageResource(if (payValue == 1) R.drawable.icon_check_s else R.drawable.icon_check_n)
    }

    /**
     *
     * @param isDefault true 有地址  /   false 没有地址
     */
    private fun setAddressShow(isDefault: Boolean) {
        if (isDefault) {
            rlAddress.visibility = View.VISIBLE
            rlEmptyAddress.visibility = View.GONE
        } else {
            rlAddress.visibility = View.GONE
            rlEmptyAddress.visibility = View.VISIBLE
        }
    }

    //获取默认地址
    private var hasAddress = false
    /**
     * Fetches addresses for sellerId and keeps the last one marked "1" as default. hasAddress
     * follows the count, not whether a default exists, so with addresses but no default the filled
     * row shows, setAddressData gets null and selectAddress stays unset. An unsuccessful or failed
     * response hides the row and clears hasAddress but leaves size unchanged.
     */
    private fun getDefault() {
        NetPublicTool.getAddress(sellerId,object : StringObserver(){
                override fun onSuccess(json: String?) {
                    val result = GsonTool.getResult(json)
                    if (result.resultCode != 1) {
                        setAddressShow(false)
                        hasAddress = false
                    } else {
                        val list = GsonTool.getListByJson(result.data as String, AddressEntity::class.java)
                        size = list.size//记录地址数量
                        var ads: AddressEntity? = null
                        for (address in list) {
                            if (address.setDefaultAddress == "1") {
                                ads = address
                            }
                        }
                    hasAddress = size > 0
                    setAddressShow(hasAddress)
                    setAddressData(ads)
                }
            }

            override fun onFail(throwable: Throwable?) {
                setAddressShow(false)
                hasAddress = false
            }

        })
    }

    /**
     *  地址选择完成后，需要给地址赋值
     */
    private fun setAddressData(address: AddressEntity?) {
        // A null address changes nothing, so the previous selection and views stay as they were.
        if (address != null) {
            selectAddress = address
            // An address with exceedDeliveryRange false shows the reselect link and is drawn at
            // half opacity below.
            if (address.exceedDeliveryRange) te_reselect_address.visibility = View.GONE else te_reselect_address.visibility = View.VISIBLE
            // When city, district and street are all null, only the empty-address hint shows and
            // the detail texts keep their old values.
            if (address.receiverCity == null && address.receiverDistrict == null && address.receiverAddress == null) {
                tv_user_null_address.visibility = View.VISIBLE
                address_tubiao.visibility = View.GONE
            } else {
                address_tubiao.visibility = View.VISIBLE
                tv_user_null_address.visibility = View.GONE
                if (address.setDefaultAddress == "1") moren.visibility = View.VISIBLE
                else moren.visibility = View.GONE
                if (address.exceedDeliveryRange) rlAddress.alpha = 1f
                else rlAddress.alpha = 0.5f
                te_province_city_district.text = CommonTool.isContainProvinceCityArea(address.receiverProvince, address.receiverCity, address.receiverDistrict)
                te_address.text = address.receiverChooseAddress + address.receiverAddress
                te_name.text = address.receiverName
                tv_user_mobile.text = address.receiverPhone
            }
        }
    }

    override fun initJetView() {
        setStatusBarColor(toolBar, true, true)//状态栏
        tool_provide_split_line.visibility = View.GONE//底部分割线
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.registerApp("YOUR_WECHAT_APP_ID")
        // Reads the launch extras; when there are none, all field defaults stay.
        intent.extras.apply {
            if (this !=null) {
                enterType = getInt("type", 1)
                if (enterType == 1) {
                    if (getSerializable("itemList")!= null) {
                        itemList = getSerializable("itemList") as GoodsEntity.ItemListBean
                    }
                    postFee = getString("postFee", "0.0")
                    if (itemList!=null){
                        orderItemId = itemList?.goodsItemId!!
                    }
                    selectNum = getInt("num", 1)//默认1
                    mChargeType = getInt("chargeType", 1)//默认1
                    selectTitle = getString("select_title", "")
                    // First estimate before the server settles the order, for example price 12.5,
                    // num 2 and postFee "3.0" give 28.0; itemList must be present here because of
                    // the !!.
                    total = ((itemList?.price!! * selectNum) + postFee.toFloat()).toFloat()
                    if (selectTitle == "9" || selectTitle == "3") {//需要选择日期使用
                        rlServiceTime.visibility = View.VISIBLE
                    }
                } else {
                    // Other modes take the item id from "fromorderdata" and the total from
                    // "total", which must be present and numeric.
                    orderItemId =getString("fromorderdata").toString()
                    total = getString("total")!!.toFloat()
                }
            }
        }
        ry_base.layoutManager = LinearLayoutManager(this)
        // Adds a transparent 20pt gap between order groups instead of a visible line.
        ry_base.addItemDecoration(RecycleViewDivider(this,LinearLayoutManager.VERTICAL, DensityUtils.pt2px(this, 20f),resources.getColor(R.color.transparent)))
        ry_base.isNestedScrollingEnabled = false
        val list = ArrayList<OrderInfoEntity>()
        // The adapter starts empty and is filled by setNewData when order data loads; it gets
        // selectTitle as it stands after the extras are read.
        submitAdapter= SubmitAdapter(list,selectTitle)
        ry_base.adapter = submitAdapter
    }

    private lateinit var serviceWheel: WheelPicker
    /**
     * For "service" the two wheel values are joined as the start time and no end time is set. For
     * "day" the first value is the date and the second and third are start and end times, each
     * parsed with the same pattern.
     */
    override fun onPickResult(tag: String?, vararg result: String?) {
        when (tag) {
            "service" -> {
                tvServiceTime.text = result[0] + result[1]
                serviceStartTime = tvServiceTime.text.toString()
            }
            "day" -> {
                serviceStartTime = DateUtil.StringToDate("yyyy年MM月dd日(EE)HH:mm", result[0]+result[1])
                serviceEndTime = DateUtil.StringToDate("yyyy年MM月dd日(EE)HH:mm", result[0]+result[2])
                tvServiceTime.text = serviceStartTime+"至"+serviceEndTime
            }
            else -> {
            }
        }
    }

    override fun setTitleData() {
        ll_back.setOnClickListener { finish() }//关闭按钮
        base_title.text = getString(R.string.page_submit_order)
    }

    //返回地址选择和优惠券
    // RESULT_OK 默认-1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK counts as an address return: a "bean" extra becomes the selection,
        // otherwise the address list is reloaded, for example after a new address was added.
        if (resultCode == RESULT_OK) {
            if (data?.getSerializableExtra("bean") != null) {
                setAddressShow(true)
                setAddressData(data.getSerializableExtra("bean") as AddressEntity)
            } else {
                getDefault()
            }
        }else if (resultCode==SELECTCOUPONCODE){//选择优惠券返回

            // A coupon result without extras clears the coupon and restores the plain total.
            if (null!=data?.extras){
                item = data.extras?.getSerializable("SelectCouponEntiyt") as SelectCouponEntiyt
                with_coupon.visibility = View.VISIBLE
                air_coupon.visibility = View.GONE
                var couponText = "- ¥"+item?.couponReduceMoney.toString()

                var str = ""
                var firstPrice = 0.0
                // Discount coupons (type 2) label themselves as couponDiscountPer/10 followed by
                // "折"; other types keep the reduce-amount label.
                if (item!=null&&item?.couponDiscountType == 2) {//折扣优惠券
                    couponText = (item?.couponDiscountPer!!/10).toString()+"折"
                    // For service column 8 or 10 only matching lines are discounted: their
                    // price×num, plus postage of any group whose firsttypeId matches, is summed
                    // into firstPrice; the rest of total is kept and firstPrice scaled by
                    // couponDiscountPer/100 is added back. Example: total 100 with 40 matching
                    // keeps 60 and adds the scaled 40. The loop also copies the matching category
                    // id onto each group.
                    str = if (item?.couponServiceColumn == "8".toInt()){
                        for (tow in submitAdapter.getData()){
                            for (three in tow.orderItemList){
                                if (three.firsttypeId.equals("8")){
                                    firstPrice += (three.num*three.price)
                                    tow.firsttypeId = three.firsttypeId
                                }
                            }
                            if (tow.firsttypeId.equals("8")){//计算出邮费
                                firstPrice += tow.postFee.toDouble()
                            }
                        }
                       val res = CommonTool.subtract(total.toDouble(),firstPrice)
                       val tRes = CommonTool.multiply(firstPrice,item?.couponDiscountPer!!/100)
                       CommonTool.add(res, tRes).toString()
                    }else if (item?.couponServiceColumn == "10".toInt()){
                        for (tow in submitAdapter.getData()){
                            for (three in tow.orderItemList){
                                if (three.firsttypeId.equals("10")){
                                    firstPrice += three.num * three.price
                                    tow.firsttypeId = three.firsttypeId
                                }
                            }
                            if (tow.firsttypeId.equals("10")){//计算出邮费
                                firstPrice += tow.postFee.toDouble()
                            }
                        }
                        val res = CommonTool.subtract(total.toDouble(),firstPrice)
                        val tRes = CommonTool.multiply(firstPrice,item?.couponDiscountPer!!/100)
                        CommonTool.add(res, tRes).toString()
                    }else{//正常折扣
                        (total * (item?.couponDiscountPer!!/100)).toFloat().toString()
                    }


                }else{//直减优惠券
                    // Fixed-amount coupons subtract couponReduceMoney from total.
                    str = CommonTool.subtract(total.toDouble(), item?.couponReduceMoney!!).toString()
                }
                // Only the label changes; total keeps the amount without coupon, and the coupon
                // reaches payment only as couponreceiveId in toPayOrder.
                itemPrice.text = CommonTool.bigDecimalMoney(str)
                with_coupon_money.text = couponText

            }else{
                item = null
                itemPrice.text = CommonTool.bigDecimalMoney(total.toString()+"")
                with_coupon.visibility = View.GONE
                air_coupon.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 监听各种事件的接受处理事件，处理相应的逻辑操作
     */
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        when (event.code) {
            // WeChat's result arrives here after openWeChatPay; on success the screen finishes and
            // opens the pay-result page with total.
            EventCode.EVENT_WECHAT_RESULT_success -> {
                finish()
                bundle.putString("money",total.toString())
                toNextPageArgument(activity, PayResultActivity::class.java,bundle)
            }
            EventCode.EVENT_WECHAT_RESULT_error -> {
                // On error it opens the order detail for orderNum with type "2" and the category
                // mapped from selectTitle; the shared bundle field keeps earlier keys, so a later
                // event sends them as well.
                bundle.putString("firstTypeId",CommonTool.titleChange(selectTitle))
                bundle.putString("orderId",orderNum)
                bundle.putString("type", "2")
                toNextPageArgument(activity, OrderDetailActivity::class.java,bundle)
                finish()
            }
        }
    }
}
