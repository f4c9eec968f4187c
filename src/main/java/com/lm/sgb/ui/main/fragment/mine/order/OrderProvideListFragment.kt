/*
 * Shows one type of order (mType) in a paged, pull-to-refresh list, and routes taps on rows and
 * row buttons to detail, signing, refund and receipt screens, contact helpers, or view-model
 * requests. Refresh, load-more and onResume set viewModel.mCurrentPage and call
 * getOrderList(mType). The itemDatas observer then replaces the adapter data when the page is 1
 * and appends it otherwise. View-model results equal to "1", and the contract sign-up event, call
 * autoRefresh, which reloads from page 1. initJetView must run before initJetListener and
 * observableViewModel, because both use mAdapter with !!.
 */
package com.lm.sgb.ui.main.fragment.mine.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.ui.activity.home.JsWebViewActivity
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity
import com.lm.sgb.ui.order.OrderDetailActivity
import com.lm.sgb.ui.order.provide.MultipleProvideItem
import com.lm.sgb.ui.order.provide.OrderProvideAdapter
import com.lm.sgb.ui.order.provide.OrderProvideLocalDataSource
import com.lm.sgb.ui.order.provide.OrderProvideRemoteDataSource
import com.lm.sgb.ui.order.provide.OrderProvideRepository
import com.lm.sgb.ui.order.provide.OrderProvideViewModel

import java.io.Serializable

import kotlinx.android.synthetic.main.view_refresh_ry_margin_top.*
import kotlinx.android.synthetic.main.view_refresh_ry_margin_top.view.*

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * mType is kept in the fragment arguments, so a fragment the system recreates keeps its list type.
 */
class OrderProvideListFragment() :BaseJavaFragment<OrderProvideViewModel,OrderProvideRepository>() {
    constructor(mType: Int) : this() {
        arguments = Bundle().apply { putInt("type", mType) }
    }

    /**
     * Read from the arguments on every access. requireArguments throws when the fragment has no
     * arguments, and a missing "type" key gives 0.
     */
    private val mType: Int get() = requireArguments().getInt("type")
    /**
     * Shared by both click listeners: each click overwrites firstTypeId and orderId before they go
     * into a bundle or openReceipt, so the values only mean something within one click.
     */
    var firstTypeId:String=""
    var orderId:String=""
    /**
     * Null until initJetView creates it. The listeners and the observer dereference it with !!.
     */
    private var mAdapter: OrderProvideAdapter? = null
    override fun initViewModel(): OrderProvideViewModel = OrderProvideViewModel(repository)

    /**
     * The repository pairs a remote source built on serviceManager with a local source built on
     * prefsHelper.
     */
    override fun initRepository(): OrderProvideRepository = OrderProvideRepository(OrderProvideRemoteDataSource(serviceManager)
        ,OrderProvideLocalDataSource(prefsHelper))

    override fun initJetView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The divider is 20 pt converted to pixels and drawn in a transparent colour, so it only
        // adds vertical spacing between rows.
        recyclerView.addItemDecoration(RecycleViewDivider
        (context, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(context!!, 20f),
                resources.getColor(R.color.transparent)))
        // The adapter starts empty; rows arrive later through the itemDatas observer.
        mAdapter = OrderProvideAdapter(mutableListOf(),mType)
        recyclerView.adapter = mAdapter
        CommonTool.setemptyView(requireActivity(),R.drawable.null_order_imag, mAdapter!!,"暂无订单哦,去首页看看吧~", false)
    }

    override fun lazyLoad() {
        // autoRefresh fires the refresh listener set in initJetListener, so the first lazy load
        // fetches page 1.
        if(requireView().refreshLayout != null){
            requireView().refreshLayout.autoRefresh()
        }
    }

    override fun setLayoutId(): Int =R.layout.view_refresh_ry_margin_top

    override fun isNeedLazeLoad(): Boolean =true

    override fun isRegisterEventBus(): Boolean=true

    override fun initJetListener() {
        mAdapter!!.setOnItemClickListener{
                adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            val bundle=Bundle()
            // The cast assumes every adapter item is a MultipleProvideItem; itemType then chooses
            // which entity field of the item is read.
            val item =   adapter.getItem(position) as MultipleProvideItem
            when(item.itemType){
                MultipleProvideItem.NORMAL->{//爱旧商品
                    // Type 5 takes orderId from goodsOrderId and firstTypeId from the first
                    // goodsOrderItem. It also passes the record id and isafterSale = 1. Other
                    // types read orderId and firsttypeId straight from orderEntity.
                    if (mType==5){
                        orderId = item.orderEntity.goodsOrderId
                        firstTypeId = item.orderEntity.goodsOrderItem[0].firsttypeId
                        bundle.putString("id",item.orderEntity.id)
                        bundle.putInt("isafterSale",1)
                    }else{
                        orderId = item.orderEntity.orderId
                        firstTypeId = item.orderEntity.firsttypeId
                    }

                }
                MultipleProvideItem.HOUSE->{//租房
                    // The whole house entity travels in the bundle, so it must be Serializable at
                    // runtime or this cast throws.
                    bundle.putSerializable("housesEntity", item.housesEntity as Serializable)
                    if (mType==5){
                        orderId = item.housesEntity.orderCode
                        firstTypeId = item.housesEntity.firsttypeId
                        bundle.putString("id",item.housesEntity.id)
                        bundle.putInt("isafterSale",1)
                    }else{
                        // For houses, orderId and firstTypeId come from the same fields for every
                        // type. Only the extra id and isafterSale entries differ when mType is 5.
                        orderId = item.housesEntity.orderCode
                        firstTypeId = item.housesEntity.firsttypeId
                    }

                }
                MultipleProvideItem.FINANCIAL->{//金融
                    bundle.putSerializable("financialEntity", item.financialEntity as Serializable)
                    if (mType==5){
                        orderId = item.financialEntity.orderCode
                        firstTypeId = item.financialEntity.firsttypeId
                        bundle.putString("id",item.financialEntity.id)
                        bundle.putInt("isafterSale",1)
                    }else{
                        firstTypeId = item.financialEntity.firsttypeId
                        orderId = item.financialEntity.orderCode
                    }

                }
            }
            bundle.putString("firstTypeId", firstTypeId)//商品类型
            bundle.putString("orderId", orderId)
            bundle.putInt("Ordertype",1)

            // For firstTypeId "1" or "5", the title is whatever text the row's hous_status view
            // shows right now. Any other type, for example "3", gets an empty title.
            if (firstTypeId == "1" || firstTypeId == "5") {
                val tvState: TextView = view.findViewById(R.id.hous_status)
                bundle.putString("title", tvState.text.toString())
            } else
                bundle.putString("title", "")
            toNextPageArgument(activity, OrderDetailActivity::class.java,bundle)
        }
        // One child view id covers several actions, so the action is chosen by the button's
        // current label text. The view is cast to TextView, and its text is cast to String.
        mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            val item =   adapter.getItem(position) as MultipleProvideItem
            val statusText: String = (view as TextView).text as String
            // One map is shared across the label checks below. Branches that need an exact key set
            // clear it first.
            val params = HashMap<String,String?>()
            if (item.itemType==MultipleProvideItem.HOUSE){//租房
                orderId = item.housesEntity.orderCode
                firstTypeId = item.housesEntity.firsttypeId
                when(view.getId()){
                    // The signing button opens either the information page, with the house and
                    // contract ids, or the refund amount page, with the rescission bill code and
                    // sum, depending on its label.
                    R.id.Go_signing ->{
                        if (statusText=="去签约"){
                            val bundle=Bundle()
                            bundle.putString("id",item.housesEntity.id)
                            bundle.putString("releaseId",item.housesEntity.releaseId)
                            bundle.putString("orderCode",item.housesEntity.orderCode)
                            bundle.putString("contractCode",item.housesEntity.contractCode)
                            bundle.putString("rental",item.housesEntity.rental)
                            toNextPageArgument(requireActivity(), PerfectInformationActivity::class.java,bundle)
                        }
                        if (statusText=="同意退租/退款"){
                            val bundle=Bundle()
                            bundle.putString("orderCode",item.housesEntity.orderCode)
                            bundle.putString("paymentMethod",item.housesEntity.paymentMethod)
                            bundle.putString("rescission_billCode",item.housesEntity.rescissionBillcode)
                            bundle.putString("sum",item.housesEntity.sum)
                            toNextPageArgument(mContext, SetRefundAmountPageActivity::class.java,bundle)
                        }
                    }
                    R.id.hous_refusal_sign ->{
                        if (statusText=="拒绝签约"){
                            // houseOrFinance is "1" here for a house and "2" in the financial
                            // branch. type is "1" in both, with the entity id as "id".
                            params.put("type","1")
                            params.put("houseOrFinance","1")
                            params["id"] = item.housesEntity.id
                            viewModel?.Refusetosign(params)
                        }

                        if (statusText=="拒绝退租"){
                            // Starting from an empty map means only sum, orderCode, billCode and
                            // disagreementType "3" are sent.
                            params.clear()
                            params.put("sum",item.housesEntity.sum)
                            params["orderCode"] = item.housesEntity.orderCode
                            params.put("billCode",item.housesEntity.rescissionBillcode)
                            params["disagreementType"] = "3"
                            viewModel?.addSigningContract(params)
                        }

                        if (statusText=="开收据"){
                            // Opening a receipt for the first time passes the ids. Viewing one
                            // passes the receipt URL stored on the entity.
                            openReceipt(true,firstTypeId,orderId,"")
                        }
                        if (statusText=="查看收据"){
                            openReceipt(false,firstTypeId,orderId,item.housesEntity.receiptUrl)
                        }

                    }
                    R.id.contact_buyer->{
                        if (statusText=="联系TA" || statusText=="联系买家"){
                            // The same contact call is used for two label texts. It takes the
                            // entity's chatPhone and userNickName.
                            CommonTool.ContactIt(requireActivity(), item.housesEntity?.chatPhone,item.housesEntity?.userNickName)
                        }
                    }

                }
            }else if (item.itemType == MultipleProvideItem.FINANCIAL) {//金融
                orderId = item.financialEntity.orderCode
                firstTypeId = item.financialEntity.firsttypeId
                params.clear()
                // The sum is put into the map before the button is checked. It is sent along with
                // the refuse-sign keys, and it is dropped by the branches that call clear. For
                // example, a specsPrice of 1200 becomes "1200".
                params["sum"] = "" + item.financialEntity.specsPrice
                when (view.getId()) {
                    R.id.Go_signing -> {
                        if (statusText == "去签约") {
                            // The financial signing path opens ContractActivity with type 1 and
                            // the order and finance codes, instead of the page used for houses.
                            startActivity(Intent(mContext, ContractActivity::class.java).putExtra("type", 1)
                                    .putExtra("storeOrderStatus",item.financialEntity.storeOrderStatus)
                                    .putExtra("orderCode",item.financialEntity.orderCode)
                                    .putExtra("financeCode", item.financialEntity.financeCode)
                                    .putExtra("condition", "金融"))
                        }
                        if (statusText == "同意解约/退款") {
                            // Agreeing to termination passes the rescission bill code, the sum and
                            // the fixed code "2".
                            viewModel?.agreeTermination(item.financialEntity.rescissionBillcode, item.financialEntity.sum, "2")
                        }
                        if (statusText == "删除订单") {
                            // The first argument is "2" when prefsHelper says the user is a shop
                            // and "1" otherwise.
                            viewModel?.delFinancialOrder(if (prefsHelper!!.isShop) "2" else "1", item.financialEntity.orderCode)
                        }
                    }
                    R.id.hous_refusal_sign -> {
                        if (statusText == "拒绝签约") {
                            params["type"] = "1"
                            params["houseOrFinance"] = "2"
                            params["id"] = item.financialEntity.id
                            viewModel?.Refusetosign(params)
                        }

                        if (statusText == "拒绝退租") {
                            params.clear()
                            params["billCode"] = item.financialEntity.rescissionBillcode
                            params["orderCode"] = item.financialEntity.orderCode
                            params["disagreementType"] = "3"
                            viewModel?.addSigningContract(params)
                        }

                        if (statusText == "拒绝解约") {
                            // The termination refusal sends "2" and the order code.
                            viewModel?.refuseTerminate("2", item.financialEntity.orderCode) }

                        if (statusText == "开收据") {
                            openReceipt(true, firstTypeId, orderId, "")
                        }
                        if (statusText == "查看收据") {
                            openReceipt(false, firstTypeId, orderId, item.financialEntity.receiptUrl)
                        }
                    }
                    R.id.contact_buyer->{
                        if (statusText == "联系TA" || statusText == "联系买家") {
                            CommonTool.ContactIt(requireActivity(), item.financialEntity?.chatPhone, item.financialEntity?.userNickName)
                        }
                    }
                }
            }else{
                // Goods orders pick orderId the same way as the row click. firstTypeId, however,
                // always comes from orderEntity.firsttypeId here, even for type 5.
                if (mType==5){
                    orderId = item.orderEntity.goodsOrderId
                }else{
                    orderId = item.orderEntity.orderId
                }
                firstTypeId = item.orderEntity.firsttypeId
                when (view.getId()) {
                    R.id.btn_disagree_refund -> {
                        if (statusText == "开收据") {
                        openReceipt(true, firstTypeId, orderId, "")

                        }
                        if (statusText == "查看收据") {
                            openReceipt(false, firstTypeId, orderId, item.orderEntity.receiptUrl)

                        }
                        if (statusText == "拒收订单") {
                            // Rejection uses orderEntity.orderId whatever the type, while removing
                            // an after-sale and refusing use orderEntity.id.
                            viewModel?.getRejectionOrders(item.orderEntity.orderId) }

                        if (statusText == "删除售后") {
                            viewModel?.getRemoveAfter(item.orderEntity.id) }

                        if (statusText == "联系TA" || statusText == "联系买家") {
                            CommonTool.ContactIt(requireActivity(), item.orderEntity?.chatPhone,item.orderEntity?.userNickName)
                        }


                        if (statusText == "拒绝申请"|| statusText == "拒绝退款") {
                            viewModel?.getRefuseSell(item.orderEntity.id) }
                    }
                    R.id.btn_agree_refund -> {
                        // The agree button maps each label to one request. Confirming service and
                        // receiving an order both send only goodsOrderId. The evaluation label
                        // only writes a log line.
                        when (statusText) {
                            "同意售后", "同意退款" -> viewModel?.getAgreeAfterSale(item.orderEntity.id)
                            "确认服务" -> {
                                params.clear()
                                params["goodsOrderId"] = item.orderEntity.orderId
                                viewModel?.confirmationService(params)
                            }
                            "接收订单" -> {
                                params.clear()
                                params["goodsOrderId"] = item.orderEntity.orderId
                                viewModel?.receivingOrder(params)
                            }
                            "查看评价" -> {
                                params.clear()
                                KLog.e("----查看评价")
                            }
                            "联系TA", "联系买家" -> {
                                CommonTool.ContactIt(requireActivity(), item.orderEntity?.chatPhone,item.orderEntity?.userNickName)
                            }
                        }
                    }
                }
            }
        }

        refreshLayout.setOnRefreshListener {//刷新
            // A refresh resets to page 1, so the observer replaces the list. finishRefresh runs as
            // soon as the request is issued. resetNoMoreData re-enables load-more after an earlier
            // short page disabled it.
            viewModel!!.mCurrentPage = 1
            viewModel!!.getOrderList(mType)
            it.finishRefresh()
            it.resetNoMoreData()
        }
        refreshLayout.setOnLoadMoreListener{
            // Load-more asks for the next page, for example 2 to 3. The observer appends the
            // result because the page is no longer 1.
            viewModel!!.mCurrentPage = viewModel!!.mCurrentPage +1
            viewModel!!.getOrderList(mType)
            it.finishLoadMore()
        }
    }

    /**
     * 打开收据
     * */
    fun openReceipt(isopen:Boolean,firstTypeId:String,orderId:String,url:String){
        // isopen true sends type 1 with firsttypeId and orderId. false sends type 2 with only the
        // URL. Both open JsWebViewActivity.
        val bundle=Bundle()
        if (isopen){
            bundle.putInt("type", 1)
            bundle.putString("firsttypeId", firstTypeId)
            bundle.putString("orderId", orderId)
            CommonTool.toNextPageArgument(activity!!, JsWebViewActivity::class.java,bundle)
        }else{
            bundle.putInt("type", 2)
            bundle.putString("URL", url)
            toNextPageArgument(activity!!, JsWebViewActivity::class.java,bundle)
        }
    }
    override fun observableViewModel() {
        viewModel!!.itemDatas.observe(this, Observer {
            // Page 1 always replaces the data and never sets the no-more flag. On later pages,
            // fewer than 10 rows ends load-more. For example, 4 rows are appended and end it, and
            // 0 rows end it without touching the data.
            if (viewModel!!.mCurrentPage==1) mAdapter!!.setNewData(it)
            else {
                if (it.size < 10) requireView().refreshLayout.finishLoadMoreWithNoMoreData()
                if (it.size > 0) mAdapter!!.addData(it)
            }
        })
        // RejectOrder, dataSuccess and merchantOrder all report "1" after a request made from the
        // button handlers succeeds. Each then reloads the list from page 1 so row states and
        // labels update.
        viewModel!!.RejectOrder.observe(this, Observer {
            if (it == "1") requireView().refreshLayout.autoRefresh()
        })
        viewModel!!.dataSuccess.observe(this, Observer {
            if (it == "1") requireView().refreshLayout.autoRefresh()
        })
        viewModel!!.merchantOrder.observe(this, Observer {
            if (it=="1") requireView().refreshLayout.autoRefresh()
        })
    }

    override fun receiveEvent(event: EventMessage<*>) {
        if (event.code== EventCode.EVENT_VIEW_CONTRACT_AND_SIGN_UP){
            if(requireView().refreshLayout != null){
                // After the contract sign-up event, the refresh is started with a 100 ms delay.
                requireView().refreshLayout.autoRefresh(100)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This reloads from page 1, so the response replaces the list and load-more starts again.
        viewModel!!.mCurrentPage = 1
        viewModel!!.getOrderList(mType)
        refreshLayout?.resetNoMoreData()
    }

    override fun isImmersionBarEnabled(): Boolean =false

}
