/*
 * Shows one invited partner's income page: the partner record arrives as a serializable "data"
 * extra and fills the header and title, while a list below is set up for commission rows.
 * initJetView stores the record that initJetData later reads, so it must run first or every field
 * shows null. Refresh and load-more change pageNo, rerun initJetData and close their indicators at
 * once.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.DistributionCen.InviteFriendsEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.jetbrains.anko.textColor

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * 功能介绍：生成伙伴收益列表
 */
class XUserIncomeListActivity : BaseJavaActivity<DistributionCenterViewModel,DistributionCenterRepository>() {
    /**
     * Stays null when the extra is missing; the name views are then cleared and the summary
     * sentence prints null.
     */
    private var recordsbean : InviteFriendsEntity.ListBean? = null

    override fun initViewModel(): DistributionCenterViewModel {
        return DistributionCenterViewModel(DistributionCenterRepository(DistributionCenterRemoteDataSource(serviceManager),
                DistributionCenterLocalDataSource(prefsHelper)))
    }

    override fun initJetView() {
         // The cast gives null when there are no extras or no "data" key, but throws
         // ClassCastException if the key holds another Serializable type.
         recordsbean = intent.extras?.getSerializable("data") as InviteFriendsEntity.ListBean?

        findViewById<Toolbar>(R.id.tool_bar).background = ContextCompat.getDrawable(this,R.drawable.distributioncenter_bg)
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar),true) //修改状态栏前景色

        findViewById<TextView>(R.id.base_title).textColor = ContextCompat.getColor(this, R.color.white)
        findViewById<ImageView>(R.id.base_left_imgage).background = ContextCompat.getDrawable(this, R.drawable.icon_back_white)

        setRv()
    }

    override fun initJetData() {
        GlideUtil.normal(this,recordsbean?.headImg,findViewById<RoundedImageView>(R.id.iv_avatar))

        findViewById<TextView>(R.id.tv_content).text = recordsbean?.name
        // With daysInUse 30 and revenue 12.5 this reads "已使用软件30天,为您带来收益12.5元"; a null record
        // prints "null" in both places.
        findViewById<TextView>(R.id.tv_time).text = "已使用软件${recordsbean?.daysInUse}天,为您带来收益${recordsbean?.revenue}元"



        findViewById<TextView>(R.id.base_title).text = recordsbean?.name
        findViewById<ImageView>(R.id.icon_right_black).visibility = View.GONE
    }

    override fun initJetListener() {
        // Refresh goes back to page 1 and rebinds the header; the indicator is closed right after,
        // since nothing here waits on a request.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            pageNo = 1
            initJetData()
            it.finishRefresh()
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            pageNo++
            initJetData()
            it.finishLoadMore()
        }
    }
    /**条目数据list*/
    private var nearbyashopdapter: BaseQuickAdapter<InviteFriendsEntity.ListBean, BaseViewHolder>? = null

    /**页码*/
    private var pageNo = 1

    override fun setLayoutId(): Int {
        return R.layout.activity_xuserincomelist
    }

    fun setRv() {
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // Each row shows the item's title, time and commission; the commission and plain money
        // views get opposite setGone flags, so only one amount view is meant to show, and every
        // row's status is fixed to 已结算.
        nearbyashopdapter = object : BaseQuickAdapter<InviteFriendsEntity.ListBean, BaseViewHolder>(R.layout.item_balancedetail) {
            override fun convert(helper: BaseViewHolder, item: InviteFriendsEntity.ListBean?) {
                helper.setText(R.id.tv_title, item?.title) // 标题
                        .setText(R.id.tv_time, item?.dateTimeStr) //时间
                        .setText(R.id.tv_commission_money,item?.commission)
                        .setGone(R.id.tv_commission_money,true)
                        .setGone(R.id.tv_money,false)
                        .setText(R.id.tv_commission_status,"已结算")
            }
        }
        CommonTool.setemptyView(this,R.drawable.integral_imag_null,nearbyashopdapter,"暂无佣金明细信息",false)
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).adapter = nearbyashopdapter
        // The 1pt divider is converted to pixels and drawn transparent, so it only adds spacing
        // between rows.
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(this, 1f), resources.getColor(R.color.transparent)))


    }

}
