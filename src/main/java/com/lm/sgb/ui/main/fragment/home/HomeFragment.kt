/*
 * Drives the app's home screen: one vertical RecyclerView whose header views hold a banner, a
 * horizontally scrolling type grid, a life-circle preview and advert image slots, followed by a
 * paged product list. On start, initData replays JSON cached in BaseApp.mCache so the last data
 * shows at once, then asks HomeViewModel for fresh data. Observers in observableViewModel write
 * each successful response back to the cache and into the views. A non-empty banner response
 * triggers the type, life-circle and advert requests. Scrolling shrinks and moves the search bar
 * within measured bounds, and location changes arrive through a broadcast receiver, EventBus
 * events and the address picker's activity result.
 */
package com.lm.sgb.ui.main.fragment.home

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.Utils
import com.lm.sgb.HomelifeEntity
import com.lm.sgb.R
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.app.MyApplication
import com.lm.sgb.callback.BroadCastInterface
import com.lm.sgb.callback.BusinessReceiver
import com.lm.sgb.callback.OnMultiClickListener
import com.lm.sgb.callback.OnMultiLiatClickListener
import com.lm.sgb.callback.OnMultiListChildClickListener
import com.lm.sgb.entity.AdvertEntity
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.TypeEntity
import com.lm.sgb.entity.home.HomelifeCarouselTextEntity
import com.lm.sgb.entity.home.ProvideEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.activity.home.DailyAttenActivity
import com.lm.sgb.ui.activity.home.WebViewActivity
import com.lm.sgb.ui.activity.main.MessageCenterActivity
import com.lm.sgb.ui.activity.mine.FeedbackActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.main.fragment.home.lifecircle.LifeCircleActivity
import com.lm.sgb.ui.main.fragment.home.lifecircle.LifeCircleActivityDetailsActivity
import com.lm.sgb.ui.main.fragment.home.lifecircle.LifeCircleDetailsActivity
import com.lm.sgb.ui.main.fragment.home.lifecircle.PersonalDynamicListAvitvity
import com.lm.sgb.ui.main.fragment.home.provide.HomeProvideAdapter
import com.lm.sgb.ui.main.mine.mycollection.MyCollectionActivity
import com.lm.sgb.ui.other.NewTypeHomeActivity
import com.lm.sgb.ui.other.TypeHomeActivity
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity
import com.lm.sgb.ui.search.SearchOrderActivity
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.widget.BannerLoader
import com.lm.sgb.widget.TailTextView
import com.lm.sgb.widget.popwindow.ChoosePopWindow
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.lm.sgb.widget.recyclerview.StickyItemDecorator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sunfusheng.marqueeview.MarqueeView
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.uber.autodispose.AutoDispose
import com.youth.banner.Banner

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_home.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.fragment.BaseMVVMFragment
import sgb.lm.com.commonlib.entity.LocationInfo
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.ext.livedata.toReactiveStream
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * Acts as its own picker listener, as the click listener for the advert images bound in
 * setAdvertList, and as the ChoosePopWindow callback, so those objects call straight back into the
 * methods below.
 */
class HomeFragment : BaseMVVMFragment(), WheelPicker.OnPickerListener, View.OnClickListener, ChoosePopWindow.ChooseInterface {

    /**
     * Lazily builds a container that inherits every binding of parentKodein and adds
     * homeKodienModule; viewModel below is resolved from it.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
        import(homeKodienModule)
    }

    /**
     * Delegated to Kodein's instance(), so the HomeViewModel binding is looked up on first access
     * rather than at construction.
     */
    val viewModel: HomeViewModel by instance()

    val prefsHelper: PrefsHelper = MyApplication.getPrefsHelper()

    /**
     * Pixel bounds for the search bar animation in onScrollChanged. The MAX and MIN top margins,
     * MAX width and MIN side widths are set once in initView; the Left and Right MAX widths and
     * the MIN width come from the pre-draw listeners. All stay 0 until those run.
     */
    var LL_SEARCH_MAX_TOP_MARGIN = 0
    var LL_SEARCH_MIN_TOP_MARGIN = 0
    var LL_SEARCH_MAX_WIDTH = 0
    var LL_SEARCH_MIN_WIDTH = 0
    var LL_SEARCH_MAX_Left_WIDTH = 0
    var LL_SEARCH_MAX_Right_WIDTH = 0
    var LL_SEARCH_MIN_Left_WIDTH = 0
    var LL_SEARCH_MIN_Right_WIDTH = 0
    var TV_TITLE_MAX_TOP_MARGIN = 0
    var SCREEN_WIDTH = 0
    private var isvisibletouser: Boolean = false
    var searchLayoutParams: RelativeLayout.LayoutParams? = null
    private var receiver: BusinessReceiver? = null
    private var mTypeGridAdapter: HorizontalTypeAdapter? = null
    var headerView: View? = null
    var banner: Banner? = null
    private var mTypeAdapter: HomeProvideAdapter? = null
    private var locationAddress: LocationInfo? = null
    private var choosePopWindow: ChoosePopWindow? = null
    /**
     * Set by the sort-icon click just before it scrolls the list; the next onScrollChanged sees
     * it, skips resizing the search bar once and clears it.
     */
    var isup: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isvisibletouser = isVisibleToUser
        KLog.e("-----HomeFragment是否可见" + isVisibleToUser)
    }
    /**
     * Called by ChoosePopWindow when a category is chosen. It restarts paging at page 1 and clears
     * the no-more-data state, so the reply replaces the list. A null typename keeps the previous
     * filter, and the 全部 entry, which the homeRangeData observer appends, maps to an empty filter.
     */
    override fun confirm(typename: String?, sortName: String?) {
        refreshLayout.resetNoMoreData()
        page = 1
        typename?.let {
            if (typename == "全部") {
                typeName = ""
            } else {
                typeName = it
            }
        }
        getProvList(typeName)
    }

    /**
     * Only the tag HomeFragmentlocation is handled; the label takes the second picked value,
     * result[1], so that picker must return at least two values.
     */
    override fun onPickResult(tag: String?, vararg result: String?) {
        when (tag) {
            "HomeFragmentlocation" -> {
                mTvLocal.text = result[1]
            }
        }
    }


    /**
     * initRecyclerView creates the adapters and header views that the other methods reach through
     * nullable fields; while those fields are null, the ?. calls elsewhere do nothing.
     * searchLayoutParams is captured here so scroll callbacks can edit it.
     */
    override fun initView() {
        KLog.e("走到了0")
        setStatusBarColor(status_bar, true)
        registerBroadCastAction()
        initRecyclerView()

        CommonTool.tintDrawable(right_imag.drawable, resources.getColor(R.color.white))
        searchLayoutParams = rlSearch.layoutParams as RelativeLayout.LayoutParams

        // Converts dp to pixels for the current screen. At a density of 3 on a 1080px-wide screen
        // this gives MIN top margin 18, MAX top margin 150, MAX width 1080 - 60 = 1020, a title
        // offset of about 34 and side minimums of 30.
        LL_SEARCH_MIN_TOP_MARGIN = DensityUtils.dp2px(getActivity()!!, 6f)
        LL_SEARCH_MAX_TOP_MARGIN = DensityUtils.dp2px(getActivity()!!, 50f)
        LL_SEARCH_MAX_WIDTH = DensityUtils.getScreenWidth(getActivity()!!) - DensityUtils.dp2px(getActivity()!!, 20f)
        TV_TITLE_MAX_TOP_MARGIN = DensityUtils.dp2px(getActivity()!!, 11.5f)
        LL_SEARCH_MIN_Left_WIDTH = DensityUtils.dp2px(getActivity()!!, 10f)
        LL_SEARCH_MIN_Right_WIDTH = DensityUtils.dp2px(getActivity()!!, 10f)
        SCREEN_WIDTH = DensityUtils.getScreenWidth(getActivity()!!)
        // Starts the pre-draw listeners that fill in the remaining widths.
        MeasurementControls()


    }

    /**
     * 1-based page number for getProvList; refresh, a filter change and a location update reset it
     * to 1, and load-more increments it before requesting.
     */
    var page: Int = 1
    /**
     * Category filter sent with every product request; an empty string means no filter.
     */
    var typeName: String = ""
    /**
     * Advert header view inflated in initRecyclerView; setAdvertList finds its image slots by id.
     */
    var inflate : View? = null
    override fun initData() {
        // Label priority: a previously picked address text, then the stored user area, then the
        // fixed 未知位置 placeholder.
        if (TextUtils.isEmpty(prefsHelper.mTvLocalText))
            mTvLocal.text = if (TextUtils.isEmpty(prefsHelper.userArea)) "未知位置" else prefsHelper.userArea
        else
            mTvLocal.text = prefsHelper.mTvLocalText
        // Each cache key below is written by the matching observer or by getProvList, so the
        // screen shows the last successful data before the network answers; missing or empty
        // entries are skipped.
        BaseApp.mCache?.getAsString("bannerList")?.let {
            if (it.isNotEmpty()) {
                val getListByJson = GsonTool.getListByJson(it, BannerEntity::class.java)
                setbannlist(getListByJson)
            }
        }
        BaseApp.mCache?.getAsString("typeList")?.let {
            if (it.isNotEmpty()) {
                val listByJson = GsonTool.getListByJson(it, TypeEntity::class.java)
                mTypeGridAdapter?.setNewData(listByJson)
                mTypeGridAdapter?.setIndicator(listByJson)
            }
        }
        BaseApp.mCache?.getAsString("shString")?.let {
            if (it.isNotEmpty()) {
                KLog.e("----生活圈" + it)
                // A cached life-circle string that fails to parse is removed, so the same entry is
                // not parsed again on the next start.
                try {
                    val getObjectByJson = GsonTool.getObjectByJson(CommonTool.stringEmpty(it), HomelifeEntity::class.java)
                    if (getObjectByJson != null) {
                        lifeentitydata = getObjectByJson
                        setLifeCircle(getObjectByJson)
                    }
                } catch (e: Exception) {
                    KLog.e("----解析对象错误:=" + e.message)
                    BaseApp.mCache?.remove("shString")
                }
            }
        }
        BaseApp.mCache?.getAsString("topAdvertList")?.let {
            if (it.isNotEmpty()) {
                setAdvertList(GsonTool.getListByJson(it, AdvertEntity::class.java))
            }
        }
        BaseApp.mCache?.getAsString("getProvList")?.let {
            if (it.isNotEmpty()) {
                mTypeAdapter?.setNewData(GsonTool.getListByJson(it, ProvideEntity::class.java))
            }
        }
        // Fresh data is requested after the cached replay; the banner reply then chains the type,
        // life-circle and advert requests.
        viewModel.getBanner()
        viewModel.homeRange()
    }

    override fun initListener() {
        // Hides the location-change prompt shown by receiveEvent.
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Positioning.setVisibility(View.GONE)
            }
        })
        // Accepts the location offered by the prompt. It stores the coordinates, address text and
        // adcode in prefs, rebuilds latitudeLongitude, saves the whole LocationInfo as JSON
        // through BaseApp, then refreshes the list and notifies other screens with
        // REFRESH_AFTER_SELECTING_AN_ADDRESS. Each field is applied only when present.
        Switch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                KLog.e("-------去保存地址了")
                KLog.e("-------locationAddress=" + GsonTool.toJsonStr(locationAddress))
                locationAddress?.latitude?.let {
                    prefsHelper.nearbyLatitude = it
                    // Latitude starts a fresh string ending in a comma, and the longitude block
                    // appends to it: 30.5 and 114.3 give 30.5,114.3.
                    latitudeLongitude = it + ","
                }
                locationAddress?.longitude?.let {
                    prefsHelper.nearbyLongitude = it
                    latitudeLongitude += it
                }
                locationAddress?.detailedname?.let {
                    prefsHelper.mTvLocalText = it
                    mTvLocal.setText(it)
                }
                locationAddress?.adcode?.let {
                    prefsHelper.adcode = it
                }
                BaseApp.LocationInfo(GsonTool.toJsonStr(locationAddress))
                refreshLayout.autoRefresh()
                EventBusTool.post(EventMessage<Any>(EventCode.REFRESH_AFTER_SELECTING_AN_ADDRESS))
                Positioning.setVisibility(View.GONE)
            }
        })
        // A product row opens its detail page, passing the row's id under the key position and the
        // fixed life-section title and id.
        mTypeAdapter?.setOnItemClickListener(object : OnMultiLiatClickListener() {
            override fun onMultiListClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                startActivity(Intent(getActivity(), DetailProvideActivity::class.java)
                        .putExtra("position", mTypeAdapter?.data?.get(position)?.id)
                        .putExtra("select_title", "生活")
                        .putExtra("select_id", "8"))
            }
        })
        // Three child views act on a row: the store button opens ShopActivity with the seller and
        // first type, the type icon opens the category popup, and the cart button adds the row's
        // default item.
        mTypeAdapter?.setOnItemChildClickListener(object : OnMultiListChildClickListener() {
            override fun onMultiListChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when (view?.id) {
                    R.id.home_Into_the_store -> {
                        val getItem = adapter?.getItem(position) as ProvideEntity?
                        val bundle = Bundle()
                        bundle.putString("shopid", getItem?.sellerId)
                        bundle.putString("firstTypeId", getItem?.goodsFirsttype)
                        toNextPageArgument(getActivity()!!, ShopActivity::class.java, bundle)
                    }
                    R.id.mImgType -> {
                        // Marks the smooth scroll to position 5 so its next scroll callback leaves
                        // the search bar as it is.
                        isup = true
                        recyclerView.smoothScrollToPosition(5)
                        choosePopWindow?.showPopView(tool_bar)
                    }
                    R.id.itemShopCard -> {
                        // When CommonTool.isLogin() returns true, the login page opens and nothing
                        // is added; the same check guards entries 2, 7 and 11 of the type grid and
                        // the message button.
                        if (CommonTool.isLogin()) {
                            CommonTool.toLoginPage(context as FragmentActivity)
                            return
                        }
                        mTypeAdapter?.getItem(position)?.defaultItemId?.let {
                            // Adds a quantity of 1; the result arrives through addCartData,
                            // observed in observableViewModel.
                            viewModel.addToCart(it, 1)
                        }
                    }
                }
            }
        })
        // Pull-to-refresh resets the popup's selected type, restarts at page 1 and reloads the
        // banner, which chains the other header requests, and the product list with the current
        // filter. finishRefresh is called right away, not when the replies arrive.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                choosePopWindow?.setTypeName("", true)
                page = 1
                KLog.e("---刷新")
                viewModel.getBanner()
                getProvList(typeName)
                refreshLayout.finishRefresh()
                refreshLayout.resetNoMoreData()
            }
        })
        // Page is incremented before the request so getProvList appends. finishLoadMore is
        // likewise called without waiting for the reply.
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                page++
                getProvList(typeName)
                refreshLayout.finishLoadMore()
            }
        })
        // Opens search with type 3 and an empty TYPE_ID.
        rlSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("type", 3)
                bundle.putString("TYPE_ID", "")
                bundle.putString("TYPE_ID", "")
                toNextPageArgument(getActivity()!!, SearchOrderActivity::class.java, bundle)
            }
        })
        // Each grid tap first records traffic with category 2 and the entry's firsttypeinfoId,
        // then branches on that id. Ids 1, 3, 5, 8, 9 and 10 open NewTypeHomeActivity with the
        // title and id, 4 opens TypeHomeActivity, 6 the collection page, 7 the
        // /app/GetCouponActivity route through ARouter, 11 feedback and 12 a web view with
        // skipUrl. Ids not listed only record traffic.
        mTypeGridAdapter?.setOnItemClickListener(object : OnMultiLiatClickListener() {
            override fun onMultiListClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                viewModel.addTraffic(2, mTypeGridAdapter?.getItem(position)?.firsttypeinfoId)
                when (mTypeGridAdapter?.getItem(position)?.firsttypeinfoId) {
                    "1" -> {
                        val bundle = Bundle()
                        bundle.putString("SELECT_TYPE", mTypeGridAdapter?.getItem(position)?.title)
                        bundle.putString("TYPE_ID", mTypeGridAdapter?.getItem(position)?.firsttypeinfoId)
                        toNextPageArgument(getActivity()!!, NewTypeHomeActivity::class.java, bundle)
                    }
                    "2" -> {
                        if (CommonTool.isLogin()) {
                            CommonTool.toLoginPage(getActivity()!!)
                            return
                        }
                        toNextPage(getActivity()!!, DailyAttenActivity::class.java)

                    }
                    "3" -> {
                        val bundle = Bundle()
                        bundle.putString("SELECT_TYPE", mTypeGridAdapter?.getItem(position)?.title)
                        bundle.putString("TYPE_ID", mTypeGridAdapter?.getItem(position)?.firsttypeinfoId)
                        toNextPageArgument(getActivity()!!, NewTypeHomeActivity::class.java, bundle)
                    }
                    "4" -> {
                        val bundle = Bundle()
                        bundle.putString("SELECT_TYPE", mTypeGridAdapter?.getItem(position)?.title)
                        bundle.putString("TYPE_ID", mTypeGridAdapter?.getItem(position)?.firsttypeinfoId)
                        toNextPageArgument(getActivity()!!, TypeHomeActivity::class.java, bundle)
                    }
                    "5" -> {
                        val bundle = Bundle()
                        bundle.putString("SELECT_TYPE", mTypeGridAdapter?.getItem(position)?.title)
                        bundle.putString("TYPE_ID", mTypeGridAdapter?.getItem(position)?.firsttypeinfoId)
                        toNextPageArgument(getActivity()!!, NewTypeHomeActivity::class.java, bundle)
                    }
                    "6" -> {
                        toNextPage(getActivity()!!, MyCollectionActivity::class.java)
                    }
                    "7" -> {
                        if (CommonTool.isLogin()) {
                            CommonTool.toLoginPage(getActivity()!!)
                            return
                        }
                        ARouter.getInstance().build("/app/GetCouponActivity").navigation()
                    }
                    "8" -> {
                        val bundle = Bundle()
                        bundle.putString("SELECT_TYPE", mTypeGridAdapter?.getItem(position)?.title)
                        bundle.putString("TYPE_ID", mTypeGridAdapter?.getItem(position)?.firsttypeinfoId)
                        toNextPageArgument(getActivity()!!, NewTypeHomeActivity::class.java, bundle)
                    }
                    "9" -> {
                        val bundle = Bundle()
                        bundle.putString("SELECT_TYPE", mTypeGridAdapter?.getItem(position)?.title)
                        bundle.putString("TYPE_ID", mTypeGridAdapter?.getItem(position)?.firsttypeinfoId)
                        toNextPageArgument(getActivity()!!, NewTypeHomeActivity::class.java, bundle)
                    }
                    "10" -> {
                        val bundle = Bundle()
                        bundle.putString("SELECT_TYPE", mTypeGridAdapter?.getItem(position)?.title)
                        bundle.putString("TYPE_ID", mTypeGridAdapter?.getItem(position)?.firsttypeinfoId)
                        toNextPageArgument(getActivity()!!, NewTypeHomeActivity::class.java, bundle)
                    }
                    "11" -> {
                        if (CommonTool.isLogin()) {
                            CommonTool.toLoginPage(getActivity()!!)
                            return
                        }
                        val intent = Intent(getActivity()!!, FeedbackActivity::class.java)
                        intent.putExtra("from", "suggest")
                        startActivity(intent)
                    }
                    "12" -> {
                        startActivity(Intent(getActivity()!!, WebViewActivity::class.java)
                                .putExtra("URL", mTypeGridAdapter?.getItem(position)?.skipUrl)
                                .putExtra("position", mTypeGridAdapter?.getItem(position)?.title))
                    }
                }
            }

        })
        // The location label leads to the permission check and then to the address picker.
        mTvLocal_ll.setOnClickListener { checkLocalPermission() }
        // Clears messages on the server with the current token before opening the message center;
        // the message observer hides the badge when that call succeeds.
        rl_msg_count.setOnClickListener {
            if (CommonTool.isLogin()) {
                CommonTool.toLoginPage(getActivity()!!)
                return@setOnClickListener
            }
            viewModel.appusermessageClear(CommonTool.stringEmpty(BaseApp.token))
            startActivity(Intent(getActivity(), MessageCenterActivity::class.java))
        }
        // The floating button jumps back to the top; AutoLoadRecyclerView decides its visibility
        // below.
        fab.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
        recyclerView.setOnAnimationScrollListener(object : AutoLoadRecyclerView.OnAnimationScrollChangeListener {
            override fun isFloatingActionButton(isFloating: Boolean) {
                fab.visibility = if (isFloating) View.VISIBLE else View.GONE
            }

            // f is a scroll fraction supplied by AutoLoadRecyclerView; CommonTool.getCurrentColor
            // blends the search background between qzEF and white.
            override fun onPercentage(f: Float) {
                askbnakjc.background = CommonTool.tintShape(askbnakjc.background as GradientDrawable,
                        CommonTool.getCurrentColor(f, resources.getColor(R.color.qzEF), resources.getColor(R.color.white)))
            }

            // Moves and narrows the search bar as the list scrolls by dy pixels. The top margin
            // and width shrink and the side margins grow, each clamped to the measured bounds.
            // With MAX top 150, MIN top 18, MAX width 1020, side minimum 30 and dy 60, the top
            // margin is 90 and the width 1020 - 96 = 924. The side margins become 30 + 96 = 126
            // unless the measured label or badge width is smaller, and because 60 > 150 / 3 the
            // label shrinks to 4 ems.
            override fun onScrollChanged(dy: Float) {
                if (!isup) {
                    val loc = Utils.location[1]
                    val statusBarHeight = ScreenUtil.getStatusBarHeight()
                    var topMargin = LL_SEARCH_MAX_TOP_MARGIN - dy
                    // LL_SEARCH_MAX_TOP_MARGIN / 3 is integer division, so 150 gives 50.
                    if (dy > LL_SEARCH_MAX_TOP_MARGIN / 3) {
                        mTvLocal.maxEms = 4
                    } else {
                        mTvLocal.maxEms = 12
                    }
                    var ll_width = LL_SEARCH_MAX_WIDTH - (dy * 1.6f)
                    var tv_top = LL_SEARCH_MAX_TOP_MARGIN - dy / 2 - TV_TITLE_MAX_TOP_MARGIN
                    var tv_left = LL_SEARCH_MIN_Left_WIDTH + dy * 1.6f
                    var tv_Right = LL_SEARCH_MIN_Right_WIDTH + dy * 1.6f
                    // The MIN width is set by the pre-draw listeners; while it is still 0 this
                    // lower clamp has no effect.
                    if (ll_width < LL_SEARCH_MIN_WIDTH)
                        ll_width = LL_SEARCH_MIN_WIDTH.toFloat()
                    if (tv_left > LL_SEARCH_MAX_Left_WIDTH)
                        tv_left = LL_SEARCH_MAX_Left_WIDTH.toFloat()
                    if (tv_Right > LL_SEARCH_MAX_Right_WIDTH)
                        tv_Right = LL_SEARCH_MAX_Right_WIDTH.toFloat()
                    if (topMargin < LL_SEARCH_MIN_TOP_MARGIN)
                        topMargin = LL_SEARCH_MIN_TOP_MARGIN.toFloat()
                    searchLayoutParams?.topMargin = topMargin.toInt()
                    // A left margin that truncates to 0 falls back to the minimum side margin.
                    searchLayoutParams?.leftMargin = if (tv_left.toInt() == 0) LL_SEARCH_MIN_Left_WIDTH else tv_left.toInt()
                    searchLayoutParams?.rightMargin = tv_Right.toInt()
                    searchLayoutParams?.width = ll_width.toInt()
                    // Reassigning layoutParams makes the view apply the edited margins and width.
                    rlSearch.layoutParams = searchLayoutParams
                } else {
                    isup = false
                }
            }

            override fun onloadMore() {
            }
        }, LL_SEARCH_MAX_TOP_MARGIN.toFloat())
        tv_choose.setOnClickListener { choosePopWindow?.showPopView(tool_bar) }

    }

    /**
     * Last known coordinates in the form lat,lng; passed to the address picker as latLong and
     * split back into its parts in onActivityResult.
     */
    private var latitudeLongitude = ""

    //检查是否具有该权限
    private fun checkLocalPermission() {
        // Needs fine and coarse location plus storage permission. If all are held, the address
        // picker opens with request code 2004; otherwise EasyPermissions asks with request code 0
        // and onPermissionsGranted continues.
        val perms = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE")
        if (EasyPermissions.hasPermissions(getActivity()!!, *perms)) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("left_text", mTvLocal.text.toString())
            if (!TextUtils.isEmpty(latitudeLongitude)) {
                bundle.putString("latLong", latitudeLongitude)
            }
            toNextPageArgumentOnResult(getActivity()!!, HousingLocationActivity::class.java, bundle, 2004)
        } else {
            EasyPermissions.requestPermissions(this, "天天生活需要(定位,存储)以下权限,请允许", 0, *perms)
        }
    }

    /**
     * Only request code 0 from checkLocalPermission is handled, and only once both location
     * permissions are in the granted list; storage alone is not enough. It then posts TO_LOCATE
     * and opens the same picker with the same bundle as checkLocalPermission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == 0) {
            if (perms.isEmpty()) return
            if (perms.contains("android.permission.ACCESS_FINE_LOCATION") && perms.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                KLog.e("请求定位权限成功")
                EventBusTool.post(EventMessage<Any>(EventCode.TO_LOCATE))
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putString("left_text", mTvLocal.text.toString())
                if (!TextUtils.isEmpty(latitudeLongitude)) {
                    bundle.putString("latLong", latitudeLongitude)
                }
                toNextPageArgumentOnResult(getActivity()!!, HousingLocationActivity::class.java, bundle, 2004)
            }
        }
    }


    /**
     * Kept so MeasurementControls can remove its previous listeners before adding new ones; it
     * runs from initView and on every onResume.
     */
    private var localPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    private var msgPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    private fun MeasurementControls() {
        // Pre-draw listeners stay registered until replaced, so these values are refreshed before every frame.
        // Both listeners write LL_SEARCH_MIN_WIDTH, so it ends up as the screen width minus
        // whichever measured width was read last.
        localPreDrawListener?.let { mTvLocal_ll.viewTreeObserver.removeOnPreDrawListener(it) }
        msgPreDrawListener?.let { rl_msg_count.viewTreeObserver.removeOnPreDrawListener(it) }
        localPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw( ): Boolean {
                // This measured width caps the left margin in onScrollChanged.
                LL_SEARCH_MAX_Left_WIDTH = mTvLocal_ll.measuredWidth
                LL_SEARCH_MIN_WIDTH = SCREEN_WIDTH - LL_SEARCH_MAX_Left_WIDTH
                return true
            }
        }.also { mTvLocal_ll.viewTreeObserver.addOnPreDrawListener(it) }
        msgPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw( ): Boolean {
                // This measured width caps the right margin in onScrollChanged.
                LL_SEARCH_MAX_Right_WIDTH = rl_msg_count.measuredWidth
                LL_SEARCH_MIN_WIDTH = SCREEN_WIDTH - LL_SEARCH_MAX_Right_WIDTH
                return true
            }
        }.also { rl_msg_count.viewTreeObserver.addOnPreDrawListener(it) }
    }


    /**
     * Click handler for the advert images bound in setAdvertList. It finds the advert whose id was
     * set to the clicked view's id and records traffic with category 4. It then opens a shop for
     * skipType 1 or a detail page for skipType 2; other skip types do nothing. dataList must
     * already be set.
     */
    override fun onClick(v: View?) {
        for (i in dataList!!.indices) {
            for (j in dataList!![i].advertList.indices) {
                if (v != null) {
                    if (dataList!![i].advertList[j].id == v.id) {
                        viewModel.addTraffic(4, dataList!![i].advertList[j].stripadvertId)
                        var titleChang = CommonTool.titleChangetype(dataList!![i].advertList[j].firstTypeId)
                        var s = dataList!![i].advertList[j].skipId
                        when {
                            dataList!![i].advertList[j].skipType == 1 -> {
                                val bundle = Bundle()
                                bundle.putString("shopid", s)
                                bundle.putString("firstType", titleChang)
                                bundle.putString("firstTypeId", dataList!![i].advertList[j].firstTypeId)
                                toNextPageArgument(getActivity()!!, ShopActivity::class.java, bundle)
                            }
                            dataList!![i].advertList[j].skipType == 2 -> {
                                // The detail target depends on the first type: 1 and 5 open
                                // DetailHousesActivity, with 5 also passing financeCode, and any
                                // other value opens DetailProvideActivity with the advert's skipId
                                // under position.
                                when (dataList!![i].advertList[j].firstTypeId) {
                                    "1" -> {
                                        startActivity(Intent(getActivity()!!, DetailHousesActivity::class.java).putExtra("Id", s).putExtra("category", titleChang))
                                    }
                                    "5" -> {
                                        startActivity(Intent(getActivity()!!, DetailHousesActivity::class.java).putExtra("Id", s).putExtra("financeCode", dataList!![i].advertList[j].financeCode).putExtra("category", titleChang))

                                    }
                                    else -> {
                                        startActivity(Intent(getActivity()!!, DetailProvideActivity::class.java)
                                                .putExtra("position", s)
                                                .putExtra("select_title", titleChang)
                                                .putExtra("select_id", dataList!![i].advertList[j].firstTypeId))
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Each observer acts only on resultCode 1. Where the payload is non-empty, it caches the
     * payload as JSON before showing it, under the keys that initData reads back.
     */
    override fun observableViewModel() {
        viewModel.bannerList.observe(this, Observer {
            if (it.resultCode == 1) {
                BaseApp.mCache?.put("bannerList", GsonTool.toJsonStr(it.data))
                it.data?.let { data ->
                    if (data.isNotEmpty()) {
                        setbannlist(data)
                        // The type list, life circle and the adverts for type 1 are requested only
                        // after a non-empty banner list.
                        getTypeList()
                        getOtherAdvert(1)
                    }
                }

            }
            // Runs for every banner reply, success or not, ending the refresh indicator after 400
            // ms.
            refreshLayout.finishRefresh(400)

        })

        viewModel.typeList.observe(this, Observer {
            if (it.resultCode == 1) {
                if (it.data.isNotEmpty()) {
                    BaseApp.mCache?.put("typeList", GsonTool.toJsonStr(it.data))
                    mTypeGridAdapter?.setNewData(it.data)
                    mTypeGridAdapter?.setIndicator(it.data)
                }
            }
        })
        viewModel.lifeentity.observe(this, Observer {
            if (it.resultCode == 1) {
                KLog.e("----GsonTool.toJsonStr(it.data)=" + GsonTool.toJsonStr(it.data))
                // Stored so the life-circle click listeners read the newest data at tap time.
                lifeentitydata = it.data
                BaseApp.mCache?.put("shString", GsonTool.toJsonStr(it.data))
                it.data?.let {
                    setLifeCircle(it)
                }
            }
        })
        viewModel.topAdvertList.observe(this, Observer {
            if (it.resultCode == 1) {
                if (it.data.isNotEmpty()) {
                    BaseApp.mCache?.put("topAdvertList", GsonTool.toJsonStr(it.data))
                    setAdvertList(it.data)
                }
            }
        })
        viewModel.addCartData.observe(this, HomeFragmentAddToCartObserver)
        viewModel.getLifeCircle(HomeFragmentLifeBannerObserver(this))
        viewModel.homeRangeData.observe(this, Observer {
            if (it.resultCode == 1) {
               // The popup is built only from the first successful reply; later replies are
               // ignored while it exists. data is a JSON string array, and 全部 is appended as its
               // last entry.
               if (choosePopWindow == null) {
                   choosePopWindow = ChoosePopWindow(getActivity()!!, 4)
                   val listByJson = GsonTool.getListByJson(it.data as String, String::class.java)
                   if (listByJson != null) {
                       listByJson.add("全部")
                       choosePopWindow?.setList(listByJson)
                       choosePopWindow?.setTypeName("", true)
                       choosePopWindow?.setChooseInterface(this)
                   }
               }
            }
        })
        // The first product page is requested once the observers are in place.
        getProvList(typeName)
        // The subscription ends with scopeProvider; a successful clear from the message button
        // hides the unread badge.
        viewModel.message.toReactiveStream().`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe({
            if (it.resultCode == 1) {
                tv_msg_count.visibility = View.GONE
            }
        })
    }

    /**
     * Requests one page for the given filter. Page 1 replaces the adapter data and later pages
     * append, and the whole accumulated list is cached under getProvList. Failures are only
     * logged.
     */
    private fun getProvList(typeName: String) {
        viewModel.getlistProvide(typeName, page, object : StringObserver() {
            override fun onSuccess(json: String) {
                val result = GsonTool.getResult(json)
                if (result.resultCode == 1) {
                    val getListByJson = GsonTool.getListByJson(result.data as String, ProvideEntity::class.java)
                    getListByJson.size
                    if (page == 1) {
                        mTypeAdapter?.setNewData(getListByJson)
                    } else {
                        mTypeAdapter?.addData(getListByJson)
                    }
                    BaseApp.mCache?.put("getProvList", GsonTool.toJsonStr(mTypeAdapter?.data))
                }
            }

            override fun onFail(throwable: Throwable) {
                KLog.e("----获取列表数据" + throwable)
            }
        })
    }

    /**
     * Latest life-circle data, set from the cache or from the observer; the preview click
     * listeners read it when tapped.
     */
    private var lifeentitydata: HomelifeEntity? = null
    private var marqueeView: MarqueeView<HomelifeCarouselTextEntity>? = null
    var life_circle: View? = null
    /**
     * Fills the life-circle header from one HomelifeEntity: a marquee of carousel items, then one
     * featured user post with up to three pictures. It needs the header inflated in
     * initRecyclerView, because the featured-post views are dereferenced with !!.
     */
    private fun setLifeCircle(it: HomelifeEntity) {
        var messages = ArrayList<HomelifeCarouselTextEntity>()
        // The marquee row is shown only for a non-empty carousel list; otherwise it keeps its
        // current visibility.
        if (it.wheelPlantingDynamicList != null && it.wheelPlantingDynamicList.size > 0) {
            life_circle?.findViewById<LinearLayout>(R.id.marqueeview_ll)?.visibility = View.VISIBLE
            marqueeView = life_circle?.findViewById(R.id.marqueeView)
                for (bean in it.wheelPlantingDynamicList) {
                    // Type 1 entries take their text, id and user id from tbUserDynamicViewMap,
                    // and type 2 entries take title, activityId and appuserId from
                    // tbActivityViewMap. Other types and missing maps add nothing, so marquee
                    // positions match the indices of messages.
                    when (bean.type) {
                        1 -> {

                            bean.tbUserDynamicViewMap?.let { tbuserdynamicviewmap ->
                                var titlcColor = CommonTool.setDefaultAddress(getActivity()!!, CommonTool.stringEmpty(tbuserdynamicviewmap.tag), tbuserdynamicviewmap.dynamicContent, CommonTool.ComSetColor(R.color.qzF60))
                                var carouselTextEntity = HomelifeCarouselTextEntity(tbuserdynamicviewmap.logoImg, tbuserdynamicviewmap.dynamicContent, tbuserdynamicviewmap.sellerId, tbuserdynamicviewmap.phone, tbuserdynamicviewmap.nickname, tbuserdynamicviewmap.id, tbuserdynamicviewmap.tag, tbuserdynamicviewmap.userId, bean.type, titlcColor)
                                messages.add(carouselTextEntity)
                            }

                        }
                        2 -> {
                            bean.tbActivityViewMap?.let { tbuserdynamicviewmap ->
                                var titlcColor = CommonTool.setDefaultAddress(getActivity()!!, CommonTool.stringEmpty(tbuserdynamicviewmap.tag), tbuserdynamicviewmap.title, CommonTool.ComSetColor(R.color.qzF60))
                                var carouselTextEntity = HomelifeCarouselTextEntity(tbuserdynamicviewmap.logoImg, tbuserdynamicviewmap.title, tbuserdynamicviewmap.sellerId, tbuserdynamicviewmap.phone, tbuserdynamicviewmap.nickname, tbuserdynamicviewmap.activityId, tbuserdynamicviewmap.tag, tbuserdynamicviewmap.appuserId, bean.type, titlcColor)
                                messages.add(carouselTextEntity)
                            }

                        }
                    }
                }

            marqueeView?.startWithList(messages)
            // Opens the poster's dynamic list, toLifecircleActivity type 1, with the tapped
            // entry's fields.
            marqueeView?.setOnItemClickListener(object : MarqueeView.OnItemClickListener {
                override fun onItemClick(position: Int, textView: TextView?) {
                    var map = HashMap<String, String>()
                    if (messages.size > 0) {
                        map["logoImg"] = messages[position].logoImg
                        map["userId"] = messages[position].userId
                        map["nickname"] = messages[position].nickname
                        map["sellerId"] = messages[position].sellerId
                        map["phone"] = messages[position].phone
                        map["id"] = messages[position].id
                        map["type"] = messages[position].type.toString()
                    }

                    toLifecircleActivity(1, map)
                }

            })
        }

        var life_circle_home_page: RelativeLayout? = life_circle?.findViewById(R.id.life_circle_home_page)
        var life_imag: ImageView? = life_circle?.findViewById(R.id.life_imag)
        var life_name: TextView? = life_circle?.findViewById(R.id.life_name)
        var life_time: TextView? = life_circle?.findViewById(R.id.life_time)
        var life_content: TailTextView? = life_circle?.findViewById(R.id.life_content)
        var seeMore_imag: TextView? = life_circle?.findViewById(R.id.seeMore_imag)
        var life_imag_ll: LinearLayout? = life_circle?.findViewById(R.id.life_imag_ll)
        val userDynamicList = it.userDynamicList
        GlideUtil.Fillet(getActivity()!!, userDynamicList.logoImg, life_imag!!)
        life_name!!.text = userDynamicList.nickname
        life_time!!.text = userDynamicList.createTime
        life_content!!.text = userDynamicList.dynamicContent
        // Pictures are a comma-separated string. a,b,c,d shows a, b and c; a single name fills
        // only the first slot and marks the others INVISIBLE, so the row keeps its layout space.
        val split = userDynamicList.dynamicPicture.split(",")
        life_imag_ll!!.visibility = if (split.size > 0) View.VISIBLE else View.GONE
        val life_imag_1: ImageView? = life_circle?.findViewById(R.id.life_imag_1)
        val life_imag_2: ImageView? = life_circle?.findViewById(R.id.life_imag_2)
        val life_imag_3: ImageView? = life_circle?.findViewById(R.id.life_imag_3)
        // Any exception here is logged, and the click wiring below still runs.
        try {
            when (split.size) {
                1 -> {
                    GlideUtil.Fillet(getActivity()!!, split[0], life_imag_1!!)
                    life_imag_2?.visibility = View.INVISIBLE
                    life_imag_3?.visibility = View.INVISIBLE
                }
                2 -> {
                    life_imag_2?.visibility = View.VISIBLE
                    GlideUtil.Fillet(getActivity()!!, split[0], life_imag_1!!)
                    GlideUtil.Fillet(getActivity()!!, split[1], life_imag_2!!)
                    life_imag_3?.visibility = View.INVISIBLE
                }
                else -> {
                    life_imag_2?.visibility = View.VISIBLE
                    life_imag_3?.visibility = View.VISIBLE
                    GlideUtil.Fillet(getActivity()!!, split[0], life_imag_1!!)
                    GlideUtil.Fillet(getActivity()!!, split[1], life_imag_2!!)
                    GlideUtil.Fillet(getActivity()!!, split[2], life_imag_3!!)
                }
            }
        } catch (e: Exception) {
            KLog.e("---异常" + e.message)
        }
        // Name, avatar and time open the poster's dynamic list. The map is built from
        // lifeentitydata at tap time, so an empty map is passed if no data is stored.
        var onMultiClilistener = object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                var map = HashMap<String, String>()
                lifeentitydata?.let { data ->
                    data.userDynamicList?.let { list ->
                        map["logoImg"] = list.logoImg
                        map["userId"] = list.userId
                        map["nickname"] = list.nickname
                        map["sellerId"] = list.sellerId
                        map["phone"] = list.phone
                        map["id"] = list.id.toString()
                        map["type"] = list.type.toString()
                    }
                }
                toLifecircleActivity(1, map)
            }
        }
        life_name.setOnClickListener(onMultiClilistener)
        life_imag.setOnClickListener(onMultiClilistener)
        life_time.setOnClickListener(onMultiClilistener)
        // Tapping the post body opens its details through toLifecircleActivity type 2.
        life_circle_home_page?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                var map = HashMap<String, String>()
                lifeentitydata?.let { data ->
                    data.userDynamicList?.let { list ->
                        map["logoImg"] = list.logoImg
                        map["userId"] = list.userId
                        map["nickname"] = list.nickname
                        map["sellerId"] = list.sellerId
                        map["phone"] = list.phone
                        map["id"] = list.id.toString()
                        map["type"] = list.type.toString()
                    }
                }
                toLifecircleActivity(2, map)
            }
        })
        // See-more opens the life-circle list with an empty map.
        seeMore_imag?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                toLifecircleActivity(3, HashMap<String,String>())
            }
        })
    }

    /**
     * Records traffic with category 3, then routes by type. Type 1 opens the poster's dynamic list
     * with every map field, with Entrance true when the map's type is 1. Type 2 opens dynamic
     * details for map type 1 or activity details for any other. Type 3 opens the life-circle list,
     * and any other value only records traffic.
     */
    fun toLifecircleActivity(type: Int, map: Map<String, String>) {
        viewModel.addTraffic(3, null)
        when (type) {
            1 -> {
                val intent = Intent(getActivity(), PersonalDynamicListAvitvity::class.java)
                intent.putExtra("userId", CommonTool.stringEmpty(map["userId"]))
                intent.putExtra("shopid", CommonTool.stringEmpty(map["sellerId"]))
                intent.putExtra("name", CommonTool.stringEmpty(map["nickname"]))
                intent.putExtra("logoImg", CommonTool.stringEmpty(map["logoImg"]))
                intent.putExtra("phone", CommonTool.stringEmpty(map["phone"]))
                intent.putExtra("id", CommonTool.stringEmpty(map["id"]))
                intent.putExtra("type", CommonTool.stringEmpty(map["type"]))
                intent.putExtra("Entrance", CommonTool.stringEmpty(map["type"]) == "1")
                startActivity(intent)
            }
            2 -> {
                val intent: Intent
                if (CommonTool.stringEmpty(map["type"]) == "1") {
                    intent = Intent(getActivity(), LifeCircleDetailsActivity::class.java)
                    intent.putExtra("id", CommonTool.stringEmpty(map["id"]))
                    intent.putExtra("userId", CommonTool.stringEmpty(map["userId"]))
                } else {
                    intent = Intent(getActivity(), LifeCircleActivityDetailsActivity::class.java)
                    intent.putExtra("activityid", CommonTool.stringEmpty(map["id"]))
                }
                startActivity(intent)
            }
            3 -> {
                toNextPage(getActivity()!!, LifeCircleActivity::class.java)
            }

        }
    }


    /**
     * Reapplies the banner settings, collects each entry's cover image in order and binds clicks
     * by the same index, so banner position n maps to it[n]. Clicks record traffic with category 1
     * and pass the entry's skip fields to CommonTool.toBanner.
     */
    private fun setbannlist(it: List<BannerEntity>) {
        initBanner()
        var mList: MutableList<String> = ArrayList()
        for (i in it.indices)
            mList.add(it[i].coverImg)
        banner?.setOnBannerListener { posi: Int ->
            viewModel.addTraffic(1, it[posi].bannerId)
            CommonTool.toBanner(getActivity()!!, it[posi].skipType, CommonTool.stringEmpty(it[posi].skipId), CommonTool.stringEmpty(it[posi].financeCode), CommonTool.stringEmpty(it[posi].firstTypeId), CommonTool.stringEmpty(it[posi].title))
        }
        banner?.update(mList)
    }

    /**
     * Advert groups last passed to setAdvertList; onClick searches it for the tapped view's id.
     */
    var dataList: List<AdvertEntity>? = null
    /**
     * Binds advert groups to fixed image slots in the advert header by showPosition: 1 has three
     * slots, and 2 and 3 have four each. Each entry's id is overwritten with its slot's view id so
     * onClick can map a tap back to it. Entries beyond the slots and unknown positions are left
     * unbound; a group with showPosition 2 and five adverts fills central_one to central_four and
     * skips the fifth. data must be non-null.
     */
    fun setAdvertList(data: List<AdvertEntity>?) {
        for (i in data!!.indices) {
            when (data[i].showPosition) {
                1 -> {
                    for (j in data[i].advertList.indices) {
                        when (j) {
                            0 -> {
                                data[i].advertList[j].id = R.id.inc_domestic_left_image
                                inflate?.findViewById<ImageView>(R.id.inc_domestic_left_image)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.inc_domestic_left_image)!!)
                            }
                            1 -> {
                                data[i].advertList[j].id = R.id.inc_domestic_top_image
                                inflate?.findViewById<ImageView>(R.id.inc_domestic_top_image)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.inc_domestic_top_image)!!)
                            }
                            2 -> {
                                data[i].advertList[j].id = R.id.inc_domestic_under_image
                                inflate?.findViewById<ImageView>(R.id.inc_domestic_under_image)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.inc_domestic_under_image)!!)
                            }
                        }
                    }
                }
                2 -> {
                    for (j in data[i].advertList.indices) {
                        when (j) {
                            0 -> {
                                data[i].advertList[j].id = R.id.central_one_imag
                                inflate?.findViewById<ImageView>(R.id.central_one_imag)!!.also {
                                    GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, it)
                                    it.setOnClickListener(this)
                                }

                            }
                            1 -> {
                                data[i].advertList[j].id = R.id.central_two_imag
                                inflate?.findViewById<ImageView>(R.id.central_two_imag)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.central_two_imag)!!)
                            }
                            2 -> {
                                data[i].advertList[j].id = R.id.central_three_imag
                                inflate?.findViewById<ImageView>(R.id.central_three_imag)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.central_three_imag)!!)
                            }
                            3 -> {
                                data[i].advertList[j].id = R.id.central_four_imag
                                inflate?.findViewById<ImageView>(R.id.central_four_imag)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.central_four_imag)!!)
                            }
                        }
                    }
                }
                3 -> {
                    for (j in data[i].advertList.indices) {
                        when (j) {
                            0 -> {
                                data[i].advertList[j].id = R.id.bottom_one_imag
                                inflate?.findViewById<ImageView>(R.id.bottom_one_imag)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.bottom_one_imag)!!)
                            }
                            1 -> {
                                data[i].advertList[j].id = R.id.bottom_two_imag
                                inflate?.findViewById<ImageView>(R.id.bottom_two_imag)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.bottom_two_imag)!!)
                            }
                            2 -> {
                                data[i].advertList[j].id = R.id.bottom_three_imag
                                inflate?.findViewById<ImageView>(R.id.bottom_three_imag)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.bottom_three_imag)!!)
                            }
                            3 -> {
                                data[i].advertList[j].id = R.id.bottom_four_imag
                                inflate?.findViewById<ImageView>(R.id.bottom_four_imag)?.setOnClickListener(this)
                                GlideUtil.Fillet(getActivity()!!, data[i].advertList[j].coverImg, inflate?.findViewById<ImageView>(R.id.bottom_four_imag)!!)
                            }
                        }
                    }
                }
            }

        }
        // Saved after binding, so onClick sees the ids just assigned.
        dataList = data
    }

    /**
     * Registered on the host activity for network, location, update, logout and unread-message
     * actions; onDestroyView unregisters it, so each view creation pairs with one teardown.
     */
    private fun registerBroadCastAction() {
        receiver = BusinessReceiver(receiverCallback)
        val filter = IntentFilter()
        filter.addAction(BroadCastAction.ACTION_NET_CHANGE)
        filter.addAction(BroadCastAction.ACTION_NET_CHANGE_LOST)
        filter.addAction(BroadCastAction.ACTION_LOCAL_CHANGE)
        filter.addAction(BroadCastAction.ACTION_CLIENT_UPDATE)
        filter.addAction(BroadCastAction.ACTION_USER_QUIT)
        filter.addAction(BroadCastAction.ACTION_MESSAGE_UNREAD)
        getActivity()?.registerReceiver(receiver, filter)
    }

    /**
     * Banner style 1, with 3000 ms between pages and images loaded by BannerLoader.
     */
    private fun initBanner() {
        banner?.setBannerStyle(1)
        banner?.setDelayTime(3000)
        banner?.setImageLoader(BannerLoader())
    }

    //类型列表横向滑动的累计距离，用于切换指示器
    var totalDx: Int = 0

    /**
     * Builds the header stack in order: banner plus type grid, then life circle, then adverts. The
     * order of the addHeaderView calls fixes their order on screen. The sticky decorator shows
     * item_group whenever it reports isshow.
     */
    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(getActivity()!!)
        recyclerView.isNestedScrollingEnabled = false
        mTypeAdapter = HomeProvideAdapter(ArrayList())
        recyclerView.adapter = mTypeAdapter
        recyclerView.addItemDecoration(StickyItemDecorator(object : StickyItemDecorator.SortShowListener {
            override fun showSort(isshow: Boolean) {
                item_group.visibility = if (isshow) View.VISIBLE else View.GONE
            }
        }))
        headerView = View.inflate(getActivity(), R.layout.home_type_viewpage, null)
        banner = headerView?.findViewById(R.id.homeBanner)
        val mRecycyType = headerView?.findViewById<RecyclerView>(R.id.recy_type)
        val rgIndicat: RadioGroup? = headerView?.findViewById<RadioGroup>(R.id.rg_indcat)
        // The type grid has two rows and scrolls horizontally.
        mRecycyType?.layoutManager = GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false)
        mRecycyType?.setHasFixedSize(true)

        // Starts from whatever typeList value the view model already holds, which may be null.
        val typeList = viewModel.typeList.value
        mTypeGridAdapter = HorizontalTypeAdapter(R.layout.app_item_home_type_bold, typeList?.data, rgIndicat!!)
        mRecycyType?.adapter = mTypeGridAdapter
        mRecycyType?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Passes 1 to RadioGroup.check while the accumulated distance is between 1 and one
                // screen width, and 0 otherwise. On a 1080px screen, totalDx 500 gives 1, while 0
                // or 1200 gives 0.
                totalDx += dx
                val singleItemWidth = DensityUtils.getScreenWidth(getActivity())
                rgIndicat.check(if (totalDx != 0 && 1 <= totalDx && singleItemWidth > totalDx) 1 else 0)
            }
        })
        mTypeAdapter?.addHeaderView(headerView)


        life_circle = View.inflate(getActivity(), R.layout.inc_life_circle_services, null)
        mTypeAdapter?.addHeaderView(life_circle)

        inflate = View.inflate(getActivity(), R.layout.inc_domestic_services, null)
        mTypeAdapter?.addHeaderView(inflate)
    }

    /**
     * Called after a non-empty banner reply; it also requests the life-circle list.
     */
    private fun getTypeList() {
        viewModel.getHomeType("")
        viewModel.findUserDynamicList()//生活圈
    }

    private fun getOtherAdvert(type: Int) {
        viewModel.getOtherAdvert(type.toString())
    }

    /**
     * Drops any pending prompt-hide runnable so it cannot touch views after they are gone, and
     * unregisters the receiver registered in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        positioningHandler.removeCallbacksAndMessages(null)
        if (receiver != null) getActivity()?.unregisterReceiver(receiver)
    }

    /**
     * Runs the delayed hide of the location prompt posted in receiveEvent.
     */
    private val positioningHandler = Handler()

    /**
     * Handles PROMPT_MODIFY_ADDRESS carrying a LocationInfo, cast without a check. If a stored
     * city exists, differs from the event's city and the prompt is hidden, the prompt offers to
     * switch to the new city and hides itself after 30000 / 2 = 15000 ms. Otherwise the label
     * simply shows the event's detailed name.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        if (event.code == EventCode.PROMPT_MODIFY_ADDRESS) {
            locationAddress = event.data as LocationInfo
            KLog.e("====locationAddress=" + GsonTool.toJsonStr(locationAddress))
           if (!TextUtils.isEmpty(BaseApp.locationInfo?.city) && locationAddress?.city != BaseApp.locationInfo?.city && Positioning.getVisibility() == View.GONE) {
               Positioning.setVisibility(View.VISIBLE)
               Switch.text = "切换到" + locationAddress?.city
               city.text = "“定位显示你在" + locationAddress?.city + "”"
               positioningHandler.postDelayed(object : Runnable {
                   override fun run() {
                       Positioning.setVisibility(View.GONE)
                   }

               }, 30000 / 2)



           } else {
               mTvLocal.text = locationAddress?.detailedname
           }
        }
    }

    /**
     * Handles the address picker reply, matched on resultCode 2004. latitudelongitude is expected
     * as lat,lng, so 30.5,114.3 yields latitude 30.5 and longitude 114.3; LocationInfo takes
     * longitude first. Prefs then record that an address was chosen, when, and its text, and the
     * list refreshes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.e("-----wqdq")
        if (resultCode == 2004) {
            if (data != null) {
                val stringExtra = data.getStringExtra("address")
                var latitude = ""
                var longitude = ""
                if (data.getStringExtra("latitudelongitude") != null) {
                    latitudeLongitude = data.getStringExtra("latitudelongitude")
                    val split = latitudeLongitude.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    latitude = split[0]
                    longitude = split[1]
                }
                data.getExtras()?.let {
                    val province = it.getString("province", "")
                    val userCity = it.getString("userCity", "")
                    val userArea = it.getString("userArea", "")
                    val adcode = it.getString("adcode", "")
                    var info = LocationInfo(longitude, latitude, userCity, userArea, province, stringExtra, adcode)
                    BaseApp.LocationInfo(GsonTool.toJsonStr(info))
                }
                prefsHelper.isSelectAddress = true
                prefsHelper.ResetregionDate = CommonTool.getCurrentTimestamp().toString()//选择地址时间
                prefsHelper.mTvLocalText = stringExtra
                mTvLocal.text = if (TextUtils.isEmpty(stringExtra)) "" else stringExtra
                refreshLayout.autoRefresh()
                EventBusTool.post(EventMessage<Any>(EventCode.REFRESH_AFTER_SELECTING_AN_ADDRESS))
            }
        }
    }


    /**
     * Only location updates and unread counts act; the other callbacks are empty.
     */
    private val receiverCallback: BroadCastInterface = object : BroadCastInterface {
        override fun onNetWorkChanged() {
        }

        override fun onNextWorkLost() {
        }

        // Uses the same label priority as initData, then reloads page 1 of the products with the
        // current filter.
        override fun onLocationUpdate() {
            if (TextUtils.isEmpty(prefsHelper.mTvLocalText))
                mTvLocal.text = if (TextUtils.isEmpty(prefsHelper.userArea)) "未知位置" else prefsHelper.userArea
            else
                mTvLocal.text = prefsHelper.mTvLocalText
            page = 1
            getProvList(typeName)
        }

        override fun onVersionUpdate() {
        }

        override fun onQuitLogin() {
        }

        override fun onCartNumChanged(obj: String) {

        }

        // count must be numeric text, because toInt throws otherwise; positive values show the
        // badge with that number.
        override fun onUnReadMsg(count: String) {
            if (count.toInt() > 0) {
                tv_msg_count.visibility = View.VISIBLE
                tv_msg_count.text = count
            } else {
                tv_msg_count.visibility = View.GONE
            }
        }

    }


    /**
     * The marquee flips only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        marqueeView?.startFlipping()
    }

    /**
     * Re-registers the pre-draw listeners, replacing the previous pair.
     */
    override fun onResume() {
        super.onResume()
        MeasurementControls()
    }

    override fun onStop() {
        super.onStop()
        marqueeView?.stopFlipping()
    }

    override fun dismissed() {
    }

    /**
     * Opts in to EventBus, so receiveEvent gets PROMPT_MODIFY_ADDRESS.
     */
    override fun isRegisteredEventBus(): Boolean {
        return true
    }

}
