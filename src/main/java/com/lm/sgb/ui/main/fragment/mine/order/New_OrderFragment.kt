/*
 * Hosts five OrderTypeListFragment pages in a ViewPager, each given a Bundle whose "type" runs
 * from 1 to 5, under a MagicIndicator tab strip labelled from CHANNELS. initJetView builds the
 * pager adapter and the tab navigator, binds the strip to the pager and opens the page named by
 * the "index" argument. initJetListener forwards pager scroll events to the strip and makes the
 * search button finish the activity. The fragment also registers for the event bus and reacts to a
 * WeChat success event.
 */
package com.lm.sgb.ui.main.fragment.mine.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.ui.main.fragment.order.OrderLocalDataSource
import com.lm.sgb.ui.main.fragment.order.OrderRemoteDataSource
import com.lm.sgb.ui.main.fragment.order.OrderRepository
import com.lm.sgb.ui.main.fragment.order.OrderTypeListFragment
import com.lm.sgb.ui.main.fragment.order.OrderViewModel
import com.lm.sgb.ui.order.provide.FmPagerAdapter
import kotlinx.android.synthetic.main.fragment_order.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class New_OrderFragment : BaseJavaFragment<OrderViewModel, OrderRepository>() {
    private var index = 0

    override fun initViewModel(): OrderViewModel {
        return OrderViewModel(repository)
    }

    override fun initRepository(): OrderRepository {
        return OrderRepository(OrderRemoteDataSource(serviceManager), OrderLocalDataSource(prefsHelper))
    }


    override fun initJetView() {
        setStatusBarColor(status_bar, true)
        // Arguments must be set, since !! throws when the bundle is absent; "index" picks the
        // starting page and defaults to 0.
        index = arguments?.getInt("index", 0)!!
        val fragmentList = getFragmentList(1)
        order_page_title.text = "订单"
        order_right.visibility = View.GONE
        pagerAdapter = FmPagerAdapter(fragmentList, childFragmentManager)
        viewPager?.adapter = pagerAdapter
        viewPager?.setNoScroll(false)
        // A limit of 5 covers all four other pages, so the five list fragments stay alive instead
        // of being recreated when tabs switch.
        viewPager?.offscreenPageLimit = 5
        //这里公共方法装一下
        val navigator = CommonTool.setTabConfig(
                activity!!, mDataList,
                30, R.color.qz78, R.color.qzF60, 4, 50,5, R.color.qzF60,true,           viewPager as ViewPager
        )
        KLog.e("----DensityUtils=" + DensityUtils.getScreenWidth(activity!!))
        // Tabs keep their own widths and the strip scrolls, rather than the tabs being stretched
        // to fill it.
        navigator.setAdjustMode(false)
        navigator.setFollowTouch(true)
        magicTab?.navigator = navigator
        ViewPagerHelper.bind(magicTab, viewPager)
        // Opens the requested page without animation; valid indexes are 0 to 4, matching CHANNELS.
        viewPager?.setCurrentItem(index, false)
    }

    override fun initJetListener() {
        order_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity!!.finish()
            }
        })
        // Forwards pager scroll callbacks so the tab strip's indicator tracks swipes.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicTab?.onPageScrollStateChanged(state)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicTab?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                magicTab?.onPageSelected(position)
            }
        })
    }

    private var pagerAdapter: FmPagerAdapter? = null
    private fun getFragmentList(type: Int): List<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        // Page position p gets type p + 1, so page 0 holds type 1 and page 4 holds type 5.
        fragmentList.add(OrderTypeListFragment(getTypeBundle(1)))
        fragmentList.add(OrderTypeListFragment(getTypeBundle(2)))
        fragmentList.add(OrderTypeListFragment(getTypeBundle(3)))
        fragmentList.add(OrderTypeListFragment(getTypeBundle(4)))
        fragmentList.add(OrderTypeListFragment(getTypeBundle(5)))
        return fragmentList
    }

    private fun getTypeBundle(type: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt("type", type)
        return bundle
    }

    private val mDataList = listOf(*CHANNELS)
    override fun setLayoutId(): Int {
        return R.layout.fragment_order
    }




    /**
     * Returning true makes the base class deliver events to receiveEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    companion object {
        /**
         * Labels are in page order, one for each fragment built by getFragmentList.
         */
        private val CHANNELS = arrayOf(" 待付款 ", " 进行中 ", " 待评价 ", " 已完成 ", "退款售后")
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventCode.EVENT_WECHAT_RESULT_success -> {
                // A WeChat success event moves the pager to its fifth page (type 5) only when
                // appPaytype is 0.
                if (MyApplication.getPrefsHelper().appPaytype == 0) {
                    viewPager!!.setCurrentItem(4, false)
                }
            }
        }
    }
}
