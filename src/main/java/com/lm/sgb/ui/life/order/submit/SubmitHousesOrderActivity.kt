/*
 * Takes payment for a house, bill or financial order passed in the launching Intent, lets the user
 * apply a coupon, and sends the payment request through the view model by WeChat or Alipay.
 * initJetData stores the order and its amount in total, onActivityResult turns total into the
 * discounted price shown in itemPrice, and btnConfirm sends that shown text as the sum together
 * with the order's bill code. The view model answers through its weChatPay or AliPay LiveData.
 * WeChat outcomes return as EventBus events in receiveEvent, while Alipay runs on a worker thread
 * and reports to mUiHandler. Both success paths open PayResultActivity with the amount held in
 * sum.
 */
package com.lm.sgb.ui.life.order.submit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.pay.WechatPayAPI
import com.framework.utils.pay.WechatPayReq
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.PayResult
import com.lm.sgb.entity.houses.BillingDetailsilsEntity
import com.lm.sgb.entity.order.MultiSubmitEntity
import com.lm.sgb.entity.order.OrderFinancialEntity
import com.lm.sgb.entity.order.OrderHousesEntity
import com.lm.sgb.entity.pay.SelectCouponEntiyt
import com.lm.sgb.entity.pay.WeChatPayEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.activity_submit_houses_order.*

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class SubmitHousesOrderActivity : BaseJavaActivity<SubmitHousesOrderViewModel, SubmitHousesOrderRepository>() {

    private var adapter: SubmitMultiAdapter?=null
    private var housesentity: OrderHousesEntity?=null
    private var financialentity: OrderFinancialEntity?=null
    private var billingentity: BillingDetailsilsEntity?=null
    /**
     * Coupon returned by SelectCouponListActivity; null means no coupon, so couponreceiveId is
     * left out of the coupon request and the payment map.
     */
    private  var item: SelectCouponEntiyt?=null
    /**
     * Which order kind came in: 0 house, 1 bill, 2 financial. It picks the entity that initJetData
     * reads and that the bill code comes from.
     */
    private  var whereComeIn: Int=0
    /**
     * Chosen payment channel, 1 Alipay and 2 WeChat; it starts at 2, so WeChat is the default
     * until ll_alipay is tapped.
     */
    private  var type: Int=2
    private  var bill_code: String=""
    /**
     * Undiscounted order amount, kept so each new coupon is applied to the original price and not
     * to a price that is already discounted.
     */
    private  var total: Double=0.0
    /**
     * Amount read from itemPrice when payment starts; both success paths pass it on as "money".
     */
    private var sum = ""


    // Receives the Alipay result posted by openAliPay
    private val mUiHandler = object : Handler(){
        // Runs on the thread whose looper the Handler was built with, so the worker thread in
        // openAliPay can post here and the views are touched safely.
        override fun handleMessage(msg: Message) {
            when(msg.what){
                123 ->{
                    // The Alipay SDK's payV2 result map, placed in msg.obj by openAliPay.
                    val payResult = msg.obj as Map<String?, String?>
                    val payResults = PayResult(payResult)
                    val result = payResults.result
                    val status = payResults.resultStatus
                    DialogHelper.stopLoadingDialog()
                    // Status "9000" takes the success path, "6001" gets the cancelled toast, and
                    // any other status shows the SDK's result text.
                    if (TextUtils.equals(status, "9000")){
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "支付成功", true)
                        setResult(Activity.RESULT_OK)
                        // finish only marks the activity to close, so the following start of
                        // PayResultActivity still runs from this method.
                        finish()
                        var objectd = Bundle()
                        objectd.putString("money",sum)
                        toNextPageArgument(mActivity,PayResultActivity::class.java, objectd)

                    }else if (status == "6001"){
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "您取消了支付", false)

                    }else{
                        ToastBlack.showText(BaseKTApplication.getSApplication(), result, true)

                    }
                }
            }

        }
    }


    override fun initViewModel(): SubmitHousesOrderViewModel {
        return SubmitHousesOrderViewModel(repository)
    }

    override fun initRepository(): SubmitHousesOrderRepository {
        return SubmitHousesOrderRepository(SubmitHousesOrderRemoteDataSource(serviceManager),
            SubmitHousesOrderLocalDataSource(prefsHelper))
    }

    override fun setLayoutId(): Int =R.layout.activity_submit_houses_order


    override fun initJetView() {
        super.initJetView()
        base_title.text="确认支付"
        setStatusBarColor(tool_bar, true)
        billing_rv.layoutManager=LinearLayoutManager(this)
        adapter=SubmitMultiAdapter(ArrayList())
        billing_rv.adapter=adapter
    }

    override fun initJetData() {
        // Needs extras in the Intent; with none, the !! throws here.
        whereComeIn = intent.extras!!.getInt("whereComeIn",0)
        when(whereComeIn){
            0 ->{
                // A missing or null "data" leaves the entity null, so total stays 0.0 and no row
                // is added.
                housesentity=intent.extras!!.getSerializable("data") as OrderHousesEntity?
                if (housesentity != null){
                    itemPrice.text=CommonTool.bigDecimalMoney(housesentity!!.sum)
                    adapter?.addData(MultiSubmitEntity(MultiSubmitEntity.HOUSE,housesentity!!))
                    total=housesentity!!.sum.toDouble()
                }
            }
            1 ->{
                // Bills use their own list built by setrecyclerView, not the shared adapter.
                billingentity=intent.extras!!.getSerializable("data") as BillingDetailsilsEntity?
                if(billingentity!=null){
                    setrecyclerView()
                    submit_title.text=billingentity!!.title+billingentity!!.billType
                    itemPrice.text=CommonTool.bigDecimalMoney(billingentity!!.sum)
                    total=billingentity!!.sum.toDouble()
                    // The coupon row is hidden for bills, so the coupon click handler only runs
                    // for house or financial orders.
                    coupon_ll.visibility=View.GONE
                }

            }
            2 ->
            {
                financialentity=intent.extras!!.getSerializable("data") as OrderFinancialEntity?
                if(financialentity!=null){
                    adapter?.addData(MultiSubmitEntity(MultiSubmitEntity.FINANCIAL,financialentity!!))
                    itemPrice.text=CommonTool.bigDecimalMoney(financialentity!!.sum)
                    total=financialentity!!.sum.toDouble()
                }
            }
        }

    }


    override fun initJetListener() {
        // Sends the current coupon, if any, so the picker can show it as selected. firstTypeId is
        // "1" for house orders and "5" otherwise, which matches receiveEvent.
        coupon_ll.setOnClickListener { View ->
            val bundle = Bundle()
            if (item!=null){
                bundle.putString("couponreceiveId",item!!.couponreceiveId)
            }
            if (housesentity!=null){
                bundle.putString("firstTypeId","1")
                bundle.putString("orderId",housesentity!!.id)
            }else{
                bundle.putString("firstTypeId","5")
                bundle.putString("orderId",financialentity!!.id)
            }
            toNextPageArgumentOnResult(this,   SelectCouponListActivity::class.java,bundle, SELECTCOUPONCODE)
        }
        ll_back.setOnClickListener {
            finish()
        }

        ll_wechat_pay.setOnClickListener {
            type = 2
            changePayLayout(type)
        }
        ll_alipay.setOnClickListener {
            type = 1
            changePayLayout(type)
        }

        btnConfirm.setOnClickListener {
            // The app check for the chosen channel runs before the loading dialog, so a missing
            // app never leaves the dialog open.
            if (type == 1 && !CommonTool.isAliPayInstalled(this)) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "您还未安装支付宝,请选择其他支付方式", false)
                return@setOnClickListener
            }

            if (type == 2 && !CommonTool.isWeixinAvilible(this)) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "您还未安装微信,请选择其他支付方式", false)
                return@setOnClickListener
            }
            DialogHelper.startLoadingDialog()

            val map=HashMap<String,String>()

            // Takes the price as displayed, so a coupon chosen in onActivityResult is already
            // applied to what is charged.
            sum=itemPrice.text.toString().trim()
            // Reads the bill code again on every tap, because openWeChatPay replaces firstBillcode
            // after each WeChat request.
            when(whereComeIn){
                0->bill_code=housesentity!!.firstBillcode
                1->bill_code=billingentity!!.billCode
                2->bill_code=financialentity!!.firstBillcode
            }

            if (item!=null){
                map.put("couponreceiveId",item!!.couponreceiveId)
            }
            map.put("sum",sum)
            map.put("billCode",bill_code)
            map.put("type",type.toString())


            // The reply arrives later through the weChatPay or AliPay LiveData watched in
            // observableViewModel.
            viewModel!!.PayOrder(this,type,map)

        }
    }
    /**
     * Compared in onActivityResult against the result code that the coupon picker returns.
     */
    var SELECTCOUPONCODE=2866
    /**
     * Swaps the adapter set in initJetView for a one-row list that shows the bill and its nested
     * cost lines.
     */
    private fun setrecyclerView(){
        val data= ArrayList<BillingDetailsilsEntity>()
        data.add(billingentity!!)
        billing_rv.layoutManager=LinearLayoutManager(this)
        billing_rv.adapter=object :BaseQuickAdapter<BillingDetailsilsEntity, BaseViewHolder>(R.layout.item_billl,data){
            override fun convert(helper: BaseViewHolder, item: BillingDetailsilsEntity) {


                val recyclerView=helper.getView<RecyclerView>(R.id.item_billl_rv)
                recyclerView.layoutManager=LinearLayoutManager(mContext)
                recyclerView.isClickable=false
                // Adds a transparent vertical divider, 20pt converted to px, to space out the cost
                // rows.
                recyclerView.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,DensityUtils.pt2px(mContext,20f),resources.getColor(R.color.transparent))
                )
                // Each CostListBean row shows its name and its price formatted by bigDecimalMoney
                // with a "¥ " prefix.
                recyclerView.adapter=object: BaseQuickAdapter<BillingDetailsilsEntity.CostListBean,BaseViewHolder>(R.layout.item_cost,item.costList) {
                    override fun convert(helper: BaseViewHolder, item_two: BillingDetailsilsEntity.CostListBean) {
                        helper.setText(R.id.item_cost_name,item_two.costName)
                            .setGone(R.id.view_dotted_line,true)
                            .setText(R.id.item_cost_price,"¥ "+CommonTool.bigDecimalMoney(item_two.costPrice))
                    }
                }
                // Forward touches on the cost list to the bill row
                recyclerView.setOnTouchListener { v, event ->
                    helper.getView<View>(R.id.bill_ll).onTouchEvent(event)
                }
                // picture can hold several comma-separated URLs; only the first one is loaded as
                // the rounded avatar.
                if (!TextUtils.isEmpty(item.picture)){
                    GlideUtil.Fillet(R.drawable.bill_avatar_bg,mContext,item.picture.split(",")[0],helper.getView(R.id.bill_avatar))
                }
                helper.setText(R.id.item_bill_title,item.title)
                    .setText(R.id.itemPrice_2,if (TextUtils.isEmpty(item.sum)) "0.00" else CommonTool.bigDecimalMoney(item.sum))
                    .setGone(R.id.item_bill_status,false)
                    .setGone(R.id.amount_1,true)
                    .setGone(R.id.amount_2,false)

                    .addOnClickListener(R.id.Go_signing)
                    .addOnClickListener(R.id.bill_ll)

            }
        }

    }


    /**
     * Shows the check icon on the row that matches type (2 WeChat, 1 Alipay) and the empty icon on
     * the other.
     */
    private fun changePayLayout(type: Int) {
        iv_check_wechat.setImageResource(if (type == 2) R.drawable.icon_check_s else R.drawable.icon_check_n)
        iv_check_alipay.setImageResource(if (type == 1) R.drawable.icon_check_s else R.drawable.icon_check_n)
    }

    override fun observableViewModel() {
        super.observableViewModel()
        viewModel!!.weChatPay.observe(this,androidx.lifecycle.Observer { entity ->
            if (entity != null){
                // Tells other screens the new bill code before WeChat opens; a null entity means
                // the request failed and the loading dialog is closed.
                EventBusTool.post(EventMessage(EventCode.UPDATE_THE_SERIAL_NUMBER,entity.newBillCode))
                openWeChatPay(entity)
            }else{
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请求支付数据失败", false)
                DialogHelper.stopLoadingDialog()
            }
        })

        // The string is the signed order info given to PayTask.payV2.
        viewModel!!.AliPay.observe(this, androidx.lifecycle.Observer { s: String ->
            openAliPay(s)
        })
    }

    private fun openWeChatPay(weChatPayEntity: WeChatPayEntity) {
        // Stores the new bill code so a later tap sends it instead of the old one. Bill orders
        // (whereComeIn 1) are not changed here.
        if(housesentity!=null){
            housesentity!!.firstBillcode=weChatPayEntity.newBillCode
        }else if(financialentity!=null){
            financialentity!!.firstBillcode=weChatPayEntity.newBillCode
        }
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
    private fun openAliPay(payInfo: String) {
        val thread = Thread(Runnable {
            val alipay = PayTask(mActivity)
            // payV2 blocks until the Alipay flow ends, which is why it runs on this thread and not
            // the UI thread.
            val result = alipay.payV2(payInfo, true)

            val msg = Message()
            msg.what = 123
            msg.obj = result
            mUiHandler.sendMessage(msg)

        })
        thread.start()
    }

    /**
     * WeChat results arrive here as EventBus events, which works because isRegisterEventBus
     * returns true. Success and error both close the loading dialog and finish the screen.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        when(event.code){
            EventCode.EVENT_WECHAT_RESULT_success->{
                DialogHelper.stopLoadingDialog()
                var bundle=Bundle()
                bundle.putString("money",sum)
                // Same mapping as in the coupon click handler: "1" for house orders, "5" for all
                // other kinds.
                bundle.putString("firstTypeId",if(whereComeIn==0) "1" else "5")
                toNextPageArgument(this,PayResultActivity::class.java,bundle)
                finish()
            }
            EventCode.EVENT_WECHAT_RESULT_error->{
                DialogHelper.stopLoadingDialog()
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results that have no data or whose result code is not SELECTCOUPONCODE; the
        // request code is not checked.
        if (data == null || resultCode != SELECTCOUPONCODE) {
            return
        }
        if (data.extras != null) {
            item = data.extras!!.getSerializable("SelectCouponEntiyt") as SelectCouponEntiyt
            with_coupon.visibility = View.VISIBLE
            air_coupon.visibility = View.GONE
            val money: String
            // Discount type 2 shows a "折" label and multiplies total by couponDiscountPer/100.
            // Other types subtract couponReduceMoney from total.
            if (item!!.couponDiscountType == 2){
                 money = ((item!!.couponDiscountPer/10)).toString() + "折"
                 val moneyZ= (total * (item!!.couponDiscountPer/100)).toString() + ""
                itemPrice.text=CommonTool.bigDecimalMoney(moneyZ)
            }else{
                 // Example: total 200.0 with couponReduceMoney 30 gives "170.0", which
                 // bigDecimalMoney formats for itemPrice.
                 val moneyZ= (total  - item!!.couponReduceMoney).toString() + ""
                itemPrice.text=CommonTool.bigDecimalMoney(moneyZ)
                money = "- ¥" + item!!.couponReduceMoney
            }
            with_coupon_money.text=money

        } else {
            // No extras means the coupon was cleared: the price goes back to total and the "no
            // coupon" view shows again.
            item=null
            itemPrice.text=""+total
            with_coupon.visibility = View.GONE
            air_coupon.visibility = View.VISIBLE

        }

    }
    /**
     * Needed for receiveEvent to get the WeChat payment results.
     */
    override fun isRegisterEventBus(): Boolean=true

}
