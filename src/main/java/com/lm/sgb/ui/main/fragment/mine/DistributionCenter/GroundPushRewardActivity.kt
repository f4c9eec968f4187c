/*
 * Shows a paged list of reward records for invited merchants, following the same page-handling
 * pattern as the commission details screen. The view model is asked for rows by page number. Its
 * LiveData delivers an already typed list, which replaces the adapter's rows on page 1 and is
 * appended on any later page. Each overridden setup hook calls its super implementation before
 * adding its own work.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.DistributionCen.GroundPushRewardEntity

import kotlinx.android.synthetic.main.activity_groundpushreward.*

//地推奖励
class GroundPushRewardActivity : BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>() {

    private var nearbyashopdapter: BaseQuickAdapter<GroundPushRewardEntity, BaseViewHolder>? = null

    // Shared by the refresh and load-more listeners, which change it, and by the observer, which
    // reads it when each result arrives.
    private var pageNo=1

    override fun initViewModel(): DistributionCenterViewModel {
        val distributionCenterRepository= DistributionCenterRepository(DistributionCenterRemoteDataSource(serviceManager), DistributionCenterLocalDataSource(prefsHelper))
        return DistributionCenterViewModel(distributionCenterRepository)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_groundpushreward
    }


    override fun initJetView() {
        super.initJetView()
        tool_bar.background=ContextCompat.getDrawable(this,R.drawable.distributioncenter_bg)

        setStatusBarColor(tool_bar, true)
        base_title.text="邀请商家提成"
        base_title.setTextColor(ContextCompat.getColor(this, R.color.white))
        base_left_imgage.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icon_back_white))
        setRv()
    }

    private fun setRv() {

        // Rows reuse the balance-detail layout. Each shows title, time and a "+" amount, hides
        // tv_money, and always shows the settled status text.
        nearbyashopdapter = object : BaseQuickAdapter<GroundPushRewardEntity, BaseViewHolder>(R.layout.item_balancedetail) {
            override fun convert(helper: BaseViewHolder, item: GroundPushRewardEntity?) {
                helper.setText(R.id.tv_balance_title, item?.title)
                        .setText(R.id.tv_time, item?.dateTimeStr)
                        .setText(R.id.tv_commission_money, "+${item?.commission}")
                        .setGone(R.id.tv_commission_money, true)
                        .setGone(R.id.tv_money, false)
                        .setText(R.id.tv_commission_status, "已结算")
            }
        }

        // The adapter was assigned just above, so the !! cannot fail.
        CommonTool.setRv(this, recyclerView, nearbyashopdapter!!)
        CommonTool.setemptyView(this, R.drawable.integral_imag_null, nearbyashopdapter, "暂无邀请商家提成记录", false)

    }

    override fun initJetData() {
        super.initJetData()
        // The page number is passed to the view model as a string.
        viewModel.getorderrewardList(this, pageNo.toString())
    }

    override fun initJetListener() {
        ll_back.setOnClickListener {
            finish()
        }
        refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the next result replace all rows. The indicator is closed
            // immediately rather than when data returns.
            pageNo = 1
            initJetData()
            it.finishRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // After the increment, for example to 2, the next result is appended below the
            // existing rows.
            pageNo++
            initJetData()
            it.finishLoadMore()
        }
    }

    override fun observableViewModel() {
        super.observableViewModel()

        // There is no result-code check here. Every emitted list is applied, and whether it
        // replaces or appends depends on pageNo at the moment it arrives.
        viewModel.orderrewardListResult.observe(this, Observer {
            if (pageNo == 1) {
                nearbyashopdapter?.setNewData(it)
            } else {
                nearbyashopdapter?.addData(it)
            }
        })

    }

}
