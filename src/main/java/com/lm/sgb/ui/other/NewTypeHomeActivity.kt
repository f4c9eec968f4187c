/*
 * Builds a category home screen whose banner, second-level type grid, sort bar and paged result
 * list all depend on the first-level type id read from the launching Intent. initJetView reads the
 * extras and wires the views, initJetData asks TypeChildViewModel for banner, grid and list data,
 * and observableViewModel wraps each LiveData result in TypeChildMulti rows that setMultiList
 * hands to OtherProvideAdapter. Sort taps and filter-popup callbacks change shared fields such as
 * sortString, mCurrentPage and the rent filters, then call setProvideListData, which picks the
 * ViewModel request by firstTypeId. Scroll callbacks recolor and resize the top bar using pixel
 * bounds measured in MeasurementControls.
 */
package com.lm.sgb.ui.other

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.Utils
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.card.ClubCardEntity
import com.lm.sgb.entity.home.FilterEntity
import com.lm.sgb.entity.home.ProvideEntity
import com.lm.sgb.entity.home.ShopProvideEntity
import com.lm.sgb.entity.houses.FinancialHomeEntity
import com.lm.sgb.entity.houses.NewHomesListEntity
import com.lm.sgb.entity.nearby.NewHouseScreening
import com.lm.sgb.entity.nearby.NewQueryTypeEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.tim.utils.RxTimerUtil
import com.lm.sgb.ui.activity.main.MessageCenterActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.main.fragment.home.NewHorizontalTypeAdapter
import com.lm.sgb.ui.other.fragment.TypeChildLocalDataSource
import com.lm.sgb.ui.other.fragment.TypeChildRemoteDataSource
import com.lm.sgb.ui.other.fragment.TypeChildRepository
import com.lm.sgb.ui.other.fragment.TypeChildViewModel
import com.lm.sgb.ui.other.fragment.adapter.OtherProvideAdapter
import com.lm.sgb.ui.other.fragment.adapter.TypeChildMulti
import com.lm.sgb.ui.search.SearchOrderActivity
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.widget.BannerLoader
import com.lm.sgb.widget.popwindow.typesInterface.NewChoosePopWindow
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.lm.sgb.widget.recyclerview.StickyItemDecorator
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.umeng.analytics.MobclickAgent
import com.youth.banner.Banner
import com.youth.banner.BannerConfig

import kotlinx.android.synthetic.main.activity_newtypehome.*

import org.jetbrains.anko.textColor

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * Implements NewChoosePopWindow.PortItemLocation so the filter popup, which is only created for
 * firstTypeId "1", reports the chosen filters back through onSelectItemLocation.
 */
class NewTypeHomeActivity : BaseJavaActivity<TypeChildViewModel, TypeChildRepository>(), NewChoosePopWindow.PortItemLocation {

    /**
     * Defaults used when the Intent carries no extras; firstTypeId drives nearly every branch
     * below.
     */
    private var selectType = "生活"
    private var firstTypeId = "8"
    private var mTypeAdapter: OtherProvideAdapter? = null
    private var mTypeGridAdapter: NewHorizontalTypeAdapter? = null
    lateinit var context: Context
    /**
     * The three sort-bar labels, kept in the same 0, 1, 2 order as mTypeAdapter.selectedPosition
     * so CommonTool.setteViewColor can highlight the label at that index.
     */
    var list: List<TextView>? = null
    /**
     * Set per type in setColour; the scroll callback casts it to GradientDrawable, so every
     * drawable assigned there must be a gradient shape or that cast throws.
     */
    var drawable: Drawable? = null
    @ColorInt
    var color = 0
    /**
     * Page number sent with each list request: set to 1 on refresh and on sort changes,
     * incremented by load-more.
     */
    private var mCurrentPage = 1
    /**
     * Sort code sent to the ViewModel; setCondition chooses its value per firstTypeId and tab
     * index.
     */
    private var sortString = ""
    private var serviceId = ""
    /**
     * Set to true by setCondition so that the next result in setMultiList scrolls the list back
     * once, then cleared.
     */
    var filter = false
    private var headerView: View? = null
    var banner: Banner? = null
    /**
     * Running horizontal offset of the type grid, summed from every onScrolled dx to pick the
     * indicator button.
     */
    var totalDx = 0
    var rg: RadioGroup? = null

    /**
     * These pixel bounds are filled by MeasurementControls and its pre-draw listeners, and
     * onScrollChanged clamps the search box's margins and width between them.
     */
    var LL_SEARCH_MAX_TOP_MARGIN = 0//线性布局的最大上边距
    var LL_SEARCH_MIN_TOP_MARGIN = 0//线性布局的最小上边距
    var LL_SEARCH_MAX_WIDTH = 0//线性布局的最大宽度
    var LL_SEARCH_MIN_WIDTH = 0//线性布局的最小度
    var LL_SEARCH_MIN_Left_WIDTH = 0//线性布局的最小度
    var LL_SEARCH_MIN_Right_WIDTH = 0//线性布局的最小度
    var LL_SEARCH_MAX_Left_WIDTH = 0
    var LL_SEARCH_MAX_Right_WIDTH = 0
    var TV_TITLE_MAX_TOP_MARGIN = 0//TV的最大上边距
    var mTvLocal_ll_Height = 0
    var searchLayoutParams: RelativeLayout.LayoutParams? = null
    var SCREEN_WIDTH = 0

    /**
     * Stays -1 until setProvideListData assigns it for the current type; it is forwarded to the
     * search page and LevelPageActivity.
     */
    private var searchType = -1


    /**
     * Cached popup options; while it is null, each type "1" load requests them again and creates
     * the popup.
     */
    private var newhousescreening: NewHouseScreening? = null
    private var choosePopWindow: NewChoosePopWindow? = null
    /**
     * Direction flag for the type "10" price sort, flipped on every price tap.
     */
    private var Rise = true
    /**
     * Filter values from the popup, sent to getAListOfHomes and copied onto every
     * NewHomesListEntity row.
     */
    private var mDistance = ""
    private var mHouseType = ""
    private var mRentStart = ""
    private var mRentEnd = ""
    private var mIsnearby = true
    override fun onSelectItemLocation(
            isnearby: Boolean,
            distance: String,
            rentStart: String,
            rentEnd: String,
            houseType: String

    ) {
        // Stores the popup choices before reloading, because setProvideListData reads these fields
        // to build the request.
        mIsnearby = isnearby
        mDistance = distance
        mHouseType = houseType
        mRentStart = rentStart
        mRentEnd = rentEnd
        setImagTihi()
        setProvideListData()
    }

    override fun initViewModel(): TypeChildViewModel {
        return TypeChildViewModel(repository)
    }

    override fun initRepository(): TypeChildRepository {
        // Pairs a remote source on serviceManager with a local one on prefsHelper.
        return TypeChildRepository(TypeChildRemoteDataSource(serviceManager), TypeChildLocalDataSource(prefsHelper))
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_newtypehome
    }

    override fun initJetView() {
        context = this@NewTypeHomeActivity
        setStatusBarColor(findViewById(R.id.status_bar), true)
        // Extras override both defaults; the big title is only replaced when extras exist, while
        // title_tihi is always built from selectType.
        if (intent.extras != null) {
            selectType = intent.extras!!.getString("SELECT_TYPE", "生活")
            firstTypeId = intent.extras!!.getString("TYPE_ID", "8")
            NewTypetitle.text = selectType
        }
        title_tihi.text = "$selectType" + "服务"
        // Order must match the selectedPosition indices 0, 1, 2 used by every setteViewColor call.
        list = mutableListOf(
                inc_new_group_comprehensive,
                inc_new_group_Sales,
                inc_new_group_price
        )
        // setRv must run before setColour, because setColour looks up views inside headerView and
        // sets color on mTypeAdapter, both created here.
        setRv()
        setColour()
        MeasurementControls()

    }

    fun setRv() {
        // Nested scrolling is turned off so the outer refresh layout and AutoLoadRecyclerView
        // handle scrolling.
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false

        mTypeAdapter = OtherProvideAdapter(selectType, ArrayList())
        recyclerView.adapter = mTypeAdapter
        // The decorator tells the screen when to show item_group, the pinned copy of the sort bar,
        // and when to hide it.
        recyclerView.addItemDecoration(StickyItemDecorator(object : StickyItemDecorator.SortShowListener {
            override fun showSort(isshow: Boolean) {
                item_group.visibility = if (isshow) View.VISIBLE else View.GONE
            }
        }))
        //动态添加headerView
        headerView = View.inflate(context, R.layout.new_type_viewpage, null)
        // The banner, type grid and indicator group all live in the inflated header, not in the
        // activity layout.
        banner = headerView?.findViewById(R.id.homeBanner)
        initBanner()
        val recy_type = headerView?.findViewById<RecyclerView>(R.id.recy_type)
        rg = headerView?.findViewById(R.id.rg_indcat)
        // A horizontal grid with span count 2 lays items out in two rows that scroll sideways.
        recy_type?.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        recy_type?.setHasFixedSize(true)
        // rg is force-unwrapped here, so the header layout must contain rg_indcat.
        mTypeGridAdapter = NewHorizontalTypeAdapter(R.layout.item_home_type, ArrayList(), rg!!, firstTypeId)

        recy_type?.adapter = mTypeGridAdapter
        recy_type?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Worked example on a 1080 px wide screen: totalDx 500 checks 1, while totalDx 0
                // or 1200 checks 0.
                totalDx += dx
                var currentShowPiosition = 0
                //获取屏幕的宽度
                val screentWidth = DensityUtils.getScreenWidth(this@NewTypeHomeActivity)
                if (totalDx != 0 && 1 <= totalDx && screentWidth > totalDx) {
                    currentShowPiosition = 1
                }
                rg?.check(currentShowPiosition)
            }
        })
        // The whole header is added as the adapter's header view, so it scrolls together with the
        // list rows.
        mTypeAdapter?.addHeaderView(headerView)
    }

    override fun initJetData() {
        // Three independent requests, whose results arrive through the observers registered in
        // observableViewModel.
        viewModel.getBanner(selectType)
        viewModel.getFirstTypeSecondTypeList(firstTypeId)
        setProvideListData()
    }

    override fun observableViewModel() {
        viewModel.bannerList.observe(this@NewTypeHomeActivity, androidx.lifecycle.Observer<List<BannerEntity>> { t ->
            val strings = ArrayList<String>()
            // With a null or empty result the banner is updated with an empty list; otherwise
            // setbannlist also installs the click handler.
            if (t != null && t.size > 0) {
                for (i in 0 until t.size) {
                    strings.add(t[i].coverImg)
                }
                setbannlist(t)
            }
            banner?.update(strings)
        })
        viewModel.getFirstTypeSecondTypeList.observe(this@NewTypeHomeActivity, androidx.lifecycle.Observer<List<NewQueryTypeEntity.TbSecondtypeinfoSellerBean>> { rows ->
            if (rows != null) {
                mTypeGridAdapter?.setNewData(rows)

                // Indicator threshold depends on type: "1", "5" and "10" show it above 8 entries,
                // other types above 10. Example: 9 entries shows it for "5" but hides rg for "8".
                when (firstTypeId) {
                    "1", "5", "10" -> if (rows.size > 8) {
                        mTypeGridAdapter?.setIndicator(rows)
                    } else {
                        rg?.visibility = View.GONE
                    }
                    else -> {
                        if (rows.size > 10) {
                            mTypeGridAdapter?.setIndicator(rows)
                        } else {
                            rg?.visibility = View.GONE
                        }
                    }
                }

            }
        })
        viewModel.provideList.observe(this@NewTypeHomeActivity, androidx.lifecycle.Observer<List<ProvideEntity>> { t ->
            KLog.e("provideList接收到了!" + t.size)
            // Each source gets its own item type (8 here, 4 for cards, 5 for financial, 1 for
            // homes, 88 for shops); the click handlers switch on these numbers, so they must stay
            // in step.
            val list: MutableList<TypeChildMulti> = ArrayList()
            for (data in t) {
                list.add(TypeChildMulti(Integer.parseInt("8"), data))
            }
            setMultiList(list)

        })
        viewModel.cardList.observe(this@NewTypeHomeActivity, androidx.lifecycle.Observer<List<ClubCardEntity>> { t ->
            KLog.e("OnSuccess接收到了!")
            val list: MutableList<TypeChildMulti> = ArrayList()
            for (data in t) {
                list.add(TypeChildMulti(Integer.parseInt("4"), data))
            }
            setMultiList(list)

        })
        viewModel.financialState.observe(this@NewTypeHomeActivity, androidx.lifecycle.Observer<List<FinancialHomeEntity>> { t ->
            val list: MutableList<TypeChildMulti> = ArrayList()
            for (data in t) {
                list.add(TypeChildMulti(Integer.parseInt("5"), data))
            }
            setMultiList(list)
        })
        viewModel.housState.observe(this@NewTypeHomeActivity, androidx.lifecycle.Observer<List<NewHomesListEntity>> { t ->
            val list: MutableList<TypeChildMulti> = ArrayList()
            for (data in t) {
                // Copies the current filters onto each row so the adapter can render them with the
                // results.
                data.mDistance = mDistance
                data.mHouseType = mHouseType
                data.mRentStart = mRentStart
                data.mRentEnd = mRentEnd
                list.add(TypeChildMulti(Integer.parseInt("1"), data))
            }
            // When CommonTool.isData(t) is true or the result is empty, a row holding only the
            // filter values is appended, so the list is not left with only the header.
            if (CommonTool.isData(t) || t.size == 0) {
                val fakeData = NewHomesListEntity()
                fakeData.mDistance = mDistance
                fakeData.mHouseType = mHouseType
                fakeData.mRentStart = mRentStart
                fakeData.mRentEnd = mRentEnd
                TypeChildMulti(Integer.parseInt("1"), fakeData).run {
                    FakeData = false
                    list.add(this)
                }
            }
            setMultiList(list)
        })
        // The shop list arrives as raw JSON; only resultCode 1 is parsed, and any other code
        // leaves the list and the loading view as they were.
        viewModel.ViewBusiness.observe(this@NewTypeHomeActivity, androidx.lifecycle.Observer<String> { t ->
            val result = GsonTool.getResult(t)
            if (result.resultCode == 1) {
                val data = GsonTool.getListByJson(result.data as String, ShopProvideEntity::class.java)
                val list: MutableList<TypeChildMulti> = ArrayList()
                for (datum in data) {
                    list.add(TypeChildMulti(Integer.parseInt("88"), datum))
                }
                setMultiList(list)
            }
        })
        // Caches the options, which stops setProvideListData from fetching again, and passes them
        // to the popup created alongside the request.
        viewModel.getDistanceRentApartmentlist.observe(this@NewTypeHomeActivity, androidx.lifecycle.Observer<NewHouseScreening> { t ->
            newhousescreening = t
            choosePopWindow?.setListdata(t)
        })
    }


    private fun setbannlist(banners: List<BannerEntity>) {
        val strings = ArrayList<String>()
        for (entity in banners) {
            strings.add(entity.coverImg)
        }
        // The listener captures this banners list, so position indexes the same list the images
        // came from; it records traffic before navigating.
        banner?.setOnBannerListener { position ->
            viewModel.addTraffic(banners[position].bannerId)
            CommonTool.toBanner(
                    context = this@NewTypeHomeActivity,
                    skipType = banners[position].skipType,
                    skipId = CommonTool.stringEmpty(banners[position].skipId),
                    financeCode = CommonTool.stringEmpty(
                            banners[position].financeCode
                    ),
                    firstTypeId = CommonTool.stringEmpty(
                            banners[position].firstTypeId
                    ),
                    title = CommonTool.stringEmpty(banners[position].title)
            )
        }
        banner?.update(strings)
    }

    /**
     * An empty list, or one whose first row has FakeData set, replaces the data on page 1 and is
     * appended on later pages; any other list sets mCurrentPage back to 1, replaces the data, ends
     * the refresh and clears the no-more-data state.
     */
    fun setMultiList(list: List<TypeChildMulti>) {
        loading?.visibility = View.GONE
        loading.visibility = View.GONE
        if (list.size == 0 || list.isEmpty() || list[0].FakeData) {
            if (mCurrentPage == 1) {
                KLog.e("OnSuccess接收到了!")
                mTypeAdapter?.setNewData(list)
                refreshLayout?.finishRefresh()
            } else {
                mTypeAdapter?.addData(list)
            }
        } else {
            mCurrentPage = 1
            mTypeAdapter?.setNewData(list)
            refreshLayout.finishRefresh()
            refreshLayout.resetNoMoreData()
        }
        // Runs only after a sort change and only if the list is scrolled down; clearing filter
        // keeps later loads from jumping again.
        if (recyclerView.mScrollYReal > 0 && filter) {
            recyclerView.scrollToPosition(1)
            filter = false
        }
    }


    /**
     * Worked example at density 3 on a 1080 px screen: min top margin 18, max top margin 120, max
     * width 1080 − 60 = 1020, min left and right margins 30. The pre-draw listeners then read the
     * measured widths of the side views on every frame and return true so drawing continues.
     */
    private fun MeasurementControls() {
        searchLayoutParams = rlSearch.layoutParams as RelativeLayout.LayoutParams
        LL_SEARCH_MIN_TOP_MARGIN = DensityUtils.dp2px(context, 6.0f)
        LL_SEARCH_MAX_TOP_MARGIN = DensityUtils.dp2px(context, 40.0f)
        LL_SEARCH_MAX_WIDTH = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 20.0f)
        TV_TITLE_MAX_TOP_MARGIN = DensityUtils.dp2px(context, 11.5f)
        LL_SEARCH_MIN_Left_WIDTH = DensityUtils.dp2px(context, 10.0f)
        LL_SEARCH_MIN_Right_WIDTH = DensityUtils.dp2px(context, 10.0f)
        SCREEN_WIDTH = DensityUtils.getScreenWidth(context)
        mTvLocal_ll.getViewTreeObserver().addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        LL_SEARCH_MAX_Left_WIDTH = mTvLocal_ll.getMeasuredWidth()
                        LL_SEARCH_MIN_WIDTH = SCREEN_WIDTH - LL_SEARCH_MAX_Left_WIDTH
                        return true
                    }
                })
        rl_msg_count.getViewTreeObserver().addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        LL_SEARCH_MAX_Right_WIDTH = rl_msg_count.getMeasuredWidth()
                        LL_SEARCH_MIN_WIDTH = SCREEN_WIDTH - LL_SEARCH_MAX_Right_WIDTH
                        return true
                    }
                })
    }

    override fun initJetListener() {
        // For type "1" the tab opens the filter popup at that tab's index; other types sort in
        // place and recolor the labels.
        inc_new_group_comprehensive_ll.setOnClickListener {
            if (firstTypeId == "1") {
                choosePopWindow?.showPopView(Top_control, 0)
            } else {
                mTypeAdapter?.selectedPosition = 0
                setCondition()
                CommonTool.setteViewColor(
                        mTypeAdapter!!.selectedPosition,
                        list!!,
                        color,
                        CommonTool.ComSetColor(R.color.qz1E)
                )
            }
        }
        inc_new_group_Sales_ll.setOnClickListener {

            if (firstTypeId == "1") {
                choosePopWindow?.showPopView(Top_control, 1)
            } else {
                mTypeAdapter?.selectedPosition = 1
                setCondition()
                CommonTool.setteViewColor(
                        mTypeAdapter!!.selectedPosition,
                        list!!,
                        color,
                        CommonTool.ComSetColor(R.color.qz1E)
                )
            }
        }
        inc_new_group_price_ll.setOnClickListener {
            if (firstTypeId == "1") {
                choosePopWindow?.showPopView(Top_control, 2)
            } else {
                mTypeAdapter?.selectedPosition = 2
                setCondition()
                CommonTool.setteViewColor(
                        mTypeAdapter!!.selectedPosition,
                        list!!,
                        color,
                        CommonTool.ComSetColor(R.color.qz1E)
                )
            }
        }
        // Without a token the user is sent to login instead of the message center.
        rl_msg_count.setOnClickListener {
            if (TextUtils.isEmpty(BaseApp.token)) {
                CommonTool.toLoginPage(this@NewTypeHomeActivity)
                return@setOnClickListener
            }
            toNextPage(this@NewTypeHomeActivity, MessageCenterActivity::class.java)
        }
        // Passes the searchType last set by setProvideListData, so the search page matches the
        // current type.
        rlSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", searchType)
            bundle.putString("SELECT_TYPE", selectType)
            bundle.putString("typeId", firstTypeId)
            toNextPageArgument(this@NewTypeHomeActivity, SearchOrderActivity::class.java, bundle)
        }
        // Loads more only once the loading view is hidden, which first happens when setMultiList
        // receives a result.
        refreshLayout.setOnLoadMoreListener { it ->
            if (loading.visibility == View.GONE) {
                refreshLayout.finishLoadMore()
                filter = false
                mCurrentPage++
                setProvideListData()
            }
        }
        // A pull-to-refresh restarts from page 1 with the current sort and filters.
        refreshLayout.setOnRefreshListener {
            filter = false
            mCurrentPage = 1
            setProvideListData()

        }

        //-------------屏幕滚动监听-----------------
        mTvLocal_ll.setOnClickListener { finish() }
        fab.setOnClickListener { toTop() }
        recyclerView.setOnAnimationScrollListener(object : AutoLoadRecyclerView.OnAnimationScrollChangeListener {
            override fun onloadMore() {}
            // The recycler view reports when the floating button should appear.
            override fun isFloatingActionButton(isFloating: Boolean) {
                fab.visibility = if (isFloating) View.VISIBLE else View.GONE
            }

            override fun onScrollChanged(scrollY: Float) {
                var Alpha = 1f
                // Alpha is the fraction of the maximum top margin scrolled. Example: with a bound
                // of 120 px, scrollY 60 gives 0.5, and anything past 120 gives 1.
                Alpha = if (scrollY > LL_SEARCH_MAX_TOP_MARGIN) 1f else scrollY / LL_SEARCH_MAX_TOP_MARGIN
                // Type "5" skips the icon tint, keeping the black icons set in setColour.
                if (firstTypeId != "5") {
                    iv_msg.setImageDrawable(
                            CommonTool.tintDrawable(
                                    iv_msg.drawable,
                                    CommonTool.getCurrentColor(
                                            Alpha, CommonTool.ComSetColor(
                                            R.color.white
                                    ), CommonTool.ComSetColor(R.color.black)
                                    )
                            )
                    )
                    new_type_out.setImageDrawable(
                            CommonTool.tintDrawable(
                                    new_type_out.drawable,
                                    CommonTool.getCurrentColor(
                                            Alpha, CommonTool.ComSetColor(
                                            R.color.white
                                    ), CommonTool.ComSetColor(R.color.black)
                                    )
                            )
                    )
                }
                //渐变头部相关
                status_bar.setBackgroundColor(
                        CommonTool.getCurrentColor(
                                Alpha, color, CommonTool.ComSetColor(
                                R.color.white
                        )
                        )
                )
                tool_bar.setBackgroundColor(
                        CommonTool.getCurrentColor(
                                Alpha, color, CommonTool.ComSetColor(
                                R.color.white
                        )
                        )
                )
                // Type "10" leaves colour_view alone; every other type tints the GradientDrawable
                // that setColour assigned.
                if (firstTypeId != "10") {
                    val colors = drawable as GradientDrawable
                    colors.setColor(
                            CommonTool.getCurrentColor(
                                    Alpha, color, CommonTool.ComSetColor(
                                    R.color.qzf3
                            )
                            )
                    )
                    colour_view.background = colors
                }
                val searchScrollY = Utils.location[1]
                // Worked example with scrollY 50 and the bounds above: top 120 − 50 = 70, width
                // 1020 − 80 = 940, side margins 30 + 80 = 110. Each value is then clamped to the
                // measured minimum width or maximum side widths, and to a top margin of at least
                // 18.
                val lL_SEARCH_cha = LL_SEARCH_MAX_TOP_MARGIN - scrollY
                val LL_SEARCH_cha_WIDTH = LL_SEARCH_MAX_WIDTH - scrollY * 1.6f
                val LL_SEARCH_cha_Left_WIDTH = LL_SEARCH_MIN_Left_WIDTH + scrollY * 1.6f
                val LL_SEARCH_cha_Right_WIDTH = LL_SEARCH_MIN_Right_WIDTH + scrollY * 1.6f
                var searchWidth = LL_SEARCH_cha_WIDTH
                var search_left_Width = LL_SEARCH_cha_Left_WIDTH
                var search_right_Width = LL_SEARCH_cha_Right_WIDTH
                var tv_top = lL_SEARCH_cha
                if (searchWidth < LL_SEARCH_MIN_WIDTH) searchWidth = LL_SEARCH_MIN_WIDTH.toFloat()
                if (search_left_Width > LL_SEARCH_MAX_Left_WIDTH) search_left_Width = LL_SEARCH_MAX_Left_WIDTH.toFloat()
                if (search_right_Width > LL_SEARCH_MAX_Right_WIDTH) search_right_Width = LL_SEARCH_MAX_Right_WIDTH.toFloat()
                if (tv_top < LL_SEARCH_MIN_TOP_MARGIN) tv_top = LL_SEARCH_MIN_TOP_MARGIN.toFloat()
                searchLayoutParams?.topMargin = tv_top.toInt()
                // A left margin that would be 0 is replaced by the minimum left margin.
                searchLayoutParams?.leftMargin = if (search_left_Width.toInt() == 0) LL_SEARCH_MIN_Left_WIDTH else search_left_Width.toInt()
                searchLayoutParams?.rightMargin = search_right_Width.toInt()
                searchLayoutParams?.width = searchWidth.toInt()
                rlSearch.layoutParams = searchLayoutParams
                // The search box background blends from white toward qzEF as Alpha goes from 0 to
                // 1.
                rlSearch.background = CommonTool.tintDrawable(
                        rlSearch.background, CommonTool.getCurrentColor(
                        Alpha, CommonTool.ComSetColor(
                        R.color.white
                ), CommonTool.ComSetColor(R.color.qzEF)
                )
                )


            }

            override fun onPercentage(offY: Float) {

            }


        })
        // A second-level type tap opens LevelPageActivity with the current type, theme color and
        // searchType.
        mTypeGridAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as NewQueryTypeEntity.TbSecondtypeinfoSellerBean
            val bundle = Bundle()
            bundle.putString("firstTypeId", firstTypeId)
            bundle.putString("title", item.title)
            bundle.putInt("color", color)
            bundle.putInt("searchType", searchType)
            bundle.putString("secondtypeinfoId", item.secondtypeinfoId)
            toNextPageArgument(this@NewTypeHomeActivity, LevelPageActivity::class.java, bundle)
        }
        mTypeAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.home_Into_the_store) {
                val entity = mTypeAdapter?.getItem(position) as TypeChildMulti
                val sellerId: String = if (entity.itemType == Integer.parseInt("8")) {
                    entity.provideentity.sellerId
                } else {
                    entity.homeslistentity.sellerId
                }
                val bundle = Bundle()
                bundle.putString("shopid", sellerId)
                bundle.putString("firstTypeId", firstTypeId)
                toNextPageArgument(this@NewTypeHomeActivity, ShopActivity::class.java, bundle)
                return@setOnItemChildClickListener
            }
            // Taps on the sort bar inside the adapter header map to the same indices as the pinned
            // bar.
            when (view.id) {
                R.id.inc_new_group_comprehensive ->
                    mTypeAdapter?.selectedPosition = 0
                R.id.inc_new_group_Sales ->
                    mTypeAdapter?.selectedPosition = 1
                R.id.inc_new_group_price ->
                    mTypeAdapter?.selectedPosition = 2
            }
            setCondition()
            // Type "1" redraws the filter icons, while other types color the selected label.
            if ("1" != firstTypeId) CommonTool.setteViewColor(
                    mTypeAdapter!!.selectedPosition,
                    list!!,
                    color,
                    CommonTool.ComSetColor(R.color.qz1E)
            ) else {
                setImagTihi()
            }
            mTypeAdapter?.notifyDataSetChanged()
        }



        // Routes by item type: 8 opens provide detail, 1 opens house detail, 88 opens the shop;
        // types 4 and 5 have no tap action.
        mTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val adt = adapter.getItem(position) as TypeChildMulti

            val itemType = adt.itemType
            when (itemType) {
                Integer.parseInt("8") -> {
                    val provideEntity = adt.provideentity

                    startActivity(Intent(context, DetailProvideActivity::class.java).putExtra("position", provideEntity.id).putExtra("select_title", selectType).putExtra("select_id", firstTypeId))
                }
                Integer.parseInt("1") -> {
                    val entity = adt.homeslistentity
                    val bundle = Bundle()
                    bundle.putString("Id", entity.id.toString())
                    bundle.putString("category", selectType)
                    toNextPageArgument(context, DetailHousesActivity::class.java, bundle)
                }
                Integer.parseInt("88") -> {
                    val entity = adt.shopprovideentity
                    val bundle = Bundle()
                    bundle.putString("shopid", entity?.sellerId)
                    bundle.putString("firstTypeId", entity?.firstTypeId)
                    toNextPageArgument(context, ShopActivity::class.java, bundle)
                }
            }
        }

    }

    var numberRetries = 5
    /**
     * If the refresh layout is idle, resets the recycler's tracked scroll values and jumps to the
     * top. Otherwise it retries every 200 ms while numberRetries is above 0: the first use allows
     * 5 retries, and after a successful jump the counter is set to 3.
     */
    private fun toTop() {
        KLog.e("====refreshLayout.state=" + refreshLayout.state)
        if (refreshLayout.state === RefreshState.None) {
            recyclerView.mScrollYReal = 0f
            recyclerView.mScrollYOK = 0f
            recyclerView.scrollToPosition(0)
            numberRetries = 3
        } else if (numberRetries > 0) {
            // 刷新未结束时稍后重试
            RxTimerUtil().timer(200) {
                numberRetries--
                toTop()
            }
        }
    }

    /**
     * Maps the tab index to a sort code per type. Example: type "8" with tab 1 sends "2"; type
     * "10" with tab 2 sends "1" and then "2" on alternate taps.
     */
    private fun setCondition() {
        filter = true
        when (firstTypeId) {
            "3", "5", "8", "9" -> {
                when (mTypeAdapter?.selectedPosition) {
                    0 -> sortString = ""
                    1 -> sortString = "2"
                    2 -> sortString = "1"
                }
                serviceId = ""
                mCurrentPage = 1//                起始页从1开始！！
                setProvideListData()
            }
            "10" -> {
                when (mTypeAdapter?.selectedPosition) {
                    0 -> sortString = ""
                    1 -> sortString = "4"
                    2 -> {
                        if (Rise) {
                            sortString = "1"
                            mTypeAdapter?.inc_new_group_price_imag_bg = R.drawable.price_rise_imag
                            inc_new_group_price_imag.setImageResource(R.drawable.price_rise_imag)
                        } else {
                            sortString = "2"
                            mTypeAdapter?.inc_new_group_price_imag_bg = R.drawable.price_drop_imag
                            inc_new_group_price_imag.setImageResource(R.drawable.price_drop_imag)
                        }
                        Rise = !Rise
                    }
                }
                serviceId = ""
                mCurrentPage = 1
                setProvideListData()
            }
            "1" -> {
                // Type "1" does not reload here; it scrolls the list and opens the filter popup,
                // whose callback triggers the load.
                recyclerView.smoothScrollToPosition(5)
                choosePopWindow?.showPopView(Top_control, mTypeAdapter!!.selectedPosition)
            }
        }
    }

    /**
     * Types without a branch here send no request, so their list stays empty. searchType is set
     * after the request is issued.
     */
    private fun setProvideListData() {
        when (firstTypeId) {
            "4" -> {
                viewModel.getCardList(mCurrentPage, sortString, serviceId)
            }
            "3", "5", "8", "9" -> {
                viewModel.findSellerAll(mCurrentPage.toString(), firstTypeId, sortString, null)
                searchType = 4
            }
            "10" -> {
                viewModel.getProvideList(mCurrentPage, sortString, firstTypeId, serviceId)
                searchType = 3
            }
            "1" -> {
                searchType = 3
                viewModel.getAListOfHomes(mCurrentPage, serviceId, mDistance, mHouseType, mRentStart, mRentEnd, mIsnearby)
                if (newhousescreening == null) {
                    viewModel.getDistanceRentApartment()
                    choosePopWindow = NewChoosePopWindow(this)
                    choosePopWindow?.setportItemLocation(this)

                }
            }
        }
    }


    /**
     * Chooses the theme color, header drawable and analytics event name for the type; unlisted
     * types keep the default drawable, color 0 and an empty event name.
     */
    @SuppressLint("ResourceType")
    fun setColour() {
        drawable = resources.getDrawable(
                R.drawable.qzff8a
        )


        val homeBanner_fr = headerView?.findViewById<FrameLayout>(R.id.homeBanner_fr)
        val new_type_recy_type_ll = headerView?.findViewById<LinearLayout>(R.id.new_type_recy_type_ll)
        val viewpage_top_20 = headerView?.findViewById<View>(R.id.viewpage_top_20)
        homeBanner_fr?.setPadding(DensityUtils.pt2px(context, 20f), 0, DensityUtils.pt2px(context, 20f), 0)
        val visitEvent = when (firstTypeId) {
            "1" -> {
                setImagTihi()
                color = CommonTool.ComSetColor(R.color.qzfdb)
                drawable = resources.getDrawable(R.drawable.qzfdb)
                "house_visits"
            }
            "8" -> {
                color = CommonTool.ComSetColor(R.color.qzff8a)
                drawable = resources.getDrawable(R.drawable.qzff8a)
                val recycleViewDivider = RecycleViewDivider(
                        this,
                        LinearLayoutManager.VERTICAL, DensityUtils.pt2px(context, 10f),
                        CommonTool.ComSetColor(R.color.transparent)
                )
                "life_visits"
            }
            "9" -> {
                color = CommonTool.ComSetColor(R.color.qz419)
                drawable = resources.getDrawable(R.drawable.qz419)
                "repair_visits"
            }
            "3" -> {
                color = CommonTool.ComSetColor(R.color.qz81D)
                drawable = resources.getDrawable(R.drawable.qz81d)
                "housekeeping_visits"
            }
            "5" -> {
                color = CommonTool.ComSetColor(R.color.qzfde)
                drawable = resources.getDrawable(R.drawable.qzfde)
                iv_msg.setImageDrawable(
                        CommonTool.tintDrawable(
                                iv_msg.drawable, CommonTool.ComSetColor(
                                R.color.black
                        )
                        )
                )
                new_type_out.setImageDrawable(
                        CommonTool.tintDrawable(
                                new_type_out.drawable, CommonTool.ComSetColor(
                                R.color.black
                        )
                        )
                )
                NewTypetitle.textColor = CommonTool.ComSetColor(R.color.qz1E)
                "finance_visits"
            }
            "10" -> {
                inc_new_group_price.text = "价格"
                inc_new_group_price_imag.visibility = View.VISIBLE
                color = CommonTool.ComSetColor(R.color.qz8c4)
                drawable = resources.getDrawable(R.drawable.qz8c4)
                val layoutParams = colour_view.getLayoutParams()
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so for type "10" the colored
                // background fills its parent.
                layoutParams.height = -1
                colour_view.setLayoutParams(layoutParams)
                recyclerView.setPadding(DensityUtils.pt2px(context, 20f), 0, DensityUtils.pt2px(context, 20f), 0)
                homeBanner_fr?.setPadding(0, 0, 0, 0)
                new_type_recy_type_ll?.background = resources.getDrawable(R.drawable.shape_radius)
                viewpage_top_20?.visibility = View.VISIBLE
                "agencyPurchase_visits"
            }
            else -> ""
        }
        colour_view.background = drawable
        status_bar.setBackgroundColor(color)
        // The adapter's highlight color follows the theme, except for type "5", which uses qzffba.
        mTypeAdapter?.color = (
                if (firstTypeId == "5") CommonTool.ComSetColor(R.color.qzffba)
                else color
        )
        mTypeAdapter?.notifyDataSetChanged()
        // Type "1" is skipped because its sort icons are drawn by setImagTihi instead.
        if (firstTypeId != "1") CommonTool.setteViewColor(
                mTypeAdapter!!.selectedPosition,
                list!!,
                color,
                CommonTool.ComSetColor(R.color.qz1E)
        )
        MobclickAgent.onEvent(this, visitEvent)
    }

    private fun initBanner() {
        banner?.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        // Banner pages change every 3000 ms.
        banner?.setDelayTime(3000)
        banner?.setImageLoader(BannerLoader())
    }

    /**
     * 设置排序图片的方法
     */
    @SuppressLint("ResourceType")
    fun setImagTihi() {
        // Shows all three sort icons, then hands the current filter values and the label and icon
        // views to CommonTool.setImagTihi to draw their state.
        inc_new_group_comprehensive_imag.visibility = View.VISIBLE
        inc_new_group_Sales_imag.visibility = View.VISIBLE
        inc_new_group_price_imag.visibility = View.VISIBLE
        val filterEntity = FilterEntity(
                mDistance,
                mHouseType,
                mRentStart,
                mRentEnd,
                inc_new_group_comprehensive,
                inc_new_group_Sales,
                inc_new_group_price,
                inc_new_group_comprehensive_imag,
                inc_new_group_Sales_imag,
                inc_new_group_price_imag
        )
        CommonTool.setImagTihi(this, filterEntity)
    }
}
