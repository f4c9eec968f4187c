/*
 * Shows the user's bills as two swipeable tabs, each a MyBillListFragment. initJetView reads
 * userType from the intent extras and builds the tab titles and fragments together in
 * getFragmentList. It passes the fragments to the pager adapter and the titles to the tab
 * navigator, then forwards pager events to magicTab so the indicator follows swipes.
 */
package com.lm.sgb.ui.main.mine.bill

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick

import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.bill.Fragment.MyBillListFragment
import com.lm.sgb.ui.main.mine.bill.Fragment.MyBillLocalDataSource
import com.lm.sgb.ui.main.mine.bill.Fragment.MyBillRemoteDataSource
import com.lm.sgb.ui.order.provide.FmPagerAdapter

import kotlinx.android.synthetic.main.activity_my_bill.*

import sgb.lm.com.commonlib.tools.KLog

class MyBillActivity : BaseJavaActivity<MyBillViewModel, MyBillRepository>() {
    /**
     * Tab titles, filled by getFragmentList in the same order as its fragments, so title i labels
     * page i.
     */
    private val mDataList: MutableList<String> = ArrayList()
    private var pagerAdapter: FmPagerAdapter? = null

    /**
     * Stays 1 when the extras are missing or hold no userType; only 2 selects the other tab set.
     */
    private var userType = 1

    override fun initViewModel(): MyBillViewModel {
        return MyBillViewModel(repository)
    }

    override fun initRepository(): MyBillRepository {
        return MyBillRepository(MyBillRemoteDataSource(serviceManager), MyBillLocalDataSource(prefsHelper))
    }

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(tool_bar!!,true)
        if (null != intent.extras) {
            userType = intent.extras!!.getInt("userType", 1)
        }
        base_title.setText("我的账单")
        // getFragmentList runs here, before setTabConfig below reads mDataList; reversing the
        // order would build the navigator with no titles.
        pagerAdapter = FmPagerAdapter(getFragmentList(userType), supportFragmentManager)
        viewPager!!.adapter = pagerAdapter
        viewPager!!.setNoScroll(false)
        KLog.e("---------mDataList.size()=" + mDataList.size)
        val navigator = CommonTool.setTabConfig(this, mDataList, 30, R.color.qz78, R.color.qzF60, 4, 50, 2, R.color.qzF60, true, viewPager!!)
        navigator!!.setAdjustMode(true)
        navigator!!.setFollowTouch(false)
        navigator!!.setWillNotCacheDrawing(true)
        magicTab!!.setNavigator(navigator)
        // Forward pager events to the tab indicator
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicTab!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicTab!!.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicTab!!.onPageScrollStateChanged(state)
            }
        })
    }

    override fun initJetData() {
        super.initJetData()
    }

    override fun initJetListener() {
        super.initJetListener()
    }

    /**
     * Bound by MyBillActivity$$ViewInjector to clicks on iv_left; only that id closes the
     * activity.
     */
    @OnClick(R.id.iv_left)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_left -> finish()
            else -> {
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_my_bill
    }

    /**
     * Returns two fragments and appends two titles to mDataList on each call. Example: type 2
     * gives bundle types 3 and 4; any other value, such as 1 or 0, gives types 1 and 2.
     */
    private fun getFragmentList(type: Int): List<Fragment> {
        val fragmentList: MutableList<Fragment> = ArrayList()
        if (type == 2) {
            mDataList.add("待收账单")
            mDataList.add("已收账单")
            fragmentList.add(MyBillListFragment(getTypeBundle(3)))
            fragmentList.add(MyBillListFragment(getTypeBundle(4)))
        } else {
            mDataList.add("未缴账单")
            mDataList.add("已缴账单")
            fragmentList.add(MyBillListFragment(getTypeBundle(1)))
            fragmentList.add(MyBillListFragment(getTypeBundle(2)))
        }
        return fragmentList
    }

    /**
     * Stores the list type under the key "type"; the bundle goes to the MyBillListFragment
     * constructor.
     */
    private fun getTypeBundle(type: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt("type", type)
        return bundle
    }
}
