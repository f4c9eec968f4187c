/*
 * Shows one category's paged list in a pull-to-refresh RecyclerView, choosing the remote query by
 * the type id passed in its arguments. initJetData loads page 1. The refresh and load-more
 * listeners change mCurrentPage and call refreshData, which goes through setProvideListData to one
 * of four view-model queries. Whichever LiveData answers wraps its entities in TypeChildMulti rows
 * of a fixed item type, then replaces the adapter data on page 1 or appends it otherwise, while
 * refreshState stops the spinner. An event-bus message sets new sort and service filters and
 * restarts from page 1, and row clicks open a detail screen chosen by item type.
 */
package com.lm.sgb.ui.other.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.framework.base.RefreshState
import com.framework.utils.CommonTool
import com.framework.utils.eventbean.TypeRefreshBean
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.entity.card.ClubCardEntity
import com.lm.sgb.entity.home.ProvideEntity
import com.lm.sgb.entity.houses.FinancialHomeEntity
import com.lm.sgb.entity.houses.NewHomesListEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.other.fragment.adapter.OtherProvideAdapter
import com.lm.sgb.ui.other.fragment.adapter.TypeChildMulti
import kotlinx.android.synthetic.main.view_refresh_recyclerview_base.*
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class TypeChildFragment : BaseJavaFragment<TypeChildViewModel, TypeChildRepository>() {
    /**
     * Builds a new fragment rather than returning this one; with a null bundle its arguments stay
     * unset, so initJetView keeps the default type name and id.
     */
    fun getInstance(bundle: Bundle?): TypeChildFragment {
        val ritualFragment = TypeChildFragment()
        if (bundle != null) {
            ritualFragment.arguments = bundle
        }
        return ritualFragment
    }

    override fun initViewModel(): TypeChildViewModel {
        return TypeChildViewModel(repository)
    }

    override fun initRepository(): TypeChildRepository {
        return TypeChildRepository(
            TypeChildRemoteDataSource(serviceManager),
            TypeChildLocalDataSource(prefsHelper)
        )
    }

    /**
     * Created in initJetView; initJetListener dereferences it with !!, so that method needs
     * initJetView to have run first.
     */
    private var provideAdapter: OtherProvideAdapter? = null
    /**
     * 1-based page shared by all requests and observers; the observers read it when a response
     * arrives to decide between replacing and appending.
     */
    private var mCurrentPage = 1

    private var firstTypename = "生活"
    private var firstTypeId = "8"

    /**
     * Sort and service filters are sent with every query; they keep these starting values until
     * receiveEvent changes them.
     */
    private var sortString = "-1"
    private var serviceId = ""
    override fun initJetView() {
        arguments?.run {
            // A missing key falls back to the same default as the field, so a bundle holding only
            // one of the keys still yields a full name and id pair.
            firstTypename = getString("SELECT_TYPE","生活")
            firstTypeId = getString("TYPE_ID","8")
        }

        recyclerView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(context)
        provideAdapter = OtherProvideAdapter(firstTypename, ArrayList())
        // Registers the adapter's empty view, whose text is built from the type name, so an empty
        // first page shows a placeholder instead of a blank list.
        CommonTool.setemptyView(activity!!, R.drawable.null_list_imag, provideAdapter, "暂无$firstTypename", true)
        recyclerView.adapter = provideAdapter
    }

    override fun initJetData() {
       //初始化数据
        refreshData()
    }

    private fun refreshData() {
       setProvideListData()
    }

    override fun initJetListener() {
        //加载下一页
        refreshLayout.setOnLoadMoreListener {
            // Advances the page before requesting it; if the load fails, the refreshState observer
            // steps it back.
            mCurrentPage += 1
            refreshData()
            it.resetNoMoreData()//恢复没有更多数据的原始状态
        }
        //刷新
        refreshLayout.setOnRefreshListener {
            // Page 1 makes the matching observer replace the adapter data instead of appending to
            // it.
            mCurrentPage = 1
            refreshData()
        }
        provideAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (CommonTool.isLogin()){
                CommonTool.toLoginPage(activity!!)
                return@setOnItemChildClickListener
            }
            // Only rows of item type 8 react to child clicks, and among their views only the cart
            // button does.
            val item = adapter.getItem(position) as TypeChildMulti
            when (item.itemType) {
                "8".toInt() -> {
                    val entity = item.provideentity
                    when (view.id) {
                         R.id.itemShopCard -> viewModel.addToCart(mContext, entity.defaultItemId)
                    }

                }
            }
        }
        provideAdapter!!.setOnItemClickListener { adapter, view, position -> //生活界面
            val item = adapter.getItem(position) as TypeChildMulti
            // Each item type reads the entity field it was built with in the observers below, so
            // types and fields must stay paired: 8 with provideentity, 4 with clubcardentity, 5
            // with financialhomeentity and 1 with homeslistentity.
            when (item.itemType) {
                "8".toInt() -> {
                    val entity = item.provideentity
                    startActivity(
                        Intent(mContext, DetailProvideActivity::class.java).putExtra(
                            "position",
                            entity.id
                        ).putExtra("select_title", firstTypename)
                            .putExtra("select_id", firstTypeId)
                    )
                }
                "4".toInt() -> {//会所卡
                    val entity = item.clubcardentity
                    // Club cards open the same detail screen as type 8 rows, converting the id to
                    // a String first.
                    startActivity(
                        Intent(mContext, DetailProvideActivity::class.java)
                            .putExtra("position", entity.id.toString())
                            .putExtra("select_title", firstTypename)
                            .putExtra("select_id", firstTypeId)
                    )
                }
                "5".toInt() -> {//金融
                    val bundle = Bundle()
                   val entity=item.financialhomeentity
                    // Financial rows also pass financeCode and sellerId, which the type 1 rows
                    // below leave out.
                    bundle.putString("Id", entity.id.toString())
                    bundle.putString("category", "金融")
                    bundle.putString("financeCode", entity.financeCode)
                    bundle.putString("sellerId", entity.sellerId)
                    toNextPageArgument(activity, DetailHousesActivity::class.java, bundle)

                }
                "1".toInt() -> { //房产
                    val entity=item.homeslistentity
                    val bundle = Bundle()
                    bundle.putString("Id", entity.id.toString())
                    bundle.putString("category", "房屋")
                    toNextPageArgument(activity, DetailHousesActivity::class.java, bundle)
                }
            }
        }
    }

    /**数据返回结果监听*/

    override fun observableViewModel() {
        //刷新/加载更多
        viewModel.refreshState.observe(this, object : Observer<RefreshState> {
            override fun onChanged(refreshState: RefreshState) {
                // Type 1 marks a pull-to-refresh; any other type is handled as a load-more result.
                if (refreshState.type == 1) {
                    refreshLayout.finishRefresh(200)
                } else {
                    refreshLayout.finishLoadMore(
                        200,
                        refreshState.successful,
                        refreshState.noMoreData
                    )
                    // Rolls the page back so the next load-more retries it: after a failed request
                    // for page 3, mCurrentPage drops to 2 and the next pull asks for page 3 again.
                    if (!refreshState.successful) mCurrentPage -= 1
                }
            }
        })
        viewModel.provideList.observe(this, object : Observer<List<ProvideEntity>> {
            override fun onChanged(datas: List<ProvideEntity>) {
                KLog.e("OnSuccess接收到了!")
                val lists: MutableList<TypeChildMulti> = ArrayList()
                for (entity in datas) {
                    lists.add(TypeChildMulti("8".toInt(), entity))
                }
                // A short page ends paging. With 7 rows the footer switches to no more data, while
                // exactly 10 rows leaves load-more on even if the next page comes back empty.
                if (datas.size < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (mCurrentPage == 1) {
                    KLog.e("OnSuccess接收到了!")
                    provideAdapter?.setNewData(lists)
                } else {
                    provideAdapter?.addData(lists)
                }
            }
        })
        viewModel.cardList.observe(this, object : Observer<List<ClubCardEntity>> {
            override fun onChanged(datas: List<ClubCardEntity>) {
                KLog.e("OnSuccess接收到了!")
                val lists: MutableList<TypeChildMulti> = ArrayList()
                for (entity in datas) {
                    lists.add(TypeChildMulti("4".toInt(), entity))
                }
                if (datas.size < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (mCurrentPage == 1) {
                    KLog.e("OnSuccess接收到了!")
                    provideAdapter?.setNewData(lists)
                } else {
                    provideAdapter?.addData(lists)
                }
            }
        })


        // Follows the same flow as the lists above with item type 5; the house observer below uses
        // item type 1.
        viewModel.financialState.observe(this, object : Observer<List<FinancialHomeEntity>> {
            override fun onChanged(datas: List<FinancialHomeEntity>) {
                val lists: MutableList<TypeChildMulti> = ArrayList()
                for (entity in datas) {
                    lists.add(TypeChildMulti("5".toInt(), entity))
                }
                if (datas.size < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (mCurrentPage == 1) {
                    provideAdapter?.setNewData(lists)
                } else {
                    provideAdapter?.addData(lists)
                }
            }
        })

        viewModel.housState.observe(this, object : Observer<List<NewHomesListEntity>> {
            override fun onChanged(datas: List<NewHomesListEntity>) {
                val lists: MutableList<TypeChildMulti> = ArrayList()
                for (entity in datas) {
                    lists.add(TypeChildMulti("1".toInt(), entity))
                }
                if (datas.size < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (mCurrentPage == 1) {
                    provideAdapter?.setNewData(lists)
                } else {
                    provideAdapter?.addData(lists)
                }
            }
        })
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>) {
        if (event.code == EventCode.EVENT_REFRESH_PROVIDE){
            // Clears an earlier no-more-data state so the footer can load again under the new
            // filters.
            refreshLayout.resetNoMoreData()
            val typeRefreshBean=event.data as TypeRefreshBean
            serviceId= typeRefreshBean.typeNameId
            sortString= typeRefreshBean.sortId
            // Restarting at page 1 makes the next response replace the old list rather than append
            // to it.
            mCurrentPage=1
            setProvideListData()
        }
    }

    private fun setProvideListData() {
        // Only ids 4, 5 and 1 have their own queries; every other id, including the default 8,
        // goes to getProvideList, which also receives the id itself.
        when(firstTypeId){
            "4"-> viewModel.getCardList(mCurrentPage,sortString,serviceId)
            "5"-> viewModel.getAListOffinancial(mCurrentPage,sortString,serviceId)
            "1"-> viewModel.getAListOfHomes(mCurrentPage,sortString,serviceId,serviceId,serviceId,serviceId,true)
            else ->  viewModel.getProvideList(mCurrentPage, sortString,firstTypeId,serviceId)
        }
    }
    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    /**
     * The layout supplies the refreshLayout and recyclerView views that the synthetic import makes
     * available.
     */
    override fun setLayoutId(): Int {
        return R.layout.view_refresh_recyclerview_base
    }
}
