/*
 * Shows provide entries from a search in a fragment. The list is not requested here; it arrives in
 * an event-bus message and replaces the adapter's data as a whole. A lazy Kodein container extends
 * the parent container with the provide module and supplies the view model and the prefs helper.
 * Tapping a row opens the detail screen for that entry. Tapping a row's cart button asks the view
 * model to add one unit; when that succeeds, the server message is shown and a cart-added
 * broadcast is sent. initListener sets its listeners through mAdapter?, so they attach only if
 * initView has already created the adapter.
 */
package com.lm.sgb.ui.life.search

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.framework.base.BaseKTApplication
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.entity.home.ProvideEntity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.main.fragment.home.provide.HomeProvideAdapter
import com.lm.sgb.ui.main.fragment.home.provide.homeProvideModule
import com.lm.sgb.ui.main.fragment.home.provide.ProvideViewModel
import com.lm.sgb.ui.toast.ToastBlack
import com.uber.autodispose.AutoDispose
import kotlinx.android.synthetic.main.fragment_provide.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import sgb.lm.com.commonlib.base.fragment.BaseMVVMFragment
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.ext.livedata.toReactiveStream
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

//需求提供
class ChildProvideFragment : BaseMVVMFragment() {
    /**
     * The container is built on first access, so parentKodein must be available by the time the
     * injected properties are read.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
        import(homeProvideModule)
    }
    val viewModel: ProvideViewModel by instance()
    val prefsHelper: PrefsHelper by instance()
    //分页
    private var mCurrentPage = 1
    //列表数据
    private lateinit var dataList: MutableList<ProvideEntity>

    /** 需求提供列表 Adapter */
    private var mAdapter: HomeProvideAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_provide

    /**
     * Load-more is turned off, and nested scrolling is disabled so the list moves with its
     * scrolling parent. The divider is a transparent 10pt gap between items. When the data is
     * empty, the empty-view layout is shown instead.
     */
    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(context!!, 10f), context!!.resources.getColor(R.color.transparent)))
        recyclerView.isNestedScrollingEnabled = false
        dataList = arrayListOf()
        mAdapter = HomeProvideAdapter(dataList)
        mAdapter?.setEnableLoadMore(false)
        recyclerView.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.view_empty_base, recyclerView)
        mAdapter?.disableLoadMoreIfNotFullPage(recyclerView)
    }


    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    /**
     * Only EVENT_SEARCH_PROVIDE is handled here, after the base class has processed the event. Its
     * payload is cast to a list that replaces both dataList and the adapter's data.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        KLog.e("需求提供收到了")
        super.receiveEvent(event)
        if (event.code == EventCode.EVENT_SEARCH_PROVIDE){
           var data  = event.data as  MutableList<ProvideEntity>
            dataList = data
            mAdapter?.setNewData(dataList)
        }
    }

    override fun initListener() {
        // The entry id is read from the adapter's current data at the tapped position. The title
        // and id extras are fixed values.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(activity, DetailProvideActivity::class.java)
            startActivity(intent
                    .putExtra("position", mAdapter?.data?.get(position)?.id)
                    .putExtra("select_title", "生活")
                    .putExtra("select_id", "8"))
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.itemShopCard -> {
                        // Adds one unit of the entry's defaultItemId. The result arrives later
                        // through addCartData.
                        viewModel.addToCart(mAdapter?.data!![position].defaultItemId, 1)
                }
            }
        }
    }

    override fun observableViewModel() {
        // All three subscriptions are tied to scopeProvider through AutoDispose, so they are
        // disposed with the fragment's scope. An error arrives as Some, and its message, if any,
        // is shown as a toast.
        viewModel.error.toReactiveStream()
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe { e: Option<Throwable> ->
                    when (e) {
                        is Some -> {
                            //处理你的异常，
                            //记得要根据你的异常结构进行不同意外情况的处理
                            e.t.message?.let { ToastBlack.showText(BaseKTApplication.sApplication, it, true) }
            // If a load-more was in progress, marking it complete stops the footer from staying in
            // the loading state after an error.
            if (mAdapter!!.isLoading) {
                mAdapter?.loadMoreComplete()
            }
                        }
                        is None -> {
                            //你可以选择不处理
                        }
                    }
                }
        // With result code 1, both null and empty data just return. Any other code shows the
        // server message.
        viewModel.userAddressList.toReactiveStream()
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe { it ->
                    when (it.resultCode) {
                        1 -> {
                            if (it.data == null) return@subscribe
                            if (it.data!!.isEmpty()) {
                                return@subscribe
                            }
                        }
                        else -> {
                            ToastBlack.showText(BaseKTApplication.sApplication, it.message, true)
                        }
                    }
                }

        // Observed with the fragment's lifecycle. Null values are ignored, and each response is
        // logged as JSON before it is handled.
        viewModel.addCartData.observe(this, androidx.lifecycle.Observer {

            if ((it != null)) {
                val ttt = GsonTool.toJsonStr(it)
                KLog.e(ttt)
                when (it.resultCode) {
                    1 -> {
                        ToastBlack.showText(BaseKTApplication.sApplication, it.message, true)
                        // The cart broadcast is sent only on result code 1. Both success and
                        // failure show the server message.
                        sendCartReceiver()
                    }
                    else -> {
                        //加入购物车失败
                        ToastBlack.showText(BaseKTApplication.sApplication, it.message, true)
                    }
                }
            }
        })
    }

    /**
     * Needs an attached activity, because the broadcast is sent through activity!!. The intent
     * carries the ACTION_CART_ADD action and a fixed type extra.
     */
    private fun sendCartReceiver() {
        val intent = Intent()
        intent.putExtra("type", "生活")
        intent.action = BroadCastAction.ACTION_CART_ADD
        activity!!.sendBroadcast(intent)
    }


}
