/*
 * Shows the signed-in user's contracts as a paged list, drawing each row from its contract type
 * and state and routing taps to delete, contact, cancel, bill or change screens. initJetView
 * builds the list and its row adapter, initJetListener wires refresh, paging and click handling,
 * and observableViewModel feeds view model results back into the adapter. The `page` field is
 * shared by the request builder, the refresh and load-more listeners and the list observer, which
 * uses it to decide between replacing and appending rows. Contract-close events from the event bus
 * also trigger a refresh.
 */
package com.lm.sgb.ui.main.mine.contract

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.mycontract.MyContractEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.main.mine.bill.BillingDetailsActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * Uses the inherited repository, viewModel, serviceManager and prefsHelper members; initRepository
 * and initViewModel provide the concrete repository and view model for this screen.
 */
class MyContractActivity : BaseJavaActivity<MyContractViewModel, MyContractRepository>() {


    /**
     * Built in initJetView; initJetListener dereferences it with !!, so it relies on initJetView
     * having run before listeners are attached.
     */
    private  var myAdapter: BaseQuickAdapter<MyContractEntity, BaseViewHolder>? = null

    /**
     * One-based page number sent as pageNo: onRefresh resets it to 1, onLoadMore increments it,
     * and the cartContract observer reads it to choose between setNewData and addData.
     */
    private var  page =1
    /**
     * Adapter position of the row whose deletion was last requested; -1 means no request yet, and
     * the DelContractSuccess observer only removes a row when it is not -1.
     */
    private  var delPosition = -1

    override fun initViewModel(): MyContractViewModel {
        return MyContractViewModel(repository)
    }

    /**
     * Pairs a remote source backed by serviceManager with a local source backed by prefsHelper.
     */
    override fun initRepository(): MyContractRepository {
        return MyContractRepository(
                MyContractRemoteDataSource(serviceManager),
                MyContractLocalDataSource(prefsHelper)
        )
    }


    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        findViewById<TextView>(R.id.base_title)!!.text = "我的合同"
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView)!!.layoutManager =
                LinearLayoutManager(this)
        // The 20pt divider height is converted to pixels for the current screen density before it
        // reaches the decoration.
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView)!!.addItemDecoration(
                RecycleViewDivider(
                        this,
                        LinearLayoutManager.VERTICAL, DensityUtils.pt2px(this, 20f),
                        resources.getColor(R.color.qzf3)
                )
        )


        myAdapter =
                object : BaseQuickAdapter<MyContractEntity, BaseViewHolder>(R.layout.item_contract) {
                    override fun convert(helper: BaseViewHolder, item: MyContractEntity) {
                        // picture holds comma-separated image URLs and only the first is shown;
                        // "a.jpg,b.jpg," becomes [a.jpg, b.jpg] after trailing empties are
                        // dropped, and an empty picture leaves no element, so "" is passed to
                        // Glide.
                        val split = item.picture.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        GlideUtil.Fillet(mContext, split.firstOrNull() ?: "", helper.getView(R.id.iV_Img));
                        var type = ""
                        var time = ""
                        var contract_type = ""
                        var s_rental = ""
                        // Only firsttypeId "1" (rental) and "5" (finance) fill these strings; any
                        // other type leaves the time, price text, label and amount empty.
                        when (item.firsttypeId) {

                            "1" -> {

                                // 房租合同
                                time = "租期时长：" + item.tenancyStart + "至" + item.tenancyEnd
                                // For example paymentMethod "月付" with rental "2000" gives "月付："
                                // followed by setTotalText applied to "¥2000".
                                type = item.paymentMethod + "：" + CommonTool.setTotalText("¥" + item.rental)
                                helper.setText(2131297356, "/" + item.paymentMethod)
                                contract_type = "房屋合同"
                                s_rental = item.rental
                            }
                            "5" -> {

                                //金融
                                time = "合同时长：" + item.signingStarttime + "至" + item.signingEndtime
                                type=    item.specsName + "：" + CommonTool.setTotalText("¥" + item.specsPrice)
                                // specsPrice is converted with toString, whereas the rental branch
                                // uses rental directly as text.
                                s_rental = item.specsPrice.toString()
                                contract_type = "金融合同"
                            }
                        }

                        helper.setText(R.id.order_item_details_type, item.title)
                                .setText(R.id.order_item_details_time, time)
                                .setTextColor(R.id.order_item_details_time, resources.getColor(R.color.color008A))
                                .setTextColor(R.id.order_item_time,resources.getColor(R.color.qz1E))
                                .setTextColor(R.id.order_item_date,resources.getColor(R.color.qz1E))
                                .setText(R.id.order_item_time, s_rental)

                       // The state label and the action-button text both come from CommonTool
                       // using contractState and firsttypeId; content is stored on the item
                       // because the child-click handler branches on that text.
                       val  state = CommonTool.contractstate(item.contractState, item.firsttypeId)
                            item.content = CommonTool.ButtonText(item.contractState, item.firsttypeId)
                            helper.setText(R.id.my_bill_commodity_name,contract_type +"-"+item.partyaName)
                                .setText(R.id.my_bill_contract_no, "合同编号：" + item.contractCode)
                                .setText(R.id.my_bill_time, time)
                                .setText(R.id.my_bill_rent, type)
                                .setText(R.id.my_bill_create_date, item.createDate)
                                .setText(R.id.my_bill_state, state)
                                .setText(R.id.my_bill_contact, if (item.contractState==5||item.contractState==2) "删除合同" else "联系TA")
                                .setText(R.id.my_bill_pay,  item.content)
                                .setGone(R.id.my_bill_contact,item.contractState!=5)
                                .setTextColor(R.id.my_bill_state,if(state != "合同已解约") resources.getColor(R.color.qzF60) else resources.getColor(R.color.qzA0))
                                .addOnClickListener(R.id.my_bill_contact)
                                .addOnClickListener(R.id.my_bill_pay)

                        // When the signed-in user owns the contract, a rental shows 乙方 and a
                        // finance contract 甲方, and the pay button stays visible; the other side
                        // sees the opposite label and gets the pay button only in states 1 and 3.
                        if (prefsHelper.userId == item.userId) {

                            helper.setText(R.id.my_Contract_from, if (item.firsttypeId == "1") "乙方" else "甲方").setBackgroundRes(R.id.my_Contract_from,  if (item.firsttypeId == "1") R.drawable.item_select_contract else R.drawable.item_select_contract_a)
                                    .setGone(R.id.my_bill_pay, true)
                        } else  {

                            helper.setText(R.id.my_Contract_from, if (item.firsttypeId == "1") "甲方" else "乙方")
                                 .setBackgroundRes(R.id.my_Contract_from,if (item.firsttypeId == "1") R.drawable.item_select_contract_a else R.drawable.item_select_contract)
                                 .setGone(R.id.my_bill_pay,    item.contractState != 1 && item.contractState != 3)
                        }




                    }
                }

        findViewById<AutoLoadRecyclerView>(R.id.recyclerView)!!.adapter = myAdapter
        // Shows the empty-contract image and text when the adapter has no rows.
        CommonTool.setemptyView(this, R.drawable.null_contract_imag, myAdapter, "暂无签订合同",false)

    }


    override fun initJetListener() {

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshLoadMoreListener(object  : OnRefreshLoadMoreListener {
            // page is incremented before the request so it asks for the next page; finishLoadMore
            // is called as soon as myContractList returns rather than in the list observer.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                myContractList()
                refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                myContractList()
                refreshLayout.finishRefresh()
            }
        })



        // Child clicks branch on the clicked view id; item is read from the adapter at the tapped
        // position.
        myAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val   item = adapter.getItem(position) as MyContractEntity?
            when(view.id){
                R.id.my_bill_contact ->{
                    // A delete request sends orderCode and contractCode plus a userDelete or
                    // storeDelete flag, depending on whether the current user owns the contract;
                    // the position is saved for the DelContractSuccess observer.
                    if(item!!.contractState==5||item.contractState==2) {
                        Log.e("删除合同","1")
                        delPosition = position
                        var  map = HashMap<String,String>()
                        map.put("orderCode",item.orderCode)
                        map.put("contractCode",item.contractCode)
                        if(prefsHelper.userId==item.userId){
                            map.put("userDelete","N")
                        }else{
                            map.put("storeDelete","N")
                        }
                        viewModel.amendmentContract(map)

                    }else{
                        // The owner contacts party A by partyaName; the other side contacts the
                        // owner by userNickName, and chatPhone is used in both cases.
                        var receiver = if(prefsHelper.userId==item.userId) CommonTool.stringEmpty(item.partyaName) else CommonTool.stringEmpty(item.userNickName)
                        CommonTool.ContactIt(this, item.chatPhone, receiver)
                    }
                }
                R.id.my_bill_pay ->{
                    KLog.e("---item.content" + item!!.content)
                    // Both cancel actions go through a confirmation dialog, with type "1" for
                    // rental contracts and "2" for all others, keyed by orderCode.
                    if ( item.content == "取消退租" || item.content == "取消续约") {
                        val map = HashMap<String, String>()
                        if (item.firsttypeId=="1") {
                            map["type"] = "1"
                        } else {
                            map["type"] = "2"
                        }
                        map["orderCode"] = item.orderCode
                        initDialog("您确定要${item.content}吗?", map)
                    } else {
                        // 账单详情 opens the bill screen; any other label opens ContractChangeActivity
                        // with type "1" for the owner and "0" otherwise.
                        if(item.content=="账单详情"){
                            goContractDetails(item)
                        }else{
                            val   bundle = Bundle()
                            if (prefsHelper.userId == item.userId) {
                                bundle.putString("type", "1")
                            } else {
                                bundle.putString("type", "0")
                            }
                            bundle.putSerializable("data", item)
                            toNextPageArgument(this, ContractChangeActivity::class.java, bundle)
                        }
                    }

                }
            }
        }

        // Tapping a row opens the details screen, passing the whole entity and type 1 for rental
        // contracts or 2 for all others.
        myAdapter!!.setOnItemClickListener { adapter, view, position ->

                val   item= adapter.getItem(position) as MyContractEntity?
                var  bundle = Bundle()
                bundle.putSerializable("mycontractentity",item)
                bundle.putInt("type",if(item!!.firsttypeId=="1") 1 else 2)
                toNextPageArgument(this,MyContractDetailsActivity::class.java,bundle)
        }

    }


    /**
     * ModifyBill runs only on the positive button; the negative button just dismisses.
     */
    private fun initDialog(content: String, map: HashMap<String, String>) {
        MaterialDialog.Builder(this)
                .content(content)
                .contentColor(resources.getColor(R.color.qz1E))
                .positiveText("确定")
                .positiveColor(resources.getColor(R.color.qz1E))
                .negativeText("取消")
                .negativeColor(resources.getColor(R.color.qza0))
                .onPositive { dialog, which ->
                    viewModel.ModifyBill(map)
                    dialog.dismiss()
                }
                .onNegative { dialog, which ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * The owner's view passes userId and paymentState, while the other side passes sellerId and
     * receivablesState; both pass billCode and orderCode.
     */
    fun goContractDetails(itemEntity: MyContractEntity) {
        val   bundle   = Bundle()
        KLog.e("------prefsHelper.userId =" + prefsHelper.userId)
        KLog.e("------itemEntity.userId =" + itemEntity.userId)
        if (prefsHelper.userId == itemEntity.userId) {
            bundle.putString("userId", itemEntity.userId)
            bundle.putString("State", itemEntity.paymentState)
        } else {
            bundle.putString("sellerId", itemEntity.sellerId)
            bundle.putString("State", itemEntity.receivablesState)
        }
        bundle.putString("billCode", itemEntity.billCode)
        bundle.putString("orderCode", itemEntity.orderCode)
        toNextPageArgument(this, BillingDetailsActivity::class.java, bundle)
    }



    override fun initJetData() {
        super.initJetData()
        // Loads the first page, since page starts at 1.
        myContractList()
    }

    private fun myContractList() {
        var  map = HashMap<String,String>()
        map.put("pageNo","$page")
        // The request carries only pageNo; this activity is passed along with the map.
        viewModel.queryContractDetails(this,map)
    }

    override fun observableViewModel() {
        super.observableViewModel()

        // autoRefresh starts the refresh listener, which resets page to 1 and reloads after a
        // withdrawal succeeds.
        viewModel.WithdrawalSuccess.observe(this, Observer { t ->
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        })


        // A null list is ignored, so the adapter keeps its current rows.
        viewModel.cartContract.observe(this, Observer { list ->
            if (list != null) {
                if (page == 1) {
                    myAdapter?.setNewData(list)
                } else {
                    myAdapter?.addData(list)
                }

                // A page with fewer than 5 rows is treated as the last; for example 3 rows
                // disables further load-more until the next refresh.
                if (list.size < 5) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
        })


        viewModel.DelContractSuccess.observe(this, Observer { t ->
            if(delPosition != -1 ){
                ToastBlack.showText(BaseKTApplication.sApplication,"删除合同成功",true)
                // Removes the row at the position saved when the delete request was sent.
                myAdapter!!.remove(delPosition)
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_my_contract
    }





    override fun receiveEvent(event: EventMessage<*>) {
        // Only CONTRACT_CLOSE is handled: the event data's text is shown as a toast and the list
        // refreshes from page 1.
        if (event.code == EventCode.CONTRACT_CLOSE) {
            val extra = event.data!!.toString()
            ToastBlack.showText(BaseKTApplication.sApplication, extra, true)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
        }
    }

    /**
     * Returning true opts this screen into event bus delivery, which is what makes receiveEvent
     * get called.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }




}
