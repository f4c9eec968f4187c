/*
 * Shows nearby listings grouped by category, as one list page per category, a map page, and a
 * swipeable row of category tabs above them. initJetData asks the view model for the category
 * list, and the cartResult observer parses the JSON reply into tempList. From that list it builds
 * the list pages and a single map page, refreshes the tab adapter and rebuilds both ViewPagers.
 * tempList and CurrentIndex are shared by the tab clicks, the page listener and the search button,
 * so taps and swipes agree on the current category. Category switches, filters and re-positioning
 * requests leave this fragment as sticky EventBus messages.
 */
package com.lm.sgb.ui.main.fragment.nearby

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.entity.nearby.QueryTypeEntity
import com.lm.sgb.ui.main.fragment.nearby.adapter.NearbyAdapter
import com.lm.sgb.ui.order.provide.FmPagerAdapter
import com.lm.sgb.ui.search.SearchOrderActivity
import com.lm.sgb.widget.popwindow.ChoosePopWindow

import kotlinx.android.synthetic.main.fragment_nearby.*

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import sgb.lm.com.commonlib.image.GlideApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/*
* 附近Fragment
* */
class NearbyFragment : BaseJavaFragment<NearbyViewModel, NearbyRepository>(), View.OnClickListener
{
    // Which pager is on screen: 0 shows the list pager (viewPager), 1 shows the map pager
    // (viewPager_2). The right toolbar image flips it.
    private var position = 0
    // Supplies the tabs from tempList. It is created in initJetView, so receiveEvent's
    // valueAdapter!! relies on that having run.
    private var valueAdapter: CommonNavigatorAdapter? = null//滑动标题

    private var nearbyadapter: NearbyAdapter? = null

    private var pagerAdapter: FmPagerAdapter? = null
    private var pagerAdapter_2: FmPagerAdapter? = null
    // Index into tempList of the selected category. It is set before a tab click moves the pagers,
    // so onPageSelected can tell a tap from a swipe.
    var CurrentIndex = 0

    // One ListFragment per category, in tempList order, so page index equals tab index.
    private var listFralist: MutableList<Fragment> = arrayListOf()//列表的实例
    // Gets at most one MapListFragment, gated by i in the observer.
    private var mapFralist: MutableList<Fragment> = arrayListOf()//地图的实例

    // Default type name handed to the filter popup and sent with REFRESH_POSITIONING. Nothing here
    // reassigns it.
    private var selectType = "生活"
    private var firsttypeinfoId = ""
    private var choosePopWindow: ChoosePopWindow? = null
    var tempList = ArrayList<QueryTypeEntity>()
    // Counts map pages created. It is only ever incremented, so the gate in the observer is open
    // for the first entry it sees.
    var i: Int = 0
    override fun initViewModel(): NearbyViewModel {
        return NearbyViewModel(repository)//初始化viewmodel
    }

    override fun initRepository(): NearbyRepository {
        return NearbyRepository(
            NearbyRemoteDataSource(serviceManager),
            NearbyLocalDataSource(prefsHelper)
        )
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_nearby
    }

    /**初始化界面**/
    override fun initJetView() {
        setStatusBarColor(tool_bar, true)//单独设置
        base_left_imgage.setImageResource(R.drawable.order_search)
        base_right_image.visibility = View.VISIBLE
        base_right_image.setImageResource(R.drawable.map_icon)
        base_title.text = resources.getString(R.string.nearby)
        // The popup is built here, before initJetListener, which dereferences it with !!.
        choosePopWindow = ChoosePopWindow(activity, 3)
        choosePopWindow!!.setTypeName(selectType, false)
        setMagicindicator()//设置顶部icon滑动
    }

    /***顶部导航栏滑动**/
    fun setMagicindicator() {
        // activity!! throws if the fragment is not attached when the view is set up.
        val commonNavigator = CommonNavigator(activity!!)
        valueAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows tempList, so the tabs stay empty until the observer
                // replaces the list and calls notifyDataSetChanged.
                return tempList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonView = CommonPagerTitleView(context)
                commonView.setContentView(R.layout.item_nearby_type)
                val typeImg = commonView.findViewById<ImageView>(R.id.typeImg)
                val typeTitle = commonView.findViewById<TextView>(R.id.typeTitle)
                // Each tab loads its icon by URL from the category entry and shows the category
                // title under it.
                GlideApp.with(mContext)
                    .load(tempList[index].coverImg)
                    .into(typeImg)
                typeTitle.text = tempList[index].title
                commonView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // Selected tabs are fully opaque (255), deselected ones drop to 60 of 255,
                        // for both icon and text.
                        typeImg.setAlpha(255)
                        typeTitle.setTextColor(Color.argb(255, 0, 0, 0))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        typeImg.setAlpha(60)
                        typeTitle.setTextColor(
                            Color.argb(
                                60,
                                0,
                                0,
                                0
                            )
                        )
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                        // The tab being left snaps to 0.8 scale. The entering tab grows with
                        // enterPercent, e.g. 0.5 gives 0.9 + 0.05 = 0.95, reaching 1.0 when fully
                        // entered.
                        typeImg.scaleX = 0.8f
                        typeImg.scaleY = 0.8f
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                        typeImg.scaleX = .9f + 0.1f * enterPercent
                        typeImg.scaleY = .9f + 0.1f * enterPercent
                    }
                }

                commonView.setOnClickListener {
                    // CurrentIndex must be set before currentItem changes. The resulting
                    // onPageSelected then sees position == CurrentIndex and posts nothing, and
                    // this click posts the switch once itself.
                    CurrentIndex = index
                    viewPager!!.currentItem = index
                    viewPager_2!!.currentItem = index
                    if (tempList != null) EventBusTool.postSticky(
                        EventMessage(
                            EventCode.NEARBY_PAGE_SWITCH,
                            tempList[CurrentIndex].selectType
                        )
                    )
                    KLog.e("----commoView=$CurrentIndex")
                }
                return commonView
            }

            // Returning null draws no indicator line; selection is shown only through the alpha
            // and scale above.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        commonNavigator.adapter = valueAdapter
        magicTab!!.navigator = commonNavigator
    }

    override fun initJetData() {
        super.initJetData()
        viewModel.getQueryType()//获取类型标签
    }

    override fun observableViewModel() {
        super.observableViewModel()
        // An empty reply shows the no-network panel. resultCode 1 means success, and its data
        // field is read as a JSON string holding the category array. Any other code shows the same
        // no-network panel.
        viewModel.cartResult.observe(this, Observer { t ->
            if (TextUtils.isEmpty(t)) {
                no_network_neirong!!.visibility = View.VISIBLE
                loading!!.visibility = View.GONE
                return@Observer
            }
            val entity = GsonTool.getResult(t)
            if (entity.resultCode == 1) {
                no_network!!.visibility = View.GONE
                val list = GsonTool.getListByJson<QueryTypeEntity>(
                    entity.data as String,
                    QueryTypeEntity::class.java
                )
                // The list and fragment collections are replaced together, so tabs, list pages and
                // indices stay aligned.
                tempList = list
                listFralist.clear()
                mapFralist.clear()
                for (dataBean in list) {
                    listFralist.add(
                        ListFragment().getInstance(getTypeBundle(dataBean.selectType))
                    )
                    // Only while i is 0 does an entry get a map page. With categories A, B and C
                    // on the first load, listFralist gets three pages and mapFralist gets one, for
                    // A.
                    if (i == 0) {
                        mapFralist.add(
                            MapListFragment().getInstance(getTypeBundle(dataBean.selectType))
                        )
                        i++
                    }
                }
                valueAdapter?.notifyDataSetChanged()
                // The pagers are rebuilt after the adapter refresh, so new pages exist for the
                // indices the tabs now show.
                setViewPager()
            } else {
                no_network_neirong!!.visibility = View.VISIBLE
                loading!!.visibility = View.GONE
            }
        })
    }

    override fun initJetListener() {
        // Both pagers share one listener, so swiping either one moves the tabs and updates
        // CurrentIndex.
        viewPager!!.addOnPageChangeListener(viewPagerOnPageChangeListener)
        viewPager_2!!.addOnPageChangeListener(viewPagerOnPageChangeListener)
        /**网络重新连接***/
        Refresh.setOnClickListener {
            // Retry hides the error panel, shows loading and repeats the request, whose reply
            // comes back through the same observer.
            no_network_neirong!!.visibility = View.GONE
            loading!!.visibility = View.VISIBLE
            viewModel.getQueryType()
        }
        choosePopWindow!!.setChooseInterface(object : ChoosePopWindow.ChooseInterface {
            override fun confirm(typeName: String, sortName: String) {
                KLog.e("-----typeName=$typeName-----sortName=$sortName")
                // The popup's chosen type and sort are posted as a sticky FILTER event rather than
                // applied here.
                EventBusTool.postSticky(
                    EventMessage(
                        EventCode.FILTER,
                        FilterEntity(typeName, sortName)
                    )
                )
            }

            override fun dismissed() {
            }
        }
        )
        /**搜索***/
        ll_back.setOnClickListener {
            // getOrNull makes search do nothing when no categories are loaded or CurrentIndex is
            // out of range. Otherwise it opens search with type 1 and the current category's
            // firsttypeinfoId.
            val queryTypeEntity = tempList.getOrNull(CurrentIndex)
            queryTypeEntity?.let {
                val bundle = Bundle().apply {
                    this.putInt("type", 1)
                    this.putString("typeId", it.firsttypeinfoId)
                }
                toNextPageArgument(
                    activity,
                    SearchOrderActivity::class.java,
                    bundle
                )
            }
        }
        /**筛选**/
        tv_choose.setOnClickListener(View.OnClickListener {
            choosePopWindow!!.showPopView(tool_bar)
        })

        /**地图定位***/
        map_poi_positioning.setOnClickListener(View.OnClickListener {
            EventBusTool.postSticky(EventMessage(EventCode.REFRESH_POSITIONING, selectType))
        })

        base_right_image.setOnClickListener(View.OnClickListener {
            // Flips between the list and map pagers and swaps the icon to the other mode. The
            // location control is visible only in map mode.
            if (position == 0) {
                base_right_image.setImageResource(R.drawable.list_nearby)
                position = 1
                viewPager!!.visibility = View.GONE
                viewPager_2!!.visibility = View.VISIBLE
                nearby_location!!.visibility = View.VISIBLE
            } else if (position == 1) {
                base_right_image.setImageResource(R.drawable.map_icon)
                position = 0
                viewPager!!.visibility = View.VISIBLE
                viewPager_2!!.visibility = View.GONE
                nearby_location!!.visibility = View.GONE
            }


        })
    }

    /**设置viewpager**/
    fun setViewPager() {
        // New adapters are made on every reply, both on childFragmentManager, so the pages are
        // owned by this fragment's child manager.
        pagerAdapter = FmPagerAdapter(listFralist, childFragmentManager)//设置列表adapter
        viewPager!!.adapter = pagerAdapter
        pagerAdapter_2 = FmPagerAdapter(mapFralist, childFragmentManager)//设置地图adapter
        viewPager_2!!.adapter = pagerAdapter_2
        viewPager!!.setNoScroll(false)

        KLog.e("----CurrentIndex=$CurrentIndex")
        // Restores the previously selected category on both pagers after a rebuild instead of
        // falling back to page 0.
        viewPager!!.currentItem = CurrentIndex//设置默认的currentitem
        viewPager_2!!.currentItem = CurrentIndex//设置默认的currentitem
    }

    private fun getTypeBundle(type: String): Bundle {
        val bundle = Bundle()
        bundle.putString("type", type)
        return bundle
    }

    /**
     * 滑动监听
     */
    var viewPagerOnPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { //页面滚动监听
                // Pager scroll progress is forwarded to the MagicIndicator so the tabs animate
                // along with swipes. requireView throws if this runs without a view.
                requireView().findViewById<MagicIndicator>(R.id.magicTab)
                    .onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) { //页面选中监听
                requireView().findViewById<MagicIndicator>(R.id.magicTab)
                    .onPageSelected(position) //当前需要显示页面的位置,
                val entity = tempList.getOrNull(position)
                // A tap has set CurrentIndex already and posts the type itself; a swipe has not.
                if (entity != null && position != CurrentIndex) {
                    CurrentIndex = position
                    EventBusTool.postSticky(EventMessage(EventCode.NEARBY_PAGE_SWITCH, entity.selectType))
                }
                KLog.e("----进去重置了吗?=$position")
            }

            override fun onPageScrollStateChanged(state: Int) {//页面滚动状态监听
                requireView().findViewById<MagicIndicator>(R.id.magicTab).onPageScrollStateChanged(
                    state
                )
            }
        }

    override fun receiveEvent(event: EventMessage<*>?) {
        super.receiveEvent(event)
        // After an address is picked, the popup's type name is reset to an empty string with the
        // flag true.
        if (event != null && event.code == EventCode.REFRESH_AFTER_SELECTING_AN_ADDRESS) {
            if (choosePopWindow != null) choosePopWindow!!.setTypeName("", true)
        } else if (event != null && event.code == EventCode.EVENT_ListFragment_PROVIDE) {
            // A ListFragment signalling readiness triggers a reload only when no tabs were loaded
            // yet, i.e. count is 0.
            val count: Int = valueAdapter!!.getCount()
            if (count < 1) initJetData()
        }

    }


    /**注册eventbus***/
    override fun isRegisterEventBus(): Boolean {
        // Returning true makes the base class deliver EventBus messages to receiveEvent.
        return true
    }

    // Required by View.OnClickListener. Clicks are handled by the per-view lambdas in
    // initJetListener instead.
    override fun onClick(p0: View?) {

    }
}
