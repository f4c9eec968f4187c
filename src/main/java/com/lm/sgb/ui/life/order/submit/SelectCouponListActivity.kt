/*
 * Lists the coupons for an order and returns at most one chosen usable coupon to the caller.
 * initJetView reads the caller's extras and builds the adapter, initJetData sends those values
 * through the view model, and the Couponlist observer splits the result into a usable and an
 * unusable section and restores the preselected coupon. ClickPosition is shared by the observer,
 * the item click and the confirm button. It holds an index into the adapter rows, header rows
 * included.
 */
package com.lm.sgb.ui.life.order.submit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.pay.SelectCouponSection
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.HashMap

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * 选择优惠券
 *
 */
class SelectCouponListActivity : BaseJavaActivity<SubmitHousesOrderViewModel, SubmitHousesOrderRepository>()  {
    override fun initViewModel(): SubmitHousesOrderViewModel {
        return SubmitHousesOrderViewModel(SubmitHousesOrderRepository(SubmitHousesOrderRemoteDataSource(serviceManager),
                SubmitHousesOrderLocalDataSource(prefsHelper)))
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_selectcouponlist
    }

    /**
     * Sent as "type" in the request; stays 1 when the caller passes no extras.
     */
    var type:Int = 1

    var orderItemId:String="" //订单id

    var couponreceiveId:String="" //选中的优惠券id

    var firstTypeId:String="" //一级类型

    /**
     * Added to the request only when non-empty.
     */
    var selectNum:String="" //数量

    /**
     * Reset to 1 on refresh and increased on load-more.
     */
    var pageNo = 1 //默认请求第一页
    var adapter: SelectCouponAdapter? = null


    /**
     * Result code passed to setResult on every confirm, whether or not a coupon is attached.
     */
    var SELECTCOUPONCODE:Int = 2866 //通信号码
    /**
     * -1 means no row chosen; otherwise a row index counted with headers.
     */
    var ClickPosition:Int = -1   //点击了第几个


    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        val extras = intent.extras
        if (extras != null) {  //获取上一页面传过来的参数
            couponreceiveId = extras.getString("couponreceiveId", "")
            firstTypeId = extras.getString("firstTypeId", "")
            type = extras.getInt("type", 1)
            orderItemId = extras.getString("orderId", "")
            // Falls back to the current selectNum, which is empty unless set earlier.
            selectNum = extras.getString("num", selectNum)
        }
        findViewById<TextView>(R.id.base_title).text = "选择优惠券"
        setRv()
    }

    /**
     * 设置主界面数据
     */
    fun setRv() {
        val recyclerView = findViewById<AutoLoadRecyclerView>(R.id.recyclerView)
        // One span in a vertical grid gives a plain single-column list.
        recyclerView.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        var indexList = arrayListOf<SelectCouponSection>()
        adapter = SelectCouponAdapter(indexList);
        recyclerView.adapter = adapter
        // A transparent 20pt divider only adds spacing between rows.
        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayout.VERTICAL, DensityUtils.pt2px(this, 20f), this.resources.getColor(com.lm.sgb.R.color.transparent))) //背景
        CommonTool.setemptyView(this, R.drawable.null_access_to_records_imag, adapter, "暂无访问记录,快去逛逛吧~", false)
    }

    override fun initJetData() {
        val hashMap = HashMap<String, String>()
        hashMap["type"] = type.toString()
        hashMap["orderId"] = orderItemId
        hashMap["firstTypeId"] = firstTypeId//从上一页面传过来的
        if (!TextUtils.isEmpty(selectNum)){
            hashMap["num"] = selectNum
        }
        viewModel.getCouponList(this, hashMap)
    }

    override fun initJetListener() {
        findViewById<TextView>(R.id.determine).setOnClickListener {
            var mintent = Intent()
            // The coupon is attached only when a row was chosen and is still selected, so tapping
            // a coupon twice returns an intent without one.
            if(ClickPosition!=-1&&adapter?.data?.get(ClickPosition)!=null&&adapter?.data?.get(ClickPosition)!!.t.isSelected){
                val bundle = Bundle()
                bundle.putSerializable("SelectCouponEntiyt", adapter?.data?.get(ClickPosition)!!.t)
                mintent.putExtras(bundle)
            }
            setResult(SELECTCOUPONCODE,mintent)
            finish()
        }
        adapter?.setOnItemChildClickListener{ adapter, view, position ->
            when (view.id) {
                R.id.item_ll -> {
                    //判断优惠券可用还是不可用
                    val item = adapter.data[position] as SelectCouponSection
                    // Taps on unusable coupons change nothing.
                    if (item.t.available==1){
                        //证明优惠券可以使用
                        for (i in 0 until adapter.data.size) {
                            // Clears every other selection so at most one coupon is selected; rows
                            // without a coupon are skipped.
                            if ((adapter.data[i] as SelectCouponSection).t!=null&&i!=position){
                                (adapter.data[i] as SelectCouponSection).t.isSelected=false
                            }
                        }
                        (adapter.data[position] as SelectCouponSection).t.isSelected=!(adapter.data[position] as SelectCouponSection).t.isSelected  //取反
                        // Kept even when the tap deselects; confirm checks isSelected itself.
                        ClickPosition = position
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            Unit
        }


        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {finish()  }

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Refresh ends at once and does not wait for the response.
        refreshLayout.setOnRefreshListener {
            pageNo = 1
            initJetData()
            it.finishRefresh()//结束刷新
            it.resetNoMoreData()//恢复上拉状态
        }
        refreshLayout.setOnLoadMoreListener {
            pageNo++
            initJetData()
            it.finishLoadMore()
        }

    }

    override fun observableViewModel() {
        viewModel.Couponlist.observe(this, Observer {
            // A page of fewer than 10 coupons, e.g. 7, is taken as the last and turns off
            // load-more.
            if (it.size<10){
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            }
            var availableList = arrayListOf<SelectCouponSection>()//可用的集合
            var notAvailableList = arrayListOf<SelectCouponSection>()//不可用的集合
            var availableNum = 0//可用的数量
            var notAvailableNum = 0//不可用的数量

            // Counts go into the header titles before any rows are built.
            it.forEach {//循环集合
                if (it.available==1) availableNum++ else notAvailableNum++   //判断列表中可用的有多少个，不可用的有多少个
            }

            it.forEach {//循环集合 添加分区数据
                // Each group gets its header before its first coupon, e.g. 3 usable and 2 unusable
                // give a header, 3 rows, a second header and 2 rows: 7 rows.
                if (it.available==1&&availableList.size==0){      //添加可用的抬头
                    availableList.add(SelectCouponSection(true, "可使用优惠券(" + availableNum + ")"))
                }else if (it.available==0&&notAvailableList.size==0){ //添加不可用的抬头
                    notAvailableList.add(SelectCouponSection(true, "不可使用优惠券(" + notAvailableNum + ")"))
                }
                if (it.available==1){ availableList.add(SelectCouponSection(it))
                }else{  notAvailableList.add(SelectCouponSection(it))   }   //分两个组放标题和内容
            }
            // The usable section always comes first.
            availableList.addAll(notAvailableList)//将不可用的集合放入可用的集合

            //取出传过来选中的项 设置选中
            ClickPosition = -1
            for (i in 0 until availableList.size) {
                // Marks the coupon whose couponreceiveId came from the caller; if several match,
                // ClickPosition keeps the last.
                if (availableList[i].t!=null&& null!=couponreceiveId&&availableList[i].t.couponreceiveId == couponreceiveId){
                    availableList[i].t.isSelected=true
                    ClickPosition = i
                }
            }
            // setNewData replaces all rows, so a load-more response replaces the list.
            adapter?.setNewData(availableList)//设置数据
        })
    }


}
