/*
 * Shows the user's total and today's commission, taken from the launching intent's extras, above a
 * paged list of commission records. The list is fetched through the view model by page number. The
 * LiveData result carries JSON, which is parsed into an InviteFriendsEntity, and its list either
 * replaces or extends the adapter's rows. The pull-to-refresh and load-more listeners change
 * pageNo before each request, and the observer reads pageNo again when the result arrives to
 * decide whether to replace or append.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.DistributionCen.InviteFriendsEntity

import kotlinx.android.synthetic.main.activity_commissiondetails.*

/**
 * 佣金明细
 */
class CommissionDetailsActivity : BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>() {

    private var nearbyashopdapter: BaseQuickAdapter<InviteFriendsEntity.ListBean, BaseViewHolder>? = null

    // Starts at 1. Refresh resets it to 1 and load-more increments it, so any page above 1 makes
    // the observer append rather than replace.
    private var pageNo=1

    var totalCommission:String?=null

    var todayTotalCommission:String?=null

    override fun initViewModel(): DistributionCenterViewModel {
        val distributionCenterRepository= DistributionCenterRepository(DistributionCenterRemoteDataSource(serviceManager), DistributionCenterLocalDataSource(prefsHelper))
        return DistributionCenterViewModel(distributionCenterRepository)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_commissiondetails
    }

    override fun initJetView() {

        // If the activity was started without extras, both values are null. A missing key instead
        // yields the "" default. Either value goes straight to bigDecimalMoney.
        totalCommission=intent.extras?.getString("totalCommission","")
        todayTotalCommission=intent.extras?.getString("todayTotalCommission","")

        tool_bar.background=ContextCompat.getDrawable(this,R.drawable.distributioncenter_bg)

        setStatusBarColor(tool_bar, true)
        base_title.text="奖励明细"
        base_title.setTextColor(ContextCompat.getColor(this, R.color.white))
        base_left_imgage.setImageResource(R.drawable.icon_back_white)

        total_commission.text=CommonTool.bigDecimalMoney(totalCommission)

        today_commission.text=CommonTool.bigDecimalMoney(todayTotalCommission)

        // Every row shows the "+" amount with tv_money hidden and a fixed settled status. A null
        // item renders its amount as "+null", because the template prints null literally.
        nearbyashopdapter = object : BaseQuickAdapter<InviteFriendsEntity.ListBean, BaseViewHolder>(R.layout.item_balancedetail) {
            override fun convert(helper: BaseViewHolder, item: InviteFriendsEntity.ListBean?) {
                helper.setText(R.id.tv_balance_title, item?.title)
                        .setText(R.id.tv_time, item?.dateTimeStr)
                        .setText(R.id.tv_commission_money, "+${item?.commission}")
                        .setGone(R.id.tv_commission_money, true)
                        .setGone(R.id.tv_money, false)
                        .setText(R.id.tv_commission_status, "已结算")
            }
        }

        // The !! cannot fail here, since the adapter was assigned just above.
        CommonTool.setRv(this, recyclerView, nearbyashopdapter!!)
        CommonTool.setemptyView(this, R.drawable.integral_imag_null, nearbyashopdapter, "暂无奖励明细记录", false)

    }

    override fun initJetData() {
        viewModel.getCommissionDetailsList(this, pageNo.toString())
    }

    override fun initJetListener() {
        ll_back.setOnClickListener {
            finish()
        }

        refreshLayout.setOnRefreshListener {
            // The refresh indicator is closed right after the request is issued, not when the data
            // arrives.
            pageNo = 1
            initJetData()
            it.finishRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so the request asks for the next page. For
            // example, going from 1 to 2 makes the observer append.
            pageNo++
            initJetData()
            it.finishLoadMore()
        }
    }


    override fun observableViewModel() {

        viewModel.DetailResult.observe(this, Observer {
            // Results with any other resultCode are ignored, so the list keeps its current rows.
            if (1 == it.resultCode) {
                // This cast throws if data is not a String.
                val inviteFriendsEntity = GsonTool.getObjectByJson(it.data as String, InviteFriendsEntity::class.java) as InviteFriendsEntity

                if (pageNo == 1) {
                    nearbyashopdapter?.setNewData(inviteFriendsEntity.list)
                } else {
                    nearbyashopdapter?.addData(inviteFriendsEntity.list)
                }

            }
        })

    }

}
