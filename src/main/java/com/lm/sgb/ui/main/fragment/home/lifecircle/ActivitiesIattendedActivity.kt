/*
 * Shows a paged list of the activities the user has registered for and lets them cancel a
 * registration. Presenter results come back through onSuccess, keyed by an integer type: 7 carries
 * a page of activities, 34 carries a refund amount that opens the cancel dialog, and 33 confirms a
 * cancellation. pageNo and pageLoading are shared by getdata, onSuccess and onError, so a failed
 * load-more can step the page back. A cancel takes two round trips: tapping a row's confirm button
 * stores its registration id and asks for the refund amount, and the dialog's cancel button then
 * sends that stored id to cancelRegister.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.HottestActivityEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.life.CommentsAdapter
import com.lm.sgb.ui.life.MultipleCommentEntity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog

import kotlinx.android.synthetic.main.activity_activities_iattended.*

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * 我报名的活动
 */
class ActivitiesIattendedActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View, View.OnClickListener {
    override fun layout(): Int = R.layout.activity_activities_iattended
    /**
     * Created in initView. initListener attaches its click handlers through ?., so they are set
     * only if initView has already run.
     */
    private var commentsAdapter: CommentsAdapter? = null
    private var ttshdialog: TTSHDialog? = null
    /**
     * Registration id of the last row whose confirm button was tapped. onClick sends it to
     * cancelRegister after the refund dialog appears.
     */
    private var activityRegisterId = ""

    override fun setTitle(): String = "我报名的活动"
    override fun initView() {
        super.initView()
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)

        val commentsMultipleItems = ArrayList<MultipleCommentEntity>()
        commentsAdapter = CommentsAdapter(commentsMultipleItems)

        // Gives the adapter an empty-state image and message, which show while no rows are loaded.
        CommonTool.setemptyView(
            this,
            R.drawable.null_access_to_records_imag,
            commentsAdapter,
            "您暂无报名的活动",
            false
        )
        // A transparent 10pt divider, so rows are separated by spacing only.
        recyclerView?.addItemDecoration(
            RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.pt2px(this, 10f),
                ContextCompat.getColor(this, R.color.transparent))
        )
        CommonTool.setRv(this, recyclerView!!, commentsAdapter!!)
    }

    /**
     * pageNo is 1-based. pageLoading is true while a page request is pending, so onError can tell
     * whether to roll the page back.
     */
    private var pageNo = 1
    private var pageLoading = false
    fun getdata() {
        pageLoading = true
        mPresenter?.getParticipateActivity(pageNo.toString())
    }

    override fun initData() {
        super.initData()
        getdata()
    }

    override fun initListener() {
        super.initListener()
        // finishLoadMore runs right away rather than when data arrives. A failed request is undone
        // in onError by decrementing pageNo.
        refreshLayout?.setOnLoadMoreListener { refreshlayout ->
            //加载更多
            pageNo++
            getdata()
            refreshlayout.finishLoadMore()
        }


        // Resetting to 1 makes onSuccess replace the list instead of appending to it.
        refreshLayout?.setOnRefreshListener { refreshlayout ->
            //刷新
            pageNo = 1
            getdata()
            refreshlayout.finishRefresh()
        }

        commentsAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as MultipleCommentEntity
            activityRegisterId = bean.hottestactivityentity.activityRegisterId
            when (view.id) {
                R.id.account_confirm->{
                    mPresenter?.refundAmount(activityRegisterId)
                }
            }
        }

        commentsAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as MultipleCommentEntity
            val activityId = bean.hottestactivityentity.activityId
            val intent = Intent(this, LifeCircleActivityDetailsActivity::class.java)
            intent.putExtra("activityid", activityId)
            startActivity(intent)
        }
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }

    override fun onSuccess(type: Int?, bean: String?) {
        if (type == 7) {
            pageLoading = false
            val userDetailsEntity = GsonTool.getListByJson(bean, HottestActivityEntity::class.java)
            val entitys = ArrayList<MultipleCommentEntity>()
            for (i in userDetailsEntity.indices) {
                entitys.add(MultipleCommentEntity(MultipleCommentEntity.ACTIVITIES_I_ATTENDED, userDetailsEntity[i]))
            }

            // A short page counts as the last one. For example, 4 rows shows the no-more-data
            // footer, and a full page of 10 leaves load-more enabled.
            if (entitys.size < 10){
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            // Page 1 replaces the adapter data, so a refresh drops old rows. Later pages are
            // appended.
            if (pageNo == 1 ){
                commentsAdapter?.setNewData(entitys)
            }else{
                commentsAdapter?.addData(entitys)
            }
            CheckNetwork(0)
        }
        // After a cancellation, the first page is reloaded so the cancelled registration's row
        // shows its new state.
        if (type == 33) {
            ToastBlack.showText(BaseKTApplication.sApplication, "取消成功", true)
            pageNo = 1
            getdata()
        }
        if (type == 34) {
            // The amount text goes into the dialog as "<amount>元", so "50" becomes "50元".
            val entity  = CommonTool.stringEmpty(bean)
            getDialog( entity)
        }
    }

    private fun getDialog(money:String){
        ttshdialog= CommonTool.getDismissActivitDialog(this , "取消报名", "1. 请确认是否取消该活动报名，系统将根据“退款规则”进行退款。", "2. 确认取消后，可退款" , "${money}元" , "" , this)
        ttshdialog?.show()
    }

    override fun onError(throwable: Throwable?) {
        // The page is rolled back only for a pending load-more. If page 3 fails, pageNo returns to
        // 2, and the next load-more asks for page 3 again.
        if (pageLoading && pageNo > 1) {
            pageNo--
        }
        pageLoading = false
        CheckNetwork(2)
    }

    /**
     * Receives clicks from the refund dialog's buttons. Whichever button was clicked, the dialog
     * is dismissed afterwards.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.account_cancel -> {
                DialogHelper.startLoadingDialog()
                mPresenter?.cancelRegister(activityRegisterId)
            }
        }
        ttshdialog?.dismiss()
    }
}
