/*
 * Shows related messages as a paged, pull-to-refresh list that mixes activity and post
 * notifications, and lets the user reply to post notifications inline. getdata asks
 * LifeCirclePresenter for a page, and onSuccess or onError handles the result: page 1 replaces the
 * list and later pages are appended. pageNo and loadingMore are shared between the refresh
 * listeners and these callbacks. pos and itemBean carry the row being replied to from the text
 * listener to the reply result.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.life.RelatedNewsEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.life.CommentsAdapter
import com.lm.sgb.ui.life.MultipleCommentEntity
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.view_refresh_ry_margin_top.*

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * 名称：生命圈-相关消息通知
 */
class LifeCircleRelatedNewsActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {
    /**
     * A failed load-more undoes the page increment, so the next pull asks for the same page again;
     * for example, pageNo 3 drops back to 2.
     */
    override fun onError(throwable: Throwable?) {
        if (loadingMore) {
            loadingMore = false
            pageNo--
        }
        CheckNetwork(2)
    }

    override fun initView() {
        super.initView()
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        // Adds 20pt of top padding and a transparent 20pt divider between rows; the adapter starts
        // empty and onSuccess fills it.
        recyclerView?.setPadding(0, DensityUtils.pt2px(this, 20f), 0, 0)
        recyclerView?.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(this, 20f), ContextCompat.getColor(this, R.color.transparent)))
        val data = mutableListOf<MultipleCommentEntity>()
        commentsAdapter = CommentsAdapter(data)
        CommonTool.setRv(this, recyclerView!!, commentsAdapter!!)
    }

    override fun initData() {
        super.initData()
        getdata()
    }

    fun getdata() {
        //消息通知
        mPresenter?.findUserDynamicAndActivityMessage(pageNo.toString())
    }

    override fun initListener() {
        super.initListener()
        // Fires when a reply is submitted on a post notification; the row index and item are saved
        // so the type 25 result can clear that row's reply text.
        commentsAdapter?.setcommAddTextChangedListener(object : CommentsAdapter.commAddTextChangedListener {
            override fun TextChangedListener(item: RelatedNewsEntity.TbUserDynamicMessageMapBean, edittext: String, i: Int) {
                pos = i
                itemBean = item
                DialogHelper.startLoadingDialog()
                KLog.e("-----item$item")
                KLog.e("-----edittext$edittext")
                mPresenter?.addCommentDynamic(item.userDynamicId, item.userDynamicReplyId, edittext, item.appuserId)
            }

        })

        commentsAdapter?.setOnItemChildClickListener { adapter, view, i ->
            val item = adapter.getItem(i)
            item as MultipleCommentEntity
            // Clicks are routed first by the tapped view id and then by the row's item type, so
            // each view acts differently for activity rows and post rows.
            if (view.id == R.id.personal_comm_time_ll) {
                if (item.itemType == MultipleCommentEntity.RELATED_ME_ACTIVITY) {
                    //跳转  活动
                    val it = Intent(this@LifeCircleRelatedNewsActivity, RegisteredListActivity::class.java)
                    KLog.e("====" + MyApplication.getPrefsHelper().userId)
                    KLog.e("====" + item.tbactivitymessageofmeview?.appuserId)
                    // isMe is true only when the current user id equals the activity message's
                    // appuserId.
                    it.putExtra("isMe", MyApplication.getPrefsHelper().userId == item.tbactivitymessageofmeview?.appuserId)
                    it.putExtra("activityId", item.tbactivitymessageofmeview?.activityId)
                    startActivity(it)

                } else if (item.itemType == MultipleCommentEntity.RELATED_ME_DYNAMIC) {
                    //回复评论
                    showSoftInput(null)
                }
            } else if (view.id == R.id.product_ll) {
                if (item.itemType == MultipleCommentEntity.RELATED_ME_ACTIVITY) {
                    //跳转活动详情
                    val activityid = item.tbactivitymessageofmeview.activityId
                    val i = Intent(this@LifeCircleRelatedNewsActivity, LifeCircleActivityDetailsActivity::class.java)
                    i.putExtra("activityid", activityid)
                    startActivity(i)
                } else if (item.itemType == MultipleCommentEntity.RELATED_ME_DYNAMIC) {
                    //跳转评论帖子详情
                    val i = Intent(this@LifeCircleRelatedNewsActivity, LifeCircleDetailsActivity::class.java)
                    i.putExtra("id", item.tbuserdynamicmessagemapbean?.userDynamicId)
                    i.putExtra("userId", item.tbuserdynamicmessagemapbean?.appuserId)
                    startActivity(i)

                }
            }
        }

        // finishLoadMore and finishRefresh run right after the request is sent, not when the
        // response arrives; the list changes later, in onSuccess.
        refreshLayout?.setOnLoadMoreListener {
            pageNo++
            loadingMore = true
            getdata()
            it!!.finishLoadMore()
        }
        refreshLayout?.setOnRefreshListener {
            pageNo = 1
            loadingMore = false
            getdata()
            it!!.finishRefresh()
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }

    override fun onSuccess(type: Int?, bean: String?) {
        if (type == 27) {
            loadingMore = false
            var data = mutableListOf<MultipleCommentEntity>()
            // Entries of type 2 become activity rows and every other type becomes a post row; null
            // entries and entries without their sub-object are dropped.
            GsonTool.getListByJson(bean, RelatedNewsEntity::class.java)!!.map {
                if (it != null) {
                    if (it.type == 2) {
                        if (it.tbActivityMessageOfMeView != null)
                            data.add(MultipleCommentEntity(MultipleCommentEntity.RELATED_ME_ACTIVITY, it.tbActivityMessageOfMeView))
                    } else {
                        if (it.tbUserDynamicMessageMap != null)
                            data.add(MultipleCommentEntity(MultipleCommentEntity.RELATED_ME_DYNAMIC, it.tbUserDynamicMessageMap))
                    }
                }
            }
            // Fewer than ten kept rows is treated as the last page: a page of 7 entries stops
            // further load-more, and dropped entries count against the ten.
            if (data.size < 10) {
                //没有更多数据
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            // Page 1 replaces the whole list, so a refresh discards earlier pages; later pages are
            // appended.
            if (pageNo == 1) {
                commentsAdapter?.setNewData(data)
            } else {
                commentsAdapter?.addData(data)
            }
            CheckNetwork(0)
        }
        if (type == 25) {
            DialogHelper.stopLoadingDialog()
            ToastBlack.showText(BaseKTApplication.sApplication, "回复成功", true)
            // Clears the saved item's ReplyContent and redraws row pos, passing a new entity as
            // the payload.
            itemBean?.ReplyContent = ""
            commentsAdapter?.notifyItemChanged(pos, MultipleCommentEntity(MultipleCommentEntity.RELATED_ME_DYNAMIC, itemBean))
        }
    }

    /**
     * 1-based page number, sent to the presenter as a string.
     */
    private var pageNo = 1
    /**
     * True while a load-more request is pending, so onError knows whether to roll pageNo back.
     */
    private var loadingMore = false
    private var pos = 0
    private var itemBean: RelatedNewsEntity.TbUserDynamicMessageMapBean? = null
    private var commentsAdapter: CommentsAdapter? = null
    override fun layout(): Int {
        return R.layout.view_refresh_ry_margin_top
    }

    override fun setTitle(): String {
        return "相关消息"
    }

}
