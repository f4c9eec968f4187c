/*
 * Hosts three coupon lists in a pager, with a tab strip above it and a titled header whose back
 * control closes the screen. The tab labels in CHANNELS and the fragments built in initJetView
 * line up by index, so the unused, used and expired tabs show lists of type 1, 2 and 3.
 */
package com.lm.sgb.ui.main.mine.coupons

import android.view.View

import androidx.fragment.app.Fragment

import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.ui.order.provide.FmPagerAdapter

import kotlinx.android.synthetic.main.activity_payment_detail.*

import net.lucode.hackware.magicindicator.ViewPagerHelper

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity

class MyCouponsActivity : BaseMVVMActivity() {
    private val CHANNELS =
        arrayOf("未使用", "已使用", "已过期")
    private val mDataList: List<String> =
        listOf(*CHANNELS)
    private lateinit var pagerAdapter: FmPagerAdapter
    override fun setLayoutId(): Int {
        return R.layout.activity_payment_detail
    }

    override fun initJetView() {
        setStatusBarColor(tool_bar,true)
        val fragments = ArrayList<Fragment>()
        // Fragment order must match CHANNELS, so a new tab needs a fragment added at the same
        // index.
        fragments.add(CouponsFragment(1))
        fragments.add(CouponsFragment(2))
        fragments.add(CouponsFragment(3))
        pagerAdapter = FmPagerAdapter(fragments,supportFragmentManager)
        viewPager.adapter = pagerAdapter
        viewPager.setNoScroll(false)

        val commonNavigator = CommonTool.setTabConfig(this,
            mDataList, 30, R.color.qz78,
            R.color.qzF60, 4, 50,
            2, R.color.qzF60, true, viewPager)

        commonNavigator.setAdjustMode(true)
        magicTab.navigator = commonNavigator
        // Binding makes page swipes move the tab indicator and tab taps switch pages.
        ViewPagerHelper.bind(magicTab, viewPager)

    }
    override fun setTitleData() {
        base_title.text = "我的优惠券"
        ll_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

    }

}
