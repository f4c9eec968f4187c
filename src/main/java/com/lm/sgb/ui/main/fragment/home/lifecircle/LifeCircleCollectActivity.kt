/*
 * Shows the signed-in user's collected activities and dynamics in a paged, pull-to-refresh list
 * and lets them open, collect, uncollect or like each entry. initData calls getdata, which asks
 * the presenter for page pageNo, and onSuccess handles the results by type code: 24 is a page of
 * JSON, while 15 and 22 confirm a collect toggle on an activity or a dynamic. Click handlers store
 * the tapped position and entity in Clickposition, hottestactivityentity and userdynamiclistbean.
 * The later 15 or 22 callback then flips that entity's collectStatus and redraws that row. A
 * FAVORITE_OR_CANCEL event reloads the list from page 1.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.HottestActivityEntity
import com.lm.sgb.entity.LifeEntity
import com.lm.sgb.entity.life.LifeCircleCollectEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.life.CommentsAdapter
import com.lm.sgb.ui.life.MultipleCommentEntity
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class LifeCircleCollectActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {


    /**
     * Assigned afresh by each initDialog call, so the dismiss calls in the click listener act on
     * the most recently shown dialog.
     */
    private lateinit var ttshDialog: TTSHDialog
    private var commentsAdapter: CommentsAdapter? = null

    /**
     * One-based page sent to the presenter; 1 makes onSuccess replace the list, and any higher
     * value makes it append.
     */
    private var pageNo = 1
    /**
     * True from onLoadMore until the next response, so onError knows whether pageNo was advanced
     * and must be rolled back.
     */
    private var loadingMore = false

    /**
     * The last tapped dynamic and activity and their adapter position, kept so that the type 22
     * and 15 callbacks update the right row; the position is -1 until the first tap.
     */
    private var userdynamiclistbean: LifeEntity.UserDynamicListBean? = null
    private var hottestactivityentity: HottestActivityEntity? = null
    private var Clickposition = -1
    override fun showLoading() {
    }

    override fun hideLoading() {
        CheckNetwork(0)
    }

    override fun onError(throwable: Throwable?) {
        // Undoes the increment from onLoadMore: if a request for page 3 fails, pageNo returns to 2
        // and the next load-more asks for page 3 again. A failed refresh leaves pageNo at 1.
        if (loadingMore && pageNo > 1) pageNo--
        loadingMore = false
        CheckNetwork(2)
    }

    override fun onSuccess(type: Int?, bean: String?) {
        var items = ArrayList<MultipleCommentEntity>()
        // Collected activities and dynamics page
        if (type == 24) {
            loadingMore = false
            // The !! throws if the JSON cannot be parsed into a list.
            val listByJson = GsonTool.getListByJson(bean, LifeCircleCollectEntity::class.java)

            // Entries with type 2 become activity rows, and all other types become dynamic rows.
            // Activity rows are forced to collectStatus 1 because everything on this screen is a
            // collected item.
            listByJson!!.forEachIndexed { index, lifeCircleCollectEntity ->
                if (lifeCircleCollectEntity.type == 2) {
                    lifeCircleCollectEntity.tbActivityCollectView.collectStatus = 1
                    items.add(MultipleCommentEntity(MultipleCommentEntity.POPULAR_ACTIVITIES, lifeCircleCollectEntity.tbActivityCollectView))

                } else
                    items.add(
                        MultipleCommentEntity(
                            MultipleCommentEntity.LATEST_NEWS,
                            lifeCircleCollectEntity.tbUserDynamicViewMap
                        )
                    )
            }
            // A page with fewer than 10 entries is taken as the last one; for example, 7 entries
            // on page 2 turn off further load-more.
            if (items.size < 10) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()

            }

            // Page 1 comes from initData, a refresh or an event reload and replaces the rows;
            // later pages come from load-more and are appended.
            if (pageNo == 1) {
                commentsAdapter?.setNewData(items)
            } else {
                commentsAdapter?.addData(items)
            }
            CheckNetwork(0)
        }
        // Activity collect state toggled
        if (type == 15) {
            // Flips the stored activity between 1 and 0; any status other than 1 becomes 1. The
            // row at Clickposition is then redrawn with the same object as a payload.
            if (hottestactivityentity != null)
                hottestactivityentity?.collectStatus =
                    if (hottestactivityentity?.collectStatus == 1) 0 else 1
            commentsAdapter?.notifyItemChanged(
                Clickposition,
                MultipleCommentEntity(MultipleCommentEntity.POPULAR_ACTIVITIES, hottestactivityentity)
            )

        }
        // Dynamic collect state toggled
        if (type == 22) {
            // Same toggle for the stored dynamic, but the row is redrawn only when a dynamic was
            // actually tapped.
            if (userdynamiclistbean != null) {
                userdynamiclistbean?.collectStatus =
                    if (userdynamiclistbean?.collectStatus == 1) 0 else 1
                commentsAdapter?.notifyItemChanged(
                    Clickposition,
                    MultipleCommentEntity(MultipleCommentEntity.LATEST_NEWS, userdynamiclistbean)
                )
            }
        }
    }

    override fun receiveEvent(event: EventMessage<*>) {
        // Collection changed elsewhere, reload
        if (event.code == EventCode.FAVORITE_OR_CANCEL) {
            // This reloads from page 1, so onSuccess replaces the list instead of appending.
            pageNo = 1
            getdata()

        }
    }

    override fun layout(): Int {
        return R.layout.view_refresh_recyclerview_base
    }

    override fun setTitle(): String {
        return "我的收藏"
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // The presenter must be attached here before initData runs getdata; if mPresenter were
        // still null, the safe call would silently send no request.
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)

        // Starts empty; rows arrive through onSuccess with type 24.
        var items = ArrayList<MultipleCommentEntity>()
        commentsAdapter = CommentsAdapter(items)
        CommonTool.setemptyView(this, R.drawable.null_access_to_records_imag, commentsAdapter, "您暂无收藏记录", false)
        // Adds 20pt of top padding and a transparent 20pt divider, giving even spacing above and
        // between the cards.
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView)?.setPadding(0, DensityUtils.pt2px(this, 20F), 0, 0)
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView)?.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DensityUtils.pt2px(this, 20F),
                ContextCompat.getColor(this, R.color.transparent)
            )
        )
        // The !! throws if the layout has no recyclerView or the adapter was not created above.
        CommonTool.setRv(this, findViewById<AutoLoadRecyclerView>(R.id.recyclerView)!!, commentsAdapter!!)

    }

    override fun initData() {
        super.initData()
        getdata()
    }

    fun getdata() {
        // Sends the page number as a string; the response comes back through onSuccess or onError.
        mPresenter?.findUserCollectDynamicAndActivity("$pageNo")


    }

    override fun initListener() {
        super.initListener()
        // Records the row and its entity before navigating, so a collect change made on the detail
        // screen can be matched to this row.
        commentsAdapter?.setOnItemClickListener { adapter, view, position ->
            var itementity = adapter?.getItem(position) as MultipleCommentEntity
            Clickposition = position
            when (itementity.itemType) {
                MultipleCommentEntity.POPULAR_ACTIVITIES -> {
                    hottestactivityentity = itementity?.hottestactivityentity
                }

                MultipleCommentEntity.LATEST_NEWS -> {
                    userdynamiclistbean = itementity?.userdynamiclistbean
                }
            }

            when (itementity.itemType) {
                MultipleCommentEntity.POPULAR_ACTIVITIES -> {
                    var intentac =
                        Intent(this@LifeCircleCollectActivity, LifeCircleActivityDetailsActivity::class.java)
                    // Activity rows pass only the activity id under "activityid", while dynamic
                    // rows pass "id" and "userId".
                    intentac.putExtra("activityid", itementity.hottestactivityentity.activityId)
                    startActivity(intentac)
                }
                MultipleCommentEntity.LATEST_NEWS -> {
                    var lifeintent = Intent(
                        this@LifeCircleCollectActivity,
                        LifeCircleDetailsActivity::class.java
                    )
                    lifeintent.putExtra(
                        "id",
                        userdynamiclistbean?.id
                    )
                    lifeintent.putExtra(
                        "userId",
                        userdynamiclistbean?.userId
                    )
                    startActivity(lifeintent)
                }
            }
        }
        // Handles buttons inside a row; every branch first stores the tapped position and entity,
        // just as the item click does.
        commentsAdapter?.setOnItemChildClickListener { adapter, view, position ->
            Clickposition = position
            var itementity = adapter.getItem(position) as MultipleCommentEntity
            when (itementity.itemType) {
                MultipleCommentEntity.POPULAR_ACTIVITIES -> {
                    hottestactivityentity = itementity?.hottestactivityentity
                }

                MultipleCommentEntity.LATEST_NEWS -> {
                    userdynamiclistbean = itementity?.userdynamiclistbean
                }
            }
            when (view.id) {
                R.id.shine_button,R.id.collect_button -> {
                    when (itementity.itemType) {
                        MultipleCommentEntity.POPULAR_ACTIVITIES -> {
                            // Uncollecting needs confirmation through a dialog, but collecting is
                            // sent at once. Both paths end in the same presenter call.
                            if (itementity.hottestactivityentity.collectStatus == 1) {
                                initDialog(1, "是否取消收藏该活动？ ", itementity.hottestactivityentity.activityId,0)

                            } else {
                                mPresenter?.activityCollect(itementity.hottestactivityentity.activityId)
                            }
                        }

                        else -> {



                            // For dynamics, the current collectStatus is sent along so that the
                            // presenter receives the direction of the change.
                            if (itementity.userdynamiclistbean.collectStatus==1) {
                                initDialog(2, "是否取消收藏该动态？", itementity.userdynamiclistbean.id,itementity.userdynamiclistbean.collectStatus)
                            }else{
                                mPresenter?.addUserCollectDynamic(itementity.userdynamiclistbean.collectStatus,itementity.userdynamiclistbean.id)

                            }
                        }
                    }
                }

                R.id.like_Button -> {
                    // Sends the current thumbs-up flag together with the dynamic id.
                    mPresenter?.addUserDynamicPraise(itementity.userdynamiclistbean.isGiveTheThumbsUp,itementity.userdynamiclistbean.id)

                }
            }

            // Avatar and name taps open the author's dynamic list. This is a separate check, so it
            // runs whatever the when above matched; on an activity row the safe calls make every
            // extra null.
            if (view.id == R.id.personal_comm_photo_imag || view.id == R.id.personal_comm_name_te) {
                var personalintent = Intent(
                    this@LifeCircleCollectActivity,
                    PersonalDynamicListAvitvity::class.java
                )
                personalintent.putExtra("userId", itementity?.userdynamiclistbean?.userId)
                personalintent.putExtra("shopid", itementity?.userdynamiclistbean?.sellerId)
                personalintent.putExtra("name", itementity?.userdynamiclistbean?.nickname)
               personalintent.putExtra("logoImg", itementity?.userdynamiclistbean?.logoImg)
                personalintent.putExtra("phone", itementity?.userdynamiclistbean?.phone)
                startActivity(personalintent)
            }

            when (view.id) {

                R.id.popular_ll -> {
                    startActivity(
                        Intent(
                            this@LifeCircleCollectActivity,
                            RegisteredListActivity::class.java
                        ).putExtra(
                            "isMe",
                            itementity?.hottestactivityentity?.appuserId == MyApplication.getPrefsHelper().appUserId
                        )
                            .putExtra("activityId", itementity?.hottestactivityentity?.activityId)
                    )

                }
            }
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                pageNo++
                loadingMore = true
                getdata()
                // Ends the load-more animation right away instead of waiting for the response.
                it?.finishLoadMore()
            }

        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // A refresh always restarts at page 1, so the response replaces every row.
                pageNo = 1
                getdata()
                it?.finishRefresh()
            }

        })

    }

    /**
     * Type 1 uncollects an activity and type 2 uncollects a dynamic; confirming makes the same
     * presenter call as the direct path, and either button closes the dialog.
     */
    private fun initDialog(type: Int, contentstr: String, id: String,collectstatus:Int) {
        ttshDialog = CommonTool.getNormalDialog(this, contentstr, object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.btn_dialog_confirm -> {
                        when (type) {
                            1 -> {
                                mPresenter?.activityCollect(id!!)
                            }
                            2 ->{
                                mPresenter?.addUserCollectDynamic(collectstatus,id!!)
                            }
                        }
                        ttshDialog.dismiss()
                    }
                    R.id.btn_dialog_cancel -> {
                        ttshDialog.dismiss()
                    }
                }
            }
        }, false)
        ttshDialog.show()
    }
}
