/*
 * Shows one activity's registrations as a paged list loaded through LifeCirclePresenter, and lets
 * the owner close registration, approve or refuse entries, and cancel the activity. initView reads
 * the intent extras and builds the adapter. initData styles the bottom button and requests the
 * current page, and the listeners start paging and item requests. Every reply comes back through
 * onSuccess, which branches on an integer type: 17, 13, 19 or 32. Fields such as pageNo,
 * loadingMore, registered, Clickposition and listitemStatus carry state from each request to its
 * reply.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.RegisteredListEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.life.CommentsAdapter
import com.lm.sgb.ui.life.MultipleCommentEntity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xuexiang.xui.widget.actionbar.TitleBar
import kotlinx.android.synthetic.main.activity_registeredlist.*

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class RegisteredListActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View, View.OnClickListener {

    private var commentsAdapter: CommentsAdapter? = null
    override fun isRegisterEventBus(): Boolean {
        return true
    }
    /**
     * Stays true while the title action is not on the toolbar; onSuccess sets it to false when it
     * adds the action and back to true when it removes it.
     */
    var isfirst=true
    var activityId=""
    /**
     * Defaults to 1, the only value for which the bottom button opens the cutoff dialog; 2 and any
     * other value only change the button's text.
     */
    var status=1
    var isMe=false
    /**
     * One-based page index: load-more raises it before the request, refresh resets it to 1, and
     * onError lowers it again after a failed load-more.
     */
    var pageNo = 1
    private var loadingMore = false
    /**
     * Cutoff confirmation dialog, rebuilt on every call to initDialog; it is separate from
     * ttshdialog below.
     */
    private lateinit var ttshDialog: TTSHDialog
    /**
     * Created in initView but added to the toolbar only by onSuccess, once the owner's first
     * non-empty page arrives.
     */
    private var value: TitleBar.TextAction? = null
    /**
     * Cancel-activity dialog, rebuilt from each list reply's totals; it stays null until the first
     * page arrives, so the title action does nothing before then.
     */
    private var ttshdialog: TTSHDialog? = null
    /**
     * Entry whose child view was tapped last; the type 19 branch writes the new processStatus into
     * it.
     */
    private var registered: RegisteredListEntity.ActivityRegisterViewListBean? = null
      //更改的item

    private var listitemStatus = 0//更改位置的状态0
    /**
     * Adapter position of that entry, reused when the reply removes or redraws the row.
     */
    private var Clickposition: Int = 0

    override fun layout(): Int {
        return R.layout.activity_registeredlist
    }
    override fun initView() {
        super.initView()
        // Leaves activityId as "" when the extra is missing or empty.
        if(!TextUtils.isEmpty(intent.getStringExtra("activityId"))){
            activityId=intent.getStringExtra("activityId")
        }
        // The current value is passed as the default, so a missing extra keeps status at 1.
        status=intent.getIntExtra("status",status)

        isMe=intent.getBooleanExtra("isMe",isMe)
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        commentsAdapter = CommentsAdapter(ArrayList())
        commentsAdapter?.isMe = isMe
        // Adds a transparent gap of 20pt between rows.
        recyclerView?.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(this,20f), ContextCompat.getColor(this, R.color.transparent)))
        CommonTool.setemptyView(this,R.drawable.null_access_to_records_imag,commentsAdapter,"您暂无已报名的列表",false)
        CommonTool.setRv(this, recyclerView!!, commentsAdapter!!)
        value= object : TitleBar.TextAction("解散活动") {
            override fun performAction(view: View) {
                //解散活动
                ttshdialog?.show()
            }
        }

    }
    override fun hideLoading() {
    }

    override fun setTitle(): String {
        return "已报名列表"
    }
    override fun showLoading() {
    }

    override fun initData() {
        super.initData()
        if(isMe){//判断是否是自己的，已经报名无
            no_apply.visibility= View.VISIBLE
            // With status 1 the button keeps its default style and remains the cutoff trigger.
            if(status!=1) {
                no_apply.setBackgroundColor(resources.getColor(R.color.qzd8))//不可以再报名了
                no_apply.text=if (status==2) "已截止报名" else "活动结束"
            }
        }
        getdata()
    }

    /**
     * Sends whatever pageNo holds, so callers must set the page first.
     */
    fun getdata(){
        mPresenter?.registerGetList(activityId,pageNo.toString())
    }

    private fun initDialog(HintContent:String) {
        ttshDialog = CommonTool.getNormalDialog(this, HintContent, object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.btn_dialog_cancel -> ttshDialog.dismiss()
                    R.id.btn_dialog_confirm -> {
                        DialogHelper.startLoadingDialog()
                        // The dialog closes as soon as the request is sent; the loading spinner is
                        // stopped in onError or in one of the onSuccess branches.
                        mPresenter?.updateCutoffStatus(activityId)
                        ttshDialog.dismiss()
                    }
                }
            }
        }, false)
        ttshDialog.show()
    }

    override fun initListener() {
        super.initListener()
        no_apply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {//截止报名
                // Once the type 13 branch sets status to 2, taps on this button do nothing.
                if(status == 1){
                    initDialog("是否确认截止, \n截止后将不能再报名")
                }

            }

        })
        commentsAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // Only the owner can open the detail screen; for other users a row tap is ignored.
                if(isMe){
                    var entity: MultipleCommentEntity = adapter.getItem(i) as MultipleCommentEntity
                    val activityRegisterId=entity.registeredlistentity.activityRegisterId
                    val appuserId=entity.registeredlistentity.appuserId
                    val nickname=entity.registeredlistentity.nickname
                    var inten= Intent(this@RegisteredListActivity,RegisterGetDetailActivity::class.java)
                    inten.putExtra("activityRegisterId",activityRegisterId)
                    inten.putExtra("appuserId",appuserId)
                    inten.putExtra("activityId",activityId)
                    inten.putExtra("name",nickname)
                    startActivity(inten)
                }
            }
        })
        commentsAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val entity: MultipleCommentEntity = adapter.getItem(position) as MultipleCommentEntity
                registered = entity.registeredlistentity
                Clickposition = position
                // the refuse button sends 1, any other child view sends 2
                listitemStatus = if (R.id.events_posted_status_left== view.id) 1 else 2
                val regis=registered
                if (regis != null) {
                    // Entries with processStatus 2 send no request, so a row that was already
                    // updated to 2 cannot be changed again from here.
                    if(regis.processStatus!=2){
                        DialogHelper.startLoadingDialog()
                        mPresenter?.updateStatus(regis.activityRegisterId,listitemStatus.toString())
                    }
                }
            }
        })
        refreshLayout?.setOnLoadMoreListener(object :
                com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // finishLoadMore runs right after the request is sent, without waiting for the
                // reply.
                pageNo++
                loadingMore = true
                getdata()
                refreshLayout.finishLoadMore()
            }

        })
        refreshLayout?.setOnRefreshListener(object :
                com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                loadingMore = false
                getdata()
                refreshLayout.finishRefresh()
            }
        })

    }

    override fun onError(throwable: Throwable?) {
        DialogHelper.stopLoadingDialog()
        // Undoes the page increment, so after page 3 fails pageNo is back to 2 and the next
        // load-more asks for page 3 again.
        if (loadingMore) {
            loadingMore = false
            pageNo--
        }
        CheckNetwork(2)
    }
    override fun onSuccess(type: Int?, `object`: String?) {
        if (type == 17) {
            loadingMore = false
            var mlist = GsonTool.getObjectByJson(`object`, RegisteredListEntity::class.java) as RegisteredListEntity
            // The cancel dialog is rebuilt on every page reply, showing the registered head count
            // and the refund total.
            ttshdialog=CommonTool.getDismissActivitDialog(this@RegisteredListActivity, mlist.totalRegisterPersons.toString()+"人", mlist.totalRefundCost +"元",this)

            var list = ArrayList<MultipleCommentEntity>()
            for (i in mlist.activityRegisterViewList) {
                var comment = MultipleCommentEntity(MultipleCommentEntity.REGISTERED_LIST, i)
                list.add(comment)
            }
            // A page with fewer than 10 rows turns load-more off; a last page of exactly 10 leaves
            // it on, so one more request follows and returns an empty page.
            if(list.size<10){
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
             // Page 1 replaces the adapter data, which is how a refresh clears stale rows; later
             // pages are appended.
             if(pageNo==1){
                commentsAdapter?.setNewData(list)
            }else{
                commentsAdapter?.addData(list)
            }
            // Example: the owner's first non-empty page with status 1 adds the action and sets
            // isfirst to false; a later refresh whose page 1 is empty removes it and sets isfirst
            // back to true.
            if(( status==1||status==2) &&  list.size>0 && isMe&&isfirst){//招募中 || 报名截止
                isfirst=false
                toolBar?.addAction(value)
            }else{
                if(!isfirst){
                    if(list.size==0 && pageNo==1){
                        toolBar?.removeAction(value)
                        isfirst=true
                    }
                }

            }
            CheckNetwork(0)
        }
        if (type == 13) {//关闭
            DialogHelper.stopLoadingDialog()
            // Forcing status to 2 makes the next line always pick the cutoff text and stops the
            // bottom button from opening the dialog again.
            status=2
            no_apply.setBackgroundColor(resources.getColor(R.color.qzd8))
            no_apply.text=if (status==2) "已截止报名" else "活动结束"
            no_apply.setTextColor(resources.getColor(R.color.white))
            // Posts AS_REGISTRATION over the event bus so that subscribers learn of the change.
            EventBusTool.post(EventMessage<Any>(EventCode.AS_REGISTRATION))
        }
        if (type == 19) {
            DialogHelper.stopLoadingDialog()
            when {
                // A value of 1, from the refuse button, removes the row; otherwise 2 is written
                // into the stored entry and the row is redrawn with it as the payload.
                listitemStatus == 1 ->
                    commentsAdapter?.remove(Clickposition)
                else -> {
                    registered?.processStatus=listitemStatus
                    commentsAdapter?.notifyItemChanged(Clickposition, registered)
                }
            }
        }
        if (type == 32) {
            DialogHelper.stopLoadingDialog()
            ToastBlack.showText(BaseKTApplication.getSApplication(), "解散成功", true)
            // Closes this screen once the success toast is shown.
            this.finish()
        }
    }

    /**
     * Called by the cancel dialog's views, since this activity is its listener: only
     * account_cancel sends the request, and every click closes the dialog.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.account_cancel->{//解散个活动
                DialogHelper.startLoadingDialog()
                mPresenter?.activityCancel(activityId)
            }
        }
        ttshdialog?.dismiss()
    }
}
