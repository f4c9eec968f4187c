/*
 * Shows the shopping cart as a list and lets the user pay for, delete or favorite the selected
 * items. Each cart load goes through viewModel.getCartList(), and the cartResult observer parses
 * the JSON reply, fills OrderListAdapter and shows or hides the bottom settlement bar. A load is
 * triggered on start, when the fragment is shown again, on pull-to-refresh and on several event
 * bus codes. The fragment keeps the mode (pay or delete) and the select-all flag, and
 * settvAllSelectBg resets the flag, the check icon and the total. The action buttons read the
 * selected ids from the adapter, call NetPublicTool, and reload the list on success.
 */
package com.lm.sgb.ui.main.fragment.order

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.entity.life.CartEntity
import com.lm.sgb.ui.life.order.submit.SubmitOrderActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.fragment_order_list.*

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * @describe 购物车列表
 */
class OrderListFragment : BaseJavaFragment<OrderViewModel, OrderRepository>() {
    /**
     * Created in initJetView; the click handlers dereference it with !!, so initJetView must run
     * before any of them fire.
     */
    private var orderListAdapter: OrderListAdapter? = null
    /**
     * 1 is pay mode and 2 is delete mode; it is set from EVENT_TYPE_ORDER and passed to the
     * adapter and to selectAll.
     */
    private var mCurrentType: Int = 1//默认是1  1表示支付全选 2表示删除全选
    /**
     * Flipped by the select-all button and overwritten by settvAllSelectBg.
     */
    private var isAllSelect: Boolean = false//是否全选

    override fun initViewModel(): OrderViewModel = OrderViewModel(repository)

    /**
     * The repository pairs a remote source built on serviceManager with a local source built on
     * prefsHelper.
     */
    override fun initRepository(): OrderRepository = OrderRepository(OrderRemoteDataSource(serviceManager), OrderLocalDataSource(prefsHelper))

    override fun initJetView() {
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        // The divider is 20 pt converted to pixels and uses the transparent color, so it only adds
        // spacing between cart groups.
        recyclerView!!.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(mContext, 20f), mContext.resources.getColor(R.color.transparent)))
        orderListAdapter = OrderListAdapter(mContext, arrayListOf())
        recyclerView!!.adapter = orderListAdapter
        // The adapter shows this empty view whenever it holds no items, for example after a failed
        // result sets an empty list.
        var inflate = LayoutInflater.from(mContext).inflate(R.layout.view_empty_base, null)
        var iv_empty = inflate.findViewById<ImageView>(R.id.iv_empty)
        iv_empty.setImageResource(R.drawable.null_shopping_cart_imag)
        var tv_empty = inflate.findViewById<TextView>(R.id.tvEmptyTip)
        tv_empty.setText("暂无商品，快去首页看看吧~")
        orderListAdapter!!.setEmptyView(inflate)
    }

    /**
     * Because isNeedLazeLoad returns false, this non-lazy hook and initJetData both request the
     * cart.
     */
    override fun NolazyLoad() {
        /**
         * 购物车接口请求
         */
        viewModel.getCartList()
    }

    /**
     * Reloads the cart each time the fragment becomes visible again, so changes made on other
     * screens appear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initJetData()
        }
    }

    override fun initJetData() {
        /**
         * 购物车接口请求
         */
        viewModel.getCartList()
    }

    override fun observableViewModel() {
        viewModel.cartResult.observe(this, Observer { t: String ->
            new_loading.visibility = View.GONE
            var result = GsonTool.getResult(t)
            // resultCode 1 means success. When data is null, only the refresh animation ends, and
            // the adapter and bottom bar keep their previous state.
            if (result.resultCode == 1) {
                if (result.data == null) {
                    homeRefreshLayout.finishRefresh(200)
                } else {
                    var list = GsonTool.getListByJson(result.data as String, CartEntity::class.java)
                    // For example, a reply with 0 items hides the settlement bar, and the adapter
                    // then shows the empty view.
                    if (list.size > 0) {
                        Bottom_settlement.visibility = View.VISIBLE
                    } else {
                        Bottom_settlement.visibility = View.GONE
                    }
                    orderListAdapter?.setNewData(list)
                    homeRefreshLayout.finishRefresh(200)
                }
            } else {
                // Any non-success code clears the list and hides the settlement bar.
                Bottom_settlement.visibility = View.GONE
                orderListAdapter?.setNewData(arrayListOf())
                homeRefreshLayout.finishRefresh(200)
            }
        })

    }

    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        when (event.code) {
            EventCode.REFRESH_CART_SPEC -> {
               viewModel.getCartList()
            }
            EventCode.HOME_PROVIDE_REFRESH -> {
                // Re-applies the current select-all state. If it is false, this also resets the
                // total, and it always clears the adapter's sellerId.
                settvAllSelectBg(isAllSelect)
            }
            EventCode.EVENT_TYPE_ORDER -> {
                // The event data must be an Int holding the new mode.
                mCurrentType = event.data as Int
                tv_total?.text = "¥0.00"
                //删除全选
                orderListAdapter?.let {
                    // Unchecks every group and every product inside it, so that selections from
                    // one mode do not carry over into the other.
                    if (it.data != null) {
                        for (shopCartEntity in it.data!!) {
                            shopCartEntity.isSelect =false
                            for (productEntity in shopCartEntity.orderItemList) {
                                productEntity.isSelect = false
                            }
                        }
                    }
                }
                orderListAdapter?.setmCurrentType(mCurrentType)
                // Mode 2 shows the delete bar and the select-all button, and mode 1 shows the pay
                // bar. Any other value hides all three.
                delete_ll.visibility = if (mCurrentType == 2) View.VISIBLE else View.GONE
                ll_pay.visibility = if (mCurrentType == 1) View.VISIBLE else View.GONE
                btn_select_all.visibility = if (mCurrentType == 2) View.VISIBLE else View.GONE
                settvAllSelectBg(false)//取消全选
            }
            EventCode.EVENT_CART_CHECK -> {
               // The event data must be an UpdateCartBean. Its position is a string parsed to an
               // Int, and a null or empty position is ignored.
               var shopCartEntity= event.data as UpdateCartBean
                if (!TextUtils.isEmpty(shopCartEntity.position)) {
                    orderListAdapter?.setItemCheck(shopCartEntity.position!!.toInt(), shopCartEntity.cartEntity, 1)
                }
            }
            // These four events hide loading, reset the adapter's selected position to -1 and
            // reload the cart.
            EventCode.EVENT_UPDATE_INFO, EventCode.EVENT_CART_REFRESH, EventCode.EVENT_WECHAT_RESULT_success, EventCode.EVENT_WECHAT_RESULT_error -> {
                new_loading.visibility = View.GONE
                orderListAdapter?.isSelectedPosition = -1
                viewModel.getCartList()
            }
            EventCode.EVENT_CART_END_LOADING -> {
                //关闭加载中
                new_loading.visibility = View.GONE
            }
            EventCode.EVENT_CART_TOTAL_PRICE -> {
                hideSoftInput()
                // The amount comes as the event data and is formatted by bigDecimalMoney before
                // the currency sign is added.
                tv_total!!.text = "¥" + CommonTool.bigDecimalMoney(event.data.toString())
            }
        }
    }

    override fun initJetListener() {
        homeRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Select-all is cleared before reloading, because the new data arrives unchecked.
                settvAllSelectBg(false)
                viewModel.getCartList()
            }
        })

        //点全选的时候
        btn_select_all.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (orderListAdapter != null) {
                    // Toggles the flag and asks the adapter to select or clear all items for the
                    // current mode, then redraws the whole list.
                    if (isAllSelect) {
                        isAllSelect = false
                        orderListAdapter!!.selectAll(false, mCurrentType)
                    } else {
                        isAllSelect = true
                        orderListAdapter!!.selectAll(true, mCurrentType)
                    }
                    orderListAdapter!!.notifyDataSetChanged()
                }
            }
        })

        btn_pay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // An empty id string means nothing is selected, so the order page is not opened.
                if (orderListAdapter!!.getCartItemIds().length == 0) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请先选择购物车!", false)
                    return
                }
                var mBundle = Bundle()
                // type 3 is passed together with the selected cart ids and the adapter's price
                // total to SubmitOrderActivity.
                mBundle.putInt("type", 3)
                mBundle.putString("fromorderdata", orderListAdapter!!.getCartItemIds())
                mBundle.putString("total", orderListAdapter!!.getShopPrice())
                toNextPageArgument( getContext() , SubmitOrderActivity::class.java, mBundle)
            }
        })

        //删除购物车的订单
        btn_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Both an empty string and "[]" count as no selection.
                if (orderListAdapter!!.getCartItemIds().length == 0 || orderListAdapter!!.getCartItemIds() == "[]") {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请先选择购物车!", false)
                    return
                }
                deleteCarts()
            }
        })

        //收藏
        btn_favorite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (orderListAdapter!!.getFavoriteCartItemsId().length == 0 || orderListAdapter!!.getFavoriteCartItemsId() == "[]") {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请先选择购物车!", false)
                    return
                }
                // The adapter returns "-1" when the selection includes items that are off the
                // shelf, and those items cannot be favorited.
                if (orderListAdapter!!.getFavoriteCartItemsId() == "-1") {
                    ToastBlack.showText(BaseKTApplication.sApplication, "下架的商品不能收藏哦!", false)
                    return
                }
                collectGoods()
            }
        })
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun isNeedLazeLoad(): Boolean = false

    override fun isImmersionBarEnabled(): Boolean = false

    override fun setLayoutId(): Int = R.layout.fragment_order_list

    /**
     * 收藏商品
     */
    private fun collectGoods() {
        // Sends the favorite ids, their type ids and the cart ids to the favorite request, with
        // the boolean flag set to false.
        NetPublicTool.collectGoods(
                orderListAdapter?.getFavoriteCartItemsId(),
                orderListAdapter!!.getFavoriteCartItemsTypeId(),
                orderListAdapter!!.getCartItemIds(), false,
                object : StringObserver() {
                    override fun onSuccess(resultJson: String) {
                        var actionBase = CommonTool.getCheckJson(getContext()!!,resultJson)
                        if (actionBase != null) {
                            // autoRefresh fires the refresh listener, which clears select-all and
                            // reloads the cart, and then the server message is shown.
                            homeRefreshLayout.autoRefresh()
                            ToastBlack.showText(BaseKTApplication.sApplication, actionBase.message, true)
                        }
                    }

                    override fun onFail(e: Throwable) {
                        KLog.e("购物车收藏异常")
                    }

                })
    }


    /**
     * 删除购物车中的商品
     */
    private fun deleteCarts() {
        NetPublicTool.deleteCarts(orderListAdapter!!.getCartItemIds(), object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                // Only a non-null checked result counts as success. On success the list is
                // reloaded and select-all is cleared, so the icon and total match the new data.
                var actionBase = CommonTool.getCheckJson(getContext()!!,resultJson)
                if (actionBase != null) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "删除成功", true)
                    initJetData()
                    settvAllSelectBg(false)
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("购物车删除异常")
            }
        })
    }


    /**
     * Resets the adapter's sellerId and stores the flag. It then picks the checked or unchecked
     * icon, and in the unchecked case it also zeroes the total.
     */
    fun settvAllSelectBg(isSelect: Boolean) {
        orderListAdapter?.sellerId = ""
        isAllSelect = isSelect
        var drawable: Drawable = resources.getDrawable(R.drawable.icon_check_s)
        if (isSelect) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        } else {
            drawable = resources.getDrawable(R.drawable.icon_check_n)
            tv_total!!.text = "¥0.00"
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set to
        // its minimum size here or the icon would not appear at its intended size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_all_select!!.setCompoundDrawables(drawable, null, null, null)
    }
}
