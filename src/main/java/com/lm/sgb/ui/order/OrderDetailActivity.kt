/*
 * Shows one order's details, reloading them from the server on every resume and drawing one of
 * three layouts: firsttypeId "1" (filled from housesEntity and setHousesView), "5"
 * (financialEntity) or any other category (goods list, address and fees). initJetView copies the
 * launch extras into fields, and initJetData fetches the order, first chaining getAfterSaleData
 * when an after-sale view of a goods order is asked for. setInfoData then fills the views, works
 * out a numeric status and hands both action buttons to CommonTool.OrderStatu. The two click
 * handlers branch on the buttons' current text, so that label is the state that decides what a tap
 * does. Confirm dialogs set dialogType before showing, and the shared listener reads it.
 */
package com.lm.sgb.ui.order

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.SingleWheelPicker
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.lm.sgb.R
import com.lm.sgb.callback.OnMultiClickListener
import com.lm.sgb.entity.life.OrderTypeEntity
import com.lm.sgb.entity.order.AfterSalesOrderDetailsEntity
import com.lm.sgb.entity.order.OrderFinancialEntity
import com.lm.sgb.entity.order.OrderHousesEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.ui.activity.home.JsWebViewActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.life.order.submit.SubmitHousesOrderActivity
import com.lm.sgb.ui.life.order.submit.SubmitOrderActivity
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity
import com.lm.sgb.ui.main.fragment.mine.order.PerfectInformationActivity
import com.lm.sgb.ui.main.fragment.order.RefunAdapter
import com.lm.sgb.ui.order.comment.PublishCommentActivity
import com.lm.sgb.ui.order.sales.ApplySalesActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/***
 * 全新订单详情界面
 */
class OrderDetailActivity : BaseMVVMActivity(), WheelPicker.OnPickerListener {
    /**
     * Builds on the parent container and adds orderDetailKodeinModule, so bindings such as
     * prefsHelper resolve from both.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
        import(orderDetailKodeinModule)
    }
    /**
     * Resolved lazily from the kodein container above on first access.
     */
    val prefsHelper: PrefsHelper by instance()
    private val activity: OrderDetailActivity = this@OrderDetailActivity
    /**
     * Selects what the shared confirm listener does: 1 cancel, 4 delete order, 8 delete
     * after-sale, 3 confirm receipt, 2 refund. Each button handler sets it just before showing a
     * dialog.
     */
    private var dialogType = 1
    /**
     * Assigned in initDialog each time a dialog opens. The listener dismisses whichever dialog was
     * created last.
     */
    private lateinit var ttshDialog: TTSHDialog
    private lateinit var orderShopAdapter: GoodsAdapter
    /**
     * Its selected position is read only in the listener's dialogType 2 branch, where -1 means no
     * reason was chosen.
     */
    private lateinit var refundAdapter: RefunAdapter
    /**
     * May be preset from the "data" extra, but every successful fetch in initJetData replaces it
     * with the server's copy.
     */
    private var orderBean: OrderTypeEntity? = null
    private var housesEntity: OrderHousesEntity? = null
    /**
     * Starts as the launch id. setInfoData then overwrites it with orderCode (categories 1 and 5)
     * or orderId, and the receive, confirm and cancel calls send that value.
     */
    private lateinit var orderId: String
    /**
     * Stays empty until an order carries a receiptUrl. Once it is non-empty, setInfoData relabels
     * the link button to view the receipt, and that branch opens this URL.
     */
    private var receiptUrl = ""
    private var financialEntity: OrderFinancialEntity? = null
    /**
     * Sent to getOrderInfo. setInfoData also compares it with "4" and "5" to switch financial
     * orders to a contact-only button.
     */
    var type: String = "1"
    /**
     * A value of 1 is passed to OrderStatu as true. It also changes the signing route, the contact
     * target and which statuses hide the status area.
     */
    var ordertype = 0
    /**
     * A value of 1 switches to the after-sale view: afterSaleId is read, statuses are remapped
     * into the 801–810 range and the rescission fields are shown.
     */
    var isafterSale: Int = 0
    var afterSaleId: String? = null
    private lateinit var refundDialog: TTSHDialog
    /**
     * Category key read from extras. Several paths force it with !! or Integer.parseInt, so the
     * launcher must pass a non-null numeric string.
     */
    private var firsttypeId: String? = null

    /**
     * Called by the wheel picker that initRefundDialog opens with tag "code". result[0] is the
     * chosen reason text, which is sent as a refund (cancel type 2). Any other tag is ignored.
     */
    override fun onPickResult(tag: String?, vararg result: String) {
        when (tag) {
            "code" -> {
                toCancelOrder(2, orderId, result[0])
            }
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_new_order_detali

    override fun initJetView() {
        val statusBar = findViewById<Toolbar>(R.id.tool_bar)
        setStatusBarColor(statusBar, true, true)
        val data = intent
        // Without extras, orderId is never assigned and firsttypeId stays null, so initJetData
        // fails. Callers must always supply these extras.
        if (data.extras != null) {
            leftTextString = data.extras!!.getString("leftTextString", leftTextString).toString()
            rightTextString = data.extras!!.getString("rightTextString", rightTextString).toString()
            title = data.extras!!.getString("title", "")
            firsttypeId = data.extras!!.getString("firstTypeId", "")
            // A string template turns a missing id into the text "null" rather than a null
            // reference.
            orderId = "${data.extras!!.getString("orderId")}"
            type = data.extras!!.getString("type", type)
            println("订单详情--->$type")
            ordertype = data.extras!!.getInt("Ordertype", 0)
            isafterSale = data.extras!!.getInt("isafterSale", 0)

            if (data.extras!!.getSerializable("data") != null) {
                orderBean = data.extras!!.getSerializable("data") as OrderTypeEntity
            }
            if (data.extras!!.getSerializable("housesEntity") != null) {
                housesEntity = data.extras!!.getSerializable("housesEntity") as OrderHousesEntity

                // Hides the finish button for orders launched with a house entity. setInfoData can
                // show it again for category "1" outside after-sale.
                findViewById<TextView>(R.id.btn_finish_order).visibility = View.GONE
            }
            if (data.extras!!.getSerializable("financialEntity") != null) {
                financialEntity = data.extras!!.getSerializable("financialEntity") as OrderFinancialEntity
            }
            // afterSaleId is read only in this mode. getAfterSaleData and the delete-after-sale
            // confirmation force it non-null.
            if (isafterSale == 1) {
                afterSaleId = data.extras!!.getString("id", "")
                KLog.e("----afterSaleId=$afterSaleId")
            }
        }
        findViewById<RecyclerView>(R.id.ry_goods).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.ry_goods).addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL,
                DensityUtils.pt2px(activity, 10f), resources.getColor(R.color.transparent)
            )
        )
        // Lets the goods list scroll with the outer collapsing layout instead of on its own.
        findViewById<RecyclerView>(R.id.ry_goods).isNestedScrollingEnabled = false
        // Starts empty. setInfoData or setHousesView fill it through setNewData once data arrives.
        orderShopAdapter = GoodsAdapter(ArrayList<OrderTypeEntity.GoodsOrderItemListBean>())
        findViewById<RecyclerView>(R.id.ry_goods).adapter = orderShopAdapter
        findViewById<RelativeLayout>(R.id.rlAddress).background = resources.getDrawable(R.drawable.shape_radius)
        // Reason texts backing refundAdapter. The confirm listener looks up the chosen entry by
        // position.
        val list = ArrayList<String>()
        list.add("信息有误")
        list.add("我要重拍")
        list.add("我不想要了")

        refundAdapter = RefunAdapter(list)

    }

    /**
     * The back control just finishes the screen. The title's alpha is later driven by the app bar
     * offset.
     */
    override fun setTitleData() {
        findViewById<TextView>(R.id.base_title).text = "订单详情"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }

    }

    /**
     * Fetches the order for orderId/type/firsttypeId and renders it. Called on every resume and
     * again after receive, confirm-service, finish-order and payment-result events.
     */
    override fun initJetData() {
        NetPublicTool.getOrderInfo(orderId, type, firsttypeId!!, object : StringObserver() {
            override fun onSuccess(json: String?) {
                KLog.e("getOrderInfo:" + json)
                val result = GsonTool.getResult(json)
                // Any result code other than 1 shows the server message and leaves the current
                // views as they are.
                if (result.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                    return
                }
                if (result.data == null) return
                orderBean = GsonTool.getObjectByJson(result.data as String?, OrderTypeEntity::class.java) as OrderTypeEntity
                println("金融余额2--->" + Gson().toJson(orderBean))
                // After-sale goods orders need salesOrderDetails before their status can be
                // mapped, so rendering is handed to getAfterSaleData, which calls setInfoData
                // itself.
                if (firsttypeId!! != "5" && firsttypeId!! != "1" && isafterSale == 1) {
                    getAfterSaleData()
                    return
                }
                orderBean?.let {
                    setInfoData(it)
                }
                // Runs after setInfoData, which ends by making status_ll visible. That order is
                // what keeps the status area hidden for after-sale orders in categories 1 and 5.
                if (firsttypeId == "5" || firsttypeId == "1") {
                    if (isafterSale == 1) {
                        findViewById<RelativeLayout>(R.id.status_ll).visibility = View.GONE
                    }
                }
            }

            // Network failures are ignored, so the screen keeps whatever it last showed.
            override fun onFail(e: Throwable?) {}
        })
    }

    /**
     * Loads the after-sale record for afterSaleId, attaches it to orderBean and renders both the
     * after-sale block and the order. If the result code is not 1, nothing is drawn.
     */
    fun getAfterSaleData() {
        NetPublicTool.getAfterSaleOrderInfo(
            afterSaleId!!,
            object : StringObserver() {
                override fun onSuccess(resultJson: String?) {
                    KLog.e("-----获取售后订单=$resultJson")
                    val result = GsonTool.getResult(resultJson)

                    if (result.resultCode == 1) {
                        val salesBean = GsonTool.getObjectByJson(
                            result.data as String?,
                            AfterSalesOrderDetailsEntity::class.java
                        ) as AfterSalesOrderDetailsEntity

                        // Must be attached before setInfoData, whose after-sale branch maps
                        // salesOrderDetails.status to the display status.
                        orderBean?.salesOrderDetails = salesBean
                        setSalesOrderView(orderBean!!.salesOrderDetails)
                        setInfoData(orderBean!!)
                    }
                }

                override fun onFail(e: Throwable?) {
                    KLog.e("-----获取售后订单异常")
                }
            }
        )
    }

    /**
     * Fills the after-sale reason, mode and explanation, and lists the applied photos
     * horizontally, each loaded with Glide into its cell.
     */
    private fun setSalesOrderView(salesBean: AfterSalesOrderDetailsEntity?) {
        findViewById<LinearLayout>(R.id.setsalesorder_ll).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_applyreason).text = salesBean?.applyReason
        findViewById<TextView>(R.id.tv_applymode).text = salesBean?.applyMode
        findViewById<TextView>(R.id.tv_applyexplain).text = salesBean?.applyExplain
        findViewById<RecyclerView>(R.id.ry_base).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        var adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_salesorderdetails) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                Glide.with(mContext).load(item).into(helper.getView<ImageView>(R.id.iv_image))
            }
        }
        findViewById<RecyclerView>(R.id.ry_base).adapter = adapter
        // The photo field is a comma-separated list: "a.jpg,b.jpg" gives two cells. Any non-null
        // value, even an empty one, shows the photo row.
        val list = salesBean?.applyPhotoList?.split(",")
        if (list != null) {
            findViewById<LinearLayout>(R.id.applyphotolist_ll).visibility = View.VISIBLE
            adapter.setNewData(list)
        }
    }

    override fun initJetListener() {
        // Copies the displayed order number to the clipboard and confirms with a toast.
        findViewById<TextView>(R.id.copy).setOnClickListener {
            val content = findViewById<TextView>(R.id.tv_order_num).text.toString()
            // An empty order number copies nothing and shows no toast.
            if (content.isNotEmpty()) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = findViewById<TextView>(R.id.tv_order_num).text
                ToastBlack.showText(BaseKTApplication.sApplication, "已复制", true)
            }
        }
        findViewById<LinearLayout>(R.id.btn_order_contact).setOnClickListener {
            ContactIt()
        }
        findViewById<LinearLayout>(R.id.ll_dial_number).setOnClickListener {
            // Dials the seller phone from the current orderBean, which may still be null before
            // the first fetch.
            CommonTool.callPhone(activity, orderBean?.sellerPhone)
        }

        // Branches on the label that setInfoData left on the link button, so changing any label
        // text elsewhere changes the action taken here.
        findViewById<TextView>(R.id.btn_link_order).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val title = findViewById<TextView>(R.id.btn_link_order).text.toString()
                // These three labels only open a confirm dialog. The chosen dialogType tells the
                // shared listener which server call to make on confirm.
                if (title == "取消订单" || title == "删除订单" || title == "删除售后") {
                    if (title == "取消订单") {
                        dialogType = 1
                        initDialog("您确定要取消订单吗?")
                    }
                    if (title == "删除订单") {
                        dialogType = 4
                        initDialog("您确定要删除订单吗?")
                    }
                    if (title == "删除售后") {
                        dialogType = 8
                        initDialog("您确定要删除售后吗?")
                    }
                    return
                }
                // A refund goes through the wheel picker, and its choice comes back through
                // onPickResult instead of the confirm listener.
                if (title == "退款") {
                    dialogType = 2
                    initRefundDialog()
                    return
                }
                // Opens the receipt page in create mode (type 1). There is no return, but none of
                // the later label checks match this text.
                if (title == "开收据") {
                    val extras = Bundle()
                    extras.putInt("type", 1)
                    extras.putString("firsttypeId", firsttypeId)
                    extras.putString("orderId", orderId)
                    toNextPageArgument(activity, JsWebViewActivity::class.java, extras)
                }
                // Opens the stored receiptUrl in view mode (type 2).
                if (title == "查看收据") {
                    val extras = Bundle()
                    extras.putInt("type", 2)
                    extras.putString("URL", receiptUrl)
                    toNextPageArgument(activity, JsWebViewActivity::class.java, extras)
                    return
                }
                if (title == "申请售后") {
                    val extras = Bundle()
                    extras.putSerializable("data", orderBean)
                    toNextPageArgument(
                        activity, ApplySalesActivity::class.java,
                        extras
                    )
                }

                // Refusing the order only writes a log entry; contacting opens the chat through
                // ContactIt.
                if (title == "联系TA" || title == "拒收订单") {
                    if (title == "拒收订单") {
                        KLog.e("---拒收订单")
                    } else {
                        ContactIt()

                    }
                }
            }
        })

        // Branches on the finish button's label. Payment, receiving, confirming service,
        // commenting, after-sale and signing each go their own way.
        findViewById<TextView>(R.id.btn_finish_order).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val tag = findViewById<TextView>(R.id.btn_finish_order).text
                if (tag == "去付款") {
                    val extras = Bundle()
                    // Categories 1 and 5 resubmit their entity with whereComeIn 0 or 2. Any
                    // firstBillcode stored by receiveEvent travels with that entity.
                    if (firsttypeId == "1" || firsttypeId == "5") {
                        extras.putSerializable(
                            "data",
                            if (firsttypeId == "1") housesEntity else financialEntity
                        )// 放置字段实体类到下个页面
                        extras.putInt(
                            "whereComeIn",
                            if (firsttypeId == "1") 0 else 2
                        )
                        toNextPageArgument(activity, SubmitHousesOrderActivity::class.java, extras)
                    } else {
                        extras.putString("fromorderdata", orderId)
                        extras.putInt("type", 2)
                        extras.putString("total", orderBean?.paymentType)
                        toNextPageArgument(activity, SubmitOrderActivity::class.java, extras)
                    }

                } else if (tag == "接收订单") {
                    getReceiveorder(orderId)
                } else if (tag == "确认服务") {
                    confirmationService()
                } else if (tag != "取消售后" && tag != "取消退款") {
                    // 取消售后、取消退款不做处理
                    if (tag == "联系TA") {
                        ContactIt()
                    } else if (tag == "去评价") {
                        val extras = Bundle()
                        extras.putSerializable("data", orderBean)
                        toNextPageArgument(activity, PublishCommentActivity::class.java, extras)
                    } else if (tag == "申请售后") {
                        val extras = Bundle()
                        extras.putSerializable("data", orderBean)
                        toNextPageArgument(
                            activity, ApplySalesActivity::class.java,
                            extras
                        )
                    } else if (tag == "去签约") {
                        // With ordertype 1, signing goes to the information form keyed by the
                        // order's ids. Otherwise the contract screen opens in mode 7, which forces
                        // orderBean to be non-null.
                        if (ordertype == 1) {
                            val extras = Bundle()
                            extras.putString("id", orderBean?.id)
                            extras.putString("releaseId", orderBean?.releaseId)
                            extras.putString("orderCode", orderBean?.orderCode)
                            extras.putString("contractCode", orderBean?.contractCode)
                            toNextPageArgument(
                                activity, PerfectInformationActivity::class.java,
                                extras
                            )
                        } else {
                            val intent = Intent(activity, ContractActivity::class.java)
                            intent.putExtra("data", housesEntity as Serializable?)
                            intent.putExtra("orderCode", orderBean!!.orderCode)
                            intent.putExtra("contractCode", orderBean!!.contractCode)
                            intent.putExtra("releaseId", orderBean!!.releaseId)
                            intent.putExtra("type", 7)
                            startActivity(intent)
                        }
                    } else {
                        // Any label not matched above opens the confirm-receipt dialog, whose
                        // confirm runs finishOrder.
                        dialogType = 3
                        initDialog("您确认收到货了吗?")
                    }
                }
            }
        })

        refundAdapter.setOnItemClickListener { _, _, position ->
            refundAdapter.setSelectPosition(position)
        }
        // Opens the detail page that fits the category: the releaseId for "1", finance ids for
        // "5", or the goods id plus category for the rest.
        orderShopAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as OrderTypeEntity.GoodsOrderItemListBean
            when (firsttypeId) {
                "1" -> {
                    startActivity(
                        Intent(this@OrderDetailActivity, DetailHousesActivity::class.java)
                            .putExtra(
                                "Id",
                                data.releaseId
                            ).putExtra("category", CommonTool.titleChangetype(firsttypeId!!))
                    )
                }
                "5" -> {
                    startActivity(
                        Intent(this@OrderDetailActivity, DetailHousesActivity::class.java)
                            .putExtra(
                                "Id",
                                data.releaseFinanceId
                            ).putExtra("financeCode", data.financeCode)
                            .putExtra("sellerId", data.sellerId)
                            .putExtra("category", CommonTool.titleChangetype(firsttypeId!!))
                    )
                }
                else -> {
                    startActivity(
                        Intent(this@OrderDetailActivity, DetailProvideActivity::class.java)
                            .putExtra(
                                "position",
                                data.goodsId
                            ).putExtra("select_id", firsttypeId)
                    )
                }

            }

        }

        // Fades the toolbar title in as the app bar collapses, with alpha = offset /
        // totalScrollRange. With a range of 300 and an offset of 150, alpha is 0.5. The update is
        // skipped only when the offset equals exactly two thirds of the range.
        findViewById<AppBarLayout>(R.id.abl_bar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = Math.abs(verticalOffset)
            val scrollRange = appBarLayout.totalScrollRange.toFloat()
            val scrollHeight = scrollRange / 1.5
            if (scrollHeight < offset || scrollHeight > offset) {
                findViewById<TextView>(R.id.base_title).alpha = offset / scrollRange
            }
        })
    }

    /**
     * Picks the chat phone and display name for CommonTool.ContactIt. With ordertype 0 they come
     * from orderBean, using the seller nickname and falling back to nickName. Otherwise they come
     * from the entity that matches the category.
     */
    fun ContactIt() {
        var chatPhone: String
        var name: String?
        if (ordertype == 0) {
            chatPhone = CommonTool.stringEmpty(orderBean?.chatPhone)
            name =
                CommonTool.stringEmpty(if (TextUtils.isEmpty(orderBean?.sellerNickName)) orderBean?.nickName else orderBean?.sellerNickName)

        } else {
            when (firsttypeId) {
                "1" -> {
                    chatPhone = CommonTool.stringEmpty(housesEntity?.chatPhone)
                    name = CommonTool.stringEmpty(housesEntity?.userNickName)
                }
                "5" -> {
                    chatPhone = CommonTool.stringEmpty(financialEntity?.chatPhone)
                    name = CommonTool.stringEmpty(financialEntity?.userNickName)
                }
                else -> {
                    chatPhone = CommonTool.stringEmpty(orderBean?.chatPhone)
                    name = CommonTool.stringEmpty(orderBean?.userNickName)
                }
            }
        }
        CommonTool.ContactIt(activity, chatPhone, name)
    }

    /**
     * Replaces ttshDialog with a fresh dialog wired to the shared listener. Callers set dialogType
     * first.
     */
    private fun initDialog(content: String) {
        ttshDialog = CommonTool.getNormalDialog(this@OrderDetailActivity, content, listener)
        ttshDialog.show()
    }

    /**
     * Renders the order. It sets orderId, fills the category-specific views, derives a numeric
     * status, passes it and both buttons to OrderStatu, adjusts button visibility and labels,
     * shows any countdown, and finally decides whether the status area is visible.
     */
    private fun setInfoData(orderBean: OrderTypeEntity) {
        when (firsttypeId) {
            "1" -> {
                // From here on, server actions use the order code for categories 1 and 5.
                orderId = orderBean.orderCode
                findViewById<LinearLayout>(R.id.houses_price_description_ll).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.description_ll).visibility = View.GONE
                setHousesView(orderBean, 1)
            }
            "5" -> {
                orderId = orderBean.orderCode
                findViewById<LinearLayout>(R.id.description_ll).visibility = View.GONE
                setHousesView(orderBean, 2)
            }
            else -> {
                orderId = orderBean.orderId
                findViewById<TextView>(R.id.tv_send_price).text =
                    "¥" + CommonTool.bigDecimalMoney(orderBean.postFee)
                findViewById<LinearLayout>(R.id.buyermessage_ll).visibility = View.GONE
                findViewById<TextView>(R.id.tv_order_num).text = orderBean.orderId
                findViewById<TextView>(R.id.tv_create_time).text = orderBean.createTime
                findViewById<TextView>(R.id.tv_shop_name).text = orderBean.sellerNickName
                findViewById<TextView>(R.id.itemPrice).text = orderBean.payment.toString()

                findViewById<TextView>(R.id.tv_total).text = String.format(
                    getString(R.string.string_rmb),
                    CommonTool.bigDecimalMoney(orderBean.payment.toString())
                )
                findViewById<TextView>(R.id.tv_user_address).text =
                    "地区：" + orderBean.receiverAreaName
                findViewById<TextView>(R.id.tv_user_name).text = orderBean.receiver
                findViewById<TextView>(R.id.tv_user_mobile).text = orderBean.receiverMobile
                findViewById<ImageView>(R.id.iv_address_right).visibility = View.GONE
                orderShopAdapter.setNewData(orderBean.goodsOrderItemList)
                findViewById<TextView>(R.id.text_remark).text = orderBean.buyerMessage

                // Category "3" shows only the start time; category "9" shows "start-end".
                if (firsttypeId == "3" || firsttypeId == "9") {
                    CommonTool.setvisibility(findViewById<RelativeLayout>(R.id.rlServiceTime), true)
                    findViewById<TextView>(R.id.tvServiceTime).text =
                        if (firsttypeId == "3") CommonTool.stringEmpty(orderBean.serviceStartTime)
                        else CommonTool.stringEmpty(orderBean.serviceStartTime + "-" + orderBean.serviceEndTime)
                }
            }
        }
        // Status source: userOrderStatus for categories 1 and 5, the after-sale record in
        // after-sale mode, and viceStatus otherwise. It stays 0 when nothing applies.
        var status = 0
        if (firsttypeId == "1" ||
            firsttypeId == "5"
        ) {
            // Integer.parseInt throws on a null or non-numeric userOrderStatus, so categories 1
            // and 5 need a numeric value.
            status = Integer.parseInt(orderBean.userOrderStatus)
            if (orderBean.receiptUrl != null) {
                receiptUrl = orderBean.receiptUrl
            }
        } else {
            // After-sale mapping: status 1 gives 801 when the record's type is 7 and 810
            // otherwise, while 2, 3 and 4 give 802–804. Any other value leaves 0.
            if (isafterSale == 1) {
                when (orderBean.salesOrderDetails.status) {
                    1 -> {
                        if (orderBean.salesOrderDetails.type == 7) {
                            status = 801
                        } else {
                            status = 810
                        }
                    }
                    2 -> {
                        status = 802
                    }
                    3 -> {
                        status = 803
                    }
                    4 -> {
                        status = 804
                    }
                }
            } else {
                // A missing viceStatus counts as 0.
                status = if (orderBean.viceStatus != null) {
                    Integer.parseInt(orderBean.viceStatus)
                } else 0


                if (orderBean.receiptUrl != null) {
                    receiptUrl = orderBean.receiptUrl
                }
            }

        }
        // The returned text becomes the status line unless the launch supplied a title. The
        // boolean tells OrderStatu whether ordertype is 1.
        val str = CommonTool.OrderStatu(
            Integer.parseInt(firsttypeId!!),
            activity,
            status,
            ordertype == 1,
            findViewById<TextView>(R.id.btn_link_order),
            findViewById<TextView>(R.id.btn_finish_order)
        )
        // Outside after-sale, category "1" shows the finish button only for signStatus 0 with
        // ordertype 1, or signStatus 1 with ordertype 0. This can override the hide done in
        // initJetView.
        if (isafterSale != 1) {
            if (firsttypeId == "1") {
                val show = (orderBean.signStatus == 0 && ordertype == 1) ||
                        (orderBean.signStatus == 1 && ordertype == 0)
                findViewById<TextView>(R.id.btn_finish_order).visibility =
                    if (show) View.VISIBLE else View.GONE
            }
        }
        // A known receipt URL always wins the link button's label, whatever OrderStatu put there.
        val btnLink = if (receiptUrl.isEmpty()) findViewById<TextView>(R.id.btn_link_order).text.toString() else "查看收据"
        findViewById<TextView>(R.id.btn_link_order).text = btnLink

        // A contact label on either button hides that button. The contact action then stays
        // reachable through the dedicated contact row.
        if (findViewById<TextView>(R.id.btn_finish_order).text.toString() == "联系TA") findViewById<TextView>(R.id.btn_finish_order).visibility =
            View.GONE
        if (findViewById<TextView>(R.id.btn_finish_order).text.toString() == "联系TA") findViewById<TextView>(R.id.btn_finish_order).visibility =
            View.GONE
        if (findViewById<TextView>(R.id.btn_link_order).text.toString() == "联系TA") {
            findViewById<TextView>(R.id.btn_link_order).visibility = View.GONE
        }

        // Financial orders of type "5" or "4" with ordertype 1 keep the link button's space but
        // hide it, and relabel the finish button to contact. Visibility is not reset here, so a
        // button hidden above stays hidden.
        if (ordertype == 1 && type == "5" && financialEntity != null) {
            findViewById<TextView>(R.id.btn_link_order).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.btn_finish_order).text = "联系TA"
        } else if (ordertype == 1 && type == "4" && financialEntity != null) {
            findViewById<TextView>(R.id.btn_link_order).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.btn_finish_order).text = "联系TA"
        }
        setStatusview(orderBean)
        // A non-empty title from the launch extras replaces the computed status text.
        if (TextUtils.isEmpty(title)) findViewById<TextView>(R.id.tv_status).text =
            str else findViewById<TextView>(R.id.tv_status).text = title
        // A countdown is shown only for these four status texts, and only when countDownHour is
        // non-zero. Days alone never show it.
        if (findViewById<TextView>(R.id.tv_status).text.toString() == "等待买家付款" ||
            findViewById<TextView>(R.id.tv_status).text.toString() == "待接单" ||
            findViewById<TextView>(R.id.tv_status).text.toString() == "服务中" ||
            findViewById<TextView>(R.id.tv_status).text.toString() == "已处理"
        ) {
            // Example: 2 days and 5 hours produce " 还剩2天5" followed by the matching resource
            // string. With 0 days, only " 还剩" comes before the hours.
            if (orderBean.countDownHour != 0) {
                findViewById<TextView>(R.id.time_countdown).visibility = View.VISIBLE
                var day = " 还剩"
                if (orderBean.countDownDay != 0) {
                    day = " 还剩" + orderBean.countDownDay + "天"
                }
                var hour: Int = orderBean.countDownHour
                when {
                    findViewById<TextView>(R.id.tv_status).text.toString() == "服务中" ||
                            findViewById<TextView>(R.id.tv_status).text.toString() == "已处理" -> {
                        findViewById<TextView>(R.id.time_countdown).text =
                            day + orderBean.countDownHour + getString(R.string.order_details_complete)
                    }
                    findViewById<TextView>(R.id.tv_status).text.toString() == "等待买家付款" -> {
                        findViewById<TextView>(R.id.time_countdown).text =
                            getString(R.string.order_details_payable) + orderBean.payment + day + orderBean.countDownHour +
                                    getString(R.string.order_details_auto_close)
                    }
                    findViewById<TextView>(R.id.tv_status).text.toString() == "待接单" -> {
                        findViewById<TextView>(R.id.time_countdown).text =
                            day + orderBean.countDownHour +
                                    getString(R.string.order_details_refund_auto_close)
                    }
                }

            } else {
                findViewById<TextView>(R.id.time_countdown).visibility = View.GONE
            }

        } else {
            findViewById<TextView>(R.id.time_countdown).visibility = View.GONE
        }

        // For ordertype 1, the statuses awaiting payment, awaiting merchant signing and merchant
        // declined hide the status area and return early. Every other path ends by showing it.
        if (ordertype == 1) {
            if (findViewById<TextView>(R.id.tv_status).text.toString() == "待付款") {
                findViewById<RelativeLayout>(R.id.status_ll).visibility = View.GONE
                return
            }
            if ("等待商家签约" == findViewById<TextView>(R.id.tv_status).text.toString()) {
                findViewById<RelativeLayout>(R.id.status_ll).visibility = View.GONE
                return
            }
            if ("商家拒接" == findViewById<TextView>(R.id.tv_status).text.toString()) {
                findViewById<RelativeLayout>(R.id.status_ll).visibility = View.GONE
                return
            }
        }
        findViewById<RelativeLayout>(R.id.status_ll).visibility = View.VISIBLE
    }

    /**
     * Draws categories 1 and 5 as a single goods row built from orderBean plus the house or
     * financial entity. It hides the address, shows the tenant block and wires the contract link.
     * The type argument is 1 for houses and 2 for financial orders.
     */
    private fun setHousesView(orderBean: OrderTypeEntity, type: Int) {
        findViewById<TextView>(R.id.tv_order_num).text = (orderBean.orderCode)
        // The row image is the first comma-separated URL. For houses, housesEntity.picture is
        // tried first, then specsPicture if non-empty, then picture. "a.jpg,b.jpg" gives "a.jpg".
        val imgUrl = when {
            type === 1 -> {
                housesEntity?.picture?.split(",")
                    ?.get(0) ?: if (TextUtils.isEmpty(orderBean.specsPicture))
                    orderBean.picture.toString().split(",")[0] else orderBean.specsPicture.split(",").get(
                    0
                )
            }
            else -> {
                if (TextUtils.isEmpty(orderBean.specsPicture))
                    orderBean.picture.toString().split(",")[0] else orderBean.specsPicture.split(
                    ","
                )[0]
            }
        }
        var name = ""
        var rent: String
        var leaseMethod: String
        var leaseTime: String
        // In financial orders, two secondTypeId values switch to an appointment layout and a third
        // shows the contract, rescission reason and duration. Other values leave the duration line
        // unchanged.
        if (firsttypeId == "5") {
            findViewById<LinearLayout>(R.id.all_expenses_ll).visibility = View.GONE
            rent = CommonTool.stringEmpty(financialEntity?.sum)
            name = CommonTool.stringEmpty(financialEntity?.specsName)
            when (financialEntity?.secondTypeId) {
                "83ca2e07e22f407bbcb369541709a481", "e7fb24d27ba141e4a038213bfc190076" -> {
                    findViewById<TextView>(R.id.time_type).text = "同意时间："
                    name = "预约时间： " + CommonTool.replaceMonthDay(financialEntity!!.appointmentDate)
                    findViewById<TextView>(R.id.hous_duration_lease).text = name
                }
                "6364df4f0ede49da9063b6cc5d4dfc72" -> {
                    if (isafterSale == 1) {
                        CommonTool.setvisibility(
                            findViewById<LinearLayout>(R.id.rescissionReason_ll),
                            !TextUtils.isEmpty(orderBean.rescissionReason)
                        )
                        findViewById<TextView>(R.id.rescissionReason).text = orderBean.rescissionReason
                    }
                    findViewById<LinearLayout>(R.id.electronic_contract_ll).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.hous_duration_lease).text = if (type == 1) {
                        "租期时长：" + orderBean.duration
                    } else {
                        "合同时长：" + orderBean.signingStartTime + "至" + orderBean.signingEndTime
                    }
                }
            }
            // The row's second text uses name, which the appointment branch may have replaced with
            // the appointment label.
            leaseMethod = name
            leaseTime = ""
        } else {
            // Non-financial orders always show the contract link. In after-sale mode the duration
            // line shows the move-out date instead.
            findViewById<LinearLayout>(R.id.electronic_contract_ll).visibility = View.VISIBLE
            rent = CommonTool.stringEmpty(orderBean.rental)
            leaseMethod = CommonTool.stringEmpty(orderBean.paymentMethod)
            leaseTime = CommonTool.stringEmpty(orderBean.duration)
            if (isafterSale == 1) {
                CommonTool.setvisibility(findViewById<LinearLayout>(R.id.rescissionReason_ll), true)
                findViewById<TextView>(R.id.rescissionReason).text = orderBean.rescissionReason
                findViewById<TextView>(R.id.hous_duration_lease).text =
                    "搬离时间：" + orderBean.evacuateDate
            } else {
                findViewById<TextView>(R.id.hous_duration_lease).text = if (type == 1) {
                    "租期时长：" + orderBean.duration
                } else {
                    "合同时长：" + orderBean.signingStartTime + "至" + orderBean.signingEndTime
                }

            }
        }
        // The arguments are positional and must follow the GoodsOrderItemListBean constructor
        // order. The ids passed here are the ones the row click later reads.
        val orderList = ArrayList<OrderTypeEntity.GoodsOrderItemListBean>()
        orderList.add(
            OrderTypeEntity.GoodsOrderItemListBean(
                orderBean.id, orderBean.title, rent, 0, imgUrl, leaseMethod, orderBean.sellerId,
                orderBean.financeCode, orderBean.releaseId, orderBean.releaseFinanceId,
                leaseTime, firsttypeId
            )
        )
        orderShopAdapter.setNewData(orderList)
        findViewById<RelativeLayout>(R.id.rlAddress).visibility = View.GONE
        findViewById<LinearLayout>(R.id.hous_info_ll).visibility = View.VISIBLE
        findViewById<TextView>(R.id.hous_ID_card).text =
            orderBean.name + "  " + CommonTool.changeTextToStar(
                orderBean.telephone,
                3, 4
            )
        findViewById<LinearLayout>(R.id.ascsankjcn).visibility = View.GONE
        // Opens the contract in mode 7 when signStatus is 1 and ordertype is 0, and in mode 8
        // otherwise. Houses pass release, order and contract codes; financial orders pass finance
        // and order codes.
        findViewById<LinearLayout>(R.id.electronic_contract_ll).setOnClickListener {
            val intent = Intent(activity, ContractActivity::class.java)
            intent.putExtra(
                "type",
                if ((orderBean.signStatus == 1 && ordertype == 0)) 7 else 8
            )
            intent.putExtra("condition", CommonTool.titleChangetype(firsttypeId!!))
            when (firsttypeId) {
                "1" -> {
                    intent.putExtra("releaseId", orderBean.releaseId)
                    intent.putExtra("orderCode", orderBean.orderCode)
                    intent.putExtra("contractCode", orderBean.contractCode)
                }
                "5" -> {
                    intent.putExtra("financeCode", orderBean.financeCode)
                    intent.putExtra("orderCode", orderBean.orderCode)
                }
            }
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_total).visibility = View.GONE
        findViewById<LinearLayout>(R.id.buyermessage_ll).visibility = View.GONE
        // Only houses show the rent, deposit and service-fee breakdown, with the total as the item
        // price. Financial orders show the entity's sum.
        if (type == 1) {
            findViewById<TextView>(R.id.order_rent).text =
                "¥" + CommonTool.bigDecimalMoney(orderBean.rental)
            findViewById<TextView>(R.id.order_deposit).text =
                "¥" + CommonTool.bigDecimalMoney(orderBean.deposit)
            findViewById<TextView>(R.id.order_service_fee).text =
                "¥" + CommonTool.bigDecimalMoney(orderBean.serviceCharge)
            findViewById<TextView>(R.id.itemPrice).text = orderBean.total
            findViewById<TextView>(R.id.tv_shop_name).text = orderBean.nickName
        } else {
            findViewById<TextView>(R.id.tv_shop_name).text = orderBean.sellerNickName
            findViewById<TextView>(R.id.itemPrice).text = financialEntity?.sum
        }

        findViewById<TextView>(R.id.tv_create_time).text = orderBean.createDate
        findViewById<LinearLayout>(R.id.rl_order_pay).visibility = CommonTool.isVisible(orderBean.signingDate)
        findViewById<TextView>(R.id.tv_pay_time).text = orderBean.signingDate
        // Set last, so it replaces the appointment label chosen earlier for financial orders.
        findViewById<TextView>(R.id.time_type).text = "签约时间："
    }

    /**
     * Marks the order as received using the given id. On result code 1 it shows the message and
     * reloads. Other codes are silent, and failures are only logged.
     */
    fun getReceiveorder(orderId: String) {
        val map = HashMap<String, String>()
        map["goodsOrderId"] = orderId
        NetPublicTool.receivingOrder(map, object : StringObserver() {
            override fun onSuccess(t: String?) {
                val result = GsonTool.getResult(t)
                if (result.resultCode == 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                    initJetData()
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("----接收订单异常")
            }
        })
    }

    /**
     * Confirms the service for the current orderId. Success shows the message and reloads; other
     * codes do nothing, and failures are logged.
     */
    private fun confirmationService() {
        val map = HashMap<String, String>()
        map["goodsOrderId"] = orderId
        NetPublicTool.confirmationService(map, object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val result = GsonTool.getResult(resultJson)
                if (result.resultCode == 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                    initJetData()
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("---确认服务异常")
            }
        })
    }

    /**
     * Sends cancelOrder type 4 for the receipt confirmation. On success it reloads in place and
     * posts an order-refresh event so other lists update.
     */
    private fun finishOrder() {

        NetPublicTool.cancelOrder(4, orderId, "", object : StringObserver() {
            override fun onSuccess(t: String?) {
                val result = GsonTool.getResult(t)
                ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                if (result.resultCode != 1) return
                initJetData()
                EventBusTool.post(EventMessage<Any?>(EventCode.EVENT_REFERSH_ORDER))
            }

            override fun onFail(e: Throwable?) {}
        })
    }

    /**
     * Deletes the after-sale record. getCheckJson is forced non-null, and success closes the
     * screen and posts an order-refresh event.
     */
    fun deleteAfterLife(goodsBackorderId: String) {
        NetPublicTool.getRemoveAfter(goodsBackorderId, "1", object : StringObserver() {
            override fun onSuccess(json: String?) {
                val result = CommonTool.getCheckJson(activity, json!!)!!
                ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                if (result.resultCode != 1) return
                finish()
                EventBusTool.post(EventMessage<Any?>(EventCode.EVENT_REFERSH_ORDER))
            }

            override fun onFail(e: Throwable?) {
                KLog.e("---删除房屋订单异常")
            }
        })
    }

    /**
     * Runs cancel-type actions: the listener uses 1 to cancel and 3 to delete, and the picker uses
     * 2 to refund with its reason text. Both ids are forced non-null, and success closes the
     * screen and broadcasts a refresh.
     */
    fun toCancelOrder(type: Int, orderId: String?, applyExplain: String?) {
        NetPublicTool.cancelOrder(type, orderId!!, applyExplain!!, object : StringObserver() {
            override fun onSuccess(t: String?) {
                val result = GsonTool.getResult(t)
                ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                if (result.resultCode != 1) return
                finish()
                EventBusTool.post(EventMessage<Any?>(EventCode.EVENT_REFERSH_ORDER))
            }

            override fun onFail(e: Throwable?) {}
        })
    }

    /**
     * Shared by every confirm dialog. The confirm button acts on dialogType, and cancel only
     * dismisses ttshDialog.
     */
    private val listener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.btn_dialog_confirm -> when {
                dialogType == 1 -> {
                    toCancelOrder(1, orderId, "")
                    ttshDialog.dismiss()
                }
                dialogType == 4 -> {
                    toCancelOrder(3, orderId, "")
                    ttshDialog.dismiss()
                }
                dialogType == 8 -> {
                    deleteAfterLife(afterSaleId!!)
                    ttshDialog.dismiss()
                }
                dialogType == 3 -> {
                    finishOrder()
                    ttshDialog.dismiss()
                }
                // Refunding through this path needs a chosen reason. A position of -1 shows a
                // prompt and keeps the dialog open.
                dialogType == 2 -> {
                    if (refundAdapter.getSelectPosition() == -1) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请选择退款原因", true)
                        return@OnClickListener
                    }
                    refundDialog.dismiss()
                    val cause = (refundAdapter.data[refundAdapter.getSelectPosition()]) as String
                    toCancelOrder(2, orderId, cause)
                }
            }
            R.id.btn_dialog_cancel -> ttshDialog.dismiss()
        }
    }

    /**
     * Offers four refund reasons (ids 1–4) with the first preselected. Tag "code" is the key
     * onPickResult matches.
     */
    private fun initRefundDialog() {
        val pickerList = ArrayList<Data>()
        pickerList.add(Data(1, "信息有误"))
        pickerList.add(Data(2, "我要重拍"))
        pickerList.add(Data(3, "我不想要了"))
        pickerList.add(Data(4, "商品质量问题"))

        SingleWheelPicker.instance()
            .setGravity(Gravity.BOTTOM)
            .setDefPosition(0)
            .setTitle("请选择退款原因")
            .addResource(pickerList)
            .showAllItem(true)
            .setPickerListener(this)
            .build()
            .show(supportFragmentManager, "code")
    }

    /**
     * Closes the screen after contract sign-up or contract close, and reloads after the
     * payment-result event.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.EVENT_VIEW_CONTRACT_AND_SIGN_UP -> {
                finish()
            }
            EventCode.EVENT_WECHAT_RESULT_success -> {
                initJetData()
            }
            // Stores the new bill code on the entity for the current category, so the next pay tap
            // sends the updated value.
            EventCode.UPDATE_THE_SERIAL_NUMBER -> {
                val code = event.data as String
                KLog.e("---newBillCode=$code")
                if (firsttypeId == "1") {
                    housesEntity?.firstBillcode = code
                } else {
                    financialEntity?.firstBillcode = code
                }
            }
            EventCode.CONTRACT_CLOSE -> {
                finish()
            }
        }
    }

    /**
     * 设置状态UI
     */
    private fun setStatusview(bean: OrderTypeEntity) {
        // Only goods and service orders fill these timestamp rows. Categories 1 and 5 get their
        // times from setHousesView.
        if (firsttypeId != "1" && firsttypeId != "5") {
            val status = bean.status
            // Status 210 shows only the payment time, and 33 adds the receipt time. Status 502
            // adds the consign time, and any other status also shows the end time.
            if (status == Integer.parseInt("210")) {
                findViewById<TextView>(R.id.tv_pay_time).text = bean.paymentTime
            } else if (status == Integer.parseInt("33")) {
                findViewById<TextView>(R.id.tv_pay_time).text = bean.paymentTime
                findViewById<LinearLayout>(R.id.rl_order_get).visibility = CommonTool.isVisible(bean.receiptTime)
                findViewById<TextView>(R.id.tv_get_time).text = bean.receiptTime
            } else if (status == Integer.parseInt("502")) {
                findViewById<LinearLayout>(R.id.rl_order_pay).visibility = CommonTool.isVisible(bean.paymentTime)
                findViewById<TextView>(R.id.tv_pay_time).text = bean.paymentTime
                findViewById<LinearLayout>(R.id.rl_order_get).visibility = CommonTool.isVisible(bean.receiptTime)
                findViewById<TextView>(R.id.tv_get_time).text = bean.receiptTime
                findViewById<LinearLayout>(R.id.rl_order_start).visibility = CommonTool.isVisible(bean.consignTime)
                findViewById<TextView>(R.id.tv_service_time).text = bean.consignTime
            } else {
                findViewById<LinearLayout>(R.id.rl_order_pay).visibility = CommonTool.isVisible(bean.paymentTime)
                findViewById<TextView>(R.id.tv_pay_time).text = bean.paymentTime
                findViewById<LinearLayout>(R.id.rl_order_get).visibility = CommonTool.isVisible(bean.receiptTime)
                findViewById<TextView>(R.id.tv_get_time).text = bean.receiptTime
                findViewById<LinearLayout>(R.id.rl_order_start).visibility = CommonTool.isVisible(bean.consignTime)
                findViewById<TextView>(R.id.tv_service_time).text = bean.consignTime

                findViewById<LinearLayout>(R.id.rl_order_finish).visibility = CommonTool.isVisible(bean.endTime)
                findViewById<TextView>(R.id.tv_confirm_time).text = bean.endTime
            }
        }
    }
    /**
     * Makes the base class deliver bus messages to receiveEvent.
     */
    override fun isRegisteredEventBus(): Boolean = true
    private var leftTextString: String? = ""
    private var rightTextString: String? = ""
    /**
     * Filled from the "title" extra. When non-empty it replaces the computed status text in
     * setInfoData.
     */
    var title: String = ""
    /**
     * Reloads on every resume, so coming back from the payment, signing or comment screens shows
     * the current state.
     */
    override fun onResume() {
        super.onResume()
        initJetData()
    }

}
