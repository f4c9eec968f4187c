/*
 * Hosts the shopping-cart screen: it styles the toolbar, puts one `OrderListFragment` in a view
 * pager, and wires a hidden `MagicIndicator` to that pager. The right toolbar button flips
 * `mCurrentType` between 1 and 2 and posts `EVENT_TYPE_ORDER` with the new value on the event bus,
 * so listeners can switch between normal and manage mode. Moving to any page other than 0 resets
 * the mode to 1, posts it, and hides the button. The fragment registers for bus events; on
 * update-info or WeChat-payment-success events it hides search and shows the right button.
 */
package com.lm.sgb.ui.main.fragment.order

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.ui.custom.NoScrollViewPager
import com.lm.sgb.ui.order.provide.FmPagerAdapter
import com.lm.sgb.ui.search.SearchOrderActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 订单模块
 */
class OrderFragment : BaseJavaFragment<OrderViewModel?, OrderRepository?>() {
    private var pagerAdapter: FmPagerAdapter? = null
    /**
     * 1 means normal mode with the button labelled "管理"; 2 means manage mode labelled "完成". This
     * value is the payload of every `EVENT_TYPE_ORDER` posted here.
     */
    private var mCurrentType = 1;

    override fun initViewModel(): OrderViewModel {
        return OrderViewModel(repository)
    }

    override fun initRepository(): OrderRepository {
        return OrderRepository(
            OrderRemoteDataSource(serviceManager), OrderLocalDataSource(
                prefsHelper
            )
        )
    }

    override fun initJetView() {
        requireView().findViewById<TextView>(R.id.left_text).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.left_text).text = "购物车"
        requireView().findViewById<RelativeLayout>(R.id.tool_bar).setBackgroundColor(resources.getColor(R.color.conversation_top_color))
        requireView().findViewById<View>(R.id.status_bar).setBackgroundColor(resources.getColor(R.color.conversation_top_color))
        setStatusBarColor(requireView().findViewById(R.id.status_bar), true)


        // The list holds a single page, so the pager stays at position 0 unless it is moved in
        // code.
        val fragmentList = getFragmentList(1)
        requireView().findViewById<TextView>(R.id.order_page_title).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.order_search).visibility = View.GONE
        pagerAdapter = FmPagerAdapter(fragmentList, childFragmentManager)
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).adapter = pagerAdapter
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).setNoScroll(false)
        requireView().findViewById<MagicIndicator>(R.id.magicTab).visibility = View.GONE;
        // The navigator is built from `mDataList`, which holds one title, and bound to the pager.
        // The indicator stays hidden but still gets this navigator, so the pager callbacks below
        // have something to forward to. `mDataList` is declared last but is initialized during
        // construction, before this method runs.
        val navigator = CommonTool.setTabConfig(activity!!, mDataList, 30, R.color.qz78, R.color.qzF60, 4, 50, 5, R.color.qzF60, true, requireView().findViewById<NoScrollViewPager>(R.id.viewPager))
        navigator.isAdjustMode = false
        navigator.isFollowTouch = true
        navigator.setWillNotCacheDrawing(true)
        requireView().findViewById<MagicIndicator>(R.id.magicTab).navigator = navigator

    }

    override fun initJetListener() {
        // Each tap flips the mode, updates the label, and then broadcasts the new value. Tapping
        // twice returns to 1 and "管理".
        requireView().findViewById<TextView>(R.id.order_right).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mCurrentType == 1) {
                    mCurrentType = 2;
                    requireView().findViewById<TextView>(R.id.order_right).text = "完成"
                } else {
                    mCurrentType = 1;
                    requireView().findViewById<TextView>(R.id.order_right).text = "管理"
                }
                EventBusTool.post(EventMessage(EventCode.EVENT_TYPE_ORDER,mCurrentType));
            }
        })
        requireView().findViewById<RelativeLayout>(R.id.order_search).setOnClickListener{
            toNextPage(context, SearchOrderActivity::class.java)
        }
        // Forwards every pager callback to the indicator so its tab state tracks the pager.
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magicTab).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Leaving page 0 forces normal mode and announces it, so manage mode does not stay
                // active while the button is hidden. Coming back to page 0 only shows the button
                // again, still in mode 1.
                if (0 != position) {
                    mCurrentType = 1;
                    requireView().findViewById<TextView>(R.id.order_right).text = "管理"
                    EventBusTool.post(EventMessage(EventCode.EVENT_TYPE_ORDER,mCurrentType));
                    requireView().findViewById<TextView>(R.id.order_right).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.order_right).visibility = View.VISIBLE
                }
                requireView().findViewById<MagicIndicator>(R.id.magicTab).onPageSelected(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magicTab).onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * 获取页面的Fragment列表
     */
    private fun getFragmentList(type: Int): List<Fragment?> {
        val fragmentsList: MutableList<Fragment?> = ArrayList()
        fragmentsList.add(OrderListFragment())

        return fragmentsList
    }

    /**
     * 传入类型
     *
     * @param type
     */
    private fun getTypeBundle(type: Int): Bundle {
        // Packs the given type under the key "type", in a form usable as fragment arguments.
        val bundle = Bundle()
        bundle.putInt("type", type)
        return bundle
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }



    /**
     * Both handled codes leave search hidden and the right button visible. Any other code is
     * ignored.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.EVENT_UPDATE_INFO -> {
                requireView().findViewById<RelativeLayout>(R.id.order_search).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.order_right).visibility = View.VISIBLE
            }
            EventCode.EVENT_WECHAT_RESULT_success -> {
                // When `appPaytype` is 0 after a successful payment, the pager is asked for index
                // 4 with no animation.
                if (MyApplication.getPrefsHelper().appPaytype == 0) {
                    requireView().findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(4, false)
                }
                requireView().findViewById<RelativeLayout>(R.id.order_search).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.order_right).visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * The single tab title, spread into `mDataList` below.
         */
        private val CHANNELS = arrayOf("购物车")
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_order
    }
    private val mDataList = listOf(*CHANNELS)
}
