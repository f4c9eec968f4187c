/*
 * Runs a paged keyword search whose request and list adapter depend on an integer mode read from
 * the intent's "type" extra. searchData, the pull-to-refresh listener and the load-more listener
 * all call getData. getData sends one view-model request for the current mode, using currentPage
 * and the IDs taken from the intent. Results arrive later through four LiveData observers, which
 * parse JSON into MultipleSearchForItem rows, replace the list on page 1 and append on later
 * pages. A page with fewer than 10 rows closes load-more, and an empty first page swaps the list
 * for the empty layout. Tapping a row or one of its child views opens a detail, house or shop
 * screen, or adds an item to the cart.
 */
package com.lm.sgb.ui.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.LifeSearchEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.life.search.MultipleSearchForItem
import com.lm.sgb.ui.life.search.SearchForAdapter
import com.lm.sgb.ui.main.fragment.order.OrderTypeAdapter
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class SearchOrderActivity  : BaseSearchActivity(){
    /**
     * Search mode. It is read from the intent only inside setQueryHint and setFoundHotvisible, so
     * it stays 0 until one of them runs. getData handles the values 0 to 4, and any other value
     * sends no request.
     */
    private var type = 0;
    /**
     * Created only in mode 0, where it is returned as the list adapter and filled by
     * CommonTool.orderData. It stays null in every other mode, so the type == 0 guard before its
     * !! use matters.
     */
    private var typeAdapter:OrderTypeAdapter? = null
    /**
     * A 1-based page number sent with the seller, goods and life requests. The observers compare
     * it with 1 to choose between replacing the adapter's rows and appending to them.
     */
    private var currentPage = 1
    /**
     * Created on every call to setSearchAdapter, even in mode 0 where it is not returned, so the
     * observers and click listeners that dereference it always find an object.
     */
    private var nearbyashopdapter: SearchForAdapter? = null
    /**
     * Comes from the "typeId" extra and is sent as the first category with the seller and life
     * requests.
     */
    private var firshTypeId = ""
    /**
     * Comes from the "sellerId" extra and is used only by the mode 2 goods search.
     */
    private var sellerId = ""
    /**
     * Filled from the "secondtypeinfoId" extra only when type is already 3 in onCreate. Otherwise
     * it stays empty for the seller and life requests.
     */
    private var secondTypeId = ""
    /**
     * The last submitted query. Refresh and load-more resend it, and modes 3 and 4 read it instead
     * of getData's argument.
     */
    private var wantSearch = ""
    override fun initJetView() {
        super.initJetView()
        KLog.e("子类一个")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both start hidden, and getData or an observer shows one of them once a search runs.
        findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.GONE
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
        if (intent.extras != null) {
            sellerId = intent.extras!!.getString("sellerId",sellerId)
            // type is set only by setQueryHint or setFoundHotvisible, so this check sees 3 only if
            // one of those has already run. Otherwise the second category stays empty.
            if (type==3)
                secondTypeId = intent.extras!!.getString("secondtypeinfoId",secondTypeId)
        }
        // Adds 10 pt of top padding, converted to pixels for this screen's density.
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).setPadding(0, DensityUtils.pt2px(this, 10f), 0, 0)
    }

    /**
     * Besides returning the hint, loads type and firshTypeId from the intent and keeps the current
     * values when the extras are absent. For example, type 1 gives the seller hint, type 3 or 4
     * the generic keyword hint.
     */
    override fun setQueryHint(): String {
        if (intent.extras != null) {
            type = intent.extras!!.getInt("type",type)
            firshTypeId = intent.extras!!.getString("typeId",firshTypeId)
        }
        KLog.e("----type=$type")
        KLog.e("----firshTypeId=$firshTypeId")
        return when (type) {
            0 -> "搜索订单"
            1 -> "搜索商家"
            else -> "请输入关键字"
        }
    }

    /**
     * setListener must run after nearbyashopdapter is assigned, because it registers the row click
     * listeners on that adapter. The elvis returns the order adapter in mode 0 and the search
     * adapter in every other mode.
     */
    override fun setSearchAdapter(): BaseQuickAdapter<out Any, out BaseViewHolder> {
        val data: MutableList<MultipleSearchForItem> = ArrayList()
        nearbyashopdapter = SearchForAdapter(data)
        setListener()
        if (type == 0) typeAdapter = OrderTypeAdapter(type, ArrayList())
        return typeAdapter ?: nearbyashopdapter!!
    }

    override fun searchData(queryData: String, firstTypeId: String) {
        // Stored before the request so that later refresh and load-more calls resend the same
        // text.
        wantSearch = queryData
        // A new search starts at page 1 with load-more open again, as a refresh does.
        currentPage = 1
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
        getData(queryData)
    }
    /**
     * Fires a request and returns nothing. The rows arrive later through one of the observers
     * registered in observableViewModel.
     */
    fun getData(queryData:String){
        if (!TextUtils.isEmpty(queryData)) {
            val commonRequest: HashMap<String, String> = HashMap<String, String>()
            when (type) {
                0 -> {
                    commonRequest["searchKeyword"] = queryData
                    // The order search always asks for page 1 whatever currentPage is, so
                    // load-more in mode 0 resends the first page.
                    commonRequest["pageNo"] = "1"
                    // A missing token is sent as an empty string instead of leaving out the key.
                    commonRequest["token"] = BaseApp.token ?: ""
                    viewModel?.getMyOrder(commonRequest,this)
                }
                1 -> {
                    // Modes 1 and 4 make the same call. Mode 1 passes the argument and mode 4
                    // passes wantSearch. Every caller in this class passes wantSearch, so both
                    // hold the same text.
                    viewModel?.findSellerAll(currentPage.toString() + "", firshTypeId, queryData,secondTypeId)
                }
                2 -> {
                    //搜索商品
                    viewModel?.searchShopGoodsList(currentPage.toString() + "", sellerId, queryData)
                }
                3 ->{
                    viewModel?.searchLife(currentPage.toString() + "", 0, wantSearch,firshTypeId,secondTypeId)
                }
                4->{
                    viewModel?.findSellerAll(currentPage.toString() + "", firshTypeId, wantSearch,secondTypeId)
                }
            }
        }else{
            // A blank query sends nothing and only shows the empty layout. The list and any
            // earlier rows stay as they were.
            findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.VISIBLE
        }
    }
    /**
     * Returns false to the base class. This class shows and hides emptyLayout itself in getData
     * and the observers.
     */
    override fun setemptyLayout(): Boolean {
       return false
    }
    override fun observableViewModel() {
        // The base observers are registered first. Each one below switches the empty layout and
        // the refresh layout in opposite directions.
        super.observableViewModel()
        viewModel?.successShopGoods?.observe(this, Observer { baseEntity: BaseEntity<*> ->
            KLog.e("----data" + baseEntity.data)
            // An empty first page arrives either as null or as the literal JSON text "[]". Both
            // reset paging and show the empty layout. An empty later page only ends load-more.
            if (currentPage == 1 && (baseEntity.data == null || baseEntity.data == "[]")) {
                currentPage = 1
                // Clears the rows so results from an earlier query do not stay behind the empty
                // layout.
                nearbyashopdapter!!.setNewData(ArrayList())
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
            } else if (baseEntity.resultCode == 1) {
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.VISIBLE
                val listByJson: List<LifeSearchEntity> =
                    GsonTool.getListByJson(baseEntity.data as String, LifeSearchEntity::class.java)
                val datas: MutableList<MultipleSearchForItem?> = ArrayList()
                // The page size is taken as 10. A full page of 10 rows leaves load-more open, and
                // 7 rows on page 2 are appended and close it.
                if (listByJson.size < 10) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                for (bean in listByJson) {
                    // Every row from this source becomes a commodity row, whatever its type field
                    // holds.
                    datas.add(MultipleSearchForItem(MultipleSearchForItem.SEARCH_COMMODITY, bean))
                }
                if (currentPage == 1) {
                    // Page 1 replaces the adapter's rows, and later pages append to them.
                    nearbyashopdapter?.setNewData(datas)
                } else {
                    nearbyashopdapter?.addData(datas)
                }
            }
        })
        // Unlike the other observers, this empty check ignores currentPage. An empty later page
        // also hides the list and shows the empty layout, and the adapter keeps its rows.
        viewModel?.refreshMyOrderData?.observe(this, Observer { baseEntity: BaseEntity<*> ->
            if (baseEntity.data == null || baseEntity.data == "[]") {
                currentPage = 1
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
            } else if (baseEntity.resultCode == 1) {
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.VISIBLE
                if (type == 0) {
                    // Mode 0 leaves parsing and filling of the order adapter to
                    // CommonTool.orderData, always as page 1.
                    CommonTool.orderData(1, typeAdapter!!, baseEntity)
                }else{
                    val datas: MutableList<MultipleSearchForItem?> = ArrayList()
                    val listByJson: List<LifeSearchEntity> =
                        GsonTool.getListByJson(baseEntity.data as String, LifeSearchEntity::class.java)
                    for (bean in listByJson) {
                        // Rows whose type field is 1 become business rows and all others commodity
                        // rows. The successSearchLife observer uses the same rule.
                        if (bean.type == 1){
                            datas.add(MultipleSearchForItem(MultipleSearchForItem.SEARCH_BUSINESS, bean))
                        }else{
                            datas.add(MultipleSearchForItem(MultipleSearchForItem.SEARCH_COMMODITY, bean))
                        }
                    }
                    // datas has one entry per parsed bean, so this is the same size test as in the
                    // goods observer.
                    if (datas.size < 10) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                    }
                    if (currentPage == 1) {
                        nearbyashopdapter?.setNewData(datas)
                    } else {
                        nearbyashopdapter?.addData(datas)
                    }
                }
            }
        })
        // This source delivers the raw JSON array, so no resultCode is checked. Any text other
        // than null or "[]" on the first page is parsed as a list.
        viewModel?.successSearchLife?.observe(this, Observer { baseEntityString: String? ->
            val datas: MutableList<MultipleSearchForItem?> = ArrayList()
            if (currentPage == 1 && (baseEntityString == null || baseEntityString == "[]")) {
                currentPage = 1
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
            } else  {
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.VISIBLE
                val listByJson: List<LifeSearchEntity> =
                    GsonTool.getListByJson(baseEntityString, LifeSearchEntity::class.java)
                for (bean in listByJson) {
                    if (bean.type == 1){
                        datas.add(MultipleSearchForItem(MultipleSearchForItem.SEARCH_BUSINESS, bean))
                    }else{
                        datas.add(MultipleSearchForItem(MultipleSearchForItem.SEARCH_COMMODITY, bean))
                    }
                }
                // For example, 4 life results on page 3 are appended and load-more is closed.
                if (datas.size < 10) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                if (currentPage == 1) {
                    nearbyashopdapter?.setNewData(datas)
                } else {
                    nearbyashopdapter?.addData(datas)
                }

            }
        })

        viewModel?.ViewBusiness?.observe(this, Observer { Json ->
            val result = GsonTool.getResult(Json)
            // The JSON string is first wrapped by GsonTool.getResult. After that it is handled
            // like successShopGoods, except that every row becomes a business row.
            if (currentPage == 1 && (result.data == null || result.data == "[]")) {
                currentPage = 1
                nearbyashopdapter!!.setNewData(ArrayList())
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
            } else if (result.resultCode == 1) {
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.VISIBLE
                val listByJson: List<LifeSearchEntity> =
                    GsonTool.getListByJson(result.data as String, LifeSearchEntity::class.java)
                val datas: MutableList<MultipleSearchForItem?> = ArrayList()
                for (bean in listByJson) {
                    datas.add(MultipleSearchForItem(MultipleSearchForItem.SEARCH_BUSINESS, bean))
                }
                if (datas.size < 10) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                if (currentPage == 1) {
                    nearbyashopdapter?.setNewData(datas)
                } else {
                    nearbyashopdapter?.addData(datas)
                }
            }
        })
    }

    fun setListener() {
        // Finishes the refresh animation right after sending the request, without waiting for the
        // response. It also reopens load-more so the new first page can be paged again.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout ->
            currentPage = 1
            getData(wantSearch)
            refreshLayout.finishRefresh()
            refreshLayout.resetNoMoreData()
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout ->
            currentPage += 1
            getData(wantSearch)
            refreshLayout.finishLoadMore()
        })
        KLog.e("----nearbyashopdapter=$nearbyashopdapter")
        // Handles taps on views inside a row: the cart button and the enter-store button.
        nearbyashopdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View, i: Int ->
            val item: MultipleSearchForItem = adapter?.getItem(i) as MultipleSearchForItem
            when (view.id) {
                // Adds the row's default item to the cart with a quantity of 1.
                R.id.itemShopCard -> addToCart(item.provideentity!!.defaultItemId)
                R.id.home_Into_the_store -> {
                    //点击查商家
                    var shopfirsttype = ""
                    // The entity has two category fields, firsttypeId and firstTypeId. If
                    // firsttypeId is set, only "1" passes through and anything else becomes empty.
                    // If it is null and firstTypeId is null, goodsFirsttype is used. If
                    // firstTypeId is "5", it passes through, and anything else becomes empty. For
                    // example, firsttypeId null and firstTypeId "3" give "".
                    if (item.provideentity!!.firsttypeId == null){
                        shopfirsttype =  if (item.provideentity!!.firstTypeId == null){
                            item.provideentity!!.goodsFirsttype
                        }else if ("5" == item.provideentity!!.firstTypeId ){
                            item.provideentity!!.firstTypeId
                        }else{
                            ""
                        }
                    }else{
                        shopfirsttype = if ("1" == item.provideentity!!.firsttypeId){
                            item.provideentity!!.firsttypeId
                        }else{
                            ""
                        }
                    }
                    val bundle = Bundle()
                    bundle.putString("shopid", item.provideentity!!.sellerId)
                    bundle.putString("firstTypeId",shopfirsttype)
                    // The shop screen gets the seller id and the category chosen above.
                    toNextPageArgument(this, ShopActivity::class.java, bundle)
                }
            }
        }
        nearbyashopdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, i: Int ->
            val item: MultipleSearchForItem = adapter?.getItem(i) as MultipleSearchForItem
            // Mode 2 rows open the goods detail when both category fields are null, or the house
            // detail for the category cases below.
            if (type == 2) { //商品
                val item1: MultipleSearchForItem = adapter.getItem(i) as MultipleSearchForItem
                if (item1.provideentity!!.firsttypeId == null){
                    if (item1.provideentity!!.firstTypeId == null){
                        startActivity(Intent(this, DetailProvideActivity::class.java)
                            .putExtra("position", item1.provideentity!!.id)
                            .putExtra("select_title",
                                CommonTool.titleChangetype(item1.provideentity!!.goodsFirsttype))
                            .putExtra("select_id", item1.provideentity!!.goodsFirsttype)
                        )
                    }else{
                        // Only "5" opens the house detail, carrying the finance code and the
                        // seller. Any other firstTypeId does nothing when tapped.
                        when (item1.provideentity!!.firstTypeId) {
                            "5" -> {
                                val bundle = Bundle()
                                bundle.putString("Id", item1.provideentity!!.id)
                                bundle.putString("category", CommonTool.titleChangetype(item1.provideentity!!.firstTypeId))
                                bundle.putString("financeCode", item1.provideentity!!.financeCode)
                                bundle.putString("sellerId", item1.provideentity!!.sellerId)
                                toNextPageArgument(this@SearchOrderActivity, DetailHousesActivity::class.java, bundle)
                            }
                        }
                    }
                }else{
                    // A lower-case value of "1" opens the house detail with only the id and a
                    // fixed category string. Any other value does nothing.
                    if ("1" == item1.provideentity!!.firsttypeId) {
                        val bundle = Bundle()
                        bundle.putString("Id", item1.provideentity!!.id)
                        bundle.putString("category", "房屋")
                        toNextPageArgument(this@SearchOrderActivity, DetailHousesActivity::class.java, bundle)
                    }
                }
            } else if (type == 3 || type == 1 || type == 4) {
                // Modes 1, 3 and 4 branch on the row's item type. Commodity rows follow the same
                // category rules as mode 2, and business rows open the shop. Mode 0 rows open
                // nothing from this listener.
                val datas:LifeSearchEntity? = item.provideentity
                val searchdata:Int = item.itemType
                if (searchdata == MultipleSearchForItem.SEARCH_COMMODITY) {
                    if (datas?.firsttypeId == null){
                        if (datas?.firstTypeId == null){
                            startActivity(Intent(this, DetailProvideActivity::class.java)
                                .putExtra("position", datas?.id)
                                .putExtra("select_title", CommonTool.titleChangetype(datas?.goodsFirsttype))
                                .putExtra("select_id", datas?.goodsFirsttype)
                            )
                        }else{
                            if ("5" == datas?.firstTypeId) {
                                val bundle = Bundle()
                                bundle.putString("Id", datas.id.toString())
                                bundle.putString("category", CommonTool.titleChangetype(datas?.firstTypeId))
                                bundle.putString("financeCode", datas.financeCode)
                                bundle.putString("sellerId", datas.sellerId)
                                toNextPageArgument(this@SearchOrderActivity, DetailHousesActivity::class.java, bundle)
                            }
                        }
                    }else{
                        if ("1" == datas?.firsttypeId) {
                            val bundle = Bundle()
                            bundle.putString("Id", datas.id.toString())
                            bundle.putString("category", "房屋")
                            toNextPageArgument(this@SearchOrderActivity, DetailHousesActivity::class.java, bundle)
                        }
                    }
                } else if (searchdata == MultipleSearchForItem.SEARCH_BUSINESS){
                    //商家
                    val bundle = Bundle()
                    // Unlike the enter-store child click, firstTypeId is passed as stored, with no
                    // mapping, and firstType is passed as well.
                    bundle.putString("shopid", datas?.sellerId)
                    bundle.putString("firstType", datas?.firstType)
                    bundle.putString("firstTypeId",datas?.firstTypeId) //商家分类
                    toNextPageArgument(this, ShopActivity::class.java, bundle)
                }

            }
        }
    }

    /**
     * Reloads type itself so the answer does not depend on setQueryHint having run. Returns true
     * only for modes 3 and 4.
     */
    override fun setFoundHotvisible(): Boolean {
        if (intent.extras != null) {
            type = intent.extras!!.getInt("type",type)
        }
        return  type == 3 || type == 4
    }

     /**
      * Sends a cart add with a quantity of 1. A failure is only logged, and the user sees nothing.
      */
     private fun addToCart(goodsItemId:String) {
        NetPublicTool.addToCart(goodsItemId,1, object : StringObserver() {
            override fun onFail(e: Throwable) {
                KLog.e("---加入购物车失败\$e")
            }
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                // A resultCode other than 1 is silent. On success the user gets a toast and
                // EVENT_CART_REFRESH with value 1 is posted on the event bus.
                if (result.resultCode == 1) {
                    ToastBlack.showText(this@SearchOrderActivity, "添加成功", true)
                    EventBusTool.post(EventMessage(EventCode.EVENT_CART_REFRESH, 1))
                }
            }
        })
    }

    inner class SeachEntity {
        var resultCode = 0
        var data: List<String>? = null
        var message: String? = null
    }

    /**
     * Left empty without calling super, so typing starts no request here. Searches start only from
     * searchData and the refresh and load-more listeners.
     */
    override fun searchTextChangeData(newText: String?) {
    }
}
