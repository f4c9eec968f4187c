/*
 * Shows one paged list for the category named by the intent extra firstTypeId, loading it through
 * TypeChildViewModel and showing it in OtherProvideAdapter. setProvideListData picks the request
 * from firstTypeId and the shared state mCurrentPage, sortString and the housing filter fields.
 * Each LiveData observer wraps its entities in TypeChildMulti rows with a numeric item type, and
 * setMultiList replaces the rows on page 1 or appends them on later pages. The three filter tabs
 * either open NewChoosePopWindow (type "1"), whose onSelectItemLocation callback reloads from page
 * 1, or change the sort through setCondition. initJetView reads the extras and builds the tab list
 * before setRv creates the adapter that the click listeners attach to.
 */
package com.lm.sgb.ui.other

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.home.FilterEntity
import com.lm.sgb.entity.home.ShopProvideEntity
import com.lm.sgb.entity.nearby.NewHouseScreening
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.other.fragment.TypeChildLocalDataSource
import com.lm.sgb.ui.other.fragment.TypeChildRemoteDataSource
import com.lm.sgb.ui.other.fragment.TypeChildRepository
import com.lm.sgb.ui.other.fragment.TypeChildViewModel
import com.lm.sgb.ui.other.fragment.adapter.OtherProvideAdapter
import com.lm.sgb.ui.other.fragment.adapter.TypeChildMulti
import com.lm.sgb.ui.search.SearchOrderActivity
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.widget.popwindow.typesInterface.NewChoosePopWindow
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView

import kotlinx.android.synthetic.main.activity_levelpage.*

import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class LevelPageActivity : BaseJavaActivity<TypeChildViewModel, TypeChildRepository>(), NewChoosePopWindow.PortItemLocation {
    /**
     * Created lazily in setProvideListData, only for firstTypeId "1"; for every other type it
     * stays null and the safe calls on it do nothing.
     */
    private var choosePopWindow: NewChoosePopWindow? = null
    /**
     * Read from the "color" extra (default 0) and used for the selected tab, the adapter, and the
     * backgrounds when firstTypeId is "10".
     */
    private var color = 0
    /**
     * Tab labels in the order comprehensive, sales, price, so index 0..2 matches the adapter's
     * selectedPosition passed to CommonTool.setteViewColor.
     */
    var list: List<TextView>? = null
    private var mTypeAdapter: OtherProvideAdapter? = null
    /**
     * Once set, setProvideListData neither requests the screening data again nor recreates the
     * popup.
     */
    private var newhousescreening: NewHouseScreening? = null
    /**
     * The filter fields below come from the popup callback and go unchanged into getAListOfHomes
     * and FilterEntity.
     */
    private var mIsnearby = true
    private var mDistance = ""
    private var mHouseType = ""
    private var mRentStart = ""
    private var mRentEnd = ""
    /**
     * Price sort direction for type "10": the first price tap sends "1", the next "2", and so on
     * alternately.
     */
    private var Rise = true
    private var firstTypeId = "8"
    private var searchType = -1
    /**
     * Renames the JVM getter so this String property does not clash with Activity's own
     * getTitle().
     */
    @get:JvmName("getTitle_2")
    var title = ""
    private var sortString = ""
    /**
     * 1-based; page 1 replaces the rows in setMultiList, any higher page appends them.
     */
    private var mCurrentPage = 1
    private var serviceId = ""
    /**
     * The no-more-data flag must be cleared along with the page reset; otherwise a filter change
     * after the last page would leave load-more disabled.
     */
    override fun onSelectItemLocation(isnearby: Boolean, distance: String, rentStart: String, rentEnd: String, houseType: String) {
        mIsnearby = isnearby
        mDistance = distance
        mHouseType = houseType
        mRentStart = rentStart
        mRentEnd = rentEnd
        setImagTihi()
        mCurrentPage = 1
        refreshLayout?.resetNoMoreData()
        setProvideListData()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_levelpage
    }


    override fun initRepository(): TypeChildRepository {
        // Both sources are built from the base activity's serviceManager and prefsHelper.
        return TypeChildRepository(TypeChildRemoteDataSource(serviceManager), TypeChildLocalDataSource(prefsHelper))
    }

    override fun initViewModel(): TypeChildViewModel? {
        return TypeChildViewModel(repository)
    }

    override fun observableViewModel() {
        // Each observer tags its rows with a fixed item type: provideList 8, cardList 4,
        // financialState 5, housState 1, ViewBusiness 88. The item click handler dispatches on
        // these same tags.
        viewModel.provideList.observe(this, { providelist ->
            KLog.e("provideList接收到了!" + providelist.size)
            val providemultilist: MutableList<TypeChildMulti> = ArrayList()
            for (provideentity in providelist) {
                providemultilist.add(TypeChildMulti(Integer.parseInt("8"), provideentity))
            }
            setMultiList(providemultilist)
        })
        viewModel.cardList.observe(this, { cardlistentity ->
            KLog.e("OnSuccess接收到了!")
            val cardlistmulti: MutableList<TypeChildMulti> = ArrayList()
            for (cardentity in cardlistentity) {
                cardlistmulti.add(TypeChildMulti(Integer.parseInt("4"), cardentity))
            }
            setMultiList(cardlistmulti)
        })
        viewModel.financialState.observe(this, { financehomelist ->
            val financehomelistmulti: MutableList<TypeChildMulti> = ArrayList()
            for (financHomeEntity in financehomelist) {
                financehomelistmulti.add(TypeChildMulti(Integer.parseInt("5"), financHomeEntity))
            }
            setMultiList(financehomelistmulti)
        })
        viewModel.housState.observe(this, { housentitys ->
            val shoplistmulti: MutableList<TypeChildMulti> = ArrayList()
            for (homeslistentity in housentitys) {
                shoplistmulti.add(TypeChildMulti(Integer.parseInt("1"), homeslistentity))
            }
            setMultiList(shoplistmulti)
        })
        viewModel.ViewBusiness.observe(this, { x ->
            val adapter = GsonTool.getResult(x)
            // Only result code 1 updates the list. Any other code leaves the list untouched, ends
            // the refresh or load-more and steps the page back.
            if (adapter.resultCode == 1) {
                //成功获取数据
                val mData = adapter.data as String
                // The payload's data field is itself a JSON string, so it is parsed a second time
                // into ShopProvideEntity rows.
                val mListData = GsonTool.getListByJson(mData, ShopProvideEntity::class.java) as ArrayList<ShopProvideEntity>
                val mViewBusiness: MutableList<TypeChildMulti> = ArrayList()
                for (shopprovideentity in mListData) {
                    mViewBusiness.add(TypeChildMulti(Integer.parseInt("88"), shopprovideentity))
                }
                setMultiList(mViewBusiness)
            } else if (mCurrentPage == 1) {
                refreshLayout?.finishRefresh()
            } else {
                mCurrentPage--
                refreshLayout?.finishLoadMore()
            }
        })
        // Cached so that later loads skip the screening request and popup setup, and handed to the
        // popup as its option list.
        viewModel.getDistanceRentApartmentlist.observe(this, {
            newhousescreening = it
            choosePopWindow?.setListdata(it)
        })
    }

    override fun initJetView() {
        setStatusBarColor(tool_bar, true)
        base_left_text.visibility = View.VISIBLE
        rlSearch.visibility = View.VISIBLE
        inc_new_group_price_imag.visibility = View.GONE
        // Requires the activity to be started with extras; each getString/getInt keeps the field's
        // default when a key is absent.
        firstTypeId = intent.extras!!.getString("firstTypeId", firstTypeId)
        title = intent.extras!!.getString("title", title)
        title_tihi.text = title
        color = intent.extras!!.getInt("color", color)
        serviceId = intent.extras!!.getString("secondtypeinfoId", serviceId)
        searchType = intent.extras!!.getInt("searchType", searchType)
        // Must come before setRv, which dereferences list with !!.
        list = mutableListOf(inc_new_group_comprehensive as TextView, inc_new_group_Sales as TextView, inc_new_group_price as TextView)
        setRv()
        setColou()
    }

    override fun initJetData() {
        base_left_text.text = title
        base_left_text.textSize = 18F
        base_left_text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setProvideListData()
    }

    override fun initJetListener() {
        // Scrolls back to the top; the button is shown or hidden by the isFloatingActionButton
        // callback below.
        fab?.setOnClickListener { recyclerView?.smoothScrollToPosition(0) }
        recyclerView?.setOnAnimationScrollListener(object : AutoLoadRecyclerView.OnAnimationScrollChangeListener {
            override fun onloadMore() {}
            override fun onScrollChanged(dy: Float) {}
            override fun isFloatingActionButton(isFloating: Boolean) {
                if (isFloating) {
                    fab?.visibility = View.VISIBLE
                } else {
                    fab?.visibility = View.GONE
                }
            }

            override fun onPercentage(percentage: Float) {
            }

        })
        // For type "1" the tab opens the popup at its index; otherwise it sets the tab as
        // selected, reloads through setCondition, then recolors the tabs.
        inc_new_group_comprehensive_ll.setOnClickListener {
            if (firstTypeId == "1") {
                choosePopWindow?.showPopView(tool_bar, 0)
            } else {
                mTypeAdapter?.selectedPosition = 0
                setCondition()
                CommonTool.setteViewColor(mTypeAdapter?.selectedPosition!!, list!!, color, resources.getColor(R.color.qz1E))
            }
        }
        inc_new_group_Sales_ll.setOnClickListener {
            if (firstTypeId == "1") {
                choosePopWindow?.showPopView(tool_bar, 1)
            } else {
                mTypeAdapter?.selectedPosition = 1
                setCondition()
                CommonTool.setteViewColor(mTypeAdapter?.selectedPosition!!, list!!, color, resources.getColor(R.color.qz1E))
            }
        }
        inc_new_group_price_ll.setOnClickListener {
            if (firstTypeId == "1") {
                choosePopWindow?.showPopView(tool_bar, 2)
            } else {
                mTypeAdapter?.selectedPosition = 2
                setCondition()
                CommonTool.setteViewColor(mTypeAdapter?.selectedPosition!!, list!!, color, resources.getColor(R.color.qz1E))
            }
        }
        // The page is advanced before the request, so a failed load relies on the ViewBusiness
        // observer stepping it back.
        refreshLayout?.setOnLoadMoreListener {
            mCurrentPage++
            setProvideListData()
            it.resetNoMoreData()
        }
        // Refresh only resets the page; sort and filter values are kept.
        refreshLayout?.setOnRefreshListener {
            mCurrentPage = 1
            setProvideListData()
        }
        ll_back.setOnClickListener { finish() }
        // Passes the page's search type, category and second-level id on to the search screen.
        rlSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", searchType)
            bundle.putString("typeId", firstTypeId)
            bundle.putString("secondtypeinfoId", serviceId)
            toNextPageArgument(this, SearchOrderActivity::class.java, bundle)
        }
        // Row type 88 opens the shop with the row's own firstTypeId, type 8 opens the provide
        // detail and type 1 opens the house detail. Rows of types 4 and 5 do nothing on click.
        mTypeAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val typeChildMulti = adapter?.getItem(position) as TypeChildMulti
            when (typeChildMulti.getItemType()) {
                Integer.parseInt("88") -> {
                    val shopprovideentity = typeChildMulti.shopprovideentity
                    val bundle = Bundle()
                    bundle.putString("shopid", shopprovideentity?.sellerId)
                    bundle.putString("firstTypeId", shopprovideentity?.firstTypeId)
                    toNextPageArgument(this, ShopActivity::class.java, bundle)
                }
                Integer.parseInt("8") -> {
                    val provideentity = typeChildMulti.provideentity
                    startActivity(Intent(this, DetailProvideActivity::class.java)
                            .putExtra("position", provideentity!!.id)
                            .putExtra("select_title", CommonTool.titleChangetype(firstTypeId))
                            .putExtra("select_id", firstTypeId)
                    )
                }
                Integer.parseInt("1") -> {
                    val homeslistentity = typeChildMulti.homeslistentity
                    val bundle = Bundle()
                    bundle.putString("Id", homeslistentity!!.id.toString())
                    bundle.putString("category", CommonTool.titleChangetype(firstTypeId))
                    toNextPageArgument(this, DetailHousesActivity::class.java, bundle)
                }
                else -> {
                }
            }
        }

        //点击进入店铺
        mTypeAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                // Any row other than type 8 is read through homeslistentity, and both branches
                // require a non-null entity and sellerId because of the !!.
                R.id.home_Into_the_store -> {
                    val typeChildMulti = mTypeAdapter?.getItem(i) as TypeChildMulti
                    var sellerId: String
                    sellerId = if (typeChildMulti.getItemType() == Integer.parseInt("8")) {
                        typeChildMulti.provideentity?.sellerId!!
                    } else {
                        typeChildMulti.homeslistentity?.sellerId!!
                    }
                    val bundle = Bundle()
                    bundle.putString("shopid", sellerId)
                    // Uses the page's firstTypeId, unlike the type 88 row click, which passes the
                    // entity's own.
                    bundle.putString("firstTypeId", firstTypeId)
                    toNextPageArgument(this, ShopActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * Types "3", "5", "8" and "9" share findSellerAll with the page as a string; a firstTypeId not
     * listed here requests nothing, so the list stays empty.
     */
    private fun setProvideListData() {
        when (firstTypeId) {
            "1" -> {
                // Refreshes the filter bar labels on every type "1" load, because the popup values
                // may have changed.
                setImagTihi()
                viewModel.getAListOfHomes(mCurrentPage, serviceId, mDistance, mHouseType, mRentStart, mRentEnd, mIsnearby)
                // The first type "1" load also fetches the screening options and builds the popup,
                // registering this activity as its callback.
                if (newhousescreening == null) {
                    viewModel.getDistanceRentApartment()
                    choosePopWindow = NewChoosePopWindow(this)
                    choosePopWindow?.setportItemLocation(this)
                }
            }
            "8" -> viewModel.findSellerAll(mCurrentPage.toString(), firstTypeId, sortString, serviceId)
            "4" -> viewModel.getCardList(mCurrentPage, sortString, serviceId)
            "3" -> viewModel.findSellerAll(mCurrentPage.toString(), firstTypeId, sortString, serviceId)
            "5" -> viewModel.findSellerAll(mCurrentPage.toString(), firstTypeId, sortString, serviceId)
            "9" -> viewModel.findSellerAll(mCurrentPage.toString(), firstTypeId, sortString, serviceId)
            "10" -> {
                // The price arrow is shown only for type "10" because the price tab toggles
                // direction there.
                inc_new_group_price_imag.visibility = View.VISIBLE
                viewModel.getProvideList(mCurrentPage, sortString, firstTypeId, serviceId)
            }
        }
    }

    /**
     * 设置列表数据
     */
    fun setMultiList(list: List<TypeChildMulti>) {
        // Any batch under 10 rows disables load-more, including page 1: a first page of 3 rows is
        // shown with no further paging, and an empty batch leaves the adapter's empty view.
        if (list.size < 10) refreshLayout!!.finishLoadMoreWithNoMoreData()
        if (mCurrentPage == 1) {
            KLog.e("OnSuccess接收到了!")
            mTypeAdapter?.setNewData(list)
            refreshLayout!!.finishRefresh()
        } else {
            mTypeAdapter?.addData(list)
            refreshLayout!!.finishLoadMore()
        }
    }

    /**
     * 综合点击
     */
    private fun setCondition() {
        // A sort change restarts paging, so a previous end-of-data state must not carry over.
        refreshLayout!!.resetNoMoreData()
        when (firstTypeId) {
            "8", "9" -> {
                // For types "3", "5", "8" and "9": tab 0 clears the sort, tab 1 sends "2", tab 2
                // sends "1". Type "4" only resets the page.
                when (mTypeAdapter?.selectedPosition) {
                    0 -> sortString = ""
                    1 -> sortString = "2"
                    2 -> sortString = "1"
                    else -> {
                    }
                }
                mCurrentPage = 1
            }
            "1" -> choosePopWindow?.showPopView(tool_bar, mTypeAdapter?.selectedPosition!!)
            "3", "5" -> {
                when (mTypeAdapter?.selectedPosition) {
                    0 -> sortString = ""
                    1 -> sortString = "2"
                    2 -> sortString = "1"
                    else -> {
                    }
                }
                mCurrentPage = 1
            }
            "4" -> {
                mCurrentPage = 1
            }
            "10" -> {
                // Type "10" maps tab 1 to "4", and tab 2 toggles between "1" and "2" and swaps the
                // arrow image.
                when (mTypeAdapter?.selectedPosition) {
                    0 -> sortString = ""
                    1 -> sortString = "4"
                    2 -> {
                        if (Rise) {
                            sortString = "1"
                            inc_new_group_price_imag.setImageResource(R.drawable.price_rise_imag)
                        } else {
                            sortString = "2"
                            inc_new_group_price_imag.setImageResource(R.drawable.price_drop_imag)
                        }
                        Rise = !Rise
                    }
                    else -> {
                    }
                }
                mCurrentPage = 1
            }
        }
        // Every branch ends in a reload using the updated sort and page.
        setProvideListData()
    }

    /**
     * Needs title and color already read from the intent: the empty view text appends title, and
     * the adapter and tab colors use color.
     */
    fun setRv() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
        val firsttitle = CommonTool.titleChangetype(firstTypeId)
        mTypeAdapter = OtherProvideAdapter(firsttitle, ArrayList())
        CommonTool.setemptyView(this, R.drawable.null_list_imag, mTypeAdapter, "暂无$title", true)
        recyclerView.adapter = mTypeAdapter
        mTypeAdapter?.isShow = false
        mTypeAdapter?.color = color
        // Colors the tabs for the adapter's initial selectedPosition, which must be non-null
        // because of the !!.
        CommonTool.setteViewColor(mTypeAdapter?.selectedPosition!!, list!!, color, resources.getColor(R.color.qz1E))
    }

    /**
     * 适配顶部三项布局
     */
    fun setColou() {
        // Type "10" gets an inset card style: padded list, margined tab bar on a rounded
        // background, everything else in the category color, and a white back label and icon.
        // Every other type gets only a bottom margin, dark text and a black icon.
        if (firstTypeId == "10") {
            inc_new_group_price.text = "价格"
            refreshLayout.setPadding(DensityUtils.pt2px(this, 20f), 0, DensityUtils.pt2px(this, 20f), 0)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(DensityUtils.pt2px(this, 20f), DensityUtils.pt2px(this, 20f), DensityUtils.pt2px(this, 20f), 0)
            item_group_fr.layoutParams = layoutParams
            tool_bar.setBackgroundColor(color)
            leve_bg.setBackgroundColor(color)
            refreshLayout.setBackgroundColor(color)
            item_group_fr.background = resources.getDrawable(R.drawable.select_specification_bg)
            base_left_text.setTextColor(resources.getColor(R.color.white))
            if (base_left_imgage != null) base_left_imgage.setImageDrawable(CommonTool.tintDrawable(base_left_imgage.drawable, resources.getColor(R.color.white)))
        } else {
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 0, DensityUtils.pt2px(this, 10f))
            item_group_fr.layoutParams = layoutParams
            base_left_text.setTextColor(resources.getColor(R.color.qz1E))
            base_left_imgage.setImageDrawable(CommonTool.tintDrawable(base_left_imgage.drawable, resources.getColor(R.color.black)))
        }
    }

    /**
     * 设置筛选栏的文字和图标
     */
    fun setImagTihi() {
        // All three arrows are made visible first; CommonTool.setImagTihi then gets the current
        // filter values and views to update the labels and icons.
        inc_new_group_comprehensive_imag.visibility = View.VISIBLE
        inc_new_group_Sales_imag.visibility = View.VISIBLE
        inc_new_group_price_imag.visibility = View.VISIBLE
        val filterEntity = FilterEntity(mDistance, mHouseType, mRentStart, mRentEnd, inc_new_group_comprehensive,
                inc_new_group_Sales as TextView, inc_new_group_price, inc_new_group_comprehensive_imag,
                inc_new_group_Sales_imag, inc_new_group_price_imag)
        CommonTool.setImagTihi(this, filterEntity)
    }
}
