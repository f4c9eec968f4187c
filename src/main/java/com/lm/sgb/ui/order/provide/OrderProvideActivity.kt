/*
 * Shows the user's provided orders as five swipeable pages, one for each status label in CHANNELS.
 * initJetView builds the page fragments and the pager adapter, attaches the tab navigator and
 * binds it to the pager. It then jumps to the page asked for by the launching intent. An event-bus
 * message with a matching code later switches the pager to the third tab.
 */
package com.lm.sgb.ui.order.provide

import androidx.fragment.app.Fragment

import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.main.fragment.mine.order.OrderProvideListFragment

import kotlinx.android.synthetic.main.activity_order_provide.*

import net.lucode.hackware.magicindicator.ViewPagerHelper

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 *    desc   : 我的提供订单列表
 */
class OrderProvideActivity : BaseJavaActivity<OrderProvideViewModel, OrderProvideRepository>() {

    /**
     * Start page read from the intent extras. It stays 0, the first tab, when no extras are given.
     */
    private var mIndex = 0
    private var pagerAdapter: FmPagerAdapter?=null

    override fun initViewModel(): OrderProvideViewModel {
        return OrderProvideViewModel(repository)
    }

    override fun initRepository(): OrderProvideRepository {
        return OrderProvideRepository(OrderProvideRemoteDataSource(serviceManager), OrderProvideLocalDataSource(prefsHelper))
    }

    override fun initJetView() {
        setStatusBarColor(tool_bar, true)
        if (intent.extras != null) {
            mIndex = intent.extras!!.getInt("index", 0)
        }
        val fragments = mutableListOf<Fragment>()
        // Fragment arguments 1 to 5 follow the CHANNELS order, so pager position i shows status
        // i+1.
        fragments.add(OrderProvideListFragment(1))
        fragments.add(OrderProvideListFragment(2))
        fragments.add(OrderProvideListFragment(3))
        fragments.add(OrderProvideListFragment(4))
        fragments.add(OrderProvideListFragment(5))
        pagerAdapter = FmPagerAdapter(fragments, supportFragmentManager)
        viewPager!!.adapter = pagerAdapter
        viewPager!!.setNoScroll(false)
        val commonNavigator = CommonTool.setTabConfig(this@OrderProvideActivity, mDataList, 30,
            R.color.qz78, R.color.qzF60, 4, 50, 2, R.color.qzF60, true, viewPager!!)
        commonNavigator.isAdjustMode = false
        commonNavigator.isFollowTouch = true
        commonNavigator.setWillNotCacheDrawing(true)
        magicTab!!.navigator = commonNavigator
        // Forwards the pager's scroll and page changes to the tab strip so the two stay in step.
        ViewPagerHelper.bind(magicTab, viewPager)
        // Runs last, after the adapter and binding exist, so the tab strip follows the jump. false
        // skips the animation; index 3, for example, opens 已完成 directly.
        viewPager!!.setCurrentItem(mIndex, false)
    }

    override fun setTitleData() {
        base_title!!.text = "我的提供"
    }

    override fun initJetListener() {
        ll_back!!.setOnClickListener {
            finish()
        }
    }

    /**
     * Property initializers run at construction, so this list is ready before initJetView uses it
     * even though it is declared later.
     */
    private val mDataList = listOf(*CHANNELS)

    companion object {
        private val CHANNELS = arrayOf(" 待接单 ", " 待处理 ", " 已处理 ", " 已完成 ", "退款售后")
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>) {
        if (event.code == EventCode.EVENT_VIEW_CONTRACT_AND_SIGN_UP){
            // Index 2 is the third tab, 已处理.
            viewPager!!.currentItem = 2
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_order_provide
    }

}
