/*
 * Shows a paged list of life-circle posts and activities in a pull-to-refresh list, and mType
 * picks the presenter query that fills it. getdata sends the request for the current pageNo. The
 * presenter answers through onSuccess with a numeric type: types 1, 2 and 26 fill or extend the
 * list, 31, 21, 15 and 22 change one row in place, and 4 and 8 remove a row. Click handlers and
 * event-bus messages share delpos and the remembered row objects. A click must store them before
 * its request, so that the later reply or event updates the right row.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.callback.OnMultiLiatClickListener
import com.lm.sgb.callback.OnMultiListChildClickListener
import com.lm.sgb.entity.HottestActivityEntity
import com.lm.sgb.entity.LifeEntity
import com.lm.sgb.entity.life.HomeNewsEntity
import com.lm.sgb.entity.life.LifeCircleCollectEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.life.CommentsAdapter
import com.lm.sgb.ui.life.MultipleCommentEntity
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.json.JSONException
import org.json.JSONObject

import sgb.lm.com.commonlib.base.BaseMvpFragment
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class LifeCircleFragment() : BaseMvpFragment<LifeCirclePresenter>(), LifeCircleContract.View {
    // The type and user ride in the arguments, so the fragment the system recreates keeps them.
    constructor(mType: Int, userId: String) : this() {
        // The no-arg constructor sets no arguments, so a fragment must be given this bundle before
        // mType or userId is first read. Otherwise the !! in those getters throws.
        arguments = Bundle().apply { putInt("mType", mType); putString("userId", userId) }
    }

    /**
     * The value is read from arguments on every access and not cached. Any value outside 1 to 4
     * makes getdata send no request.
     */
    private val mType: Int get() = arguments!!.getInt("mType")
    /**
     * Only getdata's mType 4 branch uses it.
     */
    private val userId: String get() = arguments!!.getString("userId")!!

    override fun getLayoutId(): Int {
        return R.layout.view_refresh_ry_margin_top
    }


    /**
     * initDialog assigns it right before showing it, and the dialog's own click listener dismisses
     * it.
     */
    private lateinit var ttshDialog: TTSHDialog

    /**
     * Registering is what lets receiveEvent get the like, collect, spacing, registration and
     * posting messages.
     */
    override val isRegisterEventBus = true

    private var fab: FloatingActionButton? = null

    private var commentsAdapter: CommentsAdapter? = null

    /**
     * Both fields hold the row object last touched. Replies and events change this same object and
     * then repaint position delpos.
     */
    private var userdynamiclistbean: LifeEntity.UserDynamicListBean? = null
    private var hottestactivityentity: HottestActivityEntity? = null
    /**
     * Starts at 1. Refresh and SUCCESSFULLY_POSTED set it back to 1. List replies replace the data
     * when it is 1 and append when it is higher.
     */
    var pageNo = 1
    /**
     * Set only by load-more, so onError knows whether to roll pageNo back.
     */
    private var loadingMore = false
    /**
     * The adapter position of the last clicked row, or -1 before any click. Row updates and
     * removals all target this position.
     */
    private var delpos = -1
    private var recyclerView: AutoLoadRecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    override fun initView(view: View) {

        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        commentsAdapter = CommentsAdapter(ArrayList())
        commentsAdapter?.mType = mType
        fab = view!!.findViewById(R.id.fab)
        recyclerView = view.findViewById(R.id.recycler_view)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        // For types 1 and 2, when the notice flag is on and a token exists, the list padding is
        // cleared. INCREASE_SPACING later sets the top padding for these same two types.
        if (mType == 1 || mType == 2) {

            KLog.e("------MyApplication.getPrefsHelper().isNotice" + MyApplication.getPrefsHelper().isNotice)
            if (MyApplication.getPrefsHelper().isNotice && !TextUtils.isEmpty(BaseApp.token)) {
                recyclerView?.setPadding(0, 0, 0, 0)

            }
        }



        // Adds 20 pt of transparent space between rows.
        recyclerView?.addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(context, 20f), ContextCompat.getColor(context!!, R.color.transparent)))
        CommonTool.setRv(activity!!, recyclerView!!, commentsAdapter!!)
        // Only types 1 and 2 get the footer flags in the empty view. mType 4 also gets its own
        // empty message.
        val haveFooter = mType == 1 || mType == 2
        val emptytext = if (mType == 4) "这个人很懒，还没有发布动态哦~" else "暂无热门动态,快去点击右上角发布吧~"
        CommonTool.setemptyView(activity!!, R.drawable.null_access_to_records_imag, commentsAdapter!!, emptytext, haveFooter, haveFooter)
        initClickEvent()

    }

    /**
     * lazyLoad and initData both request the current pageNo.
     */
    override fun lazyLoad() {
        getdata()
    }

    override fun initData() {
        getdata()
    }


    /**
     * Lets other screens change the row stored by the last click. For a like event, data 0 lowers
     * numberOfPoints by one and any other value raises it by one. For example, a count of 5 with
     * data 1 becomes 6, and isGiveTheThumbsUp takes the data value.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.LIKE_FAVORITE_OR_CANCEL -> {
                userdynamiclistbean?.let {
                    it.numberOfPoints = it.numberOfPoints + if (event.data as Int == 0) -1 else 1
                    it.isGiveTheThumbsUp = event.data as Int
                    // The payload wraps the same changed object, so the adapter can rebind just
                    // this row at delpos.
                    commentsAdapter?.notifyItemChanged(delpos, MultipleCommentEntity(MultipleCommentEntity.LATEST_NEWS, it))
                }
            }
            EventCode.DYNAMIC_FAVORITE_OR_CANCEL -> {
                userdynamiclistbean?.collectStatus = event.data as Int
                commentsAdapter?.notifyItemChanged(delpos, MultipleCommentEntity(MultipleCommentEntity.LATEST_NEWS, userdynamiclistbean))
            }
            EventCode.FAVORITE_OR_CANCEL -> {
                hottestactivityentity?.collectStatus = event.data as Int
                commentsAdapter?.notifyItemChanged(delpos, MultipleCommentEntity(MultipleCommentEntity.POPULAR_ACTIVITIES, hottestactivityentity))
            }
            // The event data goes straight to setPadding as the top padding in pixels. Types 3 and
            // 4 ignore it.
            EventCode.INCREASE_SPACING -> {
                val data = event.data as Int
                if (mType == 1 || mType == 2) {
                    recyclerView?.setPadding(0, data, 0, 0)
                }
            }
            // Marks the remembered activity with status 2 and repaints it. Nothing happens if no
            // activity row was clicked.
            EventCode.AS_REGISTRATION -> {
                if (hottestactivityentity != null) {
                    hottestactivityentity?.status = 2
                    commentsAdapter?.notifyItemChanged(delpos, MultipleCommentEntity(MultipleCommentEntity.POPULAR_ACTIVITIES, hottestactivityentity))
                }
            }
            EventCode.SUCCESSFULLY_POSTED -> {

                // This event reloads the list from the first page.
                pageNo = 1
                getdata()
            }
        }
    }

    /**
     * Each branch sends pageNo as a string. Types 3 and 4 make the same call, with an empty user
     * id for type 3 and the argument userId for type 4.
     */
    fun getdata() {
        when (mType) {
            1 -> {
                mPresenter?.LatestNews("", "2", "", pageNo.toString() + "")
            }
            2 -> {

                mPresenter?.PopularNews(pageNo.toString() + "")
            }
            3 -> {
                mPresenter?.findUserDynamicAndActivity("", pageNo.toString() + "")
            }
            4 -> {
                mPresenter?.findUserDynamicAndActivity(userId, pageNo.toString() + "")
            }
        }
    }

    /**
     * 条目点击事件
     */
    fun initClickEvent() {

        // The fab scrolls back to the top. Its visibility is switched by isFloatingActionButton in
        // the scroll listener below.
        fab?.setOnClickListener { recyclerView?.smoothScrollToPosition(0) }
        recyclerView?.setOnAnimationScrollListener(object : AutoLoadRecyclerView.OnAnimationScrollChangeListener {
            override fun onScrollChanged(dy: Float) {
            }

            override fun isFloatingActionButton(isFloating: Boolean) {
                fab?.visibility = if (isFloating) View.VISIBLE else View.GONE
            }

            override fun onPercentage(percentage: Float) {
            }

            // Left empty, because paging is driven by refreshLayout's load-more listener.
            override fun onloadMore() {
            }
        })
        // Except in type 2, this stores the row and its position and asks the presenter to count a
        // browse. Reply type 31 then adds one to browseNumber on that stored row.
        commentsAdapter?.setonpressclick(object : CommonTool.OnPressClickListener {
            override fun onPressClick(item: LifeEntity.UserDynamicListBean?, position: Int) {
                if (mType != 2) {
                    delpos = position
                    this@LifeCircleFragment.userdynamiclistbean = item
                    item?.let { mPresenter?.addUserDynamicBrowseNumber(it.id) }
                }

            }

        })

        // pageNo is raised before the request, and loadingMore lets onError undo it if the request
        // fails. The footer spinner stops at once, without waiting for the reply.
        refreshLayout?.setOnLoadMoreListener {
            pageNo += 1
            loadingMore = true
            getdata()
            it.finishLoadMore()
        }
        // Sets the page back to 1 so the reply replaces the adapter data, not appends to it.
        refreshLayout?.setOnRefreshListener {
            pageNo = 1
            loadingMore = false
            getdata()
            it.finishRefresh()
        }
        // The clicked row and position are stored before dispatching on the view id. Both the
        // dialog and the later replies depend on them.
        commentsAdapter?.setOnItemChildClickListener(object : OnMultiListChildClickListener() {
            override fun onMultiListChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
                val item = commentsAdapter?.getItem(pos) as MultipleCommentEntity
                if (item.itemType == MultipleCommentEntity.POPULAR_ACTIVITIES) {
                    this@LifeCircleFragment.hottestactivityentity = item.hottestactivityentity
                } else if (item.itemType == MultipleCommentEntity.LATEST_NEWS) {
                    this@LifeCircleFragment.userdynamiclistbean = item.userdynamiclistbean
                }
                delpos = pos
                when (view?.id) {
                    // Type 1 deletes a post by id and type 2 deletes an activity by activityId. A
                    // later reply of type 4 or 8 removes the row at delpos.
                    R.id.delete -> {//删除活动，动态
                        if (item.itemType == MultipleCommentEntity.LATEST_NEWS) {
                            initDialog(1, "是否确认删除该动态？ \n该操作无法撤回", userdynamiclistbean!!.id)
                        } else {
                            initDialog(2, "是否确认删除该活动？ \n该操作无法撤回", hottestactivityentity!!.activityId)
                        }
                    }
                    // With an empty token the user is sent to login and nothing is requested. Only
                    // post rows send a praise request. Reply 21 then flips the stored like state:
                    // liked with 3 points becomes unliked with 2.
                    R.id.like_Button -> {//点赞
                        if (TextUtils.isEmpty(BaseApp.token)) {
                            CommonTool.toLoginPage(activity!!)
                            return
                        }
                        if (item.itemType == MultipleCommentEntity.LATEST_NEWS) {
                            mPresenter?.addUserDynamicPraise(userdynamiclistbean?.isGiveTheThumbsUp, userdynamiclistbean?.id!!)
                        }

                    }
                    // Posts send their current collectStatus with the request, while activities
                    // send only their id. Replies 22 and 15 then flip collectStatus between 1 and
                    // 0.
                    R.id.shine_button -> {//收藏
                        if (TextUtils.isEmpty(BaseApp.token)) {
                            CommonTool.toLoginPage(activity!!)
                            return
                        }

                        if (item.itemType == MultipleCommentEntity.LATEST_NEWS) {
                            mPresenter?.addUserCollectDynamic(userdynamiclistbean?.collectStatus, userdynamiclistbean?.id!!)
                        } else {
                            mPresenter?.activityCollect(hottestactivityentity?.activityId)
                        }
                    }
                    // An ended activity (endStatus 1) passes status 3. Otherwise, cutOffStatus 0
                    // gives 1 and any other value gives 2. For example, endStatus 0 with
                    // cutOffStatus 5 gives 2.
                    R.id.popular_ll -> {//报名
                        var status = 3
                        if (hottestactivityentity?.endStatus != 1)
                            status = if (hottestactivityentity?.cutOffStatus == 0) 1 else 2
                        val intent = Intent(activity!!, RegisteredListActivity::class.java)
                        intent.putExtra("isMe", hottestactivityentity?.appuserId == MyApplication.getPrefsHelper().appUserId)
                        intent.putExtra("activityId", hottestactivityentity?.activityId)
                        intent.putExtra("status", status)
                        startActivity(intent)
                    }
                    // Skipped for types 3 and 4. Post rows pass the author's user, shop, name,
                    // logo and phone, while activity rows pass the organiser's data and no shopid.
                    R.id.start_condition, 2131296793, 2131296795 -> {
                        if (mType != 3 && mType != 4) {
                            val intent = Intent(activity, PersonalDynamicListAvitvity::class.java)
                            if (item.itemType == MultipleCommentEntity.LATEST_NEWS) {
                                intent.putExtra("userId", userdynamiclistbean?.userId)
                                intent.putExtra("shopid", userdynamiclistbean?.sellerId)
                                intent.putExtra("name", userdynamiclistbean?.nickname)
                                intent.putExtra("logoImg", userdynamiclistbean?.logoImg)
                                intent.putExtra("phone", userdynamiclistbean?.phone)
                            } else {
                                intent.putExtra("userId", hottestactivityentity?.appuserId)
                                intent.putExtra("name", hottestactivityentity?.nickname)
                                intent.putExtra("logoImg", hottestactivityentity?.appuserHeadimg)
                                intent.putExtra("phone", hottestactivityentity?.phone)

                            }
                            startActivity(intent)
                        }
                    }
                }

            }
        })
        // A plain row click stores the row, then opens activity details by activityid or post
        // details by id and userId.
        commentsAdapter?.setOnItemClickListener(object : OnMultiLiatClickListener() {
            override fun onMultiListClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = commentsAdapter?.getItem(position) as MultipleCommentEntity
                delpos = position

                if (item.itemType == MultipleCommentEntity.POPULAR_ACTIVITIES) {
                    this@LifeCircleFragment.hottestactivityentity = item.hottestactivityentity
                } else if (item.itemType == MultipleCommentEntity.LATEST_NEWS) {
                    this@LifeCircleFragment.userdynamiclistbean = item.userdynamiclistbean
                }
                if (item.itemType == MultipleCommentEntity.POPULAR_ACTIVITIES) {
                    val activityId = item.hottestactivityentity.activityId
                    val intent = Intent(activity, LifeCircleActivityDetailsActivity::class.java)
                    intent.putExtra("activityid", activityId)
                    startActivity(intent)
                } else if (item.itemType == MultipleCommentEntity.LATEST_NEWS) {
                    val intent = Intent(activity, LifeCircleDetailsActivity::class.java)
                    intent.putExtra("id", userdynamiclistbean?.id)
                    intent.putExtra("userId", userdynamiclistbean?.userId)
                    startActivity(intent)

                }

            }
        })
    }

    /**
     * Confirm sends the delete that matches type, then dismisses the dialog. Cancel only dismisses
     * it.
     */
    private fun initDialog(type: Int, content: String, id: String) {
        ttshDialog = CommonTool.getNormalDialog(activity!!, content, View.OnClickListener {
            when (it.id) {
                R.id.btn_dialog_cancel -> ttshDialog.dismiss()
                R.id.btn_dialog_confirm -> {
                    when (type) {
                        1 -> mPresenter?.del(id)
                        2 -> mPresenter?.activityDelete(id)
                    }
                    ttshDialog.dismiss()
                }
            }
        }, false)
        ttshDialog.show()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * A failed load-more moves pageNo back by one, so the next pull asks for the same page again.
     * A failed refresh leaves pageNo unchanged.
     */
    override fun onError(throwable: Throwable?) {
        if (loadingMore) {
            loadingMore = false
            pageNo--
        }
        CheckNetwork(2)
    }

    @Throws(JSONException::class)
    override fun onSuccess(type: Int?, bean: String?) {

        // Only the list replies clear the load-more flag. Replies that change a single row leave
        // it as it is.
        if (type == 1 || type == 2 || type == 26) loadingMore = false
        when (type) {
            // Adds one browse to the row stored by the press handler and repaints it at delpos.
            31 -> {
                userdynamiclistbean?.let {
                    it.browseNumber = it.browseNumber + 1
                    commentsAdapter?.notifyItemChanged(delpos, MultipleCommentEntity(MultipleCommentEntity.LATEST_NEWS, it))
                }
            }
            21 -> {
                userdynamiclistbean?.let {
                    it.numberOfPoints = it.numberOfPoints + if (it.isGiveTheThumbsUp == 1) -1 else 1
                    it.isGiveTheThumbsUp = if (it.isGiveTheThumbsUp == 1) 0 else 1
                    commentsAdapter?.notifyItemChanged(delpos, MultipleCommentEntity(MultipleCommentEntity.LATEST_NEWS, it))
                }
            }
            // A collectStatus of 1 becomes 0, and any other value becomes 1.
            15 -> {
                hottestactivityentity?.collectStatus = if (hottestactivityentity?.collectStatus == 1) 0 else 1
                commentsAdapter?.notifyItemChanged(delpos, MultipleCommentEntity(MultipleCommentEntity.POPULAR_ACTIVITIES, hottestactivityentity))
            }
            22 -> {
                userdynamiclistbean?.let {
                    it.collectStatus = if (it.collectStatus == 1) 0 else 1
                    commentsAdapter?.notifyItemChanged(delpos, MultipleCommentEntity(MultipleCommentEntity.LATEST_NEWS, it))
                }
            }
            // A page with fewer than 10 rows tells the layout that no more data remains. For
            // example, 7 activities on page 3 are appended and load-more stops.
            2 -> {

                val list = GsonTool.getListByJson(bean, HottestActivityEntity::class.java)
                val list2 = ArrayList<MultipleCommentEntity>()
                for (l in list!!) {
                    list2.add(MultipleCommentEntity(MultipleCommentEntity.POPULAR_ACTIVITIES, l))
                }
                if (list2.size < 10) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
                if (pageNo == 1) {
                    commentsAdapter?.setNewData(list2)
                } else {
                    commentsAdapter?.addData(list2)
                }
                CheckNetwork(0)
            }
            // Removes the row at delpos, the position stored by the delete click.
            4, 8 -> {
                commentsAdapter?.remove(delpos)
            }
            // Copies phone, nickname and logoImg from tbAppuser into tbSeller, then posts tbSeller
            // as UPDATE_HOME_PAGE. The same JSON must also hold a TbDynamicActivityView key, or
            // getString throws the declared JSONException.
            26 -> {
                val bean1 = GsonTool.getObjectByJson(bean, HomeNewsEntity::class.java) as HomeNewsEntity
                bean1.tbSeller.phone = bean1.tbAppuser.phone
                bean1.tbSeller.nickname = bean1.tbAppuser.nickname
                bean1.tbSeller.logoImg = bean1.tbAppuser.logoImg
                EventBusTool.post(EventMessage<Any?>(EventCode.UPDATE_HOME_PAGE, bean1.tbSeller))
                val tbDynamicActivityViewstring = JSONObject(bean).getString("TbDynamicActivityView")
                KLog.e("TbDynamicActivityViewstring=$tbDynamicActivityViewstring")
                val listByJson = GsonTool.getListByJson(tbDynamicActivityViewstring, LifeCircleCollectEntity::class.java)
                val list = ArrayList<MultipleCommentEntity>()
                for (entity in listByJson) {
                    // Entries of type 2 become activity rows. Every other type becomes a post row.
                    if (entity.type == 2) {
                        list.add(MultipleCommentEntity(MultipleCommentEntity.POPULAR_ACTIVITIES, entity.tbActivityCollectView as HottestActivityEntity))

                    } else {
                        list.add(MultipleCommentEntity(MultipleCommentEntity.LATEST_NEWS, entity.tbUserDynamicViewMap as LifeEntity.UserDynamicListBean))


                    }
                }
                if (list.size < 10) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
                if (pageNo == 1) {
                    commentsAdapter?.setNewData(list)
                } else {
                    commentsAdapter?.addData(list)
                }
                CheckNetwork(0)
            }
            // Each entry in userDynamicList becomes a post row. Fewer than 10 rows stops
            // load-more, and page 1 replaces the list.
            1 -> {
                val lifeEntity = GsonTool.getObjectByJson(bean, LifeEntity::class.java) as LifeEntity
                val list2 = ArrayList<MultipleCommentEntity>()
                lifeEntity.userDynamicList.forEach {
                    list2.add(MultipleCommentEntity(MultipleCommentEntity.LATEST_NEWS, it))
                }
                if (list2.size < 10) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
                if (pageNo == 1) {
                    commentsAdapter?.setNewData(list2)
                } else {
                    commentsAdapter?.addData(list2)
                }
                CheckNetwork(0)

            }
        }
    }
}
