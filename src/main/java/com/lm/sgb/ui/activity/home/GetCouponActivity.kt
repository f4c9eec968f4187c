/*
 * Shows a paged list of coupons the user can claim, and lets them claim one either directly or
 * after confirming a points exchange in a dialog. Pages are fetched through
 * NetPublicTool.getCouponList using the shared pageNo counter: refresh sets it to 1, load-more
 * increments it, and the success callback uses it to decide whether to replace or append the
 * adapter data. A successful claim sets pageNo back to 1 and fetches again, so the list shows the
 * updated claim states. The right toolbar image opens MyCouponsActivity.
 */
package com.lm.sgb.ui.activity.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringBodyObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.entity.GetCouponEntity
import com.lm.sgb.ui.adpter.GetCouponAdapter
import com.lm.sgb.ui.main.mine.coupons.MyCouponsActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * @Description:   领取优惠卷
 */
class GetCouponActivity : BaseMVVMActivity(), OnRefreshLoadMoreListener {
    /**
     * Created in setRv; the item-click listener in initJetListener is attached only if this is
     * already set, because the ?. call otherwise does nothing.
     */
    private var mAdapter: GetCouponAdapter? = null
    /**
     * Kept in a field so the dialog's own click listener can dismiss it after a button press.
     */
    private var ttshDialog: TTSHDialog? = null
    /**
     * Page to request next; the success callback reads it to choose between replacing and
     * appending, so it must be set before NetworkData is called.
     */
    private var pageNo = 1

    override fun initJetView() {

        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)

        setRv()

    }

    /**
     * Shows the right toolbar image that initJetListener wires to MyCouponsActivity.
     */
    override fun setTitleData() {
        findViewById<TextView>(R.id.base_title).text = "领取优惠券"
        findViewById<ImageView>(R.id.base_right_image).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.base_right_image).setImageResource(R.drawable.voucher_imag)
    }

    override fun initJetData() {
        NetworkData()


    }

    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })


        findViewById<ImageView>(R.id.base_right_image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toNextPage(this@GetCouponActivity,MyCouponsActivity::class.java)

            }

        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .setOnRefreshLoadMoreListener(this)
        // Only items with receiveStatus 1 react, and other statuses do nothing. Items with
        // isExchange 1 first show a confirm dialog quoting exchangeStore points; all others are
        // claimed at once.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->

            var mdata: GetCouponEntity = adapter?.getItem(position) as GetCouponEntity
            // 需要判断到底是可以领取  还是不可以领取
            if (mdata.receiveStatus == 1) {
                // 1 还可以领取
                // 需要判断是否需要转换
                if (mdata.isExchange == 1) {
                    // 需要兑换  吊起兑换弹框 兑换完成后刷新列表
                    initDialog("该优惠价需要" + mdata.exchangeStore + "积分兑换,是否兑换?", mdata.couponId)
                } else {
                    // 不需要兑换操作  吊起领取   领取完成后刷新列表
                    collectCoupons(mdata.couponId)
                }

            }
        }


    }

    private fun initDialog(content: String, couponId: String) {
        ttshDialog = CommonTool.getNormalDialog(this@GetCouponActivity, content, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the confirm button claims the coupon; any other click just closes the
                // dialog.
                if (v!!.getId() == R.id.btn_dialog_confirm) {
                    // 兑换
                    collectCoupons(couponId)

                }
                ttshDialog?.dismiss()
            }

        }, false, "兑换")

        ttshDialog?.show()

    }

    /**
     * Sets up a vertical list with 20 pt of top padding, converted to px, and a transparent 30 pt
     * divider that acts as spacing between items.
     */
    private fun setRv() {
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).setLayoutManager(
                LinearLayoutManager(this))

        mAdapter = GetCouponAdapter()
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView)
                .setAdapter(mAdapter)


        findViewById<AutoLoadRecyclerView>(R.id.recyclerView)
                .setPadding(0, DensityUtils.pt2px(this, 20f), 0, 0)
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView)
                .addItemDecoration(RecycleViewDivider(this,
                        LinearLayoutManager.VERTICAL,
                        DensityUtils.pt2px(this, 30f),
                        resources
                                .getColor(R.color.transparent)))
        CommonTool.setemptyView(
                this, R.drawable.null_coupon_imag, mAdapter,
                "暂无优惠券", false
        )

    }

    private fun NetworkData() {
        NetPublicTool.getCouponList(pageNo.toString(),
                object : StringBodyObserver(this) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        // The response data is a JSON string that is decoded into GetCouponEntity
                        // items.
                        var list = GsonTool.getListByJson(baseEntity.data as String, GetCouponEntity::class.java)
                        //需要使用上拉加载更多将数据全放到一个列表中
                        if (list.size < 10) {
                            // A short page marks the end. With a page size of 10, a response of 7
                            // items stops further load-more, while exactly 10 keeps it open and
                            // the next page is requested.
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                    .finishLoadMoreWithNoMoreData()
                        }

                        // Page 1 replaces the current data, so a refresh or a reload after a claim
                        // drops the earlier pages; later pages are appended.
                        if (pageNo == 1)
                            mAdapter?.setNewData(list)
                        else
                            mAdapter?.addData(list)

                    }

                    // Failures are only logged, and the adapter data is left unchanged.
                    override fun onFail(e: Throwable) {
                        KLog.e("----获取优惠卷异常")
                    }

                })
    }

    fun collectCoupons(couponId: String) {
        NetPublicTool.collectCoupons(couponId, object : StringBodyObserver(this@GetCouponActivity) {
            override fun onSuccess(baseEntity: BaseEntity<*>) {
                // Only resultCode 1 counts as a successful claim; any other code shows nothing and
                // leaves the list as it is.
                if (baseEntity.resultCode == 1) {
                    // 从新刷新数据
                    pageNo = 1
                    NetworkData()
                    // Page 1 is shown again, so load-more reopens as in onRefresh.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
                    // The server's message is shown through the application context.
                    var content = baseEntity.message
                    ToastBlack.showText(BaseKTApplication.sApplication, content, true);
                }

            }

            override fun onFail(e: Throwable?) {
                KLog.e("--领取优惠卷异常")
            }

        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_get_coupon
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advancing pageNo before the request makes the callback append, for example page 2 after
        // the first 10 items.
        pageNo++
        //重新调用接口
        NetworkData()
        //加载完成
        refreshLayout.finishLoadMore();
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        NetworkData()
        //加载完成
        refreshLayout.finishRefresh()
        // Reopens load-more that a short page may have closed, since the list restarts from page
        // 1.
        refreshLayout.resetNoMoreData()//恢复可加载更多状态
    }

}
