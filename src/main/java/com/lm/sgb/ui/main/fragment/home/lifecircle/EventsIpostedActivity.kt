/*
 * Shows a paged list of the current user's posted activities and lets the user act on each one.
 * The presenter loads pages by number. onSuccess branches on a numeric response type: type 6
 * becomes adapter rows, while types 8, 9, 13 and 14 update the row that was last tapped. A child
 * click saves that row's position and entity in the position and item fields, and every later
 * callback and receiveEvent apply their changes to those saved values, so they always affect the
 * most recently tapped row. Pull-to-refresh resets to page 1, load-more advances the page, and
 * onError undoes a failed advance.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.HottestActivityEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.life.CommentsAdapter
import com.lm.sgb.ui.life.MultipleCommentEntity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import kotlinx.android.synthetic.main.activity_events_iposted.*
import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class EventsIpostedActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {
    /**
     * Starts at 1. Page 1 replaces the list in onSuccess, and any higher page is appended.
     */
    private var pageNo: Int = 1
    /**
     * True only while a load-more request is pending, so onError knows whether pageNo must be
     * rolled back.
     */
    private var loadingMore: Boolean = false
    private var commentsAdapter: CommentsAdapter? = null
    override fun layout(): Int = R.layout.activity_events_iposted

    override fun setTitle(): String = "我发布的活动"
    override fun initView() {
        super.initView()
        // The presenter is created and attached here, before initData calls getdata, because
        // getdata does nothing while mPresenter is null.
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        commentsAdapter = CommentsAdapter(mutableListOf())
        recyclerView?.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(this, 20F), ContextCompat.getColor(this, R.color.transparent)))
        CommonTool.setemptyView(this, R.drawable.null_access_to_records_imag, commentsAdapter, "您暂无发布的活动", false)
        CommonTool.setRv(this, recyclerView!!, commentsAdapter!!)
    }

    override fun initData() {
        super.initData()
        getdata()
    }

    fun getdata() {
        mPresenter?.getMyActivity(pageNo.toString())
    }

    override fun initListener() {
        commentsAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The cast holds because onSuccess only ever fills the adapter with
                // MultipleCommentEntity rows.
                val item = adapter.getItem(position) as MultipleCommentEntity
                val hottestactivityentity = item.hottestactivityentity
                var mintent: Intent = Intent(this@EventsIpostedActivity, LifeCircleActivityDetailsActivity::class.java)
                mintent.putExtra("activityid", hottestactivityentity.activityId)
                startActivity(mintent)
            }
        }
        commentsAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The position and entity saved here are the targets that onSuccess types 8, 9, 13
                // and 14 and receiveEvent later update.
                this@EventsIpostedActivity.position = position
                val entity = adapter.getItem(position) as MultipleCommentEntity
                item = entity.hottestactivityentity
                val status = item?.status
                val activityId: String? = item?.activityId
                val userid = item?.appuserId
                val refreshStatus = item?.refreshStatus //应该是 1；

                when (view.id) {
                    R.id.already_registered_ll -> {
                        var mintent: Intent = Intent(this@EventsIpostedActivity, RegisteredListActivity::class.java)
                        mintent.putExtra("isMe", true)
                        mintent.putExtra("activityId", activityId)
                        mintent.putExtra("status", status)
                        startActivity(mintent)

                    }
                    R.id.Refresh_event -> {
                        // A refresh request is sent only when refreshStatus is exactly 1. A null
                        // or any other value shows a toast and makes no presenter call.
                        if (refreshStatus == null || refreshStatus != 1) {
                            ToastBlack.showText(BaseKTApplication.getSApplication(), "每天只能刷新一次哦", true)
                        } else {
                            mPresenter?.updateRefreshStatus(activityId)

                        }
                    }
                    // The button label decides which action getStatusData performs
                    R.id.events_posted_status_left -> {
                        if (activityId != null)
                            // Here the clicked view is the button itself, so findViewById returns
                            // that same view and its label is read. A null activityId skips the
                            // action.
                            getStatusData(view.findViewById<TextView>(R.id.events_posted_status_left).text.toString(), activityId)
                    }
                    R.id.events_posted_status_right-> {
                        if (activityId != null)
                            getStatusData(view.findViewById<TextView>(R.id.events_posted_status_right).text.toString(), activityId)
                    }

                }
            }
        }
        // The page is incremented before fetching. finishLoadMore runs at once rather than when
        // the data arrives.
        refreshLayout?.setOnLoadMoreListener { it ->
            pageNo++
            loadingMore = true
            getdata()
            it.finishLoadMore()
        }
        // Resetting to page 1 makes onSuccess replace the list instead of appending to it.
        refreshLayout?.setOnRefreshListener { it ->
            pageNo = 1
            loadingMore = false
            getdata()
            it.finishRefresh()
        }

    }

    /**
     * Matches the button label exactly against four strings, and an unmatched label does nothing.
     * The two irreversible actions go through a confirmation dialog. Edit opens PostEventActivity
     * with type 2 and the saved entity. Ending the activity calls the presenter directly, with no
     * confirmation.
     */
    fun getStatusData(toString: String, activityId: String) {
        when (toString) {
            "截止报名" -> {
                initDialog("是否确认该活动截止报名？ \n该操作无法撤回", activityId)
            }
            "删除活动" -> {
                initDialog("是否确认删除该活动？ \n该操作无法撤回", activityId)
            }
            "编辑活动" -> {
                val intent = Intent(this, PostEventActivity::class.java)
                val bundle = Bundle()
                item?.let { bundle.putSerializable("bundle", it) }
                intent.putExtras(bundle)
                intent.putExtra("type", 2)
                startActivity(intent)
            }
            "确认活动结束" -> {
                mPresenter?.updateEndStatus(activityId)

            }
        }
    }

    private var item: HottestActivityEntity? = null

    private lateinit var ttshDialog: TTSHDialog
    private var position: Int = -1
    /**
     * The confirm button picks its action by searching the prompt text for the delete or cutoff
     * keyword, so the prompts passed in from getStatusData must contain those words. Each call
     * replaces ttshDialog with a new dialog.
     */
    private fun initDialog(content: String, activityId: String) {
        ttshDialog = CommonTool.getNormalDialog(this, content, object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.btn_dialog_cancel -> {
                        ttshDialog.dismiss()
                    }
                    R.id.btn_dialog_confirm -> {
                        if (content.contains("删除")) {
                            mPresenter?.activityDelete(activityId)
                        } else if (content.contains("截止")) {
                            mPresenter?.updateCutoffStatus(activityId)
                        }
                        ttshDialog.dismiss()
                    }
                }
            }
        }, false)
        ttshDialog.show()

    }

    /**
     * Rolls back only a failed load-more. For example, if loading page 3 fails, pageNo returns to
     * 2, so the next load-more asks for page 3 again.
     */
    override fun onError(throwable: Throwable?) {
        if (loadingMore) {
            loadingMore = false
            pageNo--
        }
        CheckNetwork(2)
    }

    override fun onSuccess(type: Int?, bean: String?) {
        when (type) {
            6 -> {
                loadingMore = false
                val listByJson = GsonTool.getListByJson(bean, HottestActivityEntity::class.java)
                var listData = mutableListOf<MultipleCommentEntity>()
                for (Hottestactivityentity in listByJson) {
                    listData.add(MultipleCommentEntity(MultipleCommentEntity.EVENTS_I_POSTED, Hottestactivityentity))
                }
                // Fewer than 10 rows is treated as the last page. For example, 7 rows on page 2
                // disables further load-more.
                if (listData.size < 10) refreshLayout?.finishLoadMoreWithNoMoreData()

                // Page 1 replaces the adapter contents, and any higher page appends to them.
                when (pageNo) {
                    1 -> {
                        commentsAdapter?.setNewData(listData)
                    }
                    else -> {
                        commentsAdapter?.addData(listData)
                    }
                }
                CheckNetwork(0)
            }
            8 -> {
                // Response to a confirmed delete: the row at the saved position is removed.
                commentsAdapter?.remove(position)

            }
            9 -> {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "刷新成功", true)
                // Setting refreshStatus to 0 on the saved entity makes the next refresh tap on
                // this row show the toast instead of calling the presenter.
                item?.refreshStatus = 0
                commentsAdapter?.notifyItemChanged(position, item)
                EventBusTool.post(EventMessage(EventCode.SUCCESSFULLY_POSTED, 1))
            }
            14 -> {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "活动已结束", true)
                // An ended activity is marked with status 3 locally, and the row is redrawn
                // without reloading the list.
                item?.status = 3
                commentsAdapter?.notifyItemChanged(position, item)

            }
            13 -> {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "活动已截止报名", true)
                // A registration cutoff is marked with status 2, and AS_REGISTRATION is posted on
                // the event bus.
                item?.status = 2
                commentsAdapter?.notifyItemChanged(position, item)
                EventBusTool.post(EventMessage(EventCode.AS_REGISTRATION))
            }
        }
    }
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        // Applies the same status 2 change as onSuccess type 13 to the saved row whenever an
        // AS_REGISTRATION event arrives.
        if (event.code == EventCode.AS_REGISTRATION) {
            item?.status = 2
            commentsAdapter?.notifyItemChanged(position, item)
        }

    }

    /**
     * Returning true subscribes this activity to the event bus, which is how receiveEvent gets
     * called.
     */
    override fun isRegisterEventBus(): Boolean = true
    override fun showLoading() {
    }

    override fun hideLoading() {
    }


}
