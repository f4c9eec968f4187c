/*
 * Shows one category of the user's orders as a paged list with pull-to-refresh and load-more,
 * backed by OrderTypeAdapter. initData requests the page in mCurrentPage and sorts each JSON item
 * into a financial, housing or normal row by its firsttypeId. Row clicks open the order detail
 * screen. Button clicks pick an action from the row kind, the button id and the button's visible
 * label; some open other screens with a Bundle, others store the row plus a dialogType and ask for
 * confirmation. Because the confirm handlers read the stored row and dialogType later, both must
 * be set before initDialog or initRefundDialog runs. Successful actions and several EventBus
 * events reload from page 1.
 */
package com.lm.sgb.ui.main.fragment.order

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.soldevio.recyclerwheelpicker.SingleWheelPicker
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.life.OrderTypeEntity
import com.lm.sgb.entity.order.OrderFinancialEntity
import com.lm.sgb.entity.order.OrderHousesEntity
import com.lm.sgb.ui.activity.home.JsWebViewActivity
import com.lm.sgb.ui.life.order.submit.SubmitHousesOrderActivity
import com.lm.sgb.ui.life.order.submit.SubmitOrderActivity
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity
import com.lm.sgb.ui.main.fragment.mine.order.MultipleOrderItem
import com.lm.sgb.ui.main.mine.contract.WithdrawalActivity
import com.lm.sgb.ui.order.OrderDetailActivity
import com.lm.sgb.ui.order.comment.PublishCommentActivity
import com.lm.sgb.ui.order.sales.ApplySalesActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.fragment.BaseMVVMFragment
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * @name: OrderTypeListFragment
 * @description:个人中心 订单 list数据界面
 *
 */
class OrderTypeListFragment() : BaseMVVMFragment(), WheelPicker.OnPickerListener {
    /**
     * Lazily built container that inherits the parent's bindings, so prefsHelper below resolves
     * from the parent's bindings on first access.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
    }

    /**
     * Order category from the bundle's "type" key, defaulting to 1 when no bundle is given. It is
     * sent with every list request and to the adapter; value 5 switches item clicks to after-sale
     * mode.
     */
    private var type = 1
    /**
     * Chooses what the confirm handlers run: 1 cancel, 3 confirm completion, 4 delete, 5 housing
     * delete, 6 financial delete, 7 housing revoke, 8 delete after-sale. Value 2 marks the refund
     * flow, which goes through the picker instead.
     */
    private var dialogType = 1
    /**
     * Created in initView; initListener and initData both use it, so initView must run before
     * them.
     */
    private lateinit var typeAdapter: OrderTypeAdapter
    private var bundle: Bundle? = null
    /**
     * The normal row last tapped. The dialog and picker callbacks read it after the click, so it
     * must stay unchanged between the tap and the confirmation.
     */
    private var selectEntity: OrderTypeEntity? = null
    /**
     * The housing row last tapped through a button; housesDelOrder reads it when dialogType is 5.
     */
    private var housesentity: OrderHousesEntity? = null
    /**
     * The financial row last tapped through a button; housesDelOrder reads financeCode and
     * orderCode from it when dialogType is 6.
     */
    private var financialentity: OrderFinancialEntity? = null
    /**
     * ttshDialogListener dismisses this dialog, so the dialog must be assigned before that
     * listener can fire.
     */
    private lateinit var ttshDialog: TTSHDialog
    /**
     * One-based page number. Load-more raises it before a request, and refresh and completed
     * actions set it back to 1.
     */
    var mCurrentPage = 1
    val prefsHelper: PrefsHelper by instance()
    /**
     * Order code copied from a housing row on "撤销申请", read later by case 7 through
     * cancelTerminate.
     */
    var ordercode = ""
    /**
     * The setter is exposed to Java under the name setId. The value is the after-sale identifier,
     * sent as "id" in type 5 detail bundles and to deleteAfterLife.
     */
    @set:JvmName("setId")
    var id_2 = ""
    /**
     * The layout must contain refreshLayout and recyclerView, because every lookup in this class
     * uses findViewById with those ids.
     */
    override fun getLayoutId(): Int = R.layout.view_refresh_ry_margin_top

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without "type" sets type to 0, not
     * the default 1.
     */
    constructor(bundle: Bundle?) : this() {
        this.bundle = bundle
        if (bundle != null) {
            type = bundle.getInt("type")
        }
    }

    /**
     * The containing pager calls this as the page's visibility changes. The null check skips calls
     * made before the view exists. autoRefresh fires the refresh listener, which resets to page 1
     * and reloads.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        KLog.e("isVisibleToUser==" + isVisibleToUser)
        if (isVisibleToUser && view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .autoRefresh()
        }
    }

    /**
     * Sets up the list view and adapter; it must run before initListener because that method
     * registers listeners on typeAdapter.
     */
    override fun initView() {
        view!!.findViewById<AutoLoadRecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<AutoLoadRecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // Divider of 20 units converted by DensityUtils.pt2px, in a transparent colour, so it only
        // adds vertical space between rows.
        view!!.findViewById<AutoLoadRecyclerView>(R.id.recyclerView)
            .addItemDecoration(
                RecycleViewDivider(
                    activity,
                    LinearLayoutManager.VERTICAL, DensityUtils.pt2px(
                        activity, 20f
                    ), resources.getColor(R.color.transparent)
                )
            )
        // Starts with an empty list; initData later replaces or extends it page by page.
        typeAdapter =
            OrderTypeAdapter(type, mutableListOf<MultipleOrderItem>())
        // The empty-state image and text appear whenever the adapter has no data, for example
        // after setNewData(null) on an empty first page.
        CommonTool.setemptyView(
            activity!!, R.drawable.null_order_imag, typeAdapter,
            "暂无订单, 快去首页看看吧~",false
        )
        view!!.findViewById<AutoLoadRecyclerView>(R.id.recyclerView).adapter = typeAdapter

        //点击右
        val rightTipsS = mutableListOf<String>()
        rightTipsS.add("信息有误")
        rightTipsS.add("我要重拍")
        rightTipsS.add("我不想要了")

    }

    override fun initData() {
        //获取订单list数据
        val page = mCurrentPage
        NetPublicTool.getOrderList(type, page, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val datas = mutableListOf<MultipleOrderItem>()
                val resultEntity = GsonTool.getResult(resultJson)
                // resultCode 1 is treated as success; any other code goes to the else branch
                // further down.
                if (resultEntity.resultCode == 1) {
                    // An absent or "{}" data field means no orders. Page 1 is cleared to show the
                    // empty view; later pages return with the list unchanged and load-more still
                    // enabled.
                    if (resultEntity.data == null || resultEntity.data == "{}") {
                        //结果为无 加载空布局
                        if (page == 1) {
                            typeAdapter.setNewData(null)
                        }
                        return
                    }
                    // The raw JSON is parsed again because items of different kinds need different
                    // entity classes. getJSONArray throws JSONException if data is not an array.
                    val json = JSONObject(resultJson)
                    if (json.has("data")) {
                        val dataArray = json.getJSONArray("data")
                        if (dataArray.length() > 0) {
                            for (i in 0 until dataArray.length()) {
                                val item: JSONObject = dataArray.getJSONObject(i)
                                if (item.has("firsttypeId") && item.getString("firsttypeId") != null) {
                                    val firsttypeId = item.getString("firsttypeId")
                                    // Dispatch on firsttypeId: "5" gives a FINANCIAL row, "1" a
                                    // HOUSE row, and any other value or a missing key gives a
                                    // NORMAL row built from OrderTypeEntity.
                                    if (firsttypeId == "5") {
                                        val entity =
                                            GsonTool.getObjectByJson(item.toString(), OrderFinancialEntity::class.java) as OrderFinancialEntity
                                        datas.add(MultipleOrderItem(MultipleOrderItem.FINANCIAL, entity))
                                    } else if (firsttypeId == "1") {
                                        val entity =
                                            GsonTool.getObjectByJson(item.toString(), OrderHousesEntity::class.java) as OrderHousesEntity
                                        datas.add(MultipleOrderItem(MultipleOrderItem.HOUSE, entity))
                                    } else {
                                        val entity =
                                            GsonTool.getObjectByJson(item.toString(), OrderTypeEntity::class.java) as OrderTypeEntity
                                        datas.add(MultipleOrderItem(MultipleOrderItem.NORMAL, entity))
                                    }
                                } else {
                                    val entity =
                                        GsonTool.getObjectByJson(item.toString(), OrderTypeEntity::class.java) as OrderTypeEntity
                                    datas.add(MultipleOrderItem(MultipleOrderItem.NORMAL, entity))

                                }
                            }
                        }
                        // Fewer than 10 rows is taken as the last page. For example, 7 rows on
                        // page 3 stops load-more, while exactly 10 rows leaves it on, so a
                        // following empty array (0 rows) stops it then.
                        if (datas.size < 10) {
                            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                ?.finishLoadMoreWithNoMoreData()
                        }
                        // Page 1 replaces the list; later pages append, and an empty later page
                        // adds nothing.
                        if (page == 1) {
                            typeAdapter.setNewData(datas)
                        } else {
                            if (datas.size > 0) {
                                typeAdapter.addData(datas)
                            }
                        }
                    }
                } else {
                    // On a non-success code the message is only logged, and the list is replaced
                    // with the still-empty datas for any page, which shows the empty view.
                    val message = resultEntity.message
                    KLog.e(message)
                    typeAdapter.setNewData(datas)
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("----获取订单异常")
                // Rolls back a failed load-more so it can be retried, but only if no newer load
                // has changed mCurrentPage. For example, page 3 fails while mCurrentPage is still
                // 3, so it drops to 2 and the next load-more asks for 3 again. Page 1 is never
                // rolled back.
                if (page > 1 && mCurrentPage == page) {
                    mCurrentPage = page - 1
                }
            }

        })
    }


    override fun initListener() {
        // Refresh resets the page and clears the no-more-data flag before loading. finishRefresh
        // is called at once, so the spinner stops before the response arrives.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            mCurrentPage = 1
            it.resetNoMoreData()
            initData()
            it.finishRefresh()
        }

        //加载更多
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener { refreshLayout ->
                mCurrentPage++
                initData()
                // Called right away, not when the page arrives; initData itself sets the
                // no-more-data state later.
                refreshLayout.finishLoadMore()
            }

        //子项点击
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            var orderId: String? = null
            var firstTypeId: String? = null
            val entity: MultipleOrderItem? = typeAdapter.getItem(position)

            when (entity?.itemType) {
                MultipleOrderItem.NORMAL -> {
                    selectEntity = entity.orderEntity
                    // After-sale lists (type 5) identify a normal row by goodsOrderId and keep its
                    // id for the "id" extra; other lists use orderId.
                    if (type == 5) {
                        orderId = selectEntity!!.goodsOrderId
                        id_2 = selectEntity!!.id
                    } else {
                        orderId = selectEntity!!.orderId
                    }
                    firstTypeId = selectEntity!!.firsttypeId
                    // In after-sale mode the entity is not passed, so the detail screen gets only
                    // the ids.
                    val orderEntity = if (type == 5) null else selectEntity
                    bundle.putSerializable("data", orderEntity)

                }
                MultipleOrderItem.HOUSE -> {
                    orderId = entity.housesEntity!!.orderCode
                    firstTypeId = entity.housesEntity!!.firsttypeId
                    bundle.putSerializable("housesEntity", if (type == 5) null else entity.housesEntity)
                    // For housing rows in after-sale mode, releaseId serves as the "id" extra.
                    if (type == 5) {
                        id_2 = entity.housesEntity!!.releaseId
                    }
                }
                // Financial rows pass their entity for every type and clear id_2.
                MultipleOrderItem.FINANCIAL -> {
                    id_2 = ""
                    orderId = entity.financialEntity!!.orderCode
                    firstTypeId = entity.financialEntity!!.firsttypeId
                    bundle.putSerializable("financialEntity", entity.financialEntity)
                }
            }
            // The after-sale flag and id are added only for type 5. The id is whatever the row
            // kind branch above stored in id_2.
            if (type == 5) {
                bundle.putInt("isafterSale", 1)
                bundle.putString("id", id_2)
            }
            bundle.putString("firstTypeId", firstTypeId)
            bundle.putString("orderId", orderId)
            // Housing and financial rows take their title from the tapped row's tv_order_date
            // text; other kinds send an empty title.
            if (firstTypeId == "1" || firstTypeId == "5") {
                val tv = view.findViewById<TextView>(R.id.tv_order_date)
                bundle.putString("title", tv.text.toString())
            } else {
                bundle.putString("title", "")
            }
            toNextPageArgument(context!!, OrderDetailActivity::class.java, bundle)

        }
        // Child clicks dispatch on row kind, then on button id, then on the button's displayed
        // text, so the labels set by the adapter must match these strings exactly.
        typeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = typeAdapter.getItem(position)
            when (item?.itemType) {
                MultipleOrderItem.NORMAL -> {
                    selectEntity = item.orderEntity

                    when (view.id) {
                        R.id.btn_link_order -> {//左 "取消订单"  "删除订单"   "申请售后"    "联系TA" "退款" "删除售后"
                            KLog.e("----左边的 内容" + view.findViewById<TextView>(R.id.btn_link_order).text)
                            // The clicked view is the button itself, and View.findViewById returns
                            // the view when its own id matches, so this reads the clicked button's
                            // label.
                            when (view.findViewById<TextView>(R.id.btn_link_order).text.toString()) {
                                "取消订单" -> {
                                    // Cancel ("取消订单") only sets up the confirmation; the request
                                    // is sent by the dialog's confirm branch 1.
                                    dialogType = 1
                                    initDialog("您确定要取消订单吗?")
                                }
                                "删除订单" -> {
                                    dialogType = 4
                                    initDialog("您确定要删除订单吗?")
                                }
                                "申请售后" -> {
                                    val bundle = Bundle()
                                    bundle.putSerializable("data", selectEntity)
                                    toNextPageArgument(
                                        activity!!,
                                        ApplySalesActivity::class.java,
                                        bundle
                                    )
                                }
                                "联系TA" -> {
                                    CommonTool.ContactIt(activity!!, selectEntity?.chatPhone, selectEntity?.sellerNickName)
                                }
                                "退款" -> {
                                    // Refund ("退款") skips the confirm dialog. It opens the reason
                                    // picker, whose result arrives in onPickResult.
                                    dialogType = 2
                                    initRefundDialog()
                                }
                                "删除售后" -> {
                                    dialogType = 8
                                    // Stores the row's id before the dialog opens, because case 8
                                    // reads id_2 only after confirmation.
                                    id_2 = selectEntity!!.id
                                    initDialog("您确定要删除售后吗?")
                                }
                            }
                        }
                        R.id.btn_finish_order -> {//右 "去付款", "去评价", "申请售后","确认完成", "联系TA"

                            KLog.e("----右边的 内容" + view.findViewById<TextView>(R.id.btn_finish_order).text)

                            when (view.findViewById<TextView>(R.id.btn_finish_order).text.toString()) {
                                "去付款" -> {
                                    val bundle = Bundle()
                                    // Payment passes the order id, type 2, and paymentType under
                                    // the "total" key to the submit screen.
                                    bundle.putString("fromorderdata", selectEntity?.orderId)
                                    bundle.putInt("type", 2)
                                    bundle.putString("total", selectEntity!!.paymentType)
                                    toNextPageArgument(
                                        context!!,
                                        SubmitOrderActivity::class.java,
                                        bundle
                                    )
                                }
                                "去评价" -> {
                                    val bundle = Bundle()
                                    bundle.putSerializable("data", selectEntity)
                                    toNextPageArgument(context!!, PublishCommentActivity::class.java, bundle)
                                }
                                "申请售后" -> {
                                    val bundle = Bundle()
                                    bundle.putSerializable("data", selectEntity)
                                    toNextPageArgument(
                                        activity!!,
                                        ApplySalesActivity::class.java,
                                        bundle
                                    )
                                }
                                "确认完成" -> {
                                    dialogType = 3
                                    initDialog("您确认收到货了吗?")
                                }
                                "联系TA" -> {
                                    CommonTool.ContactIt(activity!!, selectEntity?.chatPhone, selectEntity?.sellerNickName)
                                }
                            }

                        }
                        R.id.btn_btn_show_qr_code -> {//二维码
                            val bundle = Bundle()
                            // Opens the row's receiptUrl in the web view with type 2.
                            bundle.putString("URL", selectEntity!!.receiptUrl)
                            bundle.putInt("type", 2)
                            toNextPageArgument(
                                activity!!,
                                JsWebViewActivity::class.java,
                                bundle
                            )
                        }
                    }

                }
                MultipleOrderItem.HOUSE -> {
                    housesentity = item.housesEntity
                    when (view.id) {
                        R.id.hous_refusal_sign -> {//左 "取消订单" ,"删除订单" ,"撤销申请","取消续租","拒绝解约","联系TA"
                            val hours_name =
                                view.findViewById<TextView>(R.id.hous_refusal_sign)
                            // Housing rows use the hous_refusal_sign and hous_contact_TA button
                            // ids, not the normal row ids.
                            when (hours_name.text) {
                                "删除订单", "取消订单" -> {
                                    dialogType = 5
                                    this.initDialog("您确定要删除订单吗?")
                                }
                                "撤销申请" -> {
                                    // The order code is copied now because the confirm handler
                                    // reads ordercode, not housesentity.
                                    housesentity?.let {
                                        ordercode = it.orderCode
                                    }
                                    dialogType = 7
                                    initDialog("您确定要撤销申请吗?")
                                }
                                "取消续租" -> {
                                    // This label only shows a toast with its own text; no request
                                    // is sent.
                                    ToastBlack.showText(activity, "取消续租", true)
                                }
                                "拒绝解约" -> {
                                    // Like the branch above, this only shows a toast.
                                    ToastBlack.showText(activity, "拒绝解约", true)
                                }
                                "联系TA" -> {
                                    CommonTool.ContactIt(activity!!, housesentity?.chatPhone, housesentity?.sellerNickName)
                                }
                            }
                        }
                        R.id.hous_contact_TA -> {//"去付款","同意解约","修改申请","联系TA","去签约"

                            val hous_contact_TA1 =
                                view.findViewById<TextView>(R.id.hous_contact_TA)
                            when (hous_contact_TA1.text) {
                                "去签约" -> {
                                    // Sign ("去签约") opens ContractActivity with the whole row plus
                                    // its order code, contract code and release id as separate
                                    // extras, and type 7.
                                    val intent =
                                        Intent(activity!!, ContractActivity::class.java)
                                    intent.putExtra("data", housesentity)
                                    intent.putExtra("orderCode", housesentity!!.orderCode)
                                    intent.putExtra("contractCode", housesentity!!.contractCode)
                                    intent.putExtra("releaseId", housesentity!!.releaseId)
                                    intent.putExtra("type", 7)
                                    startActivity(intent)
                                }
                                "去付款" -> {
                                    val bundle = Bundle()
                                    bundle.putSerializable("data", housesentity)
                                    toNextPageArgument(context!!, SubmitHousesOrderActivity::class.java, bundle)
                                }
                                "修改申请" -> {
                                    val bundle = Bundle()
                                    // Edit ("修改申请") opens WithdrawalActivity with type 1, the
                                    // codes, and the contract duration as display text.
                                    bundle.putInt("type", 1)
                                    bundle.putString("orderCode", housesentity!!.orderCode)
                                    bundle.putString("contractCode", housesentity!!.contractCode)
                                    bundle.putString("closeandgrow", "合同时长：" + housesentity?.duration)
                                    toNextPageArgument(activity!!, WithdrawalActivity::class.java, bundle)
                                }
                                "同意解约" -> {
                                    // Only a toast; no request is sent.
                                    ToastBlack.showText(activity, "同意解约", true)
                                }
                                "联系TA" -> {
                                    CommonTool.ContactIt(activity!!, housesentity?.chatPhone, housesentity?.sellerNickName)
                                }
                            }

                        }
                    }
                }
                MultipleOrderItem.FINANCIAL -> {
                    financialentity = item.financialEntity
                    when (view.id) {
                        R.id.hous_contact_TA -> {//"去付款","同意解约","联系TA","待评价"
                            val hous_contact_TA1 =
                                view.findViewById<TextView>(R.id.hous_contact_TA)

                            when (hous_contact_TA1.text) {
                                "去付款" -> {
                                    val bundle = Bundle()
                                    // Reuses the housing payment screen, with whereComeIn 2 and
                                    // the financial entity under "data".
                                    bundle.putInt("whereComeIn", 2)
                                    bundle.putSerializable("data", financialentity)//给  financialentity类
                                    toNextPageArgument(context!!, SubmitHousesOrderActivity::class.java, bundle)
                                }
                                "同意解约" -> {
                                    ToastBlack.showText(activity, "同意解约", true)
                                }
                                "联系TA" -> {
                                    CommonTool.ContactIt(activity!!, financialentity?.chatPhone, financialentity?.sellerNickName)
                                }
                                "待评价" -> {
                                    // Adapts a financial order into the OrderTypeEntity shape that
                                    // PublishCommentActivity receives from normal rows, marking it
                                    // with from = "financial".
                                    financialentity?.let {
                                        var img = ""
                                        var notes = ""
                                        // For the first two listed secondTypeId values the image
                                        // is the picture and the notes show the appointment date.
                                        // For the third, the spec picture and spec name are used,
                                        // falling back to picture and title when empty. Any other
                                        // value leaves img and notes empty.
                                        when (it.secondTypeId) {
                                            "83ca2e07e22f407bbcb369541709a481",
                                            "e7fb24d27ba141e4a038213bfc190076" -> {
                                                img = it.picture
                                                notes = "预约时间: " + CommonTool.replaceMonthDay(it.appointmentDate)
                                            }
                                            "6364df4f0ede49da9063b6cc5d4dfc72" -> {
                                                img = if (TextUtils.isEmpty(it.specsPicture)) {
                                                    it.picture

                                                } else {
                                                    it.specsPicture
                                                }
                                                notes = if (TextUtils.isEmpty(it.specsName)) {
                                                    it.title
                                                } else {
                                                    it.specsName
                                                }
                                            }
                                        }

                                        // One item bean is filled by position from the financial
                                        // entity, with empty strings and 1 in the remaining slots.
                                        val itemEntity = OrderTypeEntity.GoodsOrderItemListBean(
                                            it.id,
                                            it.title,
                                            "",
                                            1,
                                            img,
                                            notes,
                                            it.sellerId,
                                            it.financeCode,
                                            "",
                                            "",
                                            "",
                                            it.firsttypeId
                                        )
                                        val list = mutableListOf<OrderTypeEntity.GoodsOrderItemListBean>()
                                        list.add(itemEntity)

                                        // This local shadows the selectEntity field, so the field
                                        // keeps whatever normal row was last selected.
                                        val selectEntity = OrderTypeEntity()
                                        selectEntity.firsttypeId = it.firsttypeId //订单类型
                                        selectEntity.orderId = it.orderCode
                                        selectEntity.goodsOrderItemList = list

                                        selectEntity.from = "financial"

                                        val bundle = Bundle()
                                        bundle.putSerializable("data", selectEntity)
                                        toNextPageArgument(context!!, PublishCommentActivity::class.java, bundle)

                                    }
                                }
                            }

                        }
                        // Of the financial row's left-button labels, only delete ("删除订单") acts; it
                        // leads to dialogType 6 and housesDelOrder("金融").
                        R.id.hous_refusal_sign -> { //"删除订单"

                            val fs_refusal_sign =
                                view.findViewById<TextView>(R.id.hous_refusal_sign)
                            if (fs_refusal_sign.text == "删除订单") {//付款删除订单
                                dialogType = 6
                                initDialog("您确定要删除订单吗?")
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Builds the confirmation dialog. The positive button dispatches on dialogType at the moment
     * it is pressed; values without a branch, such as 2, only close the dialog.
     */
    private fun initDialog(content: String) {
        MaterialDialog.Builder(activity!!)
            .content(content)
            .contentColor(resources.getColor(R.color.qz1E))
            .positiveText("确定")
            .positiveColor(resources.getColor(R.color.qz1E))
            .negativeText("取消")
            .negativeColor(resources.getColor(R.color.qza0))
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    when (dialogType) {
                        1 -> {//普通的"取消订单"
                            // The dialogType code and the server orderType are different numbers:
                            // dialogType 1 sends orderType 1, 3 sends 4, and 4 sends 3, following
                            // the mapping in toCancelOrder's doc.
                            toCancelOrder(1, selectEntity!!.orderId, "")
                        }
                        3 -> {//普通的确认完成
                            toCancelOrder(4, selectEntity!!.orderId, "")
                        }
                        4 -> {//普通的 删除订单
                            toCancelOrder(3, selectEntity!!.orderId, "")
                        }
                        5 -> {//房屋删除订单 取消订单 逻辑
                            housesDelOrder("房屋")
                        }
                        6 -> {//金融删除订单 逻辑
                            housesDelOrder("金融")
                        }
                        7 -> {//房屋撤销申请 逻辑
                            cancelTerminate("1", ordercode)
                        }
                        8 -> {//普通删除售后
                            deleteAfterLife(id_2)
                        }
                    }
                    // The dialog closes after the request is started, not after it completes.
                    dialog.dismiss()
                }
            })
            .onNegative(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    //删除售后
    fun deleteAfterLife(goodsBackorderId: String) {
        // Sends the after-sale id with the fixed flag "1". Both result and resultJson use !!, so a
        // null from either throws before the toast.
        NetPublicTool.getRemoveAfter(goodsBackorderId, "1", object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val resultEntity = CommonTool.getCheckJson(activity!!, resultJson!!)
                val result = resultEntity!!
                val msg = result.message
                ToastBlack.showText(BaseKTApplication.sApplication, msg, true)
                // Reloads from page 1 so the removed entry disappears; load-more state is not
                // reset here.
                mCurrentPage = 1
                initData()
            }

            override fun onFail(e: Throwable?) {
                KLog.e("---删除房屋订单异常")
            }
        })
    }

    //房屋、金融 删除订单
    fun housesDelOrder(condition: String) {
        // Housing deletes send orderCode, and financial deletes send financeCode and orderCode. If
        // the stored entity is null, only type is sent. The condition string also goes to
        // delSigningContract.
        val params = HashMap<String, String>()
        if (condition == "房屋") {
            if (housesentity != null) {
                params.put("orderCode", housesentity!!.orderCode)
            }
        } else {
            if (financialentity != null) {
                params.put("financeCode", financialentity!!.financeCode)
                params.put("orderCode", financialentity!!.orderCode)
            }
        }
        params.put("type", "1")
        NetPublicTool.delSigningContract(condition, params, object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val resultEntity = CommonTool.getCheckJson(activity!!, resultJson!!)
                val result = resultEntity!!
                val msg = result.message
                ToastBlack.showText(BaseKTApplication.sApplication, msg, true)
                mCurrentPage = 1
                // Reloads from page 1 after the server message is toasted.
                initData()
            }

            override fun onFail(e: Throwable?) {
                KLog.e("---删除房屋订单异常")
            }
        })
    }

    /**
     * 取消订单
     * @param orderType 取消订单类型    1  --取消订单      2 --退货      3 --删除订单    4确认完成
     * @param orderId:订单id
     * @param reasons:退款理由
     */
    private fun toCancelOrder(orderType: Int, orderId: String, reasons: String) {
        // The server message is always toasted, but the list reloads from page 1 only when
        // resultCode is 1.
        NetPublicTool.cancelOrder(orderType, orderId, reasons, object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val resultEntity = GsonTool.getResult(resultJson)
                val msg = resultEntity.message
                ToastBlack.showText(BaseKTApplication.sApplication, msg, true)
                if (resultEntity.resultCode == 1) {
                    mCurrentPage = 1
                    initData()
                }
            }

            override fun onFail(e: Throwable?) {
                // If e is null, the toast shows the text "null" after the prefix.
                ToastBlack.showText(BaseKTApplication.sApplication, "服务器发生错误:" + e?.message.toString(), true)
            }
        })

    }

    /**
     * Same dispatch as the initDialog confirm button, for the TTSH dialog. The cancel button
     * leaves the dialog open when dialogType is 2.
     */
    val ttshDialogListener = View.OnClickListener {
        when (it?.id) {//再看看
            R.id.btn_dialog_cancel -> {
                //退款
                if (dialogType != 2)
                    ttshDialog.dismiss()
            }
            R.id.btn_dialog_confirm -> {
                when (dialogType) {
                    1 -> {//普通的"取消订单"
                        toCancelOrder(1, selectEntity!!.orderId, "")
                    }
                    3 -> {//普通的确认完成
                        toCancelOrder(4, selectEntity!!.orderId, "")
                    }
                    4 -> {//普通的 删除订单
                        toCancelOrder(3, selectEntity!!.orderId, "")
                    }
                    5 -> {//房屋删除订单 取消订单 逻辑
                        housesDelOrder("房屋")
                    }
                    6 -> {//金融删除订单 逻辑
                        housesDelOrder("金融")
                    }
                    7 -> {//房屋撤销申请 逻辑
                        cancelTerminate("1", ordercode)
                    }
                    8 -> {//普通删除售后
                        deleteAfterLife(id_2)
                    }
                }
                // Dismisses after the matching request starts, whatever the result.
                ttshDialog.dismiss()
            }
        }
    }

    private fun initRefundDialog() {
        // Four refund reasons with ids 1 to 4; the first one is preselected by setDefPosition(0).
        val datas = mutableListOf<Data>()
        datas.add(Data(1, "信息有误"))
        datas.add(Data(2, "我要重拍"))
        datas.add(Data(3, "我不想要了"))
        datas.add(Data(4, "商品质量问题"))
        val picker = SingleWheelPicker.instance()
            .setGravity(Gravity.BOTTOM)
            .setDefPosition(0)
            .setTitle("请选择退款原因")
            .addResource(datas)
            .showAllItem(true)
            .setPickerListener(this)
            .build()
        // The tag "code" is what onPickResult checks, so both strings must stay the same.
        picker.show(activity!!.supportFragmentManager, "code")
    }

    /**
     * 撤销申请
     */
    private fun cancelTerminate(deleted: String, orderCode: String) {
        // Sends the deleted flag and order code. The toast always shows, and the list reloads from
        // page 1 only on resultCode 1.
        NetPublicTool.cancelTerminate(deleted, orderCode, object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val resultEntity = GsonTool.getResult(resultJson)
                val msg = resultEntity.message
                ToastBlack.showText(BaseKTApplication.sApplication, msg, true)
                if (resultEntity.resultCode == 1) {
                    mCurrentPage = 1
                    initData()
                }
            }

            override fun onFail(e: Throwable?) {
                ToastBlack.showText(BaseKTApplication.sApplication, "服务器发生错误:" + e?.message.toString(), true)
            }
        })
    }

    /**
     * Ignores other picker tags. result[0] goes to toCancelOrder as the reason, with orderType 2,
     * for the normal row stored in selectEntity.
     */
    override fun onPickResult(pickTag: String?, vararg result: String?) {
        if (pickTag == "code") {
            toCancelOrder(2, selectEntity!!.orderId, result[0]!!)
        }
    }

    /**
     * EVENT_UPDATE_INFO refreshes through the refresh listener after a 200 ms delay. Order,
     * contract and serial-number events reload page 1 directly without clearing the no-more-data
     * flag. A WeChat payment success refreshes only when appPaytype is 0.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.EVENT_UPDATE_INFO -> {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .autoRefresh(200)
            }
            EventCode.EVENT_REFERSH_ORDER, EventCode.CONTRACT_CLOSE, EventCode.UPDATE_THE_SERIAL_NUMBER -> {
                mCurrentPage = 1
                initData()
            }
            EventCode.EVENT_WECHAT_RESULT_success -> {
                if (MyApplication.getPrefsHelper().appPaytype == 0) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .autoRefresh()
                }
            }
        }
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    //是否注册事件分发
    override fun isRegisteredEventBus(): Boolean {
        // Returning true subscribes the fragment to the EventBus, which is how receiveEvent gets
        // called.
        return true
    }

}
