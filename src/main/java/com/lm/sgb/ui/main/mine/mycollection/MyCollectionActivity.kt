/*
 * Shows a collection screen with three tabs in a pager. Each tab is a TripleCollectionFragment
 * created with a Bundle whose "type" is 1, 2 or 3. initJetView must build the fragment list before
 * creating FmPagerAdapter. It then attaches a MagicIndicator navigator from
 * CommonTool.setTabConfig, labelled from CHANNELS, and forwards the pager's scroll and selection
 * events so the indicator follows the pages. initJetListener makes the back control finish the
 * activity.
 */
package com.lm.sgb.ui.main.mine.mycollection

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.custom.NoScrollViewPager
import com.lm.sgb.ui.order.provide.FmPagerAdapter

import net.lucode.hackware.magicindicator.MagicIndicator

class MyCollectionActivity : BaseJavaActivity<TripleCollectionViewModel, TripleCollectionRepository>() {

    private var mFragments: ArrayList<Fragment>? = null
    private var pagerAdapter: FmPagerAdapter? = null
    /**
     * A copy of CHANNELS whose order must match mFragments: label index 0 goes with the type 1
     * fragment, and so on.
     */
    private val mDataList = mutableListOf(*CHANNELS)



    override fun initJetView() {
        super.initJetView()
        val viewPager = findViewById<NoScrollViewPager>(R.id.viewPager)
        val magicTab = findViewById<MagicIndicator>(R.id.magicTab)
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        findViewById<TextView>(R.id.base_title)!!.text = "我的收藏"
        // Must run before the adapter is created, because mFragments is still null until then and
        // the !! below would throw.
        getListFragmentdata()
        pagerAdapter = FmPagerAdapter(mFragments!!, supportFragmentManager)
        viewPager.adapter = pagerAdapter
        viewPager.setNoScroll(false)
        // With three pages, a limit of 3 keeps every page alive once it has been created, so
        // switching tabs does not rebuild fragments.
        viewPager.offscreenPageLimit = 3
        val tabConfig = CommonTool.setTabConfig(
            this,
            mDataList,
            30,
            R.color.qz78,
            R.color.qzF60,
            4,
            50,
            2,
            R.color.qzF60,
            true,
            viewPager!!
        )
        tabConfig.isAdjustMode = true
        tabConfig.isFollowTouch = false
        tabConfig.setWillNotCacheDrawing(true)
        magicTab.navigator = tabConfig
        // Without this forwarding the indicator would not move when pages change.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicTab.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicTab.onPageSelected(position)
            }

        })
    }
    /**
     * Replaces the list on each call. Types 1, 2 and 3 pair by position with the three CHANNELS
     * labels.
     */
    fun getListFragmentdata() {
        mFragments = ArrayList()
        mFragments?.add(TripleCollectionFragment(getTypeBundle(1)))
        mFragments?.add(TripleCollectionFragment(getTypeBundle(2)))
        mFragments?.add(TripleCollectionFragment(getTypeBundle(3)))
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_my_collection
    }

    override fun initJetListener() {
        super.initJetListener()
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
    /**
     * Stores type under the key "type".
     */
    private fun getTypeBundle(type: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt("type", type)
        return bundle
    }
    companion object {
        /**
         * Tab labels; the count must equal the number of fragments added in getListFragmentdata.
         */
        private val CHANNELS = arrayOf(
            "商品",
            "店铺",
            "会员卡"
        )
    }
}
