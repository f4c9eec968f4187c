/*
 * Lists members who have taken a card, page by page, with pull-to-refresh and load-more. pageNo is
 * the shared cursor: onRefresh resets it to 1, onLoadMore advances it, and netVipList requests its
 * current value. A page-1 reply replaces the returned mapList in Vipdapter, and later pages are
 * appended. Each reply is checked against pageNo so stale pages are dropped, and a failed
 * load-more steps pageNo back so the same page is requested again. Every accepted reply rewrites
 * the title with the server's total.
 */
package com.lm.sgb.ui.vipcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.http.NetPublicTool
import com.framework.http.StringBodyObserver
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.vip.VipListEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class VipListActivity : BaseMVVMActivity(), OnRefreshLoadMoreListener {
    /**
     * 1-based page that the next netVipList call requests.
     */
    var pageNo = 1
    /**
     * The spinner is closed right away, not when the reply arrives; the end of the list is
     * signalled separately through finishLoadMoreWithNoMoreData.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo++
        netVipList()
        refreshLayout.finishLoadMore()
    }

    /**
     * Resetting to 1 makes the reply replace the list. Clearing the no-more-data flag lets
     * load-more work again after a short page has ended it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        netVipList()
        refreshLayout.finishRefresh()
        refreshLayout.setNoMoreData(false)
    }

    override fun initJetView() {
        val mToolbar = findViewById<Toolbar>(R.id.tool_bar)
        setStatusBarColor(mToolbar, true)
        setRv()
    }

    var tripleadapter: Vipdapter? = null
    private fun setRv() {
        val recyclerView = findViewById<AutoLoadRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Margins are zeroed, and a 10pt top padding plus a 10pt transparent divider give even
        // spacing around the rows.
        val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        recyclerView.layoutParams = params
        tripleadapter = Vipdapter(R.layout.item_send_bill)
        recyclerView.adapter = tripleadapter
        recyclerView.setPadding(0, DensityUtils.pt2px(this, 10f), 0, 0)
        recyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DensityUtils.pt2px(this, 10f),
                resources.getColor(R.color.transparent)
            )
        )
        // The adapter shows this view while its data is empty, for example after page 1 returns no
        // rows.
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.view_empty_base, null)
        val imageView: ImageView = emptyView.findViewById(R.id.ql_FirstImg)
        imageView.setImageResource(R.drawable.null_order_imag)
        val tv_empty: TextView = emptyView.findViewById(R.id.tvTip)
        tv_empty.text = "暂无数据哦,去首页看看吧~"
        tripleadapter!!.setEmptyView(emptyView)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_viplist
    }

    override fun setTitleData() {
        val base_title = findViewById<TextView>(R.id.base_title)
        base_title.text = "已办卡名单"
    }

    override fun initJetData() {
        netVipList()
    }

    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(this)
    }

    fun netVipList() {
        // Captured so the callback knows which page it answers, even if pageNo changes while the
        // request is pending.
        val page = pageNo
        NetPublicTool.netVipList(page.toString(), object : StringBodyObserver(this) {
            override fun onSuccess(baseEntity: BaseEntity<*>?) {
                // Drops stale replies. With page 3 in flight, a refresh sets pageNo to 1, so the
                // page-3 reply (3 > 1) is ignored instead of being appended to fresh data.
                if (page > pageNo) return
                if (baseEntity != null) {
                    val vipListEntity =
                        GsonTool.getObjectByJson(baseEntity.data as String, VipListEntity::class.java) as VipListEntity
                    this@VipListActivity.findViewById<TextView>(R.id.base_title).text =
                        "已办卡名单(" + vipListEntity.total + ")"
                    // Fewer than 10 rows is treated as the last page. For example, 7 rows disables
                    // load-more until the next refresh clears the flag.
                    if (vipListEntity.mapList.size < 10) {
                        this@VipListActivity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMoreWithNoMoreData()
                    }
                    if (page == 1) {
                        tripleadapter?.setNewData(vipListEntity.mapList)
                    } else {
                        tripleadapter?.addData(vipListEntity.mapList)
                    }
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("---异常")
                // Only a failed load-more that is still current is undone: if page 3 fails, pageNo
                // drops to 2 and the next load-more asks for 3 again. A failed page 1, or a reply
                // overtaken by a refresh, leaves pageNo unchanged.
                if (page > 1 && page == pageNo) {
                    pageNo--
                }
            }
        })
    }

    /**
     * Binds each member row on the item_send_bill layout.
     */
    class Vipdapter(layoutResId: Int) :
        BaseQuickAdapter<VipListEntity.MapListBean?, BaseViewHolder>(layoutResId) {
        override fun convert(
            helper: BaseViewHolder?,
            item: VipListEntity.MapListBean?
        ) {
            GlideUtil.Fillet(
                mContext,
                item?.logoImg,
                helper?.getView<ImageView>(R.id.item_bill_Avatar)!!
            )
            // setGone(id, false) hides the delete view and setGone(id, true) shows right_te. The
            // address slot shows mobileNumber, right_te shows createTime, and the name slot shows
            // nickName(birthDate).
            helper?.setGone(R.id.item_bill_del, false)?.setGone(R.id.right_te, true)
                ?.setText(R.id.item_bill_address, item?.mobileNumber)
                ?.setText(R.id.right_te, item?.createTime)
                ?.setText(R.id.item_bill_name, item?.nickName.toString() + "(" + item?.birthDate + ")")
        }
    }
}
